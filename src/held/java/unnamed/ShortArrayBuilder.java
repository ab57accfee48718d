/*
 * Grows a short array as values are added, and builds a value that wraps a copy trimmed to the
 * used size.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends ArrayBuilder {
   public short[] data;
   public int size;

   @Override
   public final int getSize() {
      return this.size;
   }

   @Override
   public final void ensureCapacity(int capacity) {
      if(this.data.length < capacity) {
         // Capacity at least doubles: with length 4, a request for 5 grows to 8, while a request
         // for 20 grows to 20.
         capacity = Math.max(capacity, this.data.length << 1);
         this.data = Arrays.copyOf(this.data, capacity);
      }

   }

   @Override
   public final Object build() {
      // Only the first size elements are copied, so later writes to data do not reach the built
      // value.
      return new ShortArrayValue(Arrays.copyOf(this.data, this.size));
   }
}
