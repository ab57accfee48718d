/*
 * Forwards a dialog dismissal to a DismissListenerHolder, passing the holder's own dialog field
 * rather than the DialogInterface it receives.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DismissListenerHolder holder;

    public DialogDismissListener(DismissListenerHolder dismissListenerHolder) {
        this.holder = dismissListenerHolder;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DismissListenerHolder dismissListenerHolder = this.holder;
        Dialog dialog = dismissListenerHolder.dialog;
        // When the holder's dialog field is null, the dismissal is ignored.
        if (dialog != null) {
            dismissListenerHolder.onDismiss(dialog);
        }
    }
}
