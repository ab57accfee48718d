/*
 * Immutable wrapper for one long, with equality and hashing on that value and the text form
 * "IndirectPointerEventData(packedValue=…)".
 */
package unnamed;

/// Wrapper around a packed indirect pointer event value.
public final class PackedValue {
    public final long packedValue;

    public PackedValue(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        // Only the raw long is compared; null and other types give false.
        return other instanceof PackedValue && this.packedValue == ((PackedValue) other).packedValue;
    }

    @Override
    public final int hashCode() {
        // XORs the upper and lower 32 bits, so 0x0000000100000001 hashes to 0.
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return StringHelper.concat(this.packedValue, "IndirectPointerEventData(packedValue=", ")");
    }

    static final class StringHelper {
        /**
         * For value 5, prefix and suffix give "IndirectPointerEventData(packedValue=5)".
         */
        static String concat(long value, String prefix, String suffix) { return prefix + value + suffix; }
    }
}
