/*
 * Clamps a curve against the rangeMin..rangeMax of its owning CurveRange, with the mode byte
 * choosing whether output or input is clamped. The owner's curves and bounds are read fresh on
 * each call.
 */
package unnamed;

public final class BoundedCurveFunction implements CurveFunction {
    public final byte mode;
    public final CurveRange owner;

public BoundedCurveFunction(CurveRange p, byte b) {
        this.mode = b;
        this.owner = p;
    }


    @Override
    public final double apply(double d) {
        byte b = this.mode;
        CurveRange p = this.owner;
        // Mode 0 clamps what preClampCurve returns. Any other mode clamps the input before
        // postClampCurve sees it: with range 0..1, an input of 2 reaches the curve as 1.
        switch (b) {
            case 0:
                double db = MathUtil.clamp(p.preClampCurve.apply(d), p.rangeMin, p.rangeMax);
                return db;
            default:
                double db2 = p.postClampCurve.apply(MathUtil.clamp(d, p.rangeMin, p.rangeMax));
                return db2;
        }
    }
}
