/*
 * Undoes one registration when disposed: kind 0 removes a posted Runnable from the target's
 * handler, and any other kind unregisters component callbacks from the target Context.
 */
package unnamed;

import android.content.Context;

public final class CallbackDisposable implements EffectDisposer {
    public final byte kind;
    public final Object target;
    public final Object listener;

    public CallbackDisposable(Object target, Object listener, byte kind) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        byte kind = this.kind;
        Object listener = this.listener;
        Object target = this.target;
        // The casts assume target and listener were paired to match kind; a mismatched pair throws
        // ClassCastException.
        switch(kind) {
            case 0:
                ((HandlerOwner)target).handler.removeCallbacks((Runnable)listener);
                break;
            default:
                ((Context)target).unregisterComponentCallbacks((ConfigurationCallbacks)listener);
        }

    }
}
