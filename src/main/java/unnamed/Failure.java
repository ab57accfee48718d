/*
 * Holds the Throwable that a failed operation produced.
 */
package unnamed;

public final class Failure {

    public final Throwable cause;

    public Failure(Throwable cause) {
        this.cause = cause;
    }
}
