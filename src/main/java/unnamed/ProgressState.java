package unnamed;

/**
 * Plain mutable holder with no invariants; every field starts at its default.
 */
public final class ProgressState {
    public int width;
    public int height;
    public int depth;
    public boolean visible;
    public boolean enabled;
    public int offset;
    public Object config;
    public int limit;
    public int index;
    public boolean closed;
    public boolean pinned;
    // The player's progress as the controls' progress bar reads it (EpisodeItemContent): the position, buffered position
    // and duration (data), the position (value) and the playback state (state; buffering shows as loading).
    public Object data;
    public long value;
    public Object state;
}
