package unnamed;

/**
 * Shared no-op handle: disposing does nothing, it has no parent and it never handles a failure.
 */
public final class NonDisposableHandle implements Disposable, ChildLink {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public final void dispose() {}

    @Override
    public final AuthSession getParent() {
        return null;
    }

    @Override
    public final boolean tryHandle(Throwable e) {
        return false;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
