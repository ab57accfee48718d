/*
 * Holds three shared cubic Bézier easing curves, each built from four constants, plus a
 * CoroutineHelper of kind 16. All are created once at class load.
 */
package unnamed;

public abstract class Easing
{
    public static final CubicBezierCurve standard;
    public static final CubicBezierCurve decelerate;
    public static final CubicBezierCurve accelerate;
    public static final CoroutineHelper defaultDuration;
    
    static {
        standard = new CubicBezierCurve(0.4f, 0.0f, 0.2f, 1.0f);
        decelerate = new CubicBezierCurve(0.0f, 0.0f, 0.2f, 1.0f);
        accelerate = new CubicBezierCurve(0.4f, 0.0f, 1.0f, 1.0f);
        defaultDuration = new CoroutineHelper((byte)16);
    }
}
