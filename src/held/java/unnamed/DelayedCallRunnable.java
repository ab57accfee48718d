/*
 * Defers one UploadScheduler.update call: the constructor captures its eight arguments, and run
 * forwards them unchanged and in the same order on whichever thread runs it.
 */
package unnamed;

import android.os.Bundle;

public final class DelayedCallRunnable implements Runnable {
    public final String origin;
    public final String name;
    public final long timestamp;
    public final long delay;
    /**
     * The Bundle is kept by reference, so changes made to it before run executes reach update.
     */
    public final Bundle extras;
    public final boolean persist;
    public final boolean notifyListeners;
    public final boolean force;
    public final UploadScheduler scheduler;

    public DelayedCallRunnable(UploadScheduler scheduler, String origin, String name, long timestamp, long delay, Bundle extras, boolean persist, boolean notifyListeners, boolean force) {
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.delay = delay;
        this.extras = extras;
        this.persist = persist;
        this.notifyListeners = notifyListeners;
        this.force = force;
        this.scheduler = scheduler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean z = this.notifyListeners;
        boolean z2 = this.force;
        this.scheduler.update(this.origin, this.name, this.timestamp, this.delay, this.extras, this.persist, z, z2);
    }
}
