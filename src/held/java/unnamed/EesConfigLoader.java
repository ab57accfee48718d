/*
 * Fills the EES config cache for an app id on a miss. It reads the stored row from the event
 * store, parses its payload through the helper and stores the result. It then returns the config
 * for that id from a copy of the helper's config cache.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EesConfigLoader extends UploadCache {
    public final ServiceHelper owner;

    public EesConfigLoader(ServiceHelper w) {
        super(20);
        this.owner = w;
    }

    @Override
    public final Object load(Object s) {
        String s2 = (String) s;
        // Both checks run on the id, before and after ensureReady, so an empty id is rejected
        // before any store access.
        Collect.checkNotEmpty(s2);
        ServiceHelper helper = this.owner;
        helper.ensureReady();
        Collect.checkNotEmpty(s2);
        EventStore store = helper.app.eventStore;
        MeasurementApp.checkInitialized(store);
        ExecutorState row = store.loadConfig(s2);
        // No stored row means no config: null is returned and nothing is logged, parsed or stored.
        if (row == null) {
            return null;
        }
        AppLogger logger = ((AppMeasurement) helper.host).logger;
        AppMeasurement.checkInitialized(logger);
        logger.debug.log(s2, "Populate EES config from database on cache miss. appId");
        helper.storeConfig(s2, helper.parseConfig(s2, (byte[]) row.payload));
        UploadCache cache = helper.configCache;
        Clock lock = (Clock) cache.lock;
        Map m;
        // snapshot of the cache entries, taken under the cache lock
        synchronized (lock) {
            Set entrySet = ((MapHolder) cache.store).map.entrySet();
            entrySet.getClass();
            int size = entrySet.size();
            m = new LinkedHashMap<>(size);
            Set entrySet2 = ((MapHolder) cache.store).map.entrySet();
            entrySet2.getClass();
            for (Map.Entry entry : (Set<Map.Entry>) entrySet2) {
                m.put(entry.getKey(), entry.getValue());
            }
        }
        // Returns the entry storeConfig just wrote, or null if the copied cache holds no entry for
        // this id.
        return (EesConfig) m.get(s2);
    }
}
