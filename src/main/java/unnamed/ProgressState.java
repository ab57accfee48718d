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
    public Defaults config;
    public int limit;
    public int index;
    public boolean closed;
    public boolean pinned;
}
