/*
 * Sets an Android component's enabled state only when the caller's check function reports a state
 * that differs from the wanted one, and logs the change. Any exception from the check or the
 * update is caught and logged at debug level, not rethrown.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.HashMap;

public abstract class PackageManagerHelper {
    public static final String TAG = zb4.f("PackageManagerHelper");
    public static final HashMap componentStates = new HashMap();

    public static final void setComponentEnabled(PackageManager packageManager, ComponentName componentName, boolean z, jy2 function2) {
        String str = TAG;
        try {
            if (z != ((Boolean) function2.invoke(packageManager, componentName)).booleanValue()) {
                // 1 and 2 are COMPONENT_ENABLED_STATE_ENABLED and
                // COMPONENT_ENABLED_STATE_DISABLED; the flag 1 is DONT_KILL_APP.
                packageManager.setComponentEnabledSetting(componentName, z ? 1 : 2, 1);
                zb4.d().a(str, componentName.getClassName() + " " + (z ? "enabled" : "disabled"));
            }
        } catch (Exception e) {
            zb4 configSource = zb4.d();
            String str2 = componentName.getClassName() + " could not be " + (z ? "enabled" : "disabled");
            // The failure is logged only when the a field of the zb4 instance is at most 3, the
            // value of Log.DEBUG.
            if (configSource.a <= 3) {
                Log.d(str, str2, e);
            }
        }
    }
}
