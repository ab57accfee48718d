/*
 * Continuation that records its result and re-enters its TaggedHolder2 owner's collectFlow,
 * passing a null first argument and itself.
 */
package unnamed;

public final class StateResumeContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final TaggedHolder2 owner;

    public StateResumeContinuation(TaggedHolder2 taggedHolder2, Continuation2 continuation2) {
        super(continuation2);
        this.owner = taggedHolder2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.owner.collectFlow(null, this);
        // Returns the suspended marker whatever collectFlow returned.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
