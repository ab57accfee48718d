/*
 * Seek table built from two index-aligned arrays of times and byte positions, searched with
 * ThreadNames.binarySearchFloor. getTimeUs turns a byte position into the time stored at the index
 * found in positionsBytes. getSeekPoints returns the entry at the index found in timesUs, and adds
 * the next entry when that entry's time is before the request. Bitrate is computed once in the
 * constructor, from lastTimeUs minus firstTimeUs and durationUs.
 */
package unnamed;

public final class IndexedSeekMap implements SeekIndex {
    public final int bitrate;
    public final long durationUs;
    public final long firstTimeUs;
    public final long lastTimeUs;
    public final long[] positionsBytes;
    public final long[] timesUs;

    /**
     * Both arrays must have the same length and be sorted so that index i describes one entry,
     * since every lookup reads both at one index.
     */
    public IndexedSeekMap(long[] timesUs, long[] positionsBytes, long durationUs, long firstTimeUs, long lastTimeUs) {
        this.timesUs = timesUs;
        this.positionsBytes = positionsBytes;
        this.durationUs = durationUs;
        this.firstTimeUs = firstTimeUs;
        this.lastTimeUs = lastTimeUs;
        this.bitrate = StringNormalizer.computeBitrate(lastTimeUs - firstTimeUs, durationUs);
    }

    @Override
    public final long getLastTimeUs() {
        return this.lastTimeUs;
    }

    @Override
    public final long getFirstTimeUs() {
        return this.firstTimeUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getTimeUs(long position) {
        return this.timesUs[ThreadNames.binarySearchFloor(this.positionsBytes, position, true)];
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        long[] times = this.timesUs;
        int binarySearchFloor = ThreadNames.binarySearchFloor(times, timeUs, true);
        PlaybackPosition playbackPosition = new PlaybackPosition(times[binarySearchFloor], this.positionsBytes[binarySearchFloor]);
        // A single seek point is returned when the found entry is at or after timeUs, or when it
        // is the last entry. For example, with times {0, 1000, 2000}, timeUs 1500 and found index
        // 1, the points are 1000 and 2000.
        if (times[binarySearchFloor] >= timeUs || binarySearchFloor == times.length - 1) {
            return new SeekPointPair(playbackPosition, playbackPosition);
        }
        int nextIndex = binarySearchFloor + 1;
        return new SeekPointPair(playbackPosition, new PlaybackPosition(times[nextIndex], this.positionsBytes[nextIndex]));
    }

    @Override
    public final int getBitrate() {
        return this.bitrate;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
