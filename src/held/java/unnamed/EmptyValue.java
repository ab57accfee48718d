/*
 * Offers EMPTY, a shared instance wrapping a fresh Object of its own.
 */
package unnamed;

public final class EmptyValue extends ValueHolder {
    public EmptyValue(Object value) {
        super(value);
    }
    public static final EmptyValue EMPTY = new EmptyValue(new Object());
}
