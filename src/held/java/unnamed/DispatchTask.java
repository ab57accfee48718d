/*
 * A Runnable that carries an owner, a source and a list of items to a TaskTarget, and on run
 * passes them to that target's handle method on whichever thread executes it.
 */
package unnamed;

import java.util.ArrayList;

public final class DispatchTask implements Runnable {
    public final byte mode;
    public final TaskOwner owner;
    public final TaskTarget target;
    public final TaskSource source;
    public final ArrayList items;

    public DispatchTask(TaskOwner owner, TaskTarget target, TaskSource source, ArrayList items, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
        this.source = source;
        this.items = items;
    }

    @Override
    public final void run() {
        // Both values of mode lead to the same handle call with the same arguments.
        switch (mode) {
            case 0:
                TaskTarget taskTarget = this.target;
                TaskOwner taskOwner = this.owner;
                taskTarget.handle(taskOwner, this.source, this.items);
                return;
            default:
                TaskTarget taskTarget2 = this.target;
                TaskOwner taskOwner2 = this.owner;
                taskTarget2.handle(taskOwner2, this.source, this.items);
                return;
        }
    }
}
