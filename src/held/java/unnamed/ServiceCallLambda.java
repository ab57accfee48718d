/*
 * A single two-argument lambda class with five behaviors, chosen by the kind byte. Kind 0
 * configures a request URL and query parameters for a sources lookup. Kinds 1 to 4 each call one
 * composable function with the stored values and the ComposerImpl passed as the first argument.
 * Each constructor maps its parameters onto the shared fields (primary through quinary, refresh,
 * episodeNumber), and invoke recasts them by kind; every branch returns Unit.
 */
package unnamed;

import java.util.List;

public final class ServiceCallLambda implements Function2 {

    public final byte kind;
    public final int episodeNumber;
    public final Object primary;
    public final boolean refresh;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;

    /**
     * Kind 3 stores its leading int in episodeNumber, and invoke passes that value as the first
     * argument to buildGroup.
     */
    public ServiceCallLambda(int i, Shape shape, boolean z, List list, Function2 function2, Function0 function0, ImageSpec imageSpec, int i2) {
        this.kind = (byte) 3;
        this.episodeNumber = i;
        this.primary = shape;
        this.refresh = z;
        this.secondary = list;
        this.tertiary = function2;
        this.quaternary = function0;
        this.quinary = imageSpec;
    }

    /**
     * Kind 0 keeps malId as a boxed Integer in quinary; refreshPlayback decides whether the extra
     * query parameter is added.
     */
    public ServiceCallLambda(HttpRequestBuilder httpRequestBuilder, String animeId, Integer malId, int episodeNumber, String type, String providerId, boolean refreshPlayback) {
        this.kind = (byte) 0;
        this.primary = httpRequestBuilder;
        this.secondary = animeId;
        this.quinary = malId;
        this.episodeNumber = episodeNumber;
        this.tertiary = type;
        this.quaternary = providerId;
        this.refresh = refreshPlayback;
    }

    /**
     * Kind 1 stores its trailing int in episodeNumber, and that value later becomes the
     * changed-flags argument.
     */
    public ServiceCallLambda(PositionProvider popupPositionProvider, ActionSink onDismissRequest, CoroutineScope enableUserInputForTooltip, boolean isPersistent, ColorScheme tooltip, ComposableLambda2 content, int focusable) {
        this.kind = (byte) 1;
        this.primary = popupPositionProvider;
        this.secondary = onDismissRequest;
        this.tertiary = enableUserInputForTooltip;
        this.refresh = isPersistent;
        this.quaternary = tooltip;
        this.quinary = content;
        this.episodeNumber = focusable;
    }

    /**
     * Kind 2 keeps the anime in primary and the tag in secondary, the reverse of the parameter
     * order.
     */
    public ServiceCallLambda(String tag, boolean expanded, Anime anime, ImageSpec longClick, Interceptor onDismissed, Function0 onDeleted, int visible) {
        this.kind = (byte) 2;
        this.secondary = tag;
        this.refresh = expanded;
        this.primary = anime;
        this.tertiary = longClick;
        this.quaternary = onDismissed;
        this.quinary = onDeleted;
        this.episodeNumber = visible;
    }

    /**
     * Kind 4 stores its trailing int in episodeNumber, which is used as changed flags in the same
     * way as kind 1.
     */
    public ServiceCallLambda(ImageSpec grid, ProgressState share, boolean update, Channel overscroll, ComposableLambda2 switchSection, ComposableLambda2 modifier, int background) {
        this.kind = (byte) 4;
        this.primary = grid;
        this.secondary = share;
        this.refresh = update;
        this.tertiary = overscroll;
        this.quaternary = switchSection;
        this.quinary = modifier;
        this.episodeNumber = background;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        byte b = this.kind;
        Object obj3 = this.quinary;
        Object obj4 = this.quaternary;
        Object obj5 = this.tertiary;
        Object obj6 = this.secondary;
        Object obj7 = this.primary;
        int i = this.episodeNumber;
        switch (b) {
            case 0:
                UrlBuilder setUrl = (UrlBuilder) obj;
                UrlBuilder parameters$iv = (UrlBuilder) obj2;
                // Both arguments are null-checked through getClass; a null argument throws before
                // any URL change.
                setUrl.getClass();
                parameters$iv.getClass();
                // The base and path segments are set on the URL builder, while the query
                // parameters go on the stored request builder, not on the second argument.
                UrlConfig.setBase(setUrl, "https://api.example");
                NetworkUtils.appendPathSegments(setUrl, new String[]{"v2", "anime", "sources"});
                Fetcher.addParam((HttpRequestBuilder) obj7, "animeId", (String) obj6);
                Fetcher.addParam((HttpRequestBuilder) obj7, "malId", (Integer) obj3);
                Fetcher.addParam((HttpRequestBuilder) obj7, "episodeNumber", Integer.valueOf(i));
                Fetcher.addParam((HttpRequestBuilder) obj7, "type", (String) obj5);
                Fetcher.addParam((HttpRequestBuilder) obj7, "providerId", (String) obj4);
                // refreshPlayback is only ever sent as true; when refresh is false the parameter
                // is left out entirely.
                if (this.refresh) {
                    Fetcher.addParam((HttpRequestBuilder) obj7, "refreshPlayback", Boolean.TRUE);
                    break;
                }
                break;
            case 1:
                ComposerImpl composer = (ComposerImpl) obj;
                ((Integer) obj2).getClass();
                // The stored flags are OR'd with 1 before updateChangedFlags, so 4 becomes 5.
                ViewModelScope.TooltipBox((PositionProvider) obj7, (ActionSink) obj6, (CoroutineScope) obj5, this.refresh, (ColorScheme) obj4, (ComposableLambda2) obj3, composer, RuntimeHelper.updateChangedFlags(i | 1));
                break;
            case 2:
                ComposerImpl composer2 = (ComposerImpl) obj;
                ((Integer) obj2).getClass();
                ContextMenuItem.show((String) obj6, this.refresh, (Anime) obj7, (ImageSpec) obj5, (Interceptor) obj4, (Function0) obj3, composer2, RuntimeHelper.updateChangedFlags(i | 1));
                break;
            case 3:
                ComposerImpl composer3 = (ComposerImpl) obj;
                ((Integer) obj2).getClass();
                // Here the stored int is buildGroup's first argument, and updateChangedFlags
                // receives the constant 1.
                SettingsGroup.buildGroup(i, (Shape) obj7, this.refresh, (List) obj6, (Function2) obj5, (Function0) obj4, (ImageSpec) obj3, composer3, RuntimeHelper.updateChangedFlags(1));
                break;
            default:
                ComposerImpl composer4 = (ComposerImpl) obj;
                ((Integer) obj2).getClass();
                UpdateProgressSection.show((ImageSpec) obj7, (ProgressState) obj6, this.refresh, (Channel) obj5, (ComposableLambda2) obj4, (ComposableLambda2) obj3, composer4, RuntimeHelper.updateChangedFlags(i | 1));
                break;
        }
        return unit;
    }
}
