package unnamed;

public final class ContinuationWrapper2 extends Continuation2 {
    public JobKey jobKey;
    public Object result;
    public int label;

    public ContinuationWrapper2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells the suspended call that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return NumberUtils.awaitResult(null, this);
    }
}
