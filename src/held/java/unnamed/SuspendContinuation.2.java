/*
 * Continuation for one resumption of SuspendOwner2.execute, holding the resumed result and the
 * fields execute reads back.
 */
package unnamed;

public final class SuspendContinuation extends Continuation2 {
    public Object result;
    public final SuspendOwner2 this$0;
    public int label;
    public ValueHolder2 currentItem;
    public FlowCollector2 collector;
    public FlowState flowState;
    public SentinelType source;

    public SuspendContinuation(SuspendOwner2 suspendOwner2, Continuation2 continuation) {
        this.this$0 = suspendOwner2;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets the sign bit of label and leaves its other bits
        // unchanged before execute is re-entered with this same object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(this);
    }
}
