/*
 * Holds one BoundView to satisfy HolderContract and adds no behavior of its own.
 */
package unnamed;

public final class DelegateHolder implements HolderContract {
    public final BoundView delegate;

    public DelegateHolder(BoundView boundView) {
        this.delegate = boundView;
    }
}
