/*
 * Continuation for a suspending call on a TrackerConnector. Each resume stores the result, sets
 * the sign bit of label, and re-enters the coroutine's resumeWith with this continuation.
 */
package unnamed;

public final class ResumableContinuation extends Continuation2 {

    public final TrackerConnector coroutine;
    public int label;
    public Object result;

    public ResumableContinuation(TrackerConnector coroutine, Continuation2 completion) {
        super(completion);
        this.coroutine = coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.coroutine.resumeWith(this);
    }
}
