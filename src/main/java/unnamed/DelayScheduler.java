package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.DisposableHandle;

/**
 * Schedules delayed work.
 */
public interface DelayScheduler {

    /**
     * Resumes the given continuation after the given delay.
     */
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation);

        /**
         * Runs the block after the given delay by delegating to the default scheduler.
         */
        public default DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
            // Implementers that do not override this get the default scheduler's timing.
            return DefaultExecutorKt.getDefaultDelay().invokeOnTimeout(timeMillis, block, context);
        }

}
