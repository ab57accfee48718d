/*
 * Four result states, each stored with a byte code from 0 for UNKNOWN to 3 for BACKOFF.
 */
package unnamed;

public enum ResultStatus {
    UNKNOWN(0),
    SUCCESS(1),
    FAILURE(2),
    BACKOFF(3);

    public final byte code;

    ResultStatus(int code) {
        this.code = (byte) code;
    }
}
