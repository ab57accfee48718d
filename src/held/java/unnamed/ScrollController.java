/*
 * Keeps scroll state for one axis and adjusts it to bring a target rectangle into view.
 * updateScroll stores the maximum offset, scrolls as little as needed toward a rectangle whose
 * left or top has moved since the last call, then clamps the offset and records the container
 * size.
 */
package unnamed;

public final class ScrollController {

    public static final MultiHandler DEFAULT_SPEC = Builders.listSaver(new SaverLambdas((byte) 26), new RestorerLambdas((byte) 20));

    public final DimensionState scrollOffset;
    public final DimensionState velocity;
    public final IntValueState anchor;
    public final SnapshotValueState scrollAnimator;
    public LayoutRect bounds;
    public long lastUpdate;

    public ScrollController(Orientation orientation, float f) {
        scrollOffset = new DimensionState(f);
        velocity = new DimensionState(0.0f);
        anchor = new IntValueState(0);
        bounds = LayoutRect.ZERO;
        lastUpdate = TextColor.DEFAULT;
        ComposeNodeKeys equalityPolicy = ComposeNodeKeys.EQUALITY_POLICY;
        scrollAnimator = new SnapshotValueState(orientation, equalityPolicy);
    }

    public final void updateScroll(Orientation orientation, LayoutRect rect, int containerSize, int contentSize) {
        // The maximum offset is content minus container; it is kept in velocity and used as the
        // upper clamp bound.
        float f = contentSize - containerSize;
        velocity.setValue(f);
        float hX = rect.left;
        float f2 = rect.top;
        LayoutRect previous = bounds;
        float f3 = previous.left;
        DimensionState scrollOffsetState = scrollOffset;
        // Only a change in left or top triggers scrolling; a rect that differs just in right or
        // bottom gets clamping only.
        if (hX != f3 || f2 != previous.top) {
            float f4;
            if (orientation == Orientation.Vertical) {
                f4 = rect.bottom;
                hX = f2;
            } else {
                f4 = rect.right;
            }
            float offset = scrollOffsetState.getValue();
            float f5 = containerSize;
            float f6 = offset + f5;
            float f7;
            // scroll just far enough to bring the rect's leading and trailing edges into view
            if (!(f4 > f6)) {
                if (hX < offset) {
                    // Example: a window of 100..300 and a rect of 40..80 give a shift of 40 minus
                    // 100, which is -60. A rect longer than the window is aligned by its trailing
                    // edge instead.
                    float f8 = f4 - hX;
                    if (f8 > f5) {
                        f7 = f4 - f6;
                    } else if (f8 <= f5) {
                        f7 = hX - offset;
                    } else {
                        f7 = 0.0f;
                    }
                } else {
                    f7 = 0.0f;
                }
            } else {
                // Example: with offset 100 and container 200, a rect ending at 350 shifts the
                // offset by 50, to 150.
                f7 = f4 - f6;
            }
            scrollOffsetState.setValue(scrollOffsetState.getValue() + f7);
            bounds = rect;
        }
        scrollOffsetState.setValue(MathUtil.coerceIn(scrollOffsetState.getValue(), 0.0f, f));
        anchor.setValue(containerSize);
    }
}
