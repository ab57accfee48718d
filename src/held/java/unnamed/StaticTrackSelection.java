/*
 * Track selection whose choice never changes, whatever the stored reason byte. updateSelectedTrack
 * does nothing, the selected index and the selection reason are 0, and getSelectionData returns
 * null. The track group, tracks and data passed to the constructor go to TrackSelectionBase.
 */
package unnamed;

import java.util.List;

public final class StaticTrackSelection extends TrackSelectionBase {
    public final byte reason;

    public StaticTrackSelection(TrackGroupInfo trackGroup, int[] tracks, Object data, byte reason) {
        super(trackGroup, tracks, data);
        this.reason = reason;
    }

    /**
     * Both private hooks have empty bodies and do nothing.
     */
    private final void onUpdateStart(long positionUs, long bufferedUs, long availableUs, List queue, ChunkIterator[] chunkIterators) {
    }

    private final void onUpdateEnd(long positionUs, long bufferedUs, long availableUs, List queue, ChunkIterator[] chunkIterators) {
    }

    @Override
    public final void updateSelectedTrack(long positionUs, long bufferedUs, long availableUs, List queue, ChunkIterator[] chunkIterators) {
        byte reason = this.reason;
    }

    @Override
    public final int getSelectedIndex() {
        byte reason = this.reason;
        return 0;
    }

    @Override
    public final int getSelectionReason() {
        byte reason = this.reason;
        return 0;
    }

    @Override
    public final Object getSelectionData() {
        byte reason = this.reason;
        return null;
    }
}
