package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Composable lambda that renders the download header with the captured arguments. variant selects
 * the branch, but both branches do the same thing.
 */
public final class ComposeLambda implements ky2 {

    public final byte variant;

    public final ImageSpec style;

    public final SuspendFunction1 onStop;

    public final TransportRequest config;

    public final tx2 onConfirm;

    public final tx2 onDismiss;

    public final List items;

    public final d8 source;

    public final SuspendFunction1 onStart;

    public final List extras;

    public final boolean enabled;

    public final Set keys;

    public ComposeLambda(TransportRequest config, d8 source, List items, List extras, boolean enabled, Set keys, SuspendFunction1 onStart, SuspendFunction1 onStop, tx2 onDismiss, tx2 onConfirm, ImageSpec style, byte variant) {
        this.variant = variant;
        this.config = config;
        this.source = source;
        this.items = items;
        this.extras = extras;
        this.enabled = enabled;
        this.keys = keys;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.style = style;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        byte b = this.variant;
        Object unit = cv7.a;
        switch (b) {
            case 0:
                LayoutScope layoutScope = (LayoutScope) scopeArg;
                lz2 composer = (lz2) composerArg;
                int changed = ((Integer) changedArg).intValue();
                layoutScope.getClass();
                // Bit 1 of changed forces composition. When (changed & 17) is 16, nothing changed
                // and the call is skipped. In that case composer.Z() skips the group so the
                // composer stays balanced.
                if (composer.W(changed & 1, (changed & 17) != 16)) {
                    // The trailing 64 is the changed-flags value passed on to the header.
                    DownloadListScreens.DownloadHeader(this.config, this.source, this.items, this.extras, this.enabled, this.keys, this.onStart, this.onStop, this.onDismiss, this.onConfirm, this.style, composer, 64);
                } else {
                    composer.Z();
                }
                break;
            default:
                LayoutScope otherScope = (LayoutScope) scopeArg;
                lz2 otherComposer = (lz2) composerArg;
                int otherChanged = ((Integer) changedArg).intValue();
                otherScope.getClass();
                if (otherComposer.W(otherChanged & 1, (otherChanged & 17) != 16)) {
                    DownloadListScreens.DownloadHeader(this.config, this.source, this.items, this.extras, this.enabled, this.keys, this.onStart, this.onStop, this.onDismiss, this.onConfirm, this.style, otherComposer, 64);
                } else {
                    otherComposer.Z();
                }
                break;
        }
        return unit;
    }
}
