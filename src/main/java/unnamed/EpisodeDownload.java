/*
 * Value object for one episode download: its id, metadata, state, progress counters, failure
 * reason, Wi-Fi flag and optional external file locations. The constructor resolves a bit mask
 * into defaults for several fields and derives sizeBytes. getProgress turns the raw percentage
 * into a 0 to 1 fraction, and equals, hashCode and toString cover every field except sizeBytes.
 */
package unnamed;

import com.soltetor.model.download.EpisodeDownloadState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * Holds information about an episode download.
 */
public final class EpisodeDownload {

    public final String id;
    public final OfflineDownloadMetadata metadata;
    public final EpisodeDownloadState state;
    public final boolean isInternal;
    public final boolean isExternal;
    public final float percentDownloaded;
    public final long bytesDownloaded;
    public final long contentLength;
    public final int failureReason;
    public final boolean isWaitingForWifi;
    public final String externalVideoUri;
    public final String externalSubtitleUri;
    public final String externalFileName;
    /** The download's size: its content length once known, else the bytes downloaded. */
    public final long sizeBytes;

    public EpisodeDownload(String guid, OfflineDownloadMetadata offlineDownloadMetadata, EpisodeDownloadState downloadState,
                            float percentDownloaded, long bytesDownloaded, long contentLength,
                            int failureReason, boolean isWaitingForWifi, String externalVideoUri, String externalSubtitleUri,
                            String externalFileName, int defaultsMask) {
        // Set bits in defaultsMask select the default value of the matching property
        this.id = guid;
        this.metadata = offlineDownloadMetadata;
        this.state = downloadState;
        // isInternal and isExternal have no argument of their own: each is true unless bit 0x8 or
        // 0x10 is set. Mask 0x418 makes both false and also nulls externalVideoUri.
        this.isInternal = (defaultsMask & 8) == 0;
        this.isExternal = (defaultsMask & 0x10) == 0;
        this.percentDownloaded = percentDownloaded;
        this.bytesDownloaded = bytesDownloaded;
        this.contentLength = contentLength;
        this.failureReason = failureReason;
        // Bit 0x200 forces isWaitingForWifi to false, and bits 0x400, 0x800 and 0x1000 null the
        // video URI, the subtitle URI and the file name.
        this.isWaitingForWifi = (defaultsMask & 0x200) == 0 ? isWaitingForWifi : false;
        this.externalVideoUri = (defaultsMask & 0x400) != 0 ? null : externalVideoUri;
        this.externalSubtitleUri = (defaultsMask & 0x800) != 0 ? null : externalSubtitleUri;
        this.externalFileName = (defaultsMask & 0x1000) == 0 ? externalFileName : null;
        // A content length of zero or less counts as unknown: contentLength -1 with 5000 bytes
        // downloaded gives 5000.
        this.sizeBytes = contentLength > 0L ? contentLength : bytesDownloaded;
    }

    public final float getProgress() {
        // COMPLETED reports full progress whatever percentDownloaded holds.
        if (state == EpisodeDownloadState.COMPLETED) {
            return 1.0F;
        } else {
            // NaN or a negative value becomes 0; otherwise the percentage is scaled and clamped,
            // so 42.5 gives 0.425 and 150 gives 1.0.
            return Float.isNaN(percentDownloaded) || percentDownloaded < 0.0F ? 0.0F : RangesKt.coerceIn(percentDownloaded / 100F, 0.0F, 1.0F);
        }
    }

    public final boolean isFinished() {
        // Left to the state itself, unlike isCompleted, which tests for COMPLETED alone.
        return state.isFinished();
    }

    public final boolean isCompleted() {
        return state == EpisodeDownloadState.COMPLETED;
    }

    @Override public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof EpisodeDownload)) {
            return false;
        }

        EpisodeDownload episodeDownload = (EpisodeDownload) other;

        // Every field except sizeBytes is compared, since sizeBytes follows from contentLength and
        // bytesDownloaded. Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, and
        // Intrinsics.areEqual treats two nulls as equal.
        return Intrinsics.areEqual(id, episodeDownload.id)
                && Intrinsics.areEqual(metadata, episodeDownload.metadata)
                && state == episodeDownload.state
                && isInternal == episodeDownload.isInternal
                && isExternal == episodeDownload.isExternal
                && Float.compare(percentDownloaded, episodeDownload.percentDownloaded) == 0
                && bytesDownloaded == episodeDownload.bytesDownloaded
                && contentLength == episodeDownload.contentLength
                && failureReason == episodeDownload.failureReason
                && isWaitingForWifi == episodeDownload.isWaitingForWifi
                && Intrinsics.areEqual(externalVideoUri, episodeDownload.externalVideoUri)
                && Intrinsics.areEqual(externalSubtitleUri, episodeDownload.externalSubtitleUri)
                && Intrinsics.areEqual(externalFileName, episodeDownload.externalFileName);
    }

    @Override public final int hashCode() {
        // Folds the same fields in the same order as equals. id, metadata and state are
        // dereferenced directly, so a null in any of them throws here, while a null URI or file
        // name counts as 0.
        int result = id.hashCode() * 31;
        result = (metadata.hashCode() + result) * 31;
        result = HashCombiner.addBoolean(HashCombiner.addBoolean((state.hashCode() + result) * 31, 31, isInternal), 31, isExternal);
        result = HashCombiner.addLong(HashCombiner.addLong((result + Float.hashCode(percentDownloaded)) * 31, bytesDownloaded, 31), contentLength, 31);
        result = HashCombiner.addBoolean(HashCombiner.addInt(failureReason, result, 31), 31, isWaitingForWifi);
        result = (result + (externalVideoUri == null ? 0 : externalVideoUri.hashCode())) * 31;
        result = (result + (externalSubtitleUri == null ? 0 : externalSubtitleUri.hashCode())) * 31;
        return result + (externalFileName == null ? 0 : externalFileName.hashCode());
    }

    @Override public final String toString() {
        // Lists every field except the derived sizeBytes.
        return "EpisodeDownload("
                + "id=" + id
                + ", metadata=" + metadata
                + ", state=" + state
                + ", isInternal=" + isInternal
                + ", isExternal=" + isExternal
                + ", percentDownloaded=" + percentDownloaded
                + ", bytesDownloaded=" + bytesDownloaded
                + ", contentLength=" + contentLength
                + ", failureReason=" + failureReason
                + ", isWaitingForWifi=" + isWaitingForWifi
                + ", externalVideoUri=" + externalVideoUri
                + ", externalSubtitleUri=" + externalSubtitleUri
                + ", externalFileName=" + externalFileName
                + ")";
    }

}
