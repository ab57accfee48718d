package unnamed;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;

public final class OffsetPositionProvider implements ValueCombiner {
    public final int offset;

    public OffsetPositionProvider(int i) {
        this.offset = i;
    }

    @Override // unnamed.ValueCombiner
    public final long compute(IntRect intRect, long j, LayoutDirection layoutDirection, long j2) {
        int left = intRect.getLeft();
        int width = intRect.getWidth();
        int i = (int) (j2 >> 32);
        // centered horizontally on the anchor, kept inside the window
        int i3 = (width - i) / 2 + left;
        if (i3 < 0) {
            i3 = intRect.getLeft();
        } else if (i3 + i > ((int) (j >> 32))) {
            i3 = intRect.getRight() - i;
        }
        int i5 = intRect.getTop() - ((int) (j2 & 4294967295L));
        int i6 = this.offset;
        int i8 = i5 - i6;
        // above the anchor, or below it when there is no room above
        return ((long) i3 << 32) | ((i8 < 0 ? intRect.getBottom() + i6 : i8) & 4294967295L);
    }
}
