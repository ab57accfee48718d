/*
 * Serializable request describing a download: id, metadata, stream keys, optional subtitle,
 * optional destination tree URI, and a destination name. The bit-mask constructor is the
 * deserialization path: it requires the first four fields and fills defaults for the last two. The
 * six-argument constructor builds instances directly. copy produces a new request that takes the
 * given metadata and may replace the stream keys and subtitle. equals, hashCode and toString cover
 * all six fields.
 */
package unnamed;

import com.soltetor.model.download.external.ExternalStreamKey;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;

@Serializable
public final class ExternalDownloadRequest {
    /**
     * Companion object holding the serializer accessor.
     */
    public static final SerializerHolder3 Companion = new SerializerHolder3();
    /**
     * One slot per field in declaration order. Only index 2, the stream keys list, needs a
     * serializer built at runtime, so the other slots are null.
     */
    public static final Lazy[] childSerializers;
    public final String id;
    public final OfflineDownloadMetadata metadata;
    public final List<com.soltetor.model.download.external.ExternalStreamKey> streamKeys;
    public final ExternalSubtitleRequest subtitle;
    public final String destinationTreeUri;
    public final String destinationName;

    static {
        // The list serializer is built from ExternalStreamKey's serializer on first use. With
        // PUBLICATION mode, concurrent first reads may each run the builder, but only one result
        // is kept.
        kotlin.jvm.functions.Function0 streamKeysSerializer = () -> BuiltinSerializersKt.ListSerializer(ExternalStreamKey.Companion.serializer());
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{null, null, LazyKt.lazy(lazyThreadSafetyMode, streamKeysSerializer), null, null, null};
    }

    // level is the bit mask of the fields that were present in the serialized input
    public ExternalDownloadRequest(int level, String id, OfflineDownloadMetadata metadata, List streamKeys, ExternalSubtitleRequest subtitle, String destinationTreeUri, String destinationName) {
        // Bits 1, 2, 4 and 8 (id, metadata, streamKeys, subtitle) must all be present. For
        // example, level 23 gives 23 & 15 = 7, so bit 8 is missing and a missing-field exception
        // is raised.
        if (15 != (level & 15)) {
            PluginExceptionsKt.throwMissingFieldException(level, 15, ExternalDownloadRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.metadata = metadata;
        this.streamKeys = streamKeys;
        this.subtitle = subtitle;
        // Without bit 16, the tree URI defaults to null.
        if ((level & 16) == 0) {
            this.destinationTreeUri = null;
        } else {
            this.destinationTreeUri = destinationTreeUri;
        }
        // Without bit 32, the destination name falls back to a fixed default folder path instead
        // of the passed value.
        if ((level & 32) == 0) {
            this.destinationName = "Downloads/SolteTor";
        } else {
            this.destinationName = destinationName;
        }
    }

    /**
     * The id, tree URI and destination name always come from the source request, and the metadata
     * always comes from the argument. Mask bit 4 keeps the source's stream keys and bit 8 keeps
     * its subtitle; for example, mask 12 replaces only the metadata.
     */
    public static ExternalDownloadRequest copy(ExternalDownloadRequest externalDownloadRequest, OfflineDownloadMetadata offlineDownloadMetadata, List list, ExternalSubtitleRequest externalSubtitleRequest, int mask) {
        String id = externalDownloadRequest.id;
        if ((mask & 4) != 0) {
            list = externalDownloadRequest.streamKeys;
        }
        List streamKeys = list;
        if ((mask & 8) != 0) {
            externalSubtitleRequest = externalDownloadRequest.subtitle;
        }
        ExternalSubtitleRequest subtitle = externalSubtitleRequest;
        String destinationTreeUri = externalDownloadRequest.destinationTreeUri;
        String destinationName = externalDownloadRequest.destinationName;
        // Calling getClass on a null reference throws NullPointerException, so these lines reject
        // a null source, id, metadata, stream keys or destination name before building.
        externalDownloadRequest.getClass();
        id.getClass();
        offlineDownloadMetadata.getClass();
        streamKeys.getClass();
        destinationName.getClass();
        return new ExternalDownloadRequest(id, offlineDownloadMetadata, streamKeys, subtitle, destinationTreeUri, destinationName);
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal, so requests whose subtitle and tree URI are
     * both null can still compare equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExternalDownloadRequest)) {
            return false;
        }
        ExternalDownloadRequest externalDownloadRequest = (ExternalDownloadRequest) other;
        if (!Intrinsics.areEqual(this.id, externalDownloadRequest.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.metadata, externalDownloadRequest.metadata)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.streamKeys, externalDownloadRequest.streamKeys)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, externalDownloadRequest.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.destinationTreeUri, externalDownloadRequest.destinationTreeUri)) {
            return false;
        }
        return Intrinsics.areEqual(this.destinationName, externalDownloadRequest.destinationName);
    }

    /**
     * A 31-multiplier chain in field order. The two nullable fields, subtitle and tree URI,
     * contribute 0 when null.
     */
    @Override
    public final int hashCode() {
        int idHash = this.id.hashCode() * 31;
        int metadataHash = (this.metadata.hashCode() + idHash) * 31;
        int streamKeysHash = (metadataHash + this.streamKeys.hashCode()) * 31;
        ExternalSubtitleRequest externalSubtitleRequest = this.subtitle;
        int subtitleHash = (streamKeysHash + (externalSubtitleRequest == null ? 0 : externalSubtitleRequest.hashCode())) * 31;
        String treeUri = this.destinationTreeUri;
        return this.destinationName.hashCode() + ((subtitleHash + (treeUri != null ? treeUri.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ExternalDownloadRequest(id=");
        sb.append(this.id);
        sb.append(", metadata=");
        sb.append(this.metadata);
        sb.append(", streamKeys=");
        sb.append(this.streamKeys);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", destinationTreeUri=");
        return sb.append(this.destinationTreeUri).append(", destinationName=").append(this.destinationName).append(")").toString();
    }

    /**
     * id, metadata and destinationName are rejected when null via getClass. subtitle and
     * destinationTreeUri may be null, and streamKeys is stored without a check here.
     */
    public ExternalDownloadRequest(String id, OfflineDownloadMetadata metadata, List streamKeys, ExternalSubtitleRequest subtitle, String destinationTreeUri, String destinationName) {
        id.getClass();
        metadata.getClass();
        destinationName.getClass();
        this.id = id;
        this.metadata = metadata;
        this.streamKeys = streamKeys;
        this.subtitle = subtitle;
        this.destinationTreeUri = destinationTreeUri;
        this.destinationName = destinationName;
    }
}
