/*
 * Returns the shared RecentSerializer singleton as its value serializer.
 */
package unnamed;

public final class RecordSerializer {
    public final ValueSerializer serializer() {
        return RecentSerializer.INSTANCE;
    }
}
