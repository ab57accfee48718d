/*
 * Places a dropdown popup next to its anchor inside a window, working in pixels. Positions and
 * sizes are packed into longs, with x or width in the high 32 bits and y or height in the low 32
 * bits. compute tries the horizontal candidates, then the vertical ones, taking the first that
 * fits or else the last. It packs the chosen x and y, reports the resulting rectangle to
 * onPositionCalculated and returns the packed offset. All candidate objects are built in the
 * constructor, the only place density converts values.
 */
package unnamed;

import java.util.Iterator;

public final class DropdownMenuPositionProvider implements ValueCombiner
{
    public final DensityScope density;
    /**
     * A 48 dp margin in pixels that every vertical candidate except the last must keep clear at
     * the top and bottom of the window.
     */
    public final int verticalMargin;
    public final ThemeSettingsCallback onPositionCalculated;
    public final HorizontalMenuPosition horizontalStartOffset;
    public final HorizontalMenuPosition horizontalEndOffset;
    public final WindowHorizontalPosition horizontalStartAlignment;
    public final WindowHorizontalPosition horizontalEndAlignment;
    public final VerticalAlignmentOffset verticalStartAlignment;
    public final VerticalAlignmentOffset verticalEndAlignment;
    public final VerticalAlignmentOffset verticalCenterAlignment;
    public final WindowVerticalPosition startOffset;
    public final WindowVerticalPosition endOffset;
    
    public DropdownMenuPositionProvider(final DensityScope density, final ThemeSettingsCallback onPositionCalculated) {
        final int verticalMargin = density.roundToPx(48.0f);
        this.density = density;
        this.verticalMargin = verticalMargin;
        this.onPositionCalculated = onPositionCalculated;
        // Float.intBitsToFloat(0) is 0.0f, so these candidates add a 0 px offset.
        final int c0 = density.roundToPx(Float.intBitsToFloat(0));
        this.horizontalStartOffset = new HorizontalMenuPosition(Anchors.START, Anchors.START, c0);
        this.horizontalEndOffset = new HorizontalMenuPosition(Anchors.END, Anchors.END, c0);
        this.horizontalStartAlignment = new WindowHorizontalPosition(WindowAnchors.START);
        this.horizontalEndAlignment = new WindowHorizontalPosition(WindowAnchors.END);
        final int c2 = density.roundToPx(Float.intBitsToFloat(0));
        final VerticalAnchor l = Anchors.TOP;
        final VerticalAnchor n = Anchors.BOTTOM;
        this.verticalStartAlignment = new VerticalAlignmentOffset(l, n, c2);
        this.verticalEndAlignment = new VerticalAlignmentOffset(n, l, c2);
        this.verticalCenterAlignment = new VerticalAlignmentOffset(Anchors.CENTER_VERTICALLY, l, c2);
        this.startOffset = new WindowVerticalPosition(l, verticalMargin);
        this.endOffset = new WindowVerticalPosition(n, verticalMargin);
    }
    
    @Override
    public final boolean equals(final Object o) {
        final boolean b = true;
        if (this == o) {
            return true;
        }
        if (o instanceof DropdownMenuPositionProvider) {
            // Equality uses density, verticalMargin and the identity of onPositionCalculated. The
            // candidate fields are built from density and verticalMargin, so they are not
            // compared.
            final DropdownMenuPositionProvider dropdownMenuPositionProvider = (DropdownMenuPositionProvider)o;
            boolean b2 = false;
            if (ValueChecks.areEqual(this.density, dropdownMenuPositionProvider.density)) {
                if (this.verticalMargin == dropdownMenuPositionProvider.verticalMargin) {
                    b2 = (this.onPositionCalculated == dropdownMenuPositionProvider.onPositionCalculated && b);
                }
                else {
                    b2 = false;
                }
            }
            return b2;
        }
        return false;
    }
    
    @Override
    public final long compute(final TypeRef typeRef, final long n, final LayoutDirection layoutDirection, final long n2) {
        final int n3 = (int)(typeRef.getCenter() >> 32);
        final int n4 = (int)(n >> 32);
        final WindowHorizontalPosition horizontalStartAlignment = this.horizontalStartAlignment;
        // The third candidate depends on the anchor: window start when the anchor's center lies
        // left of the window's middle, otherwise window end. With width 1080 and center x 300, 300
        // < 540 picks start.
        final Iterable g = ArrayUtils.listOf(new HorizontalPosition[] { this.horizontalStartOffset, this.horizontalEndOffset, ((n3 < n4 / 2) ? horizontalStartAlignment : this.horizontalEndAlignment) });
        final Iterator iterator = g.iterator();
        int i = 0;
        int n5 = 0;
        // the last candidate is taken when none fits inside the window
        while (iterator.hasNext()) {
            n5 = ((HorizontalPosition)iterator.next()).position(typeRef, n, (int)(n2 >> 32), layoutDirection);
            final int n6 = (int)(n2 >> 32);
            if (!iterator.hasNext()) {
                break;
            }
            // A candidate fits when the popup starts at or right of 0 and its right edge, x plus
            // popup width, stays within the window width.
            if (n5 >= 0 && n6 + n5 <= n4) {
                break;
            }
        }
        final int n7 = (int)(typeRef.getCenter() & 0xFFFFFFFFL);
        final int n8 = (int)(n & 0xFFFFFFFFL);
        final WindowVerticalPosition startOffset = this.startOffset;
        // The last vertical fallback picks the top or bottom window position by comparing the
        // anchor's center y with half the window height.
        final Iterable g2 = ArrayUtils.listOf(new VerticalPosition[] { this.verticalStartAlignment, this.verticalEndAlignment, this.verticalCenterAlignment, (n7 < n8 / 2) ? startOffset : this.endOffset });
        final Iterator iterator2 = g2.iterator();
        while (iterator2.hasNext()) {
            i = ((VerticalPosition)iterator2.next()).position(typeRef, n, (int)(n2 & 0xFFFFFFFFL));
            if (!iterator2.hasNext()) {
                break;
            }
            final int verticalMargin = this.verticalMargin;
            // A candidate fits only if y is at least the margin and y plus popup height is at most
            // window height minus the margin. With height 2000, margin 48 and a 600 px popup, y =
            // 1500 fails because 2100 > 1952.
            if (i < verticalMargin) {
                continue;
            }
            if ((int)(n2 & 0xFFFFFFFFL) + i <= n8 - verticalMargin) {
                break;
            }
        }
        // y is masked to 32 bits so that a negative y cannot overwrite the x bits in the high
        // half.
        final long n9 = i & 0xFFFFFFFFL | (long)n5 << 32;
        this.onPositionCalculated.invoke(typeRef, IntRects.fromOffsetAndSize(n9, n2));
        return n9;
    }
    
    @Override
    public final int hashCode() {
        // Mixes the same three values that equals compares, so equal providers get equal hashes.
        final int hashCode = this.density.hashCode();
        return this.onPositionCalculated.hashCode() + HashCombiner.combine(this.verticalMargin, hashCode * 31, 31);
    }
    
    @Override
    public final String toString() {
        final StringBuilder m = new StringBuilder("DropdownMenuPositionProvider(contentOffset=");
        // contentOffset is always printed as a fixed 0 offset.
        m.append(OffsetFormat.format(0L));
        m.append(", density=");
        m.append(this.density);
        m.append(", verticalMargin=");
        m.append(this.verticalMargin);
        m.append(", onPositionCalculated=");
        m.append(this.onPositionCalculated);
        m.append(")");
        return m.toString();
    }
}
