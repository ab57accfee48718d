package unnamed;

public final class EmitContinuation7 extends Continuation2 {
    public Object result;
    public int label;
    public final EmittingCollector flow;

    public EmitContinuation7(EmittingCollector flow, Continuation continuationArg) {
        super(continuationArg);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = label | Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
