/*
 * Resumption point for a suspending ComposerSetter.apply call: invokeSuspend stores the resumed
 * result, sets the sign bit of resultState, and re-enters apply with this continuation.
 */
package unnamed;

public final class InvokeSuspendContinuation2 extends Continuation2 {
    public Client client;
    public MainTask request;
    public Flag2 state;
    public Object result;
    public int resultState;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return ComposerSetter.apply(null, null, null, null, this);
    }

    public InvokeSuspendContinuation2(Continuation completion) {
        super(completion);
    }
}
