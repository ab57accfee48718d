/*
 * SSLException subtype that passes the supplied message and cause to its superclass unchanged.
 */
package unnamed;

import javax.net.ssl.SSLException;

public final class TlsHandshakeException extends SSLException {
    public TlsHandshakeException(String str, Throwable th) {
        super(str, th);
    }
}
