/*
 * Plain mutable record of download and track state: dimensions, timing, format, tracks and retry
 * count. It has no behaviour, and every field starts at Java's zero, false or null default.
 */
package unnamed;

public final class DownloadState3 {
    public int width;
    public int height;
    public long startTime;
    public long endTime;
    public long position;
    public long length;
    public FrameInfo format;
    public boolean ready;
    public TrackEntry[] tracks;
    public int trackIndex;
    public SampleInfo leftInfo;
    public SampleInfo rightInfo;
    public boolean active;
    public int retries;
}
