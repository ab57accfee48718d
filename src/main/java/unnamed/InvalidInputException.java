/*
 * An argument error carrying only a message; as an IllegalArgumentException subtype, handlers for
 * that type also catch it.
 */
package unnamed;

public final class InvalidInputException extends IllegalArgumentException {
    public InvalidInputException(String str) {
        super(str);
    }
}
