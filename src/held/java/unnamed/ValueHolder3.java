/*
 * Holds one NestedValue in a final field set at construction.
 */
package unnamed;

public final class ValueHolder3 {
    public final NestedValue value;

    public ValueHolder3(NestedValue value) {
        this.value = value;
    }
}
