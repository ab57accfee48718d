/*
 * Packs up to four object arguments and one int into a two-argument callback whose behaviour is
 * picked by kind. Kind 0 fills an update-check request. It points the URL builder at a fixed host
 * and path, then adds version, platform, channel, package and CPU architecture parameters. Every
 * other kind casts the stored objects to the types one composable function expects. It then calls
 * that function with the composer from the first argument and flags derived from the int. Every
 * branch returns cv7.a.
 */
package unnamed;

import android.os.Build;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

// One lambda class shared by several call sites; kind selects which body runs.
public final class ComposeAction implements jy2 {
    /**
     * Values 0 through 5 each select their own branch of invoke; any other value runs the default
     * branch, which renders EpisodeUi.EntryRow.
     */
    public final byte kind;
    public final Object target;
    public final Object platform;
    public final Object channel;
    public final Object packageName;
    /**
     * For kind 0 this is sent as the currentVersionCode parameter; for every other kind it is the
     * int run through RuntimeHelper.changedFlags and passed to the composable call.
     */
    public final int versionCode;
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
        final eh3 request = (eh3) target;
        final UrlBuilder buildUpdateApiUrl = (UrlBuilder) p1;
        final UrlBuilder it = (UrlBuilder) p2;
        // The getClass calls throw NullPointerException when either builder is null, before any
        // URL part or parameter is written.
        buildUpdateApiUrl.getClass();
        it.getClass();
        UrlParser.takeFrom(buildUpdateApiUrl, "https://open.media-hub.example");
        NetworkUtils.appendPathSegments(buildUpdateApiUrl, new String[]{"app", "updates", "check"});
        // Parameters go onto the request held in target, not onto either builder argument, so
        // target must hold that request whenever kind is 0.
        RequestParameters.parameter(request, "currentVersionCode", versionCode);
        RequestParameters.parameter(request, "platform", (String) platform);
        RequestParameters.parameter(request, "channel", (String) channel);
        RequestParameters.parameter(request, "packageName", (String) packageName);
        String[] supportedAbis = Build.SUPPORTED_ABIS;
        supportedAbis.getClass();
        // Reports "arm64-v8a" only when the check on Build.SUPPORTED_ABIS passes; any other device
        // is reported as "universal".
        RequestParameters.parameter(request, "architecture", !xw.Y(supportedAbis, "arm64-v8a") ? "universal" : "arm64-v8a");
        return cv7.a;
                }

            case 1: {
                lz2 composer = (lz2) p1;
                int i = (Integer) p2;
                // The second argument is cast to Integer but not forwarded; the flags come from
                // versionCode with bit 1 set before conversion.
                AppUtilsKt.LabeledTooltip((ActionSink) target, (MutableState2) platform,
                        (ImageSpec) channel,
                        (ComposableLambda2) packageName, composer,
                        RuntimeHelper.changedFlags(versionCode | 1));
                return cv7.a;
            }

            // Unlike the other composable kinds, this branch calls render on target and ORs 1 into
            // the converted flags rather than into versionCode before conversion.
            case 2: {
                lz2 composer = (lz2) p1;
                int i = (Integer) p2;
                ((ComposableLambda2) target).render(
                        platform, channel, packageName, composer
                                     , RuntimeHelper.changedFlags(versionCode) | 1);
                return cv7.a;
            }

            case 3: {
                lz2 composer = (lz2) p1;
                int i = (Integer) p2;
                CalendarUi.DayContent((CalendarState) target, (List) platform, (LocalDate) channel,
                        (jy2) packageName, composer,
                        RuntimeHelper.changedFlags(versionCode | 1));
                return cv7.a;
            }

            case 4: {
                lz2 composer = (lz2) p1;
                int i = (Integer) p2;
                CoroutineLauncher.SelectionList((ArrayList) target, (List) platform, (Set) channel,
                        (Set) packageName, composer,
                        RuntimeHelper.changedFlags(versionCode | 1));
                return cv7.a;
            }

            case 5: {
                lz2 composer = (lz2) p1;
                int i = (Integer) p2;
                ComposeHelpersKt.observeLifecycle((Boolean) target, (ObservedTarget) platform,
                        (j74) channel,
                        (vx2) packageName, composer,
                        RuntimeHelper.changedFlags(versionCode | 1));
                return cv7.a;
            }

            default: {
                lz2 composer = (lz2) p1;
                int i = (Integer) p2;
                EpisodeUi.EntryRow((EntryData) target, (EntryOptions) platform, (tx2) channel,
                        (tx2) packageName,
                        composer, RuntimeHelper.changedFlags(versionCode | 1));
                return cv7.a;
            }
        }
    }
    public ComposeAction(Object target, Object platform, Object channel,
            Object packageName, int versionCode, byte kind) {
        this.kind = kind;
        this.target = target; this.platform = platform; this.channel = channel;
        this.packageName = packageName; this.versionCode = versionCode;
    }
    /**
     * Shortcut for the update-check case: kind is fixed at 0, versionCode comes second, and the
     * three strings land in platform, channel and packageName in that order.
     */
    public ComposeAction(eh3 request, int versionCode, String platform, String channel, String packageName) {
        this.kind = 0;
        this.target = request;
        this.versionCode = versionCode;
        this.platform = platform;
        this.channel = channel;
        this.packageName = packageName;
    }
}
