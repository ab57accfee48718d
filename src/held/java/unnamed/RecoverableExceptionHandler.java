/*
 * A scoped task that treats a child's LightweightCancellationException as handled and otherwise
 * returns whatever tryCancel reports for the cause.
 */
package unnamed;

public final class RecoverableExceptionHandler extends ScopedTask {
    @Override
    public final boolean onChildFailure(Throwable cause) {
        return cause instanceof LightweightCancellationException || tryCancel(cause);
    }

    public RecoverableExceptionHandler(TaskContext context, TaskContinuation continuation) {
        super(context, continuation);
    }
}
