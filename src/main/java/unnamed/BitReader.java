/*
 * Reads a big-endian bit stream over a list of byte values, keeping one bit cursor, pos, that
 * every read advances. readBits is the primitive; the Exp-Golomb readers are built on it, and the
 * signed one maps the unsigned code onto alternating signs. Reads that run out of bits return null
 * instead of throwing.
 */
package unnamed;

import java.util.List;

/** Reads bits, most significant first, from a list of byte values (TaskSource2 kind 2 in the first commit). */
public final class BitReader {
  public final List<Integer> data;
  /**
   * A bit offset from the start of data, not a byte index; it is public, so callers can also move
   * it directly.
   */
  public int pos;

  public BitReader(List<Integer> data) {
    this.data = data;
    this.pos = 0;
  }

  /**
   * Reads i bits, most significant first, starting at bit offset pos across the byte list. For
   * example, bytes [0xA0] and readBits(3) give 101 = 5 and move pos to 3. Returns null without
   * moving pos when too few bits remain; i = 0 gives 0.
   */
  public final Integer readBits(int i) {
    List<Integer> xs = data;
    // size << 3 is the total number of bits available; a negative count is refused as well.
    if (i < 0 || this.pos + i > xs.size() << 3) {
      return null;
    }
    int value = 0;
    for (int i2 = 0; i2 < i; i2++) {
      // Byte pos / 8 is shifted right by 7 - pos % 8 and masked to one bit, so only bits 0 to 7 of
      // each element are ever read.
      value = (value << 1)
          | ((((Number) xs.get(this.pos / 8)).intValue() >> (7 - (this.pos % 8))) & 1);
      this.pos++;
    }
    return value;
  }

  /**
   * Maps 0, 1, 2, 3, 4 to 0, 1, -1, 2, -2.
   */
  public final Integer readSignedExpGolomb() {
    Integer unsigned = readUnsignedExpGolomb();
    if (unsigned == null) {
      return null;
    }
    int intValue = unsigned.intValue();
    // Odd codes give positive values and even codes zero or negative ones: 3 gives (3 + 1) / 2 =
    // 2, and 4 gives -(4 / 2) = -2.
    return Integer.valueOf(
        intValue % 2 == 0 ? -(intValue / 2) : (intValue + 1) / 2);
  }

  /**
   * Reads n leading zeros, a 1, then n suffix bits, and returns 2^n - 1 + suffix. For example,
   * 00101 gives n = 2 and suffix 1, so 3 + 1 = 4. On null, bits read before the failure stay
   * consumed.
   */
  public final Integer readUnsignedExpGolomb() {
    int leadingZeros = 0;
    while (true) {
      Integer bit = readBits(1);
      if (bit == null) {
        return null;
      }
      if (bit.intValue() == 1) {
        break;
      } else if (++leadingZeros > 30) {
        return null;
      }
    }
    int suffix = 0;
    // With no leading zeros the code is the single bit 1, worth 0, and no suffix is read.
    if (leadingZeros != 0) {
      Integer suffixBits = readBits(leadingZeros);
      if (suffixBits == null) {
        return null;
      }
      suffix = suffixBits.intValue();
    }
    return ((1 << leadingZeros) - 1) + suffix;
  }
}
