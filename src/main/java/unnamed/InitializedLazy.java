/*
 * Lazy that already holds its value: getValue returns it, isInitialized is always true, and
 * toString prints the value, giving "null" for null.
 */
package unnamed;

import kotlin.Lazy;

import java.io.Serializable;

public final class InitializedLazy implements Lazy, Serializable {
   public final Object value;

   public InitializedLazy(Object value) {
      this.value = value;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final String toString() {
      return String.valueOf(this.value);
   }
}
