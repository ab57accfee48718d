/*
 * Wraps a Callable in a runnable future. run executes the task body through the runner field.
 * cancel marks the future cancelled and, when a thread is running the body, interrupts that thread
 * and unparks it. Both paths clear the runner afterwards, so a later call finds null and does
 * nothing.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.locks.LockSupport;

public final class TaskFuture extends AbstractFutureBase implements RunnableFuture {
    /**
     * Volatile so that run, cancel and pendingToString on different threads see when the runner
     * has been cleared.
     */
    public volatile TaskBody runner;

    public TaskFuture(Callable callable) {
        this.runner = new TaskBody(this, callable);
    }

    @Override // unnamed.AbstractFutureBase
    public final void cancel() {
        if (tryMarkCancelled()) {
            TaskBody taskBody = this.runner;
            if (taskBody != null) {
                Marker parked = TaskBody.PARKED;
                Marker done = TaskBody.DONE;
                Runnable runnable = (Runnable) taskBody.get();
                // Interrupt the thread running the task, then wake it if it parked in the meantime.
                if (runnable instanceof Thread) {
                    OwnedRunnable blocker = new OwnedRunnable(taskBody);
                    blocker.setOwner(Thread.currentThread());
                    // The swap succeeds only while the body still holds that same thread; if the
                    // body has moved on, no interrupt is sent.
                    if (taskBody.compareAndSet(runnable, blocker)) {
                        try {
                            ((Thread) runnable).interrupt();
                        } finally {
                            if ((Runnable) taskBody.getAndSet(done) == parked) {
                                LockSupport.unpark((Thread) runnable);
                            }
                        }
                    }
                }
            }
        }
        // Cleared even when tryMarkCancelled fails, so the task body is dropped either way.
        this.runner = null;
    }

    @Override // unnamed.AbstractFutureBase
    public final String pendingToString() {
        TaskBody taskBody = this.runner;
        return taskBody != null ? "task=[" + taskBody + "]" : super.pendingToString();
    }

    @Override // java.lang.Runnable
    public final void run() {
        TaskBody taskBody = this.runner;
        if (taskBody != null) {
            taskBody.run();
        }
        // Clearing after the body returns means a second call to run skips the task, and
        // pendingToString falls back to the base text.
        this.runner = null;
    }

    public TaskFuture() {
    }
}
