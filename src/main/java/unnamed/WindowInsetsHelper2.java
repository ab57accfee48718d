/*
 * Static wrappers around Android window-insets calls: building animation bounds and animations,
 * setting insets for a type mask on a builder, and making system bars transient and revealed by
 * swipe. These platform classes and methods need API level 30, so callers must check the version
 * first. noOp does nothing.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper2 {
  public static WindowInsetsAnimation.Bounds createBounds(Insets lower, Insets upper) {
    WindowInsetsAnimation.Bounds bounds = new WindowInsetsAnimation.Bounds(lower, upper);
    return bounds;
  }

  public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
    WindowInsetsAnimation animation = new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    return animation;

  }

  public static void noOp() {
  }

  public static void applyInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
    builder.setInsets(typeMask, insets);
  }

  public static void setTransientBarsBehavior(WindowInsetsController windowInsetsController) {
    windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
  }
}
