/*
 * Value type for a rectangle given by four float edges and four corner radii, each radius packed
 * into a long with its x value in the high 32 bits and its y value in the low 32 bits. equals and
 * hashCode cover all eight fields, and toString prints the edges followed by either one shared
 * radius or each corner.
 */
package unnamed;

public final class RoundRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final long topLeft;
    public final long topRight;
    public final long bottomRight;
    public final long bottomLeft;

    static {
        RoundRectFactory.create(0.0f, 0.0f, 0.0f, 0.0f, 0L);
    }

    public RoundRect(float left, float top, float right, float bottom, long topLeft, long topRight, long bottomRight, long bottomLeft) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoundRect)) {
            return false;
        }
        RoundRect roundRect = (RoundRect) obj;
        // Float.compare treats NaN edges as equal to each other and 0.0f as different from -0.0f,
        // unlike ==; corners are compared with CombineKt.isSame.
        return Float.compare(this.left, roundRect.left) == 0 && Float.compare(this.top, roundRect.top) == 0 && Float.compare(this.right, roundRect.right) == 0 && Float.compare(this.bottom, roundRect.bottom) == 0 && CombineKt.isSame(this.topLeft, roundRect.topLeft) && CombineKt.isSame(this.topRight, roundRect.topRight) && CombineKt.isSame(this.bottomRight, roundRect.bottomRight) && CombineKt.isSame(this.bottomLeft, roundRect.bottomLeft);
    }

    @Override
    public final int hashCode() {
        // Starts from Float.hashCode(left) times 31, folds in top, right and bottom, then topLeft,
        // topRight and bottomRight, each with multiplier 31, and adds Long.hashCode(bottomLeft)
        // last without a further multiply.
        return Long.hashCode(this.bottomLeft) + HashCombiner.combineLong(HashCombiner.combineLong(HashCombiner.combineLong(BuilderUtils.combineFloat(this.bottom, BuilderUtils.combineFloat(this.right, BuilderUtils.combineFloat(this.top, Float.hashCode(this.left) * 31, 31), 31), 31), this.topLeft, 31), this.topRight, 31), this.bottomRight, 31);
    }

    @Override
    public final String toString() {
        String str = StringFormatter.join(new StringBuilder().append(ComposeHelpersKt.formatRoundedFloat(this.left)).append(", ").append(ComposeHelpersKt.formatRoundedFloat(this.top)).append(", ").append(ComposeHelpersKt.formatRoundedFloat(this.right)), ", ", ComposeHelpersKt.formatRoundedFloat(this.bottom));
        long topLeft = this.topLeft;
        long topRight = this.topRight;
        boolean isSame = CombineKt.isSame(topLeft, topRight);
        long bottomRight = this.bottomRight;
        long bottomLeft = this.bottomLeft;
        // The short radius form is used only when all four corners are the same by
        // CombineKt.isSame.
        if (isSame && CombineKt.isSame(topRight, bottomRight) && CombineKt.isSame(bottomRight, bottomLeft)) {
            int xBits = (int) (topLeft >> 32);
            // When the x and y halves are equal, one value is printed, so a radius of 4 on both
            // axes gives radius= followed by the formatted 4; otherwise both halves are printed, x
            // first.
            if (Float.intBitsToFloat(xBits) == Float.intBitsToFloat((int) (topLeft & 4294967295L))) {
                return HashCombiner.concat("RoundRect(rect=", str, ", radius=", ComposeHelpersKt.formatRoundedFloat(Float.intBitsToFloat(xBits)), ")");
            }
            return StringFormatter.join(BuilderUtils.builderOf("RoundRect(rect=", str, "", ComposeHelpersKt.formatRoundedFloat(Float.intBitsToFloat(xBits)), ""), ComposeHelpersKt.formatRoundedFloat(Float.intBitsToFloat((int) (topLeft & 4294967295L))), ")");
        }
        // Corners that differ are each printed through CombineKt.toPackedString, in the order
        // topLeft, topRight, bottomRight, bottomLeft.
        String packedString = CombineKt.toPackedString(topLeft);
        String packedString2 = CombineKt.toPackedString(topRight);
        String packedString3 = CombineKt.toPackedString(bottomRight);
        String packedString4 = CombineKt.toPackedString(bottomLeft);
        StringBuilder s = BuilderUtils.builderOf("RoundRect(rect=", str, ", topLeft=", packedString, ", topRight=");
        BuilderUtils.appendAll(s, packedString2, ", bottomRight=", packedString3, ", bottomLeft=");
        return StringFormatter.join(s, packedString4, ")");
    }
}
