/*
 * A seeker with no real position map: data starts at 0 and ends at -1, every time query returns 0,
 * and the bitrate is -Integer.MAX_VALUE. The given duration goes to UnseekableMap.
 */
package unnamed;

public final class UnsetDurationTimeline extends UnseekableMap implements StreamSeeker {
    @Override
    public final long getDataEndPosition() {
        return -1L;
    }

    @Override
    public final long getDataStartPosition() {
        return 0L;
    }

    @Override
    public final long getTimeUs(long positionUs) {
        return 0L;
    }

    @Override
    public final int getAverageBitrate() {
        return -Integer.MAX_VALUE;
    }

    public UnsetDurationTimeline(long unsetPeriodDurationUs) {
        super(unsetPeriodDurationUs);
    }
}
