/*
 * Base for coroutines that must run with no context. The constructor rejects a completion whose
 * context is not EmptyCoroutineContext by calling Logger.fail and throwing, and getContext always
 * returns EmptyCoroutineContext.
 */
package unnamed;

public abstract class SuspendLambda extends BaseContinuation
{
    public SuspendLambda(final Continuation completion) {
        super(completion);
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            Logger.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
            throw null;
        }
    }
    
    @Override
    public final CoroutineContext2 getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
