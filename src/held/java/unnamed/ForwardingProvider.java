/*
 * Implements Snapshotable by passing every getSnapshot call straight to the wrapped delegate.
 */
package unnamed;

public final class ForwardingProvider implements Snapshotable {
    public final Snapshotable delegate;

    public ForwardingProvider(Snapshotable snapshotable) {
        this.delegate = snapshotable;
    }

    @Override
    public final Snapshot getSnapshot() {
        return delegate.getSnapshot();
    }
}
