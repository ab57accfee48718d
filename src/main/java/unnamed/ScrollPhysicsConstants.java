/*
 * Holds fling constants: the platform scroll friction, read once when the class loads, and a fixed
 * deceleration rate with that rate minus one.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class ScrollPhysicsConstants {
    public static final float friction = ViewConfiguration.getScrollFriction();

    public static final double decelerationRate = 2.3582018154259448;
    public static final double decelerationRateMinusOne = decelerationRate - 1.0;
}
