/*
 * serializer() returns the shared ExternalDownloadRequestSerializer instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder3 {
    public final KSerializer serializer() {
        return ExternalDownloadRequestSerializer.INSTANCE;
    }
}
