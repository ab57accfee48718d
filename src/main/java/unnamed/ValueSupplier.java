/*
 * Supplier of a single untyped value on demand.
 */
package unnamed;

public interface ValueSupplier {
    Object get();
}
