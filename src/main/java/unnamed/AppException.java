/*
 * Abstract checked exception base whose constructors pass a message, a cause or both to Exception;
 * a null CharSequence message stays null.
 */
package unnamed;

public abstract class AppException extends Exception {
    public AppException(String str) {
        super(str);
    }

    public AppException(String str, Throwable th) {
        super(str, th);
    }

    public AppException(CharSequence charSequence, String str) {
        super(charSequence != null ? charSequence.toString() : null);
    }

    public AppException(Throwable th) {
        super(th);
    }
}
