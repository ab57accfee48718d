/*
 * Stores a cache header of four numbers and round-trips it through a file. write puts version and
 * count as 4-byte ints, then timestamp and size as 8-byte longs, big-endian and in that order, 24
 * bytes in all; read takes them back in the same order. Equality and hashing cover all four
 * fields, so a header read back equals the one written.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class CacheHeader {
  public final int version;
  public final long size;
  public final long timestamp;
  public final int count;

  /**
   * Arguments follow the file order (version, count, timestamp, size), not the field declaration
   * order, so swapping the two longs or the two ints still compiles.
   */
  public CacheHeader(int version, int count, long timestamp, long size) {
    this.version = version;
    this.count = count;
    this.timestamp = timestamp;
    this.size = size;
  }

  public static CacheHeader read(File file) throws IOException {
    try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
      int version = in.readInt();
      int count = in.readInt();
      long timestamp = in.readLong();
      // A file shorter than 24 bytes fails with an EOFException before this line, and any bytes
      // after the 24th are ignored.
      long size = in.readLong();
      return new CacheHeader(version, count, timestamp, size);
    }
  }

  public void write(File file) throws IOException {
    file.delete();
    try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
      out.writeInt(this.version);
      out.writeInt(this.count);
      out.writeLong(this.timestamp);
      out.writeLong(this.size);
    }
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null && other instanceof CacheHeader ohter) {
      return this.count == ohter.count && this.timestamp == ohter.timestamp && this.version == ohter.version && this.size == ohter.size;
    } else {
      return false;
    }
  }

  public int hashCode() {
    return Objects.hash(this.count, this.timestamp, this.version, this.size);
  }
}
