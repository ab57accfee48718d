/*
 * Mutable box around one Object, so code that shares the box reference can read and replace the
 * value.
 */
package unnamed;

public final class ValueHolder8 {
    public Object value;

    public ValueHolder8(Object value) {
        this.value = value;
    }
}
