/*
 * Pairs a TaskRunner with a recorded owner thread: setOwner stores the thread in
 * AbstractOwnableSynchronizer's exclusive-owner slot, and toString reports the wrapped runner's
 * text.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class ThreadOwnedTask extends AbstractOwnableSynchronizer implements Runnable {

    public final TaskRunner delegate;

    public ThreadOwnedTask(TaskRunner delegate) {
        this.delegate = delegate;
    }

    public final void setOwner(Thread thread) {
        setExclusiveOwnerThread(thread);
    }

    @Override // java.lang.Runnable
    public final void run() {
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }
}
