/*
 * Continuation frame for RetryHelpers.retry. On resume it stores the result, sets the sign bit of
 * stateBits, and calls retry again with two null arguments and itself; the player and holder
 * fields are not touched here.
 */
package unnamed;

public final class SuspendRetryState extends Continuation2 {
    public Object result;
    public int stateBits;
    public PlayerHolder player;
    public ValueHolder2 holder;

    public SuspendRetryState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return RetryHelpers.retry(null, null, this);
    }
}
