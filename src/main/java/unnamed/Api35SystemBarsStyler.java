package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;

/** The edge-to-edge styler from API 35: the system adds no contrast scrim behind the bars. */
public final class Api35SystemBarsStyler extends Api30SystemBarsStyler {
    @Override
    public void applyEdgeToEdge(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
        super.applyEdgeToEdge(statusBarStyle, navigationBarStyle, window, view, statusBarDark, navigationBarDark);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
