/*
 * Places content of a packed size inside a larger packed space. Each bias maps -1 to the start
 * edge, 0 to the center and 1 to the end edge, and the horizontal bias is mirrored for any
 * direction other than Ltr.
 */
package unnamed;

public final class BiasAlignment implements LongCombiner2 {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public final long align(long size, long space, LayoutDirection layoutDirection) {
        // Sizes are packed as (width << 32 | height)
        float centerY = ((float) ((int) (space & 4294967295L) - (int) (size & 4294967295L))) / 2.0f;
        float it = this.horizontalBias;
        float centerX = ((float) ((int) (space >> 32) - (int) (size >> 32))) / 2.0f;
        // Example: a space width of 100 and a content width of 40 give centerX 30, so biases -1, 0
        // and 1 give x 0, 30 and 60; outside Ltr, bias -1 gives 60 instead.
        float x = ((layoutDirection != LayoutDirection.Ltr ? it * -1.0f : it) + 1.0f) * centerX;
        float y = (1.0f + this.verticalBias) * centerY;
        // Masking y to its low 32 bits matters when the content is taller than the space: the
        // negative offset would otherwise fill the x half with sign bits.
        return (((long) Math.round(x)) << 32) | (((long) Math.round(y)) & 4294967295L);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BiasAlignment)) {
            return false;
        }
        BiasAlignment it = (BiasAlignment) other;
        if (Float.compare(this.horizontalBias, it.horizontalBias) != 0) {
            return false;
        }
        return Float.compare(this.verticalBias, it.verticalBias) == 0;
    }

    @Override
    public final int hashCode() {
        return (Float.hashCode(this.horizontalBias) * 31) + Float.hashCode(this.verticalBias);
    }

    @Override
    public final String toString() {
        return "BiasAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=" + this.verticalBias + ")";
    }
}
