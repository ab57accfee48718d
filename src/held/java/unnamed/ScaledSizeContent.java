/*
 * Lays out content whose size animates from a base size toward an end size and places a scaled,
 * centered cell in it. When animateScale is set, the base width shrinks by scaleProgress times
 * scaleAmount. Sizes are rounded and clamped to at least 1. The child is measured at the base
 * size, the layout takes the interpolated size, and a scale and offsets are derived from the two
 * sizes.
 */
package unnamed;

public final class ScaledSizeContent implements ky2 {
    public final boolean animateScale;
    public final float scaleAmount;
    public final w07 scaleProgress;
    public final float baseWidth;
    public final float baseHeight;
    public final w07 sizeProgress;
    public final float endWidth;
    public final float endHeight;
    public final w07 zoomProgress;

    public ScaledSizeContent(boolean animateScale, float f, w07 flowHolder, float f2, float f3, w07 flowHolder2, float f4, float f5, w07 flowHolder3) {
        this.animateScale = animateScale;
        this.scaleAmount = f;
        this.scaleProgress = flowHolder;
        this.baseWidth = f2;
        this.baseHeight = f3;
        this.sizeProgress = flowHolder2;
        this.endWidth = f4;
        this.endHeight = f5;
        this.zoomProgress = flowHolder3;
    }

    @Override
    public final Object invoke(Object bitmapSize, Object opacity, Object filterParameters) {
        yh4 cycleOffset = (yh4) bitmapSize;
        sh4 colorFilter = (sh4) opacity;
        ob1 texture = (ob1) filterParameters;
        // With animateScale false the width does not shrink, so f equals baseWidth.
        float fFloatValue = this.animateScale ? ((Number) this.scaleProgress.getValue()).floatValue() * this.scaleAmount : 0.0f;
        int iMax = 1;
        float f = this.baseWidth - fFloatValue;
        int iRoundToInt = jh4.m0(f);
        // Clamping to 1 keeps the later divisions by iRoundToInt and iRoundToInt2 away from zero.
        if (iRoundToInt < 1) {
            iRoundToInt = 1;
        }
        float f2 = this.baseHeight;
        int iRoundToInt2 = jh4.m0(f2);
        if (iRoundToInt2 < 1) {
            iRoundToInt2 = 1;
        }
        float fFloatValue2 = ((Number) this.sizeProgress.getValue()).floatValue();
        // sizeProgress interpolates the shrunk base size toward endWidth and endHeight.
        float fLerpFloat = WatchScreenKt.lerpFloat(f, this.endWidth, fFloatValue2);
        float fLerpFloat2 = WatchScreenKt.lerpFloat(f2, this.endHeight, fFloatValue2);
        int iRoundToInt3 = jh4.m0(fLerpFloat);
        if (iRoundToInt3 < 1) {
            iRoundToInt3 = 1;
        }
        int iRoundToInt4 = jh4.m0(fLerpFloat2);
        if (iRoundToInt4 < 1) {
            iRoundToInt4 = 1;
        }
        if (((iRoundToInt >= 0 ? 1 : 0) & (iRoundToInt2 < 0 ? 0 : iMax)) == 0) {
            hp3.a("width and height must be >= 0");
        }
        wi5 gridCellS = colorFilter.s(pb1.h(iRoundToInt, iRoundToInt, iRoundToInt2, iRoundToInt2));
        // The larger of the two grow ratios is used, so the cell covers the layout. For example,
        // base 100×50 and layout 200×60 give ratios 2 and 1.2, so fMax is 2.
        float fMax = Math.max((float) iRoundToInt3 / (float) iRoundToInt, (float) iRoundToInt4 / (float) iRoundToInt2);
        // Zoom adds up to 35% on top; with zoomProgress 0 the scale stays 2 in that example.
        float fScale = WatchScreenKt.lerpFloat(1.0f, 1.35f, ((Number) this.zoomProgress.getValue()).floatValue()) * fMax;

        // Centers the base-sized cell in the layout; the example gives offsets 50 and 5.
        int iM0 = jh4.m0((iRoundToInt3 / 2.0f) - (iRoundToInt / 2.0f));
        int iM02 = jh4.m0((iRoundToInt4 / 2.0f) - (iRoundToInt2 / 2.0f));

        ScaledCell scaledCell = new ScaledCell(gridCellS, iM0, iM02, fScale);
        return cycleOffset.T(iRoundToInt3, iRoundToInt4, za2.B, scaledCell);
    }
}
