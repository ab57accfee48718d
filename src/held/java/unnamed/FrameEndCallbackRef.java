/*
 * Wraps a FrameScheduler as a function reference to its scheduleFrameEndCallback method. Two
 * wrappers compare equal when their FunctionDelegate objects are equal, and the hash follows the
 * same delegate.
 */
package unnamed;

public final class FrameEndCallbackRef implements FunctionMarker, FunctionDelegateProvider {
    public final FrameScheduler target;

    public FrameEndCallbackRef(FrameScheduler frameScheduler) {
        this.target = frameScheduler;
    }

    public final boolean equals(Object obj) {
        if ((obj instanceof FunctionMarker) && (obj instanceof FunctionDelegateProvider)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionDelegateProvider) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override // unnamed.FunctionDelegateProvider
    public final FunctionDelegate getFunctionDelegate() {
        // A new adapter is built on every call, so equals and hashCode rely on that adapter's own
        // equality over the target and method signature.
        return new FunctionReferenceAdapter(1, this.target, FrameScheduler.class, "scheduleFrameEndCallback", "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;", 0);
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
