/*
 * Adapts three callback styles to one CancellableContinuation2. Each callback resumes the
 * continuation only while its state is still IncompleteState, so once one result has been
 * delivered, later or repeated callbacks are dropped.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TopicSubscriptionCallback implements ResultCallback, TaskCompleteListener {
    public final CancellableContinuation2 continuation;
    public TopicSubscriptionCallback(CancellableContinuation2 cont) { continuation = cont; }
    @Override
    public final void onFailure(Object result) {
        RequestError m = (RequestError) result;
        // getClass throws NullPointerException on a null result before the continuation is
        // touched.
        m.getClass();
        CancellableContinuation2 k = continuation;
        if (k.state() instanceof IncompleteState)
            k.resumeWith(new Failure2(m));
    }
    @Override
    public final void onComplete(Task task) {
        CancellableContinuation2 k = continuation;
        if (!(k.state() instanceof IncompleteState)) return;
        // Task outcomes map as follows: to Unit when g() is true, to a Failure2 carrying d()'s
        // exception when that is non-null, and otherwise to an IllegalStateException about
        // cancellation.
        if (task.g()) {
            k.resumeWith(Unit.INSTANCE);
        } else if (task.d() != null) {
            Exception e = task.d();
            e.getClass();
            k.resumeWith(new Failure2(e));
        } else {
            RuntimeException e = new IllegalStateException("Firebase topic update was cancelled");
            k.resumeWith(new Failure2(e));
        }
    }
    @Override
    public final void onResult(Object response) {
        ResponseValue pair = (ResponseValue) response;
        pair.getClass();
        CancellableContinuation2 k = continuation;
        if (k.state() instanceof IncompleteState)
            k.resumeWith(pair);
    }
}
