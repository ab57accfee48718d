/*
 * Routes Android system callbacks to one AppHost. Configuration changes are forwarded to it,
 * low-memory and trim-memory events clear both its cache entries and its lock-guarded registry,
 * and window focus changes are published into its focus state value.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.view.ViewTreeObserver;

public final class ComponentCallbacksAdapter implements ComponentCallbacks2, ViewTreeObserver.OnWindowFocusChangeListener {
    public final AppHost owner;

    public ComponentCallbacksAdapter(AppHost appHost) {
        this.owner = appHost;
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        this.owner.updateConfiguration(configuration);
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
        // The cache is cleared without taking any lock; only the registry clear below runs under
        // the LockHolder's monitor.
        this.owner.cache.entries.clear();
        AppHost appHost = this.owner;
        LockHolder lockHolder = appHost.lock;
        // The registry clear holds the LockHolder's monitor, so it cannot interleave with other
        // code that synchronizes on the same object.
        synchronized (lockHolder) {
            lockHolder.registry.clear();
        }
    }

    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int i) {
        // The trim level i is not consulted: every level is handled exactly like onLowMemory.
        this.owner.cache.entries.clear();
        AppHost appHost = this.owner;
        LockHolder lockHolder = appHost.lock;
        synchronized (lockHolder) {
            lockHolder.registry.clear();
        }
    }

    @Override // android.view.ViewTreeObserver.OnWindowFocusChangeListener
    public final void onWindowFocusChanged(boolean z) {
        // The focus flag is boxed and written as-is, so both gaining and losing focus update the
        // value.
        this.owner.focusState.value.setValue(Boolean.valueOf(z));
    }
}
