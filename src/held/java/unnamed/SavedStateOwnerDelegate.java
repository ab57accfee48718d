/*
 * Turns a StateDelegate into a saved-state and lifecycle owner. Storage calls are forwarded to the
 * delegate, while a lifecycle registry and a saved-state controller are created on first use and
 * kept in fields. The constructor reads any saved registry Bundle from the delegate, so the
 * controller can be restored from it before anyone asks for the registry.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

public final class SavedStateOwnerDelegate implements SavedStateRegistryProvider, SavedStateOwner {
    public LifecycleRegistry lifecycleRegistry;
    public final StateDelegate delegate;
    public SavedStateRegistryController savedStateController;

    public SavedStateOwnerDelegate(StateDelegate delegate) {
        this.delegate = delegate;
        Object restored = delegate.getRestoredState("androidx.savedstate.SavedStateRegistry");
        // A restored value of any type other than Bundle is treated as no saved state.
        Bundle bundle = restored instanceof Bundle ? (Bundle) restored : null;
        if (bundle != null && this.savedStateController == null) {
            // With a Bundle present, the controller is built at once and restored from it;
            // otherwise it is created later in getSavedStateRegistry.
            SavedStateRegistryController ctrl = new SavedStateRegistryController(new RegistryOwner(this, new OwnerCallback(this, (byte) 12)));
            this.savedStateController = ctrl;
            ctrl.performRestore(bundle);
        }
        // Registered under the same key the restored Bundle was read from.
        delegate.registerHandler("androidx.savedstate.SavedStateRegistry", new OwnerCallback(this, (byte) 10));
    }

    @Override
    public final StateRegistration registerHandler(String key, Function0 callback) {
        return this.delegate.registerHandler(key, callback);
    }

    @Override
    public final boolean isSupported(Object value) {
        return this.delegate.isSupported(value);
    }

    @Override
    public final Map getSnapshot() {
        return this.delegate.getSnapshot();
    }

    @Override
    public final Object getRestoredState(String key) {
        return this.delegate.getRestoredState(key);
    }

    @Override
    public final Lifecycle getLifecycle() {
        LifecycleRegistry registry = this.lifecycleRegistry;
        // Created on the first request and returned unchanged afterwards.
        if (registry != null) {
            return registry;
        }
        LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this, false);
        this.lifecycleRegistry = lifecycleRegistry;
        return lifecycleRegistry;
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        SavedStateRegistryController controller = this.savedStateController;
        // Reached only when the constructor found no Bundle, so performRestore is still called,
        // with null.
        if (controller == null) {
            controller = new SavedStateRegistryController(new RegistryOwner(this, new OwnerCallback(this, (byte) 12)));
            this.savedStateController = controller;
            controller.performRestore(null);
        }
        return controller.savedStateRegistry;
    }
}
