/*
 * Cancellation exception that records no stack trace: fillInStackTrace installs an empty one and
 * returns itself, which keeps creating and throwing it cheap.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class LightweightCancellationException extends CancellationException {
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public LightweightCancellationException(String str) {
        super(str);
    }
}
