/*
 * Adapter that ties an AuthSession callback to a LifecycleHost. It hands itself to the host's a
 * method in start and to its b method in c. When the lifecycle owner is destroyed it calls the
 * session's j method with null.
 */
package unnamed;

public final class LifecycleCallbackAdapter implements DelegateHandle, LifecycleCallbacks {
    public final LifecycleHost owner;
    public final AuthSession callback;

    public LifecycleCallbackAdapter(LifecycleHost lifecycleHost, AuthSession authSession) {
        this.owner = lifecycleHost;
        this.callback = authSession;
    }

    @Override
    public final Object a(ContinuationState3 continuationState3) {
        return Collect.m(this.owner, continuationState3);
    }

    @Override
    public final void c() {
        this.owner.b(this);
    }

    @Override
    public final void onDestroy(j74 lifecycleOwner) {
        this.callback.j(null);
    }

    @Override
    public final void start() {
        this.owner.a(this);
    }
}
