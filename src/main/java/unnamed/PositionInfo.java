/*
 * Immutable record of a Timeline, an int index and a long position value, all set once in the
 * constructor.
 */
package unnamed;

import androidx.media3.common.Timeline;

public final class PositionInfo {
    public final Timeline trackGroup;
    public final int trackIndex;
    public final long positionUs;

    public PositionInfo(Timeline trackGroup, int trackIndex, long positionUs) {
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.positionUs = positionUs;
    }
}
