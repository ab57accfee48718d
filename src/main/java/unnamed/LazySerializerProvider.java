/*
 * Returns the value of DownloadState4.SERIALIZER cast to a KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class LazySerializerProvider {
    public final KSerializer serializer() {
        return (KSerializer) DownloadState4.SERIALIZER.getValue();
    }
}
