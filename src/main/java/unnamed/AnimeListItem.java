/*
 * Holds one anime list entry: the anime's ids, title, images, episode counts, media status and
 * format, together with a watch status, imported progress, score, notes and creation and update
 * times. copy derives a new entry by replacing chosen fields. equals, hashCode and toString cover
 * all seventeen fields in constructor order.
 */
package unnamed;

import com.soltetor.model.MediaFormat;
import com.soltetor.model.MediaStatus;
import com.soltetor.model.animelist.WatchStatus;

import kotlin.jvm.internal.Intrinsics;

public final class AnimeListItem {
    /**
     * May be null; equals and hashCode both handle a null value.
     */
    public final String soltetorId;
    public final String bannerImage;
    public final String animeId;
    public final int anilistId;
    public final Integer totalEpisodes;
    public final String coverImage;
    public final Integer malId;
    public final int importedProgress;
    public final int currentAiredEpisodes;
    /**
     * May be null; hashCode substitutes 0, and equals compares it by reference.
     */
    public final MediaStatus mediaStatus;
    public final String title;
    public final int score;
    public final MediaFormat format;
    public final long createdAt;
    public final String notes;
    public final long updatedAt;
    /**
     * copy replaces it unless mask bit 10 (1024) is set.
     */
    public final WatchStatus watchStatus;

