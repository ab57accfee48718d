/*
 * Continuation for Dispatcher2.resumeState, with fields for the resumed result, a label, a
 * FlowState and a DataSource.
 */
package unnamed;

public final class ContinuationWrapper extends Continuation2 {
    public Object result;
    public final Dispatcher2 owner;
    public int label;
    public FlowState state;
    public DataSource source;

    public ContinuationWrapper(Dispatcher2 dispatcher2, Continuation2 completion) {
        super(completion);
        this.owner = dispatcher2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its low bits, then re-enters resumeState with a
        // null first argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumeState(null, this);
    }
}
