/*
 * Combines a wrapped density source with a fixed layout direction into one layout scope. Every
 * density query and unit conversion goes to the wrapped density unchanged, while
 * getLayoutDirection returns the stored direction. layout turns a requested width and height into
 * a MeasuredLayout after bounding both sizes.
 */
package unnamed;

import java.util.Map;

public final class DensityLayoutScope implements LayoutScope, DensityBase {
    /**
     * Source for every density and conversion call below; as a final field it is never replaced
     * after construction.
     */
    public final DensityBase density;
    public final LayoutDirection layoutDirection;

    public DensityLayoutScope(DensityBase density, LayoutDirection layoutDirection) {
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    @Override // unnamed.DensityBase
    public final float getDensity() {
        return this.density.getDensity();
    }

    @Override // unnamed.DensityBase
    public final float getFontScale() {
        return this.density.getFontScale();
    }

    @Override // unnamed.DensityBase
    public final LayoutDirection getLayoutDirection() {
        return this.layoutDirection;
    }

    @Override // unnamed.LayoutScope
    public final MeasureResult layout(int i, int i2, Map map, Function1 placementBlock, Function1 rulerBlock) {
        // Negative sizes are raised to zero before the range check, so only values that are too
        // large can fail it.
        if (i < 0) {
            i = 0;
        }
        if (i2 < 0) {
            i2 = 0;
        }
        // The mask covers the top eight bits of an int, so a dimension above 16777215 trips it.
        // Example: 16777216 x 10 fails, while 16777215 x 10 passes.
        if ((i & (-16777216)) != 0 || (i2 & (-16777216)) != 0) {
            StateChecker.throwIllegalState("Size(" + i + " x " + i2 + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        // The result carries the bounded sizes, the map and placementBlock.
        return new MeasuredLayout(i, i2, map, placementBlock);
    }

    @Override // unnamed.DensityBase
    public final boolean canScroll() {
        // Like every DensityBase method here except getLayoutDirection, this forwards to the
        // wrapped density with no caching or conversion of its own.
        return this.density.canScroll();
    }

    @Override // unnamed.DensityBase
    public final float toDpFromPx(float f) {
        return this.density.toDpFromPx(f);
    }

    @Override // unnamed.DensityBase
    public final float toDpFromPxInt(int i) {
        return this.density.toDpFromPxInt(i);
    }

    @Override // unnamed.DensityBase
    public final float toDpFromSp(long j) {
        return this.density.toDpFromSp(j);
    }

    @Override // unnamed.DensityBase
    public final int roundToPx(float f) {
        return this.density.roundToPx(f);
    }

    @Override // unnamed.DensityBase
    public final int roundToPxFromSp(long j) {
        return this.density.roundToPxFromSp(j);
    }

    @Override // unnamed.DensityBase
    public final float toSpFromPx2(float f) {
        return this.density.toSpFromPx2(f);
    }

    @Override // unnamed.DensityBase
    public final long toPxFromDp(float f) {
        return this.density.toPxFromDp(f);
    }

    @Override // unnamed.DensityBase
    public final long toPxFromSp(float f) {
        return this.density.toPxFromSp(f);
    }

    @Override // unnamed.DensityBase
    public final long toPxSize(long j) {
        return this.density.toPxSize(j);
    }

    @Override // unnamed.DensityBase
    public final long toSpFromDp(long j) {
        return this.density.toSpFromDp(j);
    }

    @Override // unnamed.DensityBase
    public final float toSpFromPx(long j) {
        return this.density.toSpFromPx(j);
    }
}
