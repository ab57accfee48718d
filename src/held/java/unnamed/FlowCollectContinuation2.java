package unnamed;

public final class FlowCollectContinuation2 extends Continuation2 {
    public int label;
    public Object result;
    public final DataFlow flow;

    public FlowCollectContinuation2(DataFlow flowCore, ContinuationRef continuation) {
        super(continuation);
        this.flow = flowCore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters collect with this continuation so it resumes
        // rather than starting again.
        this.label |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
