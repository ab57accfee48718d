/*
 * Returns the shared BulkDownloadSkipSerializer instance as this type's KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializerProvider {
    public final KSerializer serializer() {
        return BulkDownloadSkipSerializer.INSTANCE;
    }
}
