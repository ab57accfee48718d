/*
 * Suspension frame for a flow collect call. invokeSuspend stores the resumed value in result, sets
 * label's top bit, and then calls flow.collect again with this frame.
 */
package unnamed;

public final class CollectContinuation extends ContinuationFrame {
    public int label;
    public Object result;
    public final FlowCollectSwitch flow;

    public CollectContinuation(FlowCollectSwitch flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
