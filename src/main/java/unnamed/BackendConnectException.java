/*
 * ConnectException carrying only a message; getCause always returns null, so no cause chain is
 * reported.
 */
package unnamed;

import java.net.ConnectException;

public final class BackendConnectException extends ConnectException {
    @Override
    public final Throwable getCause() {
        return null;
    }

    public BackendConnectException(String str) {
        super(str);
    }
}
