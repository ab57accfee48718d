/*
 * Holds a list of parameter values plus a mutable cursor, `index`, for looking values up by type.
 * The constructor either adopts the given list or, when bit 0 of the mask is set, starts from a
 * new empty one. `findNextMatch` tries the value at the cursor first and advances the cursor only
 * on a match; otherwise it scans for the first value the type accepts. Equality and hashing depend
 * on the list alone.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DefinitionParameters {
   public int index;
   public final List parameters;

   /**
    * The stored list is the one passed in, not a copy, unless bit 0 of defaultsMask is set; for
    * example, mask 1 gives an empty list even when values holds items.
    */
   public DefinitionParameters(int defaultsMask, ArrayList values) {
      ArrayList initial = (defaultsMask & 1) != 0 ? new ArrayList() : values;
      this.parameters = (List)initial;
   }

   /**
    * Always returns element 0 whatever the type; the type is used only for the error message when
    * the list is empty, and any throwable, the z00 included, leaves through sneakyThrow unchanged.
    */
   public Object getInjectedParameter(kw0 type) {
      try {
         if (this.parameters.size() > 0) {
            return this.parameters.get(0);
         } else {
            String typeName = lx3.a(type);
            throw new z00("Can't get injected parameter #0 from " + this + " for type '" + typeName + '\'', (byte)7);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final String toString() {
      return "DefinitionParameters" + n21.E0(this.parameters);
   }

   // Prefers the value at the current index, then falls back to the first value of the requested type.
   public Object findNextMatch(kx3 type) {
      type.getClass();
      List values = this.parameters;
      if (values.isEmpty()) {
         return null;
      }

      Object current = values.get(this.index);
      if (!((kw0)type).g(current)) {
         current = null;
      }

      if (current == null) {
         current = null;
      }

      // The cursor stops at the last element; with three values it moves 0, then 1, then 2 and
      // stays at 2.
      if (current != null && this.index < values.size() - 1) {
         this.index++;
      }

      // The fallback scan starts from element 0 and leaves the cursor where it is.
      if (current == null) {
         Iterator iterator = values.iterator();
         while (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (((kw0)type).g(candidate)) {
               return candidate;
            }
         }

         return null;
      }

      return current;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DefinitionParameters) {
            List otherParameters = ((DefinitionParameters)other).parameters;
            if (this.parameters.equals(otherParameters)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * The cursor is left out, so instances with equal lists but different cursors are equal and
    * hash alike.
    */
   @Override
   public final int hashCode() {
      return this.parameters.hashCode() * 31;
   }

   // Rethrows the throwable unchanged, checked exceptions included.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
