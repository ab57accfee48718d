/*
 * Continuation whose result is settled once through a compare-and-swap on an int decision field. A
 * resume that finds 0 just swaps it to 2 and returns without dispatching. A resume that finds 1
 * dispatches the recovered result to the intercepted continuation. Any other state is reported as
 * already resumed. resumeWith only delegates to tryResume.
 */
package unnamed;

import sun.misc.Unsafe;

public final class ResumeOnceContinuation extends AbstractCoroutine {
    public static final long DECISION_OFFSET;

    // Read and updated through Unsafe at DECISION_OFFSET.
    private volatile int _decision$volatile;

    static {
        try {
            // The field offset is looked up once at class load; any failure is rethrown unchanged
            // from the static initializer.
            DECISION_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(ResumeOnceContinuation.class.getDeclaredField("_decision$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void resumeWith(Object obj) {
        tryResume(obj);
    }

    @Override
    public final void tryResume(Object obj) {
        // The loop repeats only when the swap from 0 to 2 fails because the state changed between
        // the read and the swap.
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            int intVolatile = unsafe.getIntVolatile(this, DECISION_OFFSET);
            if (intVolatile == 0) {
                if (unsafe.compareAndSwapInt(this, DECISION_OFFSET, 0, 2)) {
                    return;
                }
            } else if (intVolatile != 1) {
                Logger.illegalState("Already resumed");
                return;
            } else {
                Dispatch.dispatch(CoroutineLauncher.intercepted(this.continuation), ButtonContent.recoverResult(obj));
                return;
            }
        }
    }

    public ResumeOnceContinuation(Callback callback, ContextHolder contextHolder) {
        super(callback, contextHolder);
    }

    /**
     * Throws any Throwable without declaring it, relying on the unchecked generic cast.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
