/*
 * Continuation wrapper that keeps, per thread, a context and the thread-context state saved for
 * it, and restores that state around resumption. The constructor adds LoaderContextElement when it
 * is absent and, unless the inner continuation already uses a DispatcherBase, records the state.
 * resumeWith clears the saved pair, then resumes the inner continuation with its context applied
 * and restores it afterwards unless an undispatched wrapper takes over that job.
 */
package unnamed;

public final class ThreadLocalDispatcher extends CoroutineBase {
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal threadLocal = new ThreadLocal();

    public ThreadLocalDispatcher(Resumable continuation, ContextHolder context) {
        super(continuation, context.get(LoaderContextElement.INSTANCE) == null ? context.plus(LoaderContextElement.INSTANCE) : context);
        if (continuation.getContext().get(ContextKeys.DISPATCHER_KEY) instanceof DispatcherBase) {
            return;
        }
        // Updating and then restoring at once captures the state object without leaving the
        // context applied; the pair is stored so that clearThreadLocal can restore it later.
        Object state = ThreadContexts.update(context, null);
        ThreadContexts.restore(context, state);
        updateThreadContext(context, state);
    }

    @Override
    public final void cleanupAfterRun() {
        clearThreadLocal();
    }

    public final boolean isAbandoned() {
        // Returns false only when a pair was recorded and this thread's slot is already empty,
        // meaning restoration already happened; the slot is removed in both cases.
        boolean z = this.threadLocalIsSet && this.threadLocal.get() == null;
        this.threadLocal.remove();
        return !z;
    }

    public final void clearThreadLocal() {
        // The volatile flag skips the ThreadLocal lookup when no pair was ever recorded.
        if (this.threadLocalIsSet) {
            EntryPair entryPair = (EntryPair) this.threadLocal.get();
            if (entryPair != null) {
                ThreadContexts.restore((ContextHolder) entryPair.context, entryPair.value);
            }
            this.threadLocal.remove();
        }
    }

    public final void updateThreadContext(ContextHolder context, Object value) {
        this.threadLocalIsSet = true;
        this.threadLocal.set(new EntryPair(context, value));
    }

    @Override
    public final void resumeWith(Object result) {
        clearThreadLocal();
        Object recovered = ResultStates.recover(result);
        Resumable cont = this.continuation;
        ContextHolder context = cont.getContext();
        Object state = ThreadContexts.update(context, null);
        ThreadLocalDispatcher undispatched = state != ThreadContexts.NO_ELEMENTS ? ObjectUtils2.prepareUndispatched(cont, context, state) : null;
        try {
            cont.resumeWith(recovered);
        } catch (Throwable th) {
            // Restores on the throwing path as well as the normal one, so a failing continuation
            // does not leave the context applied to this thread.
            if (undispatched == null || undispatched.isAbandoned()) {
                ThreadContexts.restore(context, state);
            }
            throw th;
        }
        if (undispatched == null || undispatched.isAbandoned()) {
            ThreadContexts.restore(context, state);
        }
    }
}
