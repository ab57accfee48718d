package unnamed;

import kotlinx.serialization.KSerializer;

/** CrashReport.Companion: hands out the report's serializer. */
public final class CrashReportCompanion {
    public final KSerializer serializer() {
        return CrashReportSerializer.INSTANCE;
    }
}
