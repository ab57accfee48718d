/*
 * Immutable pair of start and end values. UNSET_RANGE sets both ends to -9223372036854775807, so
 * callers can compare a range against it.
 */
package unnamed;

public final class TimeRange2 {
    public static final TimeRange2 UNSET_RANGE = new TimeRange2(-9223372036854775807L, -9223372036854775807L);
    public final long startUs;
    public final long endUs;

    public TimeRange2(long startUs, long endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
