package unnamed;

public final class FlowEmitContinuation extends Continuation2 {
    public int label;
    public Object result;
    public final ValueEmitter collector;

    public FlowEmitContinuation(ValueEmitter collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label tells emit that it is being resumed rather than called anew.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
