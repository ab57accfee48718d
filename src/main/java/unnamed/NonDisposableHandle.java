/*
 * Shared singleton handle that does nothing: dispose is a no-op, it reports no parent job and
 * childCancelled returns false. It serves wherever a DisposableHandle or ChildHandle is required.
 */
package unnamed;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public final class NonDisposableHandle implements DisposableHandle, ChildHandle {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public final void dispose() {}

    @Override
    public final Job getParent() {
        return null;
    }

    @Override
    public final boolean childCancelled(Throwable e) {
        return false;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
