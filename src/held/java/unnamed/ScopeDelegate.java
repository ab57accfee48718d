/*
 * A launcher that fetches its context from the wrapped scope provider on every getContext call
 * instead of storing it.
 */
package unnamed;

public final class ScopeDelegate extends CoroutineLauncher {
    public final ScopeProvider scope;

    public ScopeDelegate(ScopeProvider scope) {
        super();
        this.scope = scope;
    }

    @Override
    public final ScopeContext getContext() {
        return this.scope.currentContext();
    }
}
