/*
 * Makes a window draw edge to edge: content extends behind transparent status and navigation bars,
 * and each bar's icon appearance is set from its dark flag.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class SystemBarsStyler {
    public void applyWindow(Window window) {
    }

    public void applyEdgeToEdge(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
        // The getClass calls throw NullPointerException on any null argument before the window is
        // changed.
        statusBarStyle.getClass();
        navigationBarStyle.getClass();
        window.getClass();
        view.getClass();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        View insetsTarget = view;
        int sdkInt = Build.VERSION.SDK_INT;
        WindowInsetsControllerCompat insetsController;
        if (sdkInt >= 35) {
            insetsController = new WindowInsetsControllerCompat(window, insetsTarget);
        } else if (sdkInt >= 30) {
            insetsController = new WindowInsetsControllerCompat(window, insetsTarget);
        } else {
            insetsController = new WindowInsetsControllerCompat(window, insetsTarget);
        }
        // Light appearance is the negation of the dark flag: statusBarDark true turns light status
        // bars off, so the system draws light icons over the dark bar.
        insetsController.setAppearanceLightStatusBars(!statusBarDark);
        insetsController.setAppearanceLightNavigationBars(!navigationBarDark);
    }
}
