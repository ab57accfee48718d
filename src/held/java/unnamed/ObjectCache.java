/*
 * Gives one shared lookup of od4 values by string key, backed by an nv6 created with 20. A null
 * key returns null without reading the entries.
 */
package unnamed;

public final class ObjectCache {
    public static final ObjectCache INSTANCE = new ObjectCache();
    public final nv6 entries = new nv6(20);

    public final od4 findByKey(String str) {
        if (str == null) {
            return null;
        }
        return (od4) this.entries.d(str);
    }
}
