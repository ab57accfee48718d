/*
 * Wraps a string so it compares, hashes and prints exactly as that string. The constructor's
 * getClass call throws NullPointerException on null, so value is never null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KeyString {

    public final String value;

    public KeyString(String value) {
        value.getClass();
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof KeyString) {
            String otherValue = ((KeyString) obj).value;
            return Intrinsics.areEqual(this.value, otherValue);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return value;
    }
}
