/*
 * Gives okio's AsyncTimeout socket-specific handling: when a deadline passes, timedOut closes the
 * socket so that blocked reads and writes on it fail. newTimeoutException builds the
 * SocketTimeoutException reported for the timeout.
 */
package unnamed;

import kotlin.text.StringsKt;
import okio.AsyncTimeout;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SocketTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketTimeout(final Socket senderQueue) {
        super();
        this.socket = senderQueue;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
            return;
        } catch (final Exception e) {
            OkioLogs.LOGGER.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (final AssertionError e) {
            final Logger logger = OkioLogs.LOGGER;
            if (e.getCause() != null) {
                String str = e.getMessage();
                // Only an AssertionError that has a cause and whose message contains "getsockname
                // failed" is logged; every other one is rethrown.
                if (str != null ? StringsKt.contains(str, "getsockname failed", false) : false) {
                    OkioLogs.LOGGER.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
                    return;
                }
            }
            throw e;
        }
    }

    public final IOException newTimeoutException(final IOException cause) {
        final SocketTimeoutException exception = new SocketTimeoutException("timeout");
        // A null cause leaves the exception without a cause.
        if (cause != null) {
            exception.initCause(cause);
        }
        return exception;
    }
}
