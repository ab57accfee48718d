/*
 * An exception handler registered under ExceptionHandlerKey whose handleException discards every
 * exception it receives.
 */
package unnamed;

public final class SilentExceptionHandler extends CoroutineScope2 implements ExceptionHandler {
    private volatile Object _preHandler = this;

    public SilentExceptionHandler() {
        super(ExceptionHandlerKey.INSTANCE);
    }

    @Override
    public final void handleException(ContextHolder party, Throwable ill) {
    }
}
