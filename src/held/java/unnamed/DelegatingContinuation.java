/*
 * Wraps another continuation so that every resume is forwarded to it while this wrapper carries
 * its own call context; when the wrapped continuation is also a stack frame, it serves as the
 * caller frame, and otherwise the frame chain stops here with null.
 */
package unnamed;

public final class DelegatingContinuation implements Continuation, StackFrame {

    public final Continuation delegate;

    public final CallContext context;

    @Override
    public final StackFrame getCallerFrame() {
        Continuation continuation = this.delegate;
        if (continuation instanceof StackFrame) {
            return (StackFrame) continuation;
        }
        return null;
    }

    @Override
    public final CallContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }

    public DelegatingContinuation(Continuation continuation, CallContext context) {
        this.delegate = continuation;
        this.context = context;
    }
}
