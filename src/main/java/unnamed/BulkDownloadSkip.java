/*
 * Serializable record of one skipped episode and its reason. The two-argument constructor builds
 * it directly, and the mask-first constructor is the deserialization entry, which insists both
 * fields were present. equals, hashCode and toString cover both fields.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class BulkDownloadSkip {
    /**
     * Entry point the serialization support uses to obtain this class's serializer.
     */
    public static final ConfigSerializerProvider Companion = new ConfigSerializerProvider();
    /**
     * Holds one entry per field in declaration order: none for episodeNumber, and a lazily built
     * serializer for reason. In PUBLICATION mode concurrent first calls may each run the
     * initializer, but only one value is kept.
     */
    public static final Lazy[] serializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProviderLambda((byte) 28))};
    public final int episodeNumber;
    public final SkipReason reason;

    public BulkDownloadSkip(int seenFields, int episodeNumber, SkipReason reason) {
        // Both fields are required when deserializing.
        if (3 != (seenFields & 3)) {
            // For example, seenFields 1 masks to 1, not 3, so the reason field is reported
            // missing.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, BulkDownloadSkipSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.episodeNumber = episodeNumber;
        this.reason = reason;
    }

    public BulkDownloadSkip(int episodeNumber, SkipReason reason) {
        this.episodeNumber = episodeNumber;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof BulkDownloadSkip)) {
                return false;
            }
            BulkDownloadSkip bulkDownloadSkip = (BulkDownloadSkip) other;
            // reason is compared with !=, by reference, not with equals.
            if (this.episodeNumber != bulkDownloadSkip.episodeNumber || this.reason != bulkDownloadSkip.reason) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The reason's hash plus 31 times the episode number; for episode 3 that is 93 plus the
        // reason's hash.
        return this.reason.hashCode() + (Integer.hashCode(this.episodeNumber) * 31);
    }

    @Override
    public final String toString() {
        int episodeNumber = this.episodeNumber;
        SkipReason reason = this.reason;
        return "BulkDownloadSkip(episodeNumber=" + episodeNumber + ", reason=" + reason + ")";
    }
}
