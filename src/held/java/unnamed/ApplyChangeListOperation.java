/*
 * Runs a recorded change list against the applier and slot table, taking the list from object
 * argument 0 and an optional node-index holder from object argument 1; the shared INSTANCE is
 * built with zero int arguments and two object arguments, which matches those two reads.
 */
package unnamed;

public final class ApplyChangeListOperation extends SlotOperation {
    public static final ApplyChangeListOperation INSTANCE = new ApplyChangeListOperation(0, 2, 1);

    @Override
    public final void execute(OperationArgs args, NodeApplier applier, SlotTableWriter slots, RememberTracker rememberTracker, OpErrorContext errorContext) {
        IntHolder nodeIndex = (IntHolder) args.getObject(1);
        int offset;
        // A missing holder counts as offset 0, so the applier is used unwrapped.
        if (nodeIndex != null) {
            offset = nodeIndex.value;
        } else {
            offset = 0;
        }
        PendingChanges changes = (PendingChanges) args.getObject(0);
        if (offset > 0) {
            // Shift node operations by the effective node index.
            Packet8D offsetApplier = new Packet8D(0);
            offsetApplier.applier = applier;
            offsetApplier.offset = offset;
            applier = offsetApplier;
        }
        changes.executeAndFlush(applier, slots, rememberTracker, errorContext != null ? new PrefetchRequest(errorContext, slots, (byte) 29) : null);
    }

    public ApplyChangeListOperation(int ints, int objects, int tag) {
        super(ints, objects, tag);
    }
}
