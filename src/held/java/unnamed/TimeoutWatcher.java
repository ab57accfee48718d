/*
 * A thread, started by its own constructor, that waits up to timeoutMillis on a one-count latch
 * and calls onTimeout on the owner if the wait runs out. The owner is held weakly, so a collected
 * owner gets no callback, and counting the latch down before the deadline means no callback at
 * all.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatcher extends Thread {
    public final CountDownLatch latch;
    public final WeakReference owner;
    public final long timeoutMillis;
    public boolean fired;
    public TimeoutWatcher(TimeoutOwner timeoutOwner, long j) {
        this.owner = new WeakReference(timeoutOwner);
        this.timeoutMillis = j;
        this.latch = new CountDownLatch(1);
        this.fired = false;
        start();
    }
    @Override
    public void run() {
        TimeoutOwner timeoutOwner;
        WeakReference weakReference;
        weakReference = this.owner;
        try {
            // await returns true when the latch reached zero in time, meaning cancelled; a cleared
            // weak reference means the owner is gone.
            if (this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS) || (timeoutOwner = (TimeoutOwner) weakReference.get()) == null) {
                return;
            }
            timeoutOwner.onTimeout();
            this.fired = true;
        } catch (InterruptedException unused) {
            // An interrupt is treated like a timeout: the owner, if still reachable, is notified.
            TimeoutOwner timeoutOwner2 = (TimeoutOwner) weakReference.get();
            if (timeoutOwner2 != null) {
                timeoutOwner2.onTimeout();
                this.fired = true;
            }
        }
    }
}
