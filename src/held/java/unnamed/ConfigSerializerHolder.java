/*
 * Hands out CloudPreferenceSerializer.INSTANCE as this holder's Serializer on every call.
 */
package unnamed;

public final class ConfigSerializerHolder {
   public final Serializer serializer() {
      return CloudPreferenceSerializer.INSTANCE;
   }
}
