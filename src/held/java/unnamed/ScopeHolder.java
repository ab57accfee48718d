/*
 * Pairs an owner with a job and returns that job as the AuthSession context from getContext; the
 * owner field is only stored.
 */
package unnamed;

public final class ScopeHolder implements SessionProvider {
    public final SuspendOwner owner;
    public final CancellableJob dispatcher;

    public ScopeHolder(SuspendOwner owner, CancellableJob dispatcher) {
        this.owner = owner;
        this.dispatcher = dispatcher;
    }

    @Override
    public final AuthSession getContext() {
        return this.dispatcher;
    }
}
