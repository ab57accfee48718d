/*
 * Function reference to PackageManagerHelper.isServiceEnabled, held as one shared instance. invoke
 * reports whether a service component is enabled. An explicit enabled or disabled setting wins,
 * while the default state falls back to the manifest's enabled flag, cached per component in
 * PackageManagerHelper.componentStates.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;

public final class ServiceEnabledChecker extends FunctionReferenceAdapter implements Function2 {
    public static final ServiceEnabledChecker IS_SERVICE_ENABLED;

    public ServiceEnabledChecker(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    static {
        // Arity 2 and the signature match invoke's arguments, a PackageManager and a
        // ComponentName, and its boolean result.
        IS_SERVICE_ENABLED = new ServiceEnabledChecker(2, PackageManagerHelper.class, "isServiceEnabled", "isServiceEnabled(Landroid/content/pm/PackageManager;Landroid/content/ComponentName;)Z", 1);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        PackageManager manager = (PackageManager) p1;
        ComponentName componentName = (ComponentName) p2;
        // The getClass calls throw NullPointerException at once if either argument is null.
        manager.getClass();
        componentName.getClass();
        String tag = PackageManagerHelper.TAG;
        int state = manager.getComponentEnabledSetting(componentName);
        // Not explicitly set, fall back to manifest value
        return switch (state) {
            case PackageManager.COMPONENT_ENABLED_STATE_DISABLED -> false;
            case PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> true;
            case PackageManager.COMPONENT_ENABLED_STATE_DEFAULT -> {
                HashMap componentCache = PackageManagerHelper.componentStates;
                // The lock is held only to read and later to store, not during the package manager
                // query, so two threads may both query and both store the same result.
                synchronized (componentCache) {
                    Boolean cachedEnabled = (Boolean) componentCache.get(componentName);
                    if (cachedEnabled != null) {
                        yield cachedEnabled;
                    }
                }
                boolean result = false;
                try {
                    // MATCH_DISABLED_COMPONENTS lets a service disabled in the manifest still be
                    // found, so its enabled flag can be read; a service that is not found is
                    // logged and cached as false.
                    int flags = PackageManager.MATCH_DISABLED_COMPONENTS;
                    ComponentInfo info = manager.getServiceInfo(componentName, flags);
                    if (info != null) {
                        result = info.enabled;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    String message = componentName.getClassName() + " could not be found in manifest";
                    ConfigSource.instance().warn(PackageManagerHelper.TAG, message, e);
                }
                synchronized (componentCache) {
                    componentCache.put(componentName, result);
                }
                yield result;
            }
            // Any other state, such as disabled by the user, counts as disabled.
            default -> false;
        };
    }
}
