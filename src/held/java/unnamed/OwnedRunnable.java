/*
 * Runnable wrapper whose run does nothing; toString delegates to the wrapped task.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnedRunnable extends AbstractOwnableSynchronizer implements Runnable {

    public final TaskBody task;

    public OwnedRunnable(TaskBody runnable) {
        this.task = runnable;
    }

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        return task.toString();
    }

    public final void setOwner(Thread thread) {
        // Exposes the inherited protected owner setter; passing null clears the recorded owner.
        setExclusiveOwnerThread(thread);
    }

}
