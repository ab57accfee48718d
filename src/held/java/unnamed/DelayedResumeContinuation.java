/*
 * Continuation whose invokeSuspend records the delivered result and calls back into its MainTask
 * owner's k method, passing itself.
 */
package unnamed;

public final class DelayedResumeContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final MainTask owner;

    public DelayedResumeContinuation(MainTask mainTask, Continuation2 continuation2) {
        super(continuation2);
        this.owner = mainTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its other bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.k(0L, null, this);
    }
}
