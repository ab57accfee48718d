package unnamed;

public final class EmitContinuation8 extends Continuation2 {
    public final FlowCollector collector;
    public Object result;
    public int label;

    public EmitContinuation8(FlowCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
