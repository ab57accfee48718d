/*
 * Converts between sp and dp using two equal-length tables, passing them to Observers.interpolate
 * in one order for sp to dp and the reverse order for dp to sp, so one table serves both
 * directions. Equality, hashing and text form are based on the array contents.
 */
package unnamed;

import java.util.Arrays;

/// Lookup table that converts values between sp and dp.
public final class FontScaleConverter implements Converter {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
        // Rejects tables of different lengths, such as 3 and 4, and empty tables of length 0.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            Logger.fail("Array lengths must match and be nonzero");
            // If Logger.fail returns, throwing null still aborts with a NullPointerException.
            throw null;
        }
        // The arrays are stored as passed, so later changes by the caller show through.
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override
    public float convertSpToDp(float sp) {
        return Observers.interpolate(sp, this.toDpValues, this.fromSpValues);
    }

    @Override
    public float convertDpToSp(float dp) {
        return Observers.interpolate(dp, this.fromSpValues, this.toDpValues);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || !(obj instanceof FontScaleConverter)) {
                return false;
            }
            FontScaleConverter fontScaleConverter = (FontScaleConverter) obj;
            // Compares element by element, so two converters built from separate but identical
            // arrays are equal.
            if (!Arrays.equals(this.fromSpValues, fontScaleConverter.fromSpValues) || !Arrays.equals(this.toDpValues, fontScaleConverter.toDpValues)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes fromSp and toDp so that swapping the tables usually changes the hash: 31 times the
        // fromSp hash, plus the toDp hash.
        return Arrays.hashCode(this.toDpValues) + (Arrays.hashCode(this.fromSpValues) * 31);
    }

    @Override
    public String toString() {
        String fromSp = Arrays.toString(this.fromSpValues);
        String toDp = Arrays.toString(this.toDpValues);
        return "FontScaleConverter{fromSpValues=" + fromSp + ", toDpValues=" + toDp + "}";
    }
}
