/*
 * Holds coroutine state for a suspending collect call. Its fields keep locals across suspension,
 * and invokeSuspend stores the resumed value and calls collect again with this state.
 */
package unnamed;

public final class SuspendingCallState extends Continuation2 {
    public MainTask collector;
    public SuspendingChannel channel;
    public TimestampHolder job;
    public long offset;
    public Object result;
    public int label;

    public SuspendingCallState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the state as resumed for the collect call that
        // receives it.
        this.label |= Integer.MIN_VALUE;
        return ComposerSetter.collect(null, null, null, 0, this);
    }
}
