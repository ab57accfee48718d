/*
 * Holds a file store, a scheduler and a snapshot-backed position state that starts at zero;
 * current starts null until something assigns it.
 */
package unnamed;

public final class Brush {
    public BrushState current;
    public final FileStore store;
    public final Scheduler scheduler;
    public final MutableState positionState;

    public Brush(FileStore store, Scheduler scheduler) {
        // Calling getClass on the scheduler throws NullPointerException at once if it is null.
        scheduler.getClass();
        this.store = store;
        this.scheduler = scheduler;
        this.positionState = ParcelWriter.createSnapshotState(new LongHolder(0L));
    }
}
