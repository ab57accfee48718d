/*
 * Attaches or detaches one back callback on an OnBackInvokedDispatcher at a fixed priority. The
 * attached flag makes repeated calls with the same argument do nothing, so the callback is never
 * registered twice.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class PredictiveBackHandler extends c25 {
    public boolean attached;
    public final OnBackInvokedDispatcher dispatcher;
    public final int priority;
    public final OnBackInvokedCallback callback;

    public PredictiveBackHandler(OnBackInvokedDispatcher dispatcher, int priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;
        // API level 33 gets a zr callback; all other levels get k95.
        this.callback = Build.VERSION.SDK_INT == 33 ? new zr(this, (byte) 1) : new k95(this);
    }

    @Override
    public final void b(boolean z) {
        boolean z3 = this.attached;
        if (z) {
            if (z3) {
                return;
            }
            this.dispatcher.registerOnBackInvokedCallback(this.priority, this.callback);
            this.attached = true;
            return;
        }
        if (z3) {
            this.dispatcher.unregisterOnBackInvokedCallback(this.callback);
            this.attached = false;
        }
    }
}
