/*
 * Checked exception holding an error code and a recoverable flag, with a message built by
 * BuilderUtils.g from the code.
 */
package unnamed;

public final class AudioWriteException extends Exception {

    public final int errorCode;

    public final boolean recoverable;

    public AudioWriteException(int errorCode, boolean recoverable) {
        super(BuilderUtils.g(errorCode, "AudioOutput write failed: "));
        this.recoverable = recoverable;
        this.errorCode = errorCode;
    }
}
