/*
 * Converts between dp and sp with a fixed linear factor: dp to sp divides by fontScale and sp to
 * dp multiplies by it. For example, with fontScale 2, 16 sp becomes 32 dp and 32 dp becomes 16 sp.
 */
package unnamed;

import androidx.compose.ui.unit.fontscaling.FontScaleConverter;

public final class LinearFontScaleConverter implements FontScaleConverter
{
    public final float fontScale;
    
    public LinearFontScaleConverter(final float fontScale) {
        this.fontScale = fontScale;
    }
    
    @Override
    public final float convertDpToSp(final float n) {
        return n / this.fontScale;
    }
    
    @Override
    public final float convertSpToDp(final float n) {
        return n * this.fontScale;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, which matches
        // Float.hashCode.
        return this == o || (o instanceof LinearFontScaleConverter && Float.compare(this.fontScale, ((LinearFontScaleConverter)o).fontScale) == 0);
    }
    
    @Override
    public final int hashCode() {
        return Float.hashCode(this.fontScale);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("LinearFontScaleConverter(fontScale=");
        sb.append(this.fontScale);
        sb.append(')');
        return sb.toString();
    }
}
