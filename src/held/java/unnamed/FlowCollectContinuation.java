/*
 * Continuation for a suspended collect call on FlowCollectSwitch: it stores the resumed value,
 * sets label's sign bit, and then re-enters collect with itself as the continuation.
 */
package unnamed;

public final class FlowCollectContinuation extends Continuation2 {
    public FlowState buffer;
    public Object result;
    public int label;
    public final FlowCollectSwitch flow;

    public FlowCollectContinuation(FlowCollectSwitch flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
