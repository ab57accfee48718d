/*
 * Looks up views for a fragment-like owner, with a kind byte choosing the behaviour. Kind 0
 * searches the FragmentHost's dialog and reports that host's visibility. Kind 1 throws from
 * findViewById and reports that no view exists.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogViewContainer extends PaddingModifier {
    /**
     * Set to 0 by the FragmentHost constructor and to 1 by the SheetController constructor; both
     * methods cast the owner to FragmentHost only when this is 0.
     */
    public final byte kind;
    public final SheetController fragment;

    public DialogViewContainer(FragmentHost fragment, DialogViewContainer parent) {
        this.kind = (byte) 0;
        this.fragment = fragment;
    }

    @Override
    public final View findViewById(int id) {
        byte b = this.kind;
        SheetController owner = this.fragment;
        switch (b) {
            case 0:
                break;
            default:
                throw new IllegalStateException("Fragment " + owner + " does not have a view");
        }

        Dialog dialog = ((FragmentHost) owner).dialog;
        if (dialog == null) {
            // When there is no dialog, the lookup returns null rather than failing, so callers
            // must handle an absent view.
            return null;
        } else {
            View view = dialog.findViewById(id);
            return view;
        }
    }

    @Override
    public final boolean hasView() {
        switch (this.kind) {
            case 0:
                break;
            default:
                return false;
        }

        return ((FragmentHost) this.fragment).isVisible;
    }

    public DialogViewContainer(SheetController lifecycleOwner) {
        this.kind = (byte) 1;
        this.fragment = lifecycleOwner;
    }
}
