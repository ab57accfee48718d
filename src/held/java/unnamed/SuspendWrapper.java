/*
 * Holds the state of a suspended call: on resume it stores the value in result, sets the sign bit
 * of label and calls IoUtils.awaitResult again with itself.
 */
package unnamed;

public final class SuspendWrapper extends Continuation2 {
    public Object result;

    public int label;

    public ConnectionContext owner;

    public SuspendLambda2 delegate;

    public SuspendWrapper(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Marks the continuation as resumed.
        label |= Integer.MIN_VALUE;
        return IoUtils.awaitResult(this, null, null);
    }
}
