package unnamed;

public final class SharedFlowCollectContinuation extends Continuation2 {
    public int label;
    public Object result;
    public final FlowMapper flow;

    public SharedFlowCollectContinuation(FlowMapper sharedFlowAdapter, ContinuationRef continuation) {
        super(continuation);
        this.flow = sharedFlowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then calls collect again so the suspended state machine can
        // continue from its saved label.
        this.label |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
