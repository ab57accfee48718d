/*
 * Immutable pair of a long timestamp and an int count; the constructor takes the timestamp first.
 */
package unnamed;

public final class TimestampedCount {
    public final int count;
    public final long timestamp;

    public TimestampedCount(long j, int i) {
        this.timestamp = j;
        this.count = i;
    }
}
