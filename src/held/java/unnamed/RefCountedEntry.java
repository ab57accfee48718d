package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Entry that records its kind, its creation time and a reference count.
 *
 * <p>The last access time starts at the creation time and the reference count starts at one.
 */
public final class RefCountedEntry {

  public final byte kind;
  public final long createdAt;
  public long endTime;
  public long lastAccessAt;
  public final AtomicInteger refCount;

  /**
   * The entry's kind is copied from the source at construction; the creation time is read once
   * from the wall clock and shared with the first access time.
   */
  public RefCountedEntry(ConfigSource configSource) {
    this.kind = configSource.a;
    this.createdAt = System.currentTimeMillis();
    this.lastAccessAt = this.createdAt;
    this.refCount = new AtomicInteger(1);
  }
}
