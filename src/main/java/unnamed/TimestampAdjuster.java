/*
 * Maps stream timestamps onto a timeline that starts at the configured first sample time, using
 * one fixed offset learned from the first timestamp seen. unwrapTimestamp and adjustPtsTimestamp
 * first undo the 2^33 wrap of their input, then rescale it and pass it to adjustTimestamp. reset
 * chooses the mode: Long.MAX_VALUE means no offset, Long.MAX_VALUE - 1 means the first sample time
 * arrives later through initializeTimestamp, and any other value is used directly. Every method
 * synchronizes on this object, which is also the monitor that waiting threads block on.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import java.math.RoundingMode;

public final class TimestampAdjuster {
    /**
     * The last input to adjustTimestamp, in that method's units. It holds the unset sentinel
     * Long.MIN_VALUE + 1 until the first call.
     */
    public long lastPts;
    public long timestampOffset;
    /**
     * Per-thread first sample time, stored by initializeTimestamp in shared mode and read by
     * adjustTimestamp on the same thread.
     */
    public final ThreadLocal timestampOnUnset = new ThreadLocal<>();
    public long firstSampleTimestamp;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        this.reset(firstSampleTimestampUs);
    }

    public final synchronized long adjustTimestamp(long timestamp) {
        if (timestamp == -9223372036854775807L) {
            return -9223372036854775807L;
        } else {
            if (!this.isInitialized()) {
                long firstSampleTimestampUs = this.firstSampleTimestamp;
                // Shared mode: the first timestamp was handed in through initializeTimestamp.
                if (firstSampleTimestampUs == 9223372036854775806L) {
                    Long sharedTimestamp = (Long) timestampOnUnset.get();
                    sharedTimestamp.getClass();
                    firstSampleTimestampUs = sharedTimestamp;
                }

                // Example: a first sample time of 1000 and a first timestamp of 5000 give an
                // offset of -4000, so 5000 maps to 1000 and a later 6000 to 2000. notifyAll then
                // releases the threads waiting in initializeTimestamp.
                this.timestampOffset = firstSampleTimestampUs - timestamp;
                this.notifyAll();
            }

            this.lastPts = timestamp;
            return timestamp + this.timestampOffset;
        }
    }

    public final synchronized long unwrapTimestamp(long timestamp) {
        if (timestamp == -9223372036854775807L) {
            return -9223372036854775807L;
        } else {
            long lastUnadjustedPts = this.lastPts;
            if (lastUnadjustedPts != -9223372036854775807L) {
                String tag = ThreadNames.tag;
                long lastInputTimestamp = ThreadNames.scaleTimestamp(lastUnadjustedPts, 90000L, 1000000L, RoundingMode.DOWN);
                // lastPts is first rescaled by 90000/1000000 into the input's units. Adding 2^32
                // before dividing by 2^33 rounds to the nearest wrap period, and then the closer
                // of the candidates in that period and the one before it wins. Example: a last
                // value of 2^33 + 100 and an input of 50 give a count of 1 and candidates 50 and
                // 2^33 + 50, and the latter is chosen.
                long wrapAroundCount = (4294967296L + lastInputTimestamp) / 8589934592L;
                long unwrappedTimestampBefore = (wrapAroundCount - 1L) * 8589934592L + timestamp;
                long unwrappedTimestampAfter = wrapAroundCount * 8589934592L + timestamp;
                if (Math.abs(unwrappedTimestampBefore - lastInputTimestamp) < Math.abs(unwrappedTimestampAfter - lastInputTimestamp)) {
                    timestamp = unwrappedTimestampBefore;
                } else {
                    timestamp = unwrappedTimestampAfter;
                }
            }

            String tag = ThreadNames.tag;
            return this.adjustTimestamp(ThreadNames.scaleTimestamp(timestamp, 1000000L, 90000L, RoundingMode.DOWN));
        }
    }

    public final synchronized long adjustPtsTimestamp(long timestamp) {
        if (timestamp == -9223372036854775807L) {
            return -9223372036854775807L;
        } else {
            long lastUnadjustedPts = this.lastPts;
            if (lastUnadjustedPts != -9223372036854775807L) {
                String tag = ThreadNames.tag;
                long lastInputTimestamp = ThreadNames.scaleTimestamp(lastUnadjustedPts, 90000L, 1000000L, RoundingMode.DOWN);
                long wrapAroundCount = lastInputTimestamp / 8589934592L;
                long unwrappedTimestampBefore = wrapAroundCount * 8589934592L + timestamp;
                long unwrappedTimestampAfter = (wrapAroundCount + 1L) * 8589934592L + timestamp;
                // Unlike unwrapTimestamp, this never moves backward. The input is placed in the
                // last timestamp's period unless that lands before it, and then in the next
                // period, so a last value of 2^33 + 100 and an input of 50 give 2 * 2^33 + 50.
                if (unwrappedTimestampBefore >= lastInputTimestamp) {
                    timestamp = unwrappedTimestampBefore;
                } else {
                    timestamp = unwrappedTimestampAfter;
                }
            }

            String tag = ThreadNames.tag;
            return this.adjustTimestamp(ThreadNames.scaleTimestamp(timestamp, 1000000L, 90000L, RoundingMode.DOWN));
        }
    }

    public final synchronized long getFirstSampleTimestamp() {
        long firstSampleTimestampUs = this.firstSampleTimestamp;
        // Both special modes report the unset sentinel instead of their marker value.
        return firstSampleTimestampUs == Long.MAX_VALUE || firstSampleTimestampUs == 9223372036854775806L
                ? -9223372036854775807L : firstSampleTimestampUs;
    }

    public final synchronized boolean isInitialized() {
        return this.timestampOffset != -9223372036854775807L;
    }

    public final synchronized void reset(long firstSampleTimestampUs) {
        this.firstSampleTimestamp = firstSampleTimestampUs;
        // With Long.MAX_VALUE the offset is 0 at once, so isInitialized is true and timestamps
        // pass through unchanged. Any other value leaves the offset to be learned from the first
        // timestamp.
        this.timestampOffset = firstSampleTimestampUs == Long.MAX_VALUE ? 0L : -9223372036854775807L;
        this.lastPts = -9223372036854775807L;
    }

    public final synchronized void initializeTimestamp(long timestampOffset, boolean waitForFirstTimestamp) throws InterruptedException {
        Assertions.checkState(this.firstSampleTimestamp == 9223372036854775806L);
        if (!this.isInitialized()) {
            // When waitForFirstTimestamp is true, the value is stored for this thread without
            // blocking. When it is false, the call blocks until an adjustTimestamp call sets the
            // offset, and the loop guards against wakeups that come before that.
            if (waitForFirstTimestamp) {
                timestampOnUnset.set(timestampOffset);
            } else {
                while (!this.isInitialized()) {
                    this.wait();
                }
            }
        }

    }

    static final class ThreadNames {
        static final String tag = "TimestampAdjuster";

        static long scaleTimestamp(long value, long multiplier, long divisor, RoundingMode mode) {
            return Util.scaleLargeValue(value, multiplier, divisor, mode);
        }
    }
}
