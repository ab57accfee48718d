/*
 * Frame for a suspended ScrollRunner.run call that keeps the resumed result, the state label, and
 * the values saved across suspension points.
 */
package unnamed;

public final class SuspendingContinuation2 extends Continuation2 {
    public Object result;
    public int label;
    public final ScrollRunner owner;
    public ScrollController2 scrollController;
    public UserSettings settings;
    public float value;

    public SuspendingContinuation2(ScrollRunner owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label so that run treats this call as a resumption of
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, null, 0.0F, 0.0F, this);
    }
}
