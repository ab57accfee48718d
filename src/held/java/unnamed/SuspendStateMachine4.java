/*
 * Continuation that stores the resumed value, sets the top bit of label and passes itself back
 * into owner.resumeSuspend.
 */
package unnamed;

public final class SuspendStateMachine4 extends Continuation2 {
    public Object result;
    public int label;
    public final Bridge owner;

    public SuspendStateMachine4(Bridge owner, Continuation2 continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes here; the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumeSuspend(this);
    }
}
