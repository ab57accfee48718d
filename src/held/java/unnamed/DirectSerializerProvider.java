/*
 * Hands out the serializer held in DirectSerializers.SERIALIZER.
 */
package unnamed;

public final class DirectSerializerProvider {
   public final Serializer serializer() {
      return DirectSerializers.SERIALIZER;
   }
}
