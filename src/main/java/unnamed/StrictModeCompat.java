/*
 * Relaxes a StrictMode VM policy builder to permit unsafe intent launches, returning that builder.
 */
package unnamed;

import android.os.StrictMode;

public abstract class StrictModeCompat {

    public static StrictMode.VmPolicy.Builder allowUnsafeIntentLaunch(
            StrictMode.VmPolicy.Builder builder
    ) {
        return builder.permitUnsafeIntentLaunch();
    }
}
