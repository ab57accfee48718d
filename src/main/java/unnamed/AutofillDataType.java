/*
 * Value wrapper for an autofill type code, equal to and hashed by its byte value.
 */
package unnamed;

public final class AutofillDataType {
    public final byte androidAutofillType;

    public AutofillDataType(int androidAutofillType) {
        // Only the low 8 bits are kept, so AutofillDataType(257) equals AutofillDataType(1), and
        // 200 is stored as -56.
        this.androidAutofillType = (byte) androidAutofillType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AutofillDataType)) {
            return false;
        }
        return this.androidAutofillType == ((AutofillDataType) obj).androidAutofillType;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.androidAutofillType);
    }

    @Override
    public final String toString() {
        return HashCombiner.format(this.androidAutofillType, "AndroidContentDataType(androidAutofillType=", ")");
    }
}
