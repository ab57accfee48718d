/*
 * Returns the shared ExternalDownloadRecordSerializer instance as the serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class RecordCompanion {
    public final KSerializer serializer() {
        return ExternalDownloadRecordSerializer.INSTANCE;
    }
}
