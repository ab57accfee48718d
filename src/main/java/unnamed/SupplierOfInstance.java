/*
 * Serializable value wrapping one instance, compared null-safely by that instance and printed as
 * Suppliers.ofInstance(...).
 */
package unnamed;

import com.google.common.base.Objects;

import java.io.Serializable;
import java.util.Arrays;

public final class SupplierOfInstance implements Serializable {
    public final Object instance;
    public SupplierOfInstance(Object obj) {
        this.instance = obj;
    }
    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj instanceof SupplierOfInstance) {
            return Objects.equal(this.instance, ((SupplierOfInstance) obj).instance);
        }
        return false;
    }
    @Override
    public int hashCode() {
        // Hashing a one-element array gives 31 plus the instance hash, or 31 for null, consistent
        // with equals.
        return Arrays.hashCode(new java.lang.Object[]{this.instance});
    }
    @Override
    public java.lang.String toString() {
        return BuilderUtils.join("Suppliers.ofInstance(", String.valueOf(this.instance), ")");
    }
}
