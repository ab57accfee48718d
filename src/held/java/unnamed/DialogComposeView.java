/*
 * Hosts a dialog's composable content and exposes the dialog's Window. The content lambda lives in
 * snapshot state seeded with a shared default. Content invokes whatever lambda that state
 * currently holds, so storing a new lambda re-runs it.
 */
package unnamed;

import android.content.Context;
import android.view.Window;

/**
 * Compose view that hosts a dialog's content and exposes the dialog's
 * window through {@link DialogWindowOwner}.
 */
public final class DialogComposeView extends BaseComposeView implements DialogWindowOwner {
    public final Window window;
    public final MutableState content;
    /**
     * Defaults to false and nothing in this class assigns it, so the getter returns false unless
     * other code writes the field.
     */
    public boolean shouldCreateCompositionOnAttachedToWindow;

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateCompositionOnAttachedToWindow;
    }

    @Override
    public final Window getWindow() {
        return this.window;
    }

    public DialogComposeView(Context context, Window window) {
        super(context);
        this.window = window;
        this.content = ParcelWriter.createSnapshotState(SharedDefaults2.defaultContent);
    }

    @Override
    public final void Content(int $changed, Composer $composer) {
        int i = $changed;
        $composer.startRestartGroup(576708319);
        int dirty = ($composer.changed(this) ? 4 : 2) | $changed;
        if ($composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ((Function2) this.content.getValue()).invoke($composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers a restart callback carrying this view and the caller's original $changed,
            // which the composer uses when this group has to run again.
            endRestartGroup.block = new TaggedLambda(this, i, (byte) 20);
        }
    }
}
