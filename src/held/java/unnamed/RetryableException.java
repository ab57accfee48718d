/*
 * Cancellation exception that carries its TimeoutCoroutine; createCopy builds a new instance with
 * the same message and job and sets this exception as its cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class RetryableException extends CancellationException implements CopyableThrowable {
    public final transient TimeoutCoroutine job;

    public RetryableException(String message, TimeoutCoroutine job) {
        super(message);
        this.job = job;
    }

    @Override
    public final Throwable createCopy() {
        String message = this.getMessage();
        if (message == null) {
            message = "";
        }
        RetryableException exception = new RetryableException(message, this.job);
        exception.initCause(this);
        return exception;
    }
}
