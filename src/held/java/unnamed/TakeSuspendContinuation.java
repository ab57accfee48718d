/*
 * Resumes a suspended BulkDownloadManager.enqueueWork call. It stores the resumed value and sets
 * label's top bit to mark a resumption. It then re-enters enqueueWork with itself as continuation.
 */
package unnamed;

public final class TakeSuspendContinuation extends BaseContinuation {
    public int label;
    public final BulkDownloadManager owner;
    public Object result;

    public TakeSuspendContinuation(BulkDownloadManager owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.enqueueWork(null, 0L, null, this);
    }
}
