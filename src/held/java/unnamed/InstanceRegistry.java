/*
 * Keeps one object per az key in a ConcurrentHashMap, with lookups that return, create, throw or
 * give null when a key is missing.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class InstanceRegistry {
    public final ConcurrentHashMap instances = new ConcurrentHashMap<>();

    public final Object getOrCreate(az key, Function0 block) {
        key.getClass();
        ConcurrentHashMap map = this.instances;
        Object obj = map.get(key);
        if (obj != null) {
            return obj;
        }
        // The factory can run on several threads at once for the same key; putIfAbsent keeps
        // whichever value landed first and discards the losers, so all callers get one instance.
        Object created = block.invoke();
        Object existing = map.putIfAbsent(key, created);
        if (existing == null) {
            existing = created;
        }
        existing.getClass();
        return existing;
    }

    public final boolean containsKey(az key) {
        key.getClass();
        return getMap().containsKey(key);
    }

    public final Object getOrThrow(az key) {
        key.getClass();
        Object obj = getMap().get(key);
        if (obj != null) {
            return obj;
        }
        // A missing key is reported through SwitchingHandler.throwIllegalStateAppended, with the
        // key in the message.
        SwitchingHandler.throwIllegalStateAppended(key, "No instance for key ");
        return null;
    }

    public final Map getMap() {
        return this.instances;
    }

    public final Object getOrNull(az key) {
        key.getClass();
        return getMap().get(key);
    }

    /**
     * Replaces any existing entry; getClass rejects a null key or instance before the map is
     * touched.
     */
    public final void put(az key, Object instance) {
        key.getClass();
        instance.getClass();
        getMap().put(key, instance);
    }
}
