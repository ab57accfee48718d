/*
 * Gives BaseBytes a copy of the first 25 bytes, zero-padded when data is shorter, while getBytes
 * returns the full array itself.
 */
package unnamed;

import java.util.Arrays;

public final class FixedLengthBytes extends BaseBytes {
   public final byte[] data;

   public FixedLengthBytes(byte[] data) {
      super(Arrays.copyOfRange(data, 0, 25));
      this.data = data;
   }

   @Override
   public final byte[] getBytes() {
      return this.data;
   }
}
