/*
 * Single-method interface mapping a ComponentScope to an arbitrary result object.
 */
package unnamed;

public interface Transformer {
    Object transform(ComponentScope scope);
}
