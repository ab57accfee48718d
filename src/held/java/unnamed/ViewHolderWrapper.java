/*
 * Thin final subclass that passes its source straight to the view holder base.
 */
package unnamed;

public final class ViewHolderWrapper extends ViewHolderBase {
    public ViewHolderWrapper(ViewHolderSource source) {
        super(source);
    }
}
