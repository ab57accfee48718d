package unnamed;

public final class CollectContinuationTwo extends ContinuationFrame {
    public int label;
    public Object result;
    public final FlowMapper flow;

    public CollectContinuationTwo(FlowMapper flow, Continuation completion) {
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
