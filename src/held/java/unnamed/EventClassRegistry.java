/*
 * Builds once, at class load, an rj5 registry that maps seven classes to their encoder objects,
 * paired with a second map.
 */
package unnamed;

import java.util.HashMap;

public abstract class EventClassRegistry {
    public static final rj5 registry;

    static {
        HashMap encoders = new HashMap();
        HashMap noEncoders = new HashMap();
        encoders.put(EventClassRegistry.class, r30.a);
        // Each class is put into encoders and removed from the second map, so no class is in both;
        // here the second map stays empty.
        noEncoders.remove(EventClassRegistry.class);
        encoders.put(lx0.class, k30.a);
        noEncoders.remove(lx0.class);
        encoders.put(zi7.class, t30.a);
        noEncoders.remove(zi7.class);
        encoders.put(vb4.class, n30.a);
        noEncoders.remove(vb4.class);
        encoders.put(tb4.class, m30.a);
        noEncoders.remove(tb4.class);
        encoders.put(t13.class, l30.a);
        noEncoders.remove(t13.class);
        encoders.put(d27.class, s30.a);
        noEncoders.remove(d27.class);
        // Both maps are copied into new HashMaps before being passed to rj5.
        registry = new rj5(new HashMap(encoders), new HashMap(noEncoders), (byte) 1);
    }
}
