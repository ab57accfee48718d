/*
 * Pairs a timestamp with encoded payload bytes. Ordering compares timestamps alone with
 * Long.compare, so chunks with equal times compare as 0.
 */
package unnamed;

public final class TimedChunk implements Comparable {
    public final long timestamp;
    public final byte[] payload;

    public TimedChunk(long timestamp, byte[] payload) {
        this.timestamp = timestamp;
        this.payload = payload;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object o) {
        TimedChunk other = (TimedChunk) o;
        return Long.compare(this.timestamp, other.timestamp);
    }
}
