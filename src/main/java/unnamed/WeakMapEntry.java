/*
 * Immutable holder pairing a weak reference with a map and a long timestamp; the referent can be
 * garbage-collected while the entry itself stays.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakMapEntry {
    public final java.lang.ref.WeakReference ref;

    public final Map map;

    public final long timestamp;

    public WeakMapEntry(WeakReference ref, Map map, long timestamp) {
        this.ref = ref;
        this.map = map;
        this.timestamp = timestamp;
    }
}
