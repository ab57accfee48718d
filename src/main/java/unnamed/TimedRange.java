/*
 * Immutable value pairing a long timestamp with int width and height; the constructor takes width
 * before timestamp.
 */
package unnamed;

public final class TimedRange {
    public final long timestamp;
    public final int width;
    public final int height;

    public TimedRange(int width, long timestamp, int height) {
        this.timestamp = timestamp;
        this.width = width;
        this.height = height;
    }
}
