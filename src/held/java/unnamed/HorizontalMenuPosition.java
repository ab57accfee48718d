/*
 * Computes the horizontal position of a menu from its anchor. The position is the anchor's left
 * edge, plus the anchor point picked by anchorAlignment, minus the menu point picked by
 * menuAlignment, plus a fixed offset that changes sign in right-to-left layouts. Instances are
 * value objects: equals compares both alignments and the offset.
 */
package unnamed;

public final class HorizontalMenuPosition implements PositionProvider {

    public final HorizontalAlignment menuAlignment;
    public final HorizontalAlignment anchorAlignment;
    public final int offset;

    public HorizontalMenuPosition(HorizontalAlignment menuAlignment, HorizontalAlignment anchorAlignment, int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public int calculatePosition(Anchor anchor, long windowSize, int menuWidth, LayoutDirection layoutDirection) {
        int anchorWidth = anchor.width();
        // The anchor point is measured from the anchor's own left edge, which is why 0 is the
        // start. For example, if this yields 40 for an anchor at left 100, the menu alignment
        // yields 60, and offset is 8 in left-to-right, the result is 100 + 40 - 60 + 8 = 88.
        int anchorOffset = anchorAlignment.align(0, anchorWidth, layoutDirection);
        // This is negated so that the menu's chosen point, not its left edge, lands on the anchor
        // point.
        int menuOffset = -menuAlignment.align(0, menuWidth, layoutDirection);
        LayoutDirection leftToRight = LayoutDirection.Ltr;
        int offset = this.offset;
        // The offset is mirrored for right-to-left layouts.
        int signedOffset = layoutDirection != leftToRight ? -offset : offset;
        return anchor.left + anchorOffset + menuOffset + signedOffset;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof HorizontalMenuPosition) {
                HorizontalMenuPosition position = (HorizontalMenuPosition) other;
                if (menuAlignment.equals(position.menuAlignment) && anchorAlignment.equals(position.anchorAlignment) && offset == position.offset) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash folds in the menu bias, then the anchor bias through BuilderUtils.hashFloat
        // with multiplier 31, then the offset, so all three fields that equals compares take part.
        int result = Float.hashCode(menuAlignment.bias) * 31;
        int combined = BuilderUtils.hashFloat(anchorAlignment.bias, result, 31);
        return Integer.hashCode(offset) + combined;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Horizontal(menuAlignment=").append(menuAlignment).append(", anchorAlignment=").append(anchorAlignment).append(", offset=");
        return BuilderUtils.appendClose(builder, offset, ')');
    }
}
