/*
 * Serializable record of one episode's watch progress for backups: ids, titles, image strings,
 * episode number, position and duration in milliseconds, a completed flag and an update time.
 * Value-based equals, hashCode and toString cover all thirteen fields. The constructor taking
 * seen1 follows the kotlinx.serialization plugin's form. It checks a bit mask of the fields
 * present in the input and fails when any required one is missing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class BackupWatchProgress {
    public static final BackupWatchProgressCompanion Companion = new BackupWatchProgressCompanion();
    public final String id;
    /**
     * The only field that may be absent from decoded input; it becomes null then.
     */
    public final String soltetorId;
    public final int anilistId;
    public final int malId;
    public final String animeTitle;
    public final String episodeTitle;
    public final String coverImage;
    public final String thumbnailImage;
    public final int episodeNumber;
    public final long positionMs;
    public final long durationMs;
    public final boolean completed;
    public final long updatedAt;

    public BackupWatchProgress(String id, String soltetorId, int anilistId, int malId, String animeTitle, String episodeTitle, String coverImage, String thumbnailImage, int episodeNumber, long positionMs, long durationMs, boolean completed, long updatedAt) {
        this.id = id;
        this.soltetorId = soltetorId;
        this.anilistId = anilistId;
        this.malId = malId;
        this.animeTitle = animeTitle;
        this.episodeTitle = episodeTitle;
        this.coverImage = coverImage;
        this.thumbnailImage = thumbnailImage;
        this.episodeNumber = episodeNumber;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.completed = completed;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check short-circuits; otherwise every field is compared in declaration
        // order, strings via Intrinsics.areEqual so that null matches null.
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackupWatchProgress)) {
            return false;
        }
        BackupWatchProgress backupWatchProgress = (BackupWatchProgress) other;
        if (!Intrinsics.areEqual(this.id, backupWatchProgress.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.soltetorId, backupWatchProgress.soltetorId)) {
            return false;
        }
        if (this.anilistId != backupWatchProgress.anilistId) {
            return false;
        }
        if (this.malId != backupWatchProgress.malId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.animeTitle, backupWatchProgress.animeTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.episodeTitle, backupWatchProgress.episodeTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverImage, backupWatchProgress.coverImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailImage, backupWatchProgress.thumbnailImage)) {
            return false;
        }
        if (this.episodeNumber != backupWatchProgress.episodeNumber) {
            return false;
        }
        if (this.positionMs != backupWatchProgress.positionMs) {
            return false;
        }
        if (this.durationMs != backupWatchProgress.durationMs) {
            return false;
        }
        if (this.completed != backupWatchProgress.completed) {
            return false;
        }
        return this.updatedAt == backupWatchProgress.updatedAt;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over the fields in declaration order; nullable strings contribute 0
        // when null, while id and episodeTitle are hashed directly.
        int idHash = this.id.hashCode() * 31;
        String soltetorId = this.soltetorId;
        int withSoltetorId = (idHash + (soltetorId == null ? 0 : soltetorId.hashCode())) * 31;
        int withAnilistId = (withSoltetorId + this.anilistId) * 31;
        int withMalId = (withAnilistId + this.malId) * 31;
        String animeTitle = this.animeTitle;
        int withAnimeTitle = (withMalId + (animeTitle == null ? 0 : animeTitle.hashCode())) * 31;
        int withEpisodeTitle = (withAnimeTitle + this.episodeTitle.hashCode()) * 31;
        String coverImage = this.coverImage;
        int withCoverImage = (withEpisodeTitle + (coverImage == null ? 0 : coverImage.hashCode())) * 31;
        String thumbnailImage = this.thumbnailImage;
        int withThumbnailImage = (withCoverImage + (thumbnailImage != null ? thumbnailImage.hashCode() : 0)) * 31;
        // Long.hashCode folds the high and low 32 bits together, so differences in the high bits
        // of positionMs, durationMs or updatedAt still change the hash.
        int combined = (((((withThumbnailImage + this.episodeNumber) * 31 + Long.hashCode(this.positionMs)) * 31 + Long.hashCode(this.durationMs)) * 31) + Boolean.hashCode(this.completed)) * 31;
        return Long.hashCode(this.updatedAt) + combined;
    }

    @Override
    public final String toString() {
        // Produces BackupWatchProgress(id=..., soltetorId=..., ...) with every field in
        // declaration order; null strings print as null.
        StringBuilder builder = new StringBuilder("BackupWatchProgress(id=").append(this.id).append(", soltetorId=").append(this.soltetorId).append(", anilistId=");
        builder.append(this.anilistId).append(", malId=").append(this.malId).append(", animeTitle=");
        builder.append(this.animeTitle).append(", episodeTitle=").append(this.episodeTitle).append(", coverImage=");
        builder.append(this.coverImage).append(", thumbnailImage=").append(this.thumbnailImage).append(", episodeNumber=");
        builder.append(this.episodeNumber);
        builder.append(", positionMs=");
        builder.append(this.positionMs);
        builder.append(", durationMs=").append(this.durationMs).append(", completed=");
        return builder.append(this.completed).append(", updatedAt=").append(this.updatedAt).append(")").toString();
    }

    public BackupWatchProgress(int seen1, String id, String soltetorId, int anilistId, int malId, String animeTitle, String episodeTitle, String coverImage, String thumbnailImage, int episodeNumber, long positionMs, long durationMs, boolean completed, long updatedAt) {
        // 8189 sets bits 0 and 2 through 12, so every field except soltetorId (bit 1) must be
        // present: seen1 of 8189 or 8191 passes, while 8188, which lacks id, throws.
        if (8189 != (seen1 & 8189)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 8189, BackupWatchProgressSerializer.INSTANCE.getDescriptor());
            // Never reached when the call above throws; it ends the branch so the final fields are
            // definitely assigned.
            throw null;
        }
        this.id = id;
        // An unset bit 1 means soltetorId was absent, so the field falls back to null rather than
        // the passed argument.
        if ((seen1 & 2) == 0) {
            this.soltetorId = null;
        } else {
            this.soltetorId = soltetorId;
        }
        this.anilistId = anilistId;
        this.malId = malId;
        this.animeTitle = animeTitle;
        this.episodeTitle = episodeTitle;
        this.coverImage = coverImage;
        this.thumbnailImage = thumbnailImage;
        this.episodeNumber = episodeNumber;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.completed = completed;
        this.updatedAt = updatedAt;
    }
}
