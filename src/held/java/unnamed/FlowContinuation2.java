/*
 * Continuation for SessionState.collect that stores the resumed value, flags label and re-enters
 * collect with itself.
 */
package unnamed;

public final class FlowContinuation2 extends Continuation2 {
    public final SessionState outer;
    public Object result;
    public int label;
    public FlowContinuation2(SessionState sessionState, Continuation2 continuation) {
        this.outer = sessionState;
        super(continuation);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Passing this lets collect read result and label.
        return this.outer.collect(this);
    }
}
