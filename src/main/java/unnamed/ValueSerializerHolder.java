/*
 * Hands out SourcesResponseSerializer.INSTANCE as this holder's KSerializer on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ValueSerializerHolder {
   public final KSerializer serializer() {
      return SourcesResponseSerializer.INSTANCE;
   }
}
