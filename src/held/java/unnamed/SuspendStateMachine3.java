/*
 * Continuation that stores the resumed result, sets the sign bit of label, and re-enters
 * CombineKt.combine with itself.
 */
package unnamed;

public final class SuspendStateMachine3 extends Continuation2 {
    public Object result;
    public int label;

    public SuspendStateMachine3(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CombineKt.combine(null, null, this);
    }
}
