/*
 * Stateless singleton that wraps window-metrics and layout-parameter inset calls.
 */
package unnamed;

import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

/** A helper class for managing window insets. */
public final class WindowInsetsHelper {
  public static final WindowInsetsHelper INSTANCE = new WindowInsetsHelper();

  public final int getAvailableHeight(Window window) {
    WindowMetrics windowMetrics =
        window.getWindowManager().getCurrentWindowMetrics();
    Insets insets =
        windowMetrics.getWindowInsets().getInsets(WindowInsets.Type.systemBars());
    // Subtracts the top and bottom system-bar insets from the window height, so 2400 minus 80 and
    // 48 gives 2272; side insets are ignored.
    return windowMetrics.getBounds().height() - (insets.top + insets.bottom);
  }

  /**
   * Both setters pass the mask straight through to the layout params.
   */
  public final void setFitInsetsSides(WindowManager.LayoutParams layoutParams, int i) {
    layoutParams.setFitInsetsSides(i);
  }

  public final void setFitInsetsTypes(WindowManager.LayoutParams layoutParams, int i) {
    layoutParams.setFitInsetsTypes(i);
  }
}
