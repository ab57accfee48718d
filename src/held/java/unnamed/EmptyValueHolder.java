/*
 * A single shared value with no fields, whose equality and hash are fixed.
 */
package unnamed;

import java.util.Arrays;

public final class EmptyValueHolder implements EqualityProvider {
    public static final EmptyValueHolder INSTANCE = new EmptyValueHolder();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyValueHolder)) {
            return false;
        }
        // For another EmptyValueHolder, the answer rests only on EqualityChecker.isEqual(null,
        // null), asked five times.
        return EqualityChecker.isEqual(null, null) && EqualityChecker.isEqual(null, null) && EqualityChecker.isEqual(null, null) && EqualityChecker.isEqual(null, null) && EqualityChecker.isEqual(null, null);
    }

    @Override
    public final int hashCode() {
        // The array is fixed, so every instance gets the same hash.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
