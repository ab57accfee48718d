/*
 * An IOException that wraps a cause and carries an integer code set once at construction.
 */
package unnamed;

import java.io.IOException;

public final class CodedIoException extends IOException {
    public final int code;

    public CodedIoException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }
}
