/*
 * Computes a menu's vertical position from an anchor's bounds, two alignments and a fixed pixel
 * offset. equals compares all three fields.
 */
package unnamed;

public final class VerticalAlignmentOffset implements MenuPositionProvider {
    public final VerticalAlignment menuAlignment;
    public final VerticalAlignment anchorAlignment;
    public final int offset;

    public VerticalAlignmentOffset(VerticalAlignment menuAlignment, VerticalAlignment anchorAlignment, int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public final int position(IntBounds bounds, long l, int anchorSize) {
        int height = bounds.getHeight();
        int anchorAlign = this.anchorAlignment.align(0, height);
        int menuAlign = -this.menuAlignment.align(0, anchorSize);
        // top + anchor alignment point within the bounds height - menu alignment point within the
        // size argument + offset. E.g. top 100, an anchor point of 40, a menu point of 0 and
        // offset 8 give 148.
        return bounds.top + anchorAlign + menuAlign + this.offset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VerticalAlignmentOffset) {
                VerticalAlignmentOffset offset = (VerticalAlignmentOffset) obj;
                return this.menuAlignment.equals(offset.menuAlignment)
                        && this.anchorAlignment.equals(offset.anchorAlignment)
                        && this.offset == offset.offset;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built from the bias of both alignments and then the offset.
        int result = Float.hashCode(this.menuAlignment.bias) * 31;
        int combined = BuilderUtils.mixFloatHash(this.anchorAlignment.bias, result, 31);
        return Integer.hashCode(this.offset) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Vertical(menuAlignment=")
                .append(this.menuAlignment)
                .append(", anchorAlignment=")
                .append(this.anchorAlignment)
                .append(", offset=");
        return BuilderUtils.appendAndClose(sb, this.offset, ')');
    }
}
