/*
 * Resumes a suspended InterceptorChain.proceed call: invokeSuspend stores the result, sets the
 * sign bit of label so proceed can tell a resumption from a first call, and re-enters proceed.
 */
package unnamed;

public final class CoroutineResume extends Continuation2 {
    public Object result;
    public int label;
    public final InterceptorChain owner;

    public CoroutineResume(InterceptorChain interceptorChain, Continuation continuation) {
        super(continuation);
        this.owner = interceptorChain;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.proceed(this);
    }
}
