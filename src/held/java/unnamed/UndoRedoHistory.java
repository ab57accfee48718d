/*
 * Holds undo and redo operation stacks bounded by a capacity. The constructor checks that the
 * initial operations fit within that capacity.
 */
package unnamed;

import java.util.List;

public final class UndoRedoHistory {
    public final int capacity;
    public final OperationList undoStack;
    public final OperationList redoStack;

    /**
     * A capacity of 0 passes the first check. With capacity 3, an undo list of 2 and a redo list
     * of 2 (total 4) fail the second check.
     */
    public UndoRedoHistory(int capacity, List undo, List redo) {
        this.capacity = capacity;

        boolean valid = false;
        if (capacity >= 0) {
            valid = true;
        }

        if (!valid) {
            Check.fail("Capacity must be a positive integer");
        }

        int total = redo.size();
        total += undo.size();
        valid = false;
        if (total <= capacity) {
            valid = true;
        }

        if (!valid) {
            Check.fail("Initial list of undo and redo operations have a size greater than the given capacity.");
        }

        // Each stack is a new OperationList seeded through addAll from the matching argument list.
        OperationList operations = new OperationList();
        operations.addAll(undo);
        this.undoStack = operations;

        operations = new OperationList();
        operations.addAll(redo);
        this.redoStack = operations;
    }
}
