/*
 * Wraps an optional Function1 with identity-based equality.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NullableValueHolder {
   public final Function1 value;

   /**
    * Bit 0 of mask discards the given value and stores null, so mask 1 always yields a null value.
    */
   public NullableValueHolder(Function1 value, int mask) {
      if ((mask & 1) != 0) {
         value = null;
      }

      this.value = value;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof NullableValueHolder) {
            NullableValueHolder other = (NullableValueHolder)o;
            if (this.value != other.value) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      Function1 current = this.value;
      int hash;
      if (current != null) {
         hash = current.hashCode();
      } else {
         hash = 0;
      }

      return hash * 28629151;
   }
}
