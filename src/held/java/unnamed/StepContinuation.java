/*
 * Resumes a suspended step: it stores the incoming result, sets the sign bit of label, and
 * re-enters StateMachine.step with itself as the continuation.
 */
package unnamed;

public final class StepContinuation extends Continuation2 {
    public CachedSource session;
    public Throwable error;
    public ContinueLoadParameters request;
    public long startTime;
    public long endTime;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in the sign bit leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return StateMachine.step(null, null, this);
    }

    public StepContinuation(Continuation0 completion) {
        super(completion);
    }
}
