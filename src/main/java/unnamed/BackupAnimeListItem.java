/*
 * Serializable backup record for one anime list entry, holding ids, title, images, episode counts,
 * statuses, progress, score, format, notes and two long timestamps. It has two constructors: a
 * plain one that stores every value as given, and a deserialization one that checks a bitmask of
 * seen fields, rejects input missing any field except soltetorId, and sets soltetorId to null when
 * it was absent. equals, hashCode and toString each cover all sixteen fields in declaration order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class BackupAnimeListItem {
    /**
     * Prints every field as name=value in declaration order; null fields appear as the text null.
     */
    public String toString() {
        return "BackupAnimeListItem(soltetorId=" + this.soltetorId + ", anilistId=" + this.anilistId + ", malId=" + this.malId + ", title=" + this.title + ", coverImage=" + this.coverImage + ", bannerImage=" + this.bannerImage + ", totalEpisodes=" + this.totalEpisodes + ", currentAiredEpisodes=" + this.currentAiredEpisodes + ", mediaStatus=" + this.mediaStatus + ", watchStatus=" + this.watchStatus + ", importedProgress=" + this.importedProgress + ", score=" + this.score + ", format=" + this.format + ", notes=" + this.notes + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ')';
    }

    /**
     * Folds the fields in order with multiplier 31: null nullable fields add 0, ints add
     * themselves and longs go through Long.hashCode. title and watchStatus are dereferenced with
     * no null check, so both must be non-null.
     */
    public int hashCode() {
        int hash = 0;
        hash = (hash * 31) + (this.soltetorId == null ? 0 : this.soltetorId.hashCode());
        hash = (hash * 31) + this.anilistId;
        hash = (hash * 31) + (this.malId == null ? 0 : this.malId.hashCode());
        hash = (hash * 31) + this.title.hashCode();
        hash = (hash * 31) + (this.coverImage == null ? 0 : this.coverImage.hashCode());
        hash = (hash * 31) + (this.bannerImage == null ? 0 : this.bannerImage.hashCode());
        hash = (hash * 31) + (this.totalEpisodes == null ? 0 : this.totalEpisodes.hashCode());
        hash = (hash * 31) + this.currentAiredEpisodes;
        hash = (hash * 31) + (this.mediaStatus == null ? 0 : this.mediaStatus.hashCode());
        hash = (hash * 31) + this.watchStatus.hashCode();
        hash = (hash * 31) + this.importedProgress;
        hash = (hash * 31) + this.score;
        hash = (hash * 31) + (this.format == null ? 0 : this.format.hashCode());
        hash = (hash * 31) + (this.notes != null ? this.notes.hashCode() : 0);
        hash = (hash * 31) + Long.hashCode(this.createdAt);
        hash = (hash * 31) + Long.hashCode(this.updatedAt);
        return hash;
    }

    /**
     * Compares all sixteen fields: Intrinsics.areEqual treats two nulls as equal, and primitives
     * use ==.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BackupAnimeListItem)) return false;

        BackupAnimeListItem that = (BackupAnimeListItem) other;
        if (!Intrinsics.areEqual(this.soltetorId, that.soltetorId)) return false;
        if (this.anilistId != that.anilistId) return false;
        if (!Intrinsics.areEqual(this.malId, that.malId)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.coverImage, that.coverImage)) return false;
        if (!Intrinsics.areEqual(this.bannerImage, that.bannerImage)) return false;
        if (!Intrinsics.areEqual(this.totalEpisodes, that.totalEpisodes)) return false;
        if (this.currentAiredEpisodes != that.currentAiredEpisodes) return false;
        if (!Intrinsics.areEqual(this.mediaStatus, that.mediaStatus)) return false;
        if (!Intrinsics.areEqual(this.watchStatus, that.watchStatus)) return false;
        if (this.importedProgress != that.importedProgress) return false;
        if (this.score != that.score) return false;
        if (!Intrinsics.areEqual(this.format, that.format)) return false;
        if (!Intrinsics.areEqual(this.notes, that.notes)) return false;
        if (this.createdAt != that.createdAt) return false;
        return this.updatedAt == that.updatedAt;
    }

    /**
     * Deserialization constructor: seenFields has one bit per field in declaration order, bit 0
     * for soltetorId up to bit 15 for updatedAt.
     */
    public BackupAnimeListItem(int seenFields,
                               String soltetorId,
                               int anilistId,
                               Integer malId,
                               String title,
                               String coverImage,
                               String bannerImage,
                               Integer totalEpisodes,
                               int currentAiredEpisodes,
                               String mediaStatus,
                               String watchStatus,
                               int importedProgress,
                               int score,
                               String format,
                               String notes,
                               long createdAt,
                               long updatedAt) {
        // Every field except soltetorId is required when deserializing
        if (65534 != (seenFields & 0xfffe)) {
            // The mask 0xfffe keeps bits 1 through 15, so 65534 means all fields but soltetorId
            // arrived; otherwise this reports the absent ones from the descriptor.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 65534, BackupAnimeListItemSerializer.INSTANCE.getDescriptor());
            // Never reached, since throwMissingFieldException always throws; the statement ends
            // the branch so no final field needs assigning on it. Example: seenFields 0xfffd lacks
            // bit 1 for anilistId, giving 0xfffd & 0xfffe = 0xfffc, which differs from 65534 and
            // throws.
            throw null;
        }
        // Bit 0 clear means soltetorId was absent from the input, so it defaults to null
        // whatever value was passed.
        if ((seenFields & 1) == 0) {
            // With seenFields 0xfffe the check passes and this branch runs; 0xffff takes the else
            // branch and keeps the passed value.
            this.soltetorId = null;
        } else {
            this.soltetorId = soltetorId;
        }
        // The remaining values, including nullable ones such as malId and notes, are stored as
        // passed with no further checks.
        this.anilistId = anilistId;
        this.malId = malId;
        this.title = title;
        this.coverImage = coverImage;
        this.bannerImage = bannerImage;
        this.totalEpisodes = totalEpisodes;
        this.currentAiredEpisodes = currentAiredEpisodes;
        this.mediaStatus = mediaStatus;
        this.watchStatus = watchStatus;
        this.importedProgress = importedProgress;
        this.score = score;
        this.format = format;
        this.notes = notes;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * Stores all sixteen values as given, with no null or range checks, so callers must pass a
     * non-null title and watchStatus for hashCode to succeed.
     */
    public BackupAnimeListItem(String soltetorId,
                               int anilistId,
                               Integer malId,
                               String title,
                               String coverImage,
                               String bannerImage,
                               Integer totalEpisodes,
                               int currentAiredEpisodes,
                               String mediaStatus,
                               String watchStatus,
                               int importedProgress,
                               int score,
                               String format,
                               String notes,
                               long createdAt,
                               long updatedAt) {
        this.soltetorId = soltetorId;
        this.anilistId = anilistId;
        this.malId = malId;
        this.title = title;
        this.coverImage = coverImage;
        this.bannerImage = bannerImage;
        this.totalEpisodes = totalEpisodes;
        this.currentAiredEpisodes = currentAiredEpisodes;
        this.mediaStatus = mediaStatus;
        this.watchStatus = watchStatus;
        this.importedProgress = importedProgress;
        this.score = score;
        this.format = format;
        this.notes = notes;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * May be null, and the only field allowed to be absent when deserializing.
     */
    public final String soltetorId;
    public final int anilistId;
    /**
     * Boxed so it can be null, unlike the int anilistId.
     */
    public final Integer malId;
    public final String title;
    public final String coverImage;
    public final String bannerImage;
    /**
     * Boxed and nullable, unlike the int currentAiredEpisodes.
     */
    public final Integer totalEpisodes;
    public final int currentAiredEpisodes;
    public final String mediaStatus;
    public final String watchStatus;
    public final int importedProgress;
    public final int score;
    public final String format;
    public final String notes;
    public final long createdAt;
    public final long updatedAt;
    /**
     * Single companion instance, created once when the class loads.
     */
    public static final BackupAnimeListItemCompanion Companion = new BackupAnimeListItemCompanion();
}
