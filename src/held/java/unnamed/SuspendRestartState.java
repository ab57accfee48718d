/*
 * Continuation object holding the state of a suspended IoUtils.execute call; on resumption it
 * stores the incoming result, sets the top bit of label and calls IoUtils.execute again with
 * itself as the state.
 */
package unnamed;

public final class SuspendRestartState extends Continuation2 {
    public ConnectionContext context;
    public SuspendFunction1 callback;
    public boolean started;
    public boolean done;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return IoUtils.execute(this, null, false, false, null);
    }

    public SuspendRestartState(Continuation completion) {
        super(completion);
    }
}
