/*
 * ErrorCodeException subtype that passes the cause and int code to its superclass.
 */
package unnamed;

public final class ErrorCodeFailure extends ErrorCodeException {
    public ErrorCodeFailure(Exception exc, int i) {
        super(exc, i);
    }
}
