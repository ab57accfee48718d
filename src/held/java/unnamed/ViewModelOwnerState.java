/*
 * Supplies the ViewModel store, factory and creation extras captured at construction. The extras
 * getter copies the stored extras into a MutableExtrasMap, merges any bundle already under
 * DEFAULT_ARGS_KEY with defaultArgs into a fresh bundle, and registers this object under
 * OWNER_KEY.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.LinkedHashMap;

public final class ViewModelOwnerState implements ViewModelStoreHolder, DefaultFactoryHolder {
    public final ModelStore viewModelStore;
    public final ModelFactory factory;
    public final ExtrasMap creationExtras;
    public final Bundle defaultArgs;

    public ViewModelOwnerState(ModelStore store, ModelFactory factory, ExtrasMap extras, Bundle bundle) {
        this.viewModelStore = store;
        this.factory = factory;
        this.creationExtras = extras;
        this.defaultArgs = bundle;
    }

    @Override
    public final ExtrasMap getDefaultViewModelCreationExtras() {
        ExtrasMap extras = new MutableExtrasMap(this.creationExtras);
        LongSparseMap key = ExtrasKeys.DEFAULT_ARGS_KEY;
        Bundle bundle = NumberUtils.bundleOf(Arrays.copyOf(new EntryPair[0], 0));
        LinkedHashMap map = extras.map;
        Bundle bundle1 = (Bundle) map.get(key);
        if (bundle1 != null) {
            bundle.putAll(bundle1);
        }
        Bundle bundle2 = this.defaultArgs;
        bundle2.getClass();
        // defaultArgs is added after the existing bundle, so its keys win: existing {a=1, b=2}
        // with defaults {b=3} gives {a=1, b=3}. A null defaultArgs throws at getClass.
        bundle.putAll(bundle2);
        map.put(key, bundle);
        map.put(ExtrasKeys.OWNER_KEY, this);
        return extras;
    }

    @Override
    public final ModelFactory getDefaultViewModelProviderFactory() {
        return this.factory;
    }

    @Override
    public final ModelStore getViewModelStore() {
        return this.viewModelStore;
    }
}
