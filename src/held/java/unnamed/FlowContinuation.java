package unnamed;

public final class FlowContinuation extends Continuation2 {

    public int label;
    public Object value;
    public final FlowSource owner;

    public FlowContinuation(FlowSource owner, Continuation2 continuation) {
        this.owner = owner;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        value = obj;
        // Sign bit tells the suspended call that it is being resumed.
        label |= Integer.MIN_VALUE;
        return owner.awaitNext(this);
    }
}
