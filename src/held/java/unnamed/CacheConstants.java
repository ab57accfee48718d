/*
 * Holds one shared BoundedCache, created once with the argument 128.
 */
package unnamed;

public abstract class CacheConstants {
    public static final BoundedCache DEFAULT_CACHE = new BoundedCache(128);
}
