/*
 * Key-value store backed by a Bridge registry. Reads prefer a non-null value from the key's flow
 * over the plain values map. Writes are accepted only for null values or instances of a class in
 * SavedTypes.supportedTypes, and they refresh any matching holder in liveDataMap before storing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SavedStateHandle {
    public final LinkedHashMap liveDataMap = new LinkedHashMap<>();
    public final Bridge registry;

    public SavedStateHandle() {
        // The no-argument form starts from EmptyMapValue.INSTANCE, while the other form starts
        // from the given initial state.
        this.registry = new Bridge(EmptyMapValue.INSTANCE);
    }

    public final Object get(String key) {
        Bridge registry = this.registry;
        LinkedHashMap values = (LinkedHashMap) registry.values;
        LinkedHashMap flows = (LinkedHashMap) registry.flows;
        try {
            ObservableState flow = (ObservableState) flows.get(key);
            if(flow != null) {
                Object value = ((StateCell) flow).getValue();
                // A flow that holds null falls back to the values map, which returns null for an
                // absent key.
                if(value != null) {
                    return value;
                }
            }
            return values.get(key);
        } catch(ClassCastException e) {
            // Stored entry had an unexpected type; drop it everywhere
            values.remove(key);
            ((LinkedHashMap) registry.savedProviders).remove(key);
            flows.remove(key);
            return null;
        }
    }

    public final void set(Object value, String key) {
        ArrayList supportedTypes = SavedTypes.supportedTypes;
        if(supportedTypes == null || !supportedTypes.isEmpty()) {
            int size = supportedTypes.size();
            int index = 0;
            while(index < size) {
                Object element = supportedTypes.get(index);
                index++;
                // A null value passes on the first type checked; a non-null value must be an
                // instance of one of the listed classes.
                if(value == null || ((Class)element).isInstance(value)) {
                    Object holder = this.liveDataMap.get(key);
                    ValueHolder6 liveData;
                    // Only an ObservableHolder is updated. A missing key or a holder of another
                    // type leaves liveDataMap alone, and the value still goes to the registry.
                    if(holder instanceof ObservableHolder) {
                        liveData = (ObservableHolder) holder;
                    } else {
                        liveData = null;
                    }
                    if(liveData != null) {
                        liveData.update(value);
                    }
                    this.registry.put(value, key);
                    return;
                }
            }
        }
        // Reached when no listed type matches, including when the list is empty.
        Failures.fail("Can't put value with type ", value.getClass(), " into saved state");
    }

    public SavedStateHandle(StateMap initialState) {
        this.registry = new Bridge(initialState);
    }
}
