/*
 * Holds the suspended state of ListMerger.performBackup between resumptions. invokeSuspend stores
 * the resumed result and sets the sign bit of state. It then calls performBackup again with this
 * continuation and the fixed arguments 0L, false, null and null.
 */
package unnamed;

public final class ContinuationForOperation extends Continuation2
{
    public long startTime;
    public boolean isFirst;
    public boolean reverse;
    public Object result;
    public int state;
    public String tag;
    public DragState animationSpec;
    public ProgressActionContinuation animation;
    public final ListMerger owner;
    
    public ContinuationForOperation(final ListMerger owner, final Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.performBackup(0L, false, null, null, this);
    }
}