    /**
     * Stores every argument as given with no checks, so a null animeId, title or watchStatus fails
     * only later, in hashCode.
     */
    public AnimeListItem(String animeId, String soltetorId, int anilistId, Integer malId, String title, String coverImage, String bannerImage, Integer totalEpisodes, int currentAiredEpisodes, MediaStatus mediaStatus, WatchStatus watchStatus, int importedProgress, int score, MediaFormat format, String notes, long createdAt, long updatedAt) {
        this.animeId = animeId;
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

    // Each set bit of mask keeps the item's own value for that field
    public static AnimeListItem copy(AnimeListItem animeListItem, String animeId, String soltetorId, WatchStatus watchStatus, int importedProgress, int score, String notes, long createdAt, long updatedAt, int mask) {
        String newAnimeId = (mask & 1) != 0 ? animeListItem.animeId : animeId;
        String newSoltetorId = (mask & 2) != 0 ? animeListItem.soltetorId : soltetorId;
        WatchStatus newWatchStatus = (mask & 1024) != 0 ? animeListItem.watchStatus : watchStatus;
        int newImportedProgress = (mask & 2048) != 0 ? animeListItem.importedProgress : importedProgress;
        int newScore = (mask & 4096) != 0 ? animeListItem.score : score;
        String newNotes = (mask & 16384) != 0 ? animeListItem.notes : notes;
        long newCreatedAt = (mask & 32768) != 0 ? animeListItem.createdAt : createdAt;
        long newUpdatedAt = (mask & 65536) != 0 ? animeListItem.updatedAt : updatedAt;
        return new AnimeListItem(newAnimeId, newSoltetorId, animeListItem.anilistId, animeListItem.malId, animeListItem.title, animeListItem.coverImage, animeListItem.bannerImage, animeListItem.totalEpisodes, animeListItem.currentAiredEpisodes, animeListItem.mediaStatus, newWatchStatus, newImportedProgress, newScore, animeListItem.format, newNotes, newCreatedAt, newUpdatedAt);
    }

    /**
     * Compares all seventeen fields. mediaStatus, watchStatus and format compare by reference, the
     * int and long fields with ==, and the rest through Intrinsics.areEqual, which treats two
     * nulls as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimeListItem)) {
            return false;
        }
        AnimeListItem animeListItem = (AnimeListItem) obj;
        return Intrinsics.areEqual(this.animeId, animeListItem.animeId) && Intrinsics.areEqual(this.soltetorId, animeListItem.soltetorId) && this.anilistId == animeListItem.anilistId && Intrinsics.areEqual(this.malId, animeListItem.malId) && Intrinsics.areEqual(this.title, animeListItem.title) && Intrinsics.areEqual(this.coverImage, animeListItem.coverImage) && Intrinsics.areEqual(this.bannerImage, animeListItem.bannerImage) && Intrinsics.areEqual(this.totalEpisodes, animeListItem.totalEpisodes) && this.currentAiredEpisodes == animeListItem.currentAiredEpisodes && this.mediaStatus == animeListItem.mediaStatus && this.watchStatus == animeListItem.watchStatus && this.importedProgress == animeListItem.importedProgress && this.score == animeListItem.score && this.format == animeListItem.format && Intrinsics.areEqual(this.notes, animeListItem.notes) && this.createdAt == animeListItem.createdAt && this.updatedAt == animeListItem.updatedAt;
    }

    /**
     * A running total multiplied by 31 at each step, in the same order as equals, with 0 for null
     * fields. animeId, title and watchStatus are dereferenced directly and must be non-null.
     */
    public int hashCode() {
        int result = this.animeId.hashCode() * 31;
        String soltetorId = this.soltetorId;
        result = (result + (soltetorId == null ? 0 : soltetorId.hashCode())) * 31;
        // Each int field adds its own value; for example, anilistId 21 adds 21 before the next
        // multiply.
        result = (result + this.anilistId) * 31;
        Integer malId = this.malId;
        result = (result + (malId == null ? 0 : malId.hashCode())) * 31;
        result = (result + this.title.hashCode()) * 31;
        String coverImage = this.coverImage;
        result = (result + (coverImage == null ? 0 : coverImage.hashCode())) * 31;
        String bannerImage = this.bannerImage;
        result = (result + (bannerImage == null ? 0 : bannerImage.hashCode())) * 31;
        Integer totalEpisodes = this.totalEpisodes;
        result = (result + (totalEpisodes == null ? 0 : totalEpisodes.hashCode())) * 31;
        result = (result + this.currentAiredEpisodes) * 31;
        MediaStatus mediaStatus = this.mediaStatus;
        result = (result + (mediaStatus == null ? 0 : mediaStatus.hashCode())) * 31;
        result = (this.watchStatus.hashCode() + result) * 31;
        result = (result + this.importedProgress) * 31;
        result = (result + this.score) * 31;
        MediaFormat format = this.format;
        result = (result + (format == null ? 0 : format.hashCode())) * 31;
        String notes = this.notes;
        // The long fields go through Long.hashCode, which xors the high and low 32 bits; for
        // example, createdAt 1 contributes 1.
        result = ((result + (notes == null ? 0 : notes.hashCode())) * 31 + Long.hashCode(this.createdAt)) * 31;
        // updatedAt is added last, with no further multiply.
        return Long.hashCode(this.updatedAt) + result;
    }

    /**
     * Prints AnimeListItem(field=value, ...) with every field in constructor order; a null field
     * prints as null.
     */
    public String toString() {
        StringBuilder s = new StringBuilder("AnimeListItem(animeId=").append(this.animeId).append(", soltetorId=").append(this.soltetorId).append(", anilistId=");
        s.append(this.anilistId);
        s.append(", malId=");
        s.append(this.malId);
        s.append(", title=");
        s.append(this.title).append(", coverImage=").append(this.coverImage).append(", bannerImage=");
        s.append(this.bannerImage);
        s.append(", totalEpisodes=");
        s.append(this.totalEpisodes);
        s.append(", currentAiredEpisodes=");
        s.append(this.currentAiredEpisodes);
        s.append(", mediaStatus=");
        s.append(this.mediaStatus);
        s.append(", watchStatus=");
        s.append(this.watchStatus);
        s.append(", importedProgress=");
        s.append(this.importedProgress);
        s.append(", score=");
        s.append(this.score);
        s.append(", format=");
        s.append(this.format);
        s.append(", notes=");
        s.append(this.notes);
        s.append(", createdAt=");
        s.append(this.createdAt);
        s.append(", updatedAt=");
        s.append(this.updatedAt);
        s.append(")");
        return s.toString();
    }
}
