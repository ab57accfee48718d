/*
 * Each call returns the same shared RecordSerializer.INSTANCE.
 */
package unnamed;

public final class SerializerHolder4 {
   public final TypeSerializer serializer() {
      return RecordSerializer.INSTANCE;
   }
}
