/*
 * Holds the arguments of one PreviewSection call so that call can run later as a two-argument
 * composable lambda taking a Composer and change flags.
 */
package unnamed;

import java.util.List;

public final class ContentLambda2 implements Function2 {
    public final NullableResult scope;
    public final List items;
    public final StyleSettings state;
    public final SubtitleCallbacks callbacks;
    public final ColorScheme3 overlay;
    public final SuspendFunction1 onClick;
    public final SuspendFunction1 onLongClick;
    public final Function0 onDismiss;
    public final Function0 onRetry;


    /**
     * The nine collaborators are stored as given with no checks, so a null reaches PreviewSection
     * unchanged.
     */
    public ContentLambda2(final NullableResult scope, final List items, final StyleSettings state, final SubtitleCallbacks callbacks, final ColorScheme3 overlay, final SuspendFunction1 onClick, final SuspendFunction1 onLongClick, final Function0 onDismiss, final Function0 onRetry, final int flags) {
        this.scope = scope;
        this.items = items;
        this.state = state;
        this.callbacks = callbacks;
        this.overlay = overlay;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        // The first argument must be a Composer. The second must be a non-null Integer, or the
        // cast and getClass call below throw.
        Composer composer = (Composer)composerObject;
        ((Integer) changedObject).getClass();

        // The flags handed to PreviewSection come from RuntimeHelper.key with a fixed argument
        // rather than from changedObject.
        int changed = RuntimeHelper.key(196617);
        SubtitleSettingsScreens.PreviewSection(scope, items, state, callbacks, overlay, onClick, onLongClick, onDismiss, onRetry, composer, changed);
        return Unit.INSTANCE;
    }
}
