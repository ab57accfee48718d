/*
 * Puts off handing a task to its owner's dispatcher until run is called, and reads the dispatcher
 * from the owner at that moment rather than at construction.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final byte kind;
    public final DispatcherOwner owner;
    public final DispatchTask task;

    public DispatchRunnable(DispatcherOwner owner, DispatchTask task, byte kind) {

        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        // Every kind value, including any outside 0 and 1, dispatches the task the same way.
        switch(kind) {
        case 0:
            this.owner.getDispatcher().dispatch(this.task);
            return;
        case 1:
            this.owner.getDispatcher().dispatch(this.task);
            return;
        default:
            this.owner.getDispatcher().dispatch(this.task);
        }
    }
}
