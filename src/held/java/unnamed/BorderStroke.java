/*
 * Immutable pair of a border width and a brush, with equality, hashing and a text form that all
 * use both fields.
 */
package unnamed;

public final class BorderStroke {
    public final ImageRequest brush;
    public final float width;

    public BorderStroke(float f, ImageRequest imageRequest) {
        this.width = f;
        this.brush = imageRequest;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean c;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BorderStroke)) {
            return false;
        }
        BorderStroke borderStroke = (BorderStroke) obj;
        // Width is compared through Dp.areEqual and the brush through its own equals, so both must
        // match for two strokes to be equal.
        c = Dp.areEqual(this.width, borderStroke.width);
        if (c && this.brush.equals(borderStroke.brush)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies the width's hash by 31 and adds the brush's hash; for example, a width hash
        // of 2 and a brush hash of 7 give 69.
        return this.brush.hashCode() + (Float.hashCode(this.width) * 31);
    }

    @Override
    public final String toString() {
        return "BorderStroke(width=" + Dp.format(this.width) + ", brush=" + this.brush + ")";
    }
}
