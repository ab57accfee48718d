/*
 * Wraps a packed color value as a text style with no brush; equality and hashing use the raw long,
 * and alpha and display text are derived from it.
 */
package unnamed;

public final class ColorStyle implements StyleColor {
   public final long value;

   public ColorStyle(long value) {
      this.value = value;
      // 16 is the value of an unspecified color
      if (value == 16L) {
         ArgChecker.check("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
      }
   }

   @Override
   public final long getValue() {
      return this.value;
   }

   @Override
   public final ProgressCallback getBrush() {
      // Always null, because this style holds only a color value.
      return null;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ColorStyle)) {
         return false;
      } else {
         long otherValue = ((ColorStyle)other).value;
         int stability = ColorFormat.stability;
         // Equality is delegated to ColorEquality.areEqual, while hashCode hashes the raw long.
         return ColorEquality.areEqual(this.value, otherValue);
      }
   }

   @Override
   public final float getAlpha() {
      return ColorFormat.alphaOf(this.value);
   }

   @Override
   public final int hashCode() {
      int stability = ColorFormat.stability;
      return Long.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return "ColorStyle(value=" + ColorFormat.toDisplayString(this.value) + ")";
   }
}
