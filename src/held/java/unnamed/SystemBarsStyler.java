package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Makes the window draw behind transparent system bars and sets the bar icon contrast.
 */
public abstract class SystemBarsStyler {
    public abstract void styleWindow(Window window);

    public void applyEdgeToEdge(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
        statusBarStyle.getClass();
        navigationBarStyle.getClass();
        window.getClass();
        view.getClass();
        // Content must draw under the bars, or the transparent colors below would show nothing
        // useful.
        WindowCompat2.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        InsetsTarget insetsTarget = new InsetsTarget(view);
        int sdkInt = Build.VERSION.SDK_INT;
        InsetsControllerImpl insetsController;
        // The controller is picked by API level: 35 and up, 30 to 34, and older.
        if (sdkInt >= 35) {
            insetsController = new InsetsControllerApi35(window, insetsTarget);
        } else if (sdkInt >= 30) {
            insetsController = new InsetsControllerApi30(window, insetsTarget);
        } else {
            insetsController = new InsetsControllerLegacy(window, insetsTarget);
        }
        // A dark bar needs light icons turned off, so each flag is inverted.
        insetsController.setLightStatusBars(!statusBarDark);
        insetsController.setLightNavigationBars(!navigationBarDark);
    }
}
