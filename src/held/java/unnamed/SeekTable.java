/*
 * Holds a seek index for one stream whose track type is 1 or 2, made of parallel arrays of sample
 * indices and byte offsets plus a per-sample duration taken from the stream header. The
 * constructor derives a tag from the track type and the stream index, and derives the total
 * duration from length, scale and rate. getSeekPoints maps a time to the bracketing indexed
 * entries through getPosition.
 */
package unnamed;

import java.math.RoundingMode;

public final class SeekTable {
    public int currentSize;
    public int remaining;
    public int index;
    public int indexSize;
    public int entryCount;
    public final StreamInfo header;
    public final boolean containsHeader;
    public final int headerTag;
    public final long durationUs;
    public final SampleSink sampleSink;
    public final int bitrate;
    public long startPosition;
    public long[] offsets;
    public int[] indices;
    public int totalCount;

    public SeekTable(int streamIndex, StreamInfo header, SampleSink sink, boolean containsHeader) {
        int length = header.length;
        this.header = header;
        this.containsHeader = containsHeader;
        int limit = header.trackType();
        // Only track types 1 and 2 pass; the type chooses the base tag and decides whether bitrate
        // gets a tag value or -1.
        Checks.checkArgument(limit == 1 || limit == 2);
        int baseTag = limit == 2 ? 1667497984 : 1651965952;
        int tens = streamIndex / 10;
        // ASCII digits of the stream index, ones digit in the higher byte
        int digits = streamIndex % 10 + 48 << 8 | tens + 48;
        this.headerTag = baseTag | digits;
        long scaled = header.scale * 1000000L;
        long rate = header.rate;
        String str = ThreadNames.DEFAULT_NAME;
        // Duration comes from length, scale times 1,000,000, and rate, rounded down; for example,
        // length 300, scale 1 and rate 30 give 10,000,000.
        this.durationUs = ThreadNames.scaleValue(length, scaled, rate, RoundingMode.DOWN);
        this.sampleSink = sink;
        this.bitrate = limit == 2 ? digits | 0x62640000 : -1;
        this.startPosition = -1L;
        // Both arrays start with room for 512 entries; an entryCount of zero is treated as an
        // empty table.
        this.offsets = new long[512];
        this.indices = new int[512];
        this.totalCount = length;
    }

    /**
     * Turns time j into a sample index by dividing it by the per-sample duration, then
     * floor-searches indices; with 10,000,000 over 300 samples that is 33,333 each, so j =
     * 1,000,000 gives index 30.
     */
    public final SeekResult getSeekPoints(long j) {
        PlaybackPosition otherObj;
        // With no entries, both seek points fall back to time 0 at startPosition.
        if (this.entryCount == 0) {
            otherObj = new PlaybackPosition(0L, this.startPosition);
            return new SeekResult(otherObj, otherObj);
        }
        int i = (int) (j / (this.durationUs / this.totalCount));
        int SelectionManager = ThreadNames.binarySearchFloor(this.indices, i, true, true);
        // An exact hit returns the same point twice; otherwise the floor entry and the entry after
        // it bracket the target.
        if (this.indices[SelectionManager] == i) {
            otherObj = getPosition(SelectionManager);
            return new SeekResult(otherObj, otherObj);
        }
        PlaybackPosition position = getPosition(SelectionManager);
        int i2 = SelectionManager + 1;
        if (i2 < this.offsets.length) {
            return new SeekResult(position, getPosition(i2));
        }
        return new SeekResult(position, position);
    }

    public final PlaybackPosition getPosition(int i) {
        // Entry time is the per-sample duration times the stored sample index, paired with the
        // stored byte offset; the integer division truncates before the multiplication.
        return new PlaybackPosition((this.durationUs / this.totalCount) * this.indices[i], this.offsets[i]);
    }
}
