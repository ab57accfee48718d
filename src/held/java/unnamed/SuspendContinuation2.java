/*
 * Continuation for a StateMachine suspend function: resuming stores the result, sets the sign bit
 * of label to mark a resumption, and re-enters owner.resume with this object.
 */
package unnamed;

public final class SuspendContinuation2 extends Continuation2 {

    public Object result;

    public int label;

    public final StateMachine owner;

    public SuspendContinuation2(StateMachine stateMachine, Continuation2 continuation2) {
        super(continuation2);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, null, null, this);
    }
}
