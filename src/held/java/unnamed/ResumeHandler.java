/*
 * Completion handler that resumes a wrapped continuation with the job's final state, and reports
 * itself as not cancellable.
 */
package unnamed;

public final class ResumeHandler extends ResumeBase {
    public final ContinuationWrapper continuation;

    public ResumeHandler(ContinuationWrapper continuationWrapper) {
        this.continuation = continuationWrapper;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onCancellation(Throwable th) {
        // The Throwable argument is not consulted; the outcome comes entirely from the state read
        // here.
        Object state = state().getState();
        Transaction transaction = this.continuation;
        // An exceptional final state resumes with a failure result carrying its cause; any other
        // state is unboxed and passed on as a value.
        if (state instanceof CompletedExceptionally) {
            transaction.resumeWith(ResultUtils.failure(((CompletedExceptionally) state).cause));
        } else {
            transaction.resumeWith(JobStateUtils.unboxState(state));
        }
    }
}
