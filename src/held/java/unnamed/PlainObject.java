/*
 * Mutable holder with one public CacheHolder field named task.
 */
package unnamed;

public final class PlainObject {
    public CacheHolder task;
}
