/*
 * Continuation that, when resumed, stores the result and sets the top bit of label while keeping
 * its low bits. It then calls the owner's callSuspend with itself.
 */
package unnamed;

public final class ResultContinuation extends Continuation2 {
    public final DispatchingFunctionReference owner;
    public Object result;
    public int label;

    public ResultContinuation(DispatchingFunctionReference owner, ContinuationRef continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.callSuspend(null, this);
    }
}
