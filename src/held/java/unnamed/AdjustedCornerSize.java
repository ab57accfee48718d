/*
 * A CornerSize that adds a fixed offset to another CornerSize's result and clamps the sum at zero,
 * with value equality on the wrapped size and the offset.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class AdjustedCornerSize implements CornerSize {
    public final CornerSize inner;
    public final float offset;

    /**
     * Nested wrappers are unwrapped and their offsets summed, so inner is never itself an
     * AdjustedCornerSize. For example, offset 2 around (offset 3 around S) stores inner S with
     * offset 5.
     */
    public AdjustedCornerSize(float offset, CornerSize inner) {
        // Flatten nested adjustments into a single offset.
        while (inner instanceof AdjustedCornerSize) {
            offset += ((AdjustedCornerSize) inner).offset;
            inner = ((AdjustedCornerSize) inner).inner;
        }

        this.inner = inner;
        this.offset = offset;
    }

    @Override
    public float getCornerSize(RectF rectF) {
        // A negative sum clamps to 0: inner 4 with offset -6 gives 0, not -2.
        return Math.max(0.0f, inner.getCornerSize(rectF) + offset);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdjustedCornerSize)) return false;
        AdjustedCornerSize adjustedCornerSize = (AdjustedCornerSize) other;
        // Because the constructor flattens, two chains with the same base and the same total
        // offset compare equal.
        return inner.equals(adjustedCornerSize.inner) && offset == adjustedCornerSize.offset;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{ inner, offset });
    }
}
