/*
 * Holds a string value and reports the same fixed type number for every instance.
 */
package unnamed;

public final class TypedString implements Typed {
   public final String value;

   public TypedString(String value) {
      this.value = value;
   }

   @Override
   public final int getType() {
      return 1852994675;
   }
}
