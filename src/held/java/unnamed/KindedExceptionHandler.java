/*
 * Coroutine context element that serves as an exception handler tagged with a kind byte;
 * handleException reads the kind and returns, so an exception reaching it causes no further action
 * here.
 */
package unnamed;

public final class KindedExceptionHandler extends CoroutineScope2 implements ExceptionHandler {

    public final byte kind;

    public KindedExceptionHandler(ContextKey key, byte kind) {
        super(key);
        this.kind = kind;
    }

    @Override
    public final void handleException(ContextHolder context, Throwable throwable) {
        byte b = this.kind;
    }

    private final void ignoreErrorOne(ContextHolder context, Throwable throwable) {
    }

    private final void ignoreErrorTwo(ContextHolder context, Throwable throwable) {
    }

    private final void ignoreErrorThree(ContextHolder context, Throwable throwable) {
    }
}
