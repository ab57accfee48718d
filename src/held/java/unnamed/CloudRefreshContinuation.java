/*
 * Holds the state of a suspended CloudRefreshWorker.doWork call: the worker, the last resumed
 * result, a state word, and a Bridge and tag that doWork can keep between resumptions.
 */
package unnamed;

import com.soltetor.repository.sync.CloudRefreshWorker;

public final class CloudRefreshContinuation extends Continuation2 {
    public final CloudRefreshWorker worker;

    public Object result;

    public int resultState;

    public Bridge lockHolder;

    public String tag;

    public CloudRefreshContinuation(CloudRefreshWorker worker, Continuation2 completion) {
        super(completion);
        this.worker = worker;
    }

    // Stores the resumed value, flags the continuation as resumed and re-enters doWork.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR leaves the lower bits of resultState untouched.
        this.resultState |= 0x80000000;
        return this.worker.doWork(this);
    }
}
