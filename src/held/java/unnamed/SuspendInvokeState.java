/*
 * Holds the continuation state for a suspending DownloadAction.perform call. On resumption it
 * stores the result, flags the label and re-enters perform with itself, so the call can pick up
 * where it stopped.
 */
package unnamed;

public final class SuspendInvokeState extends Continuation2
{
    public UpdateSource savedRef;
    public Object result;
    public int label;
    public final DownloadAction action;
    
    public SuspendInvokeState(DownloadAction action, final Continuation2 completion) {
        this.action = action;
        super(completion);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.action.perform(null, false, this);
    }
}
