/*
 * Immutable record of one episode's watch progress. It holds identifiers, titles, image
 * references, the episode number, position and duration in milliseconds, a completion flag and an
 * update time. Equality, hashing and the debug string all cover every field. id, animeId and
 * episodeTitle are required, and the other strings may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WatchProgress {
    public final String id;
    public final String animeId;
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

    public WatchProgress(String str, String str2, String str3, int i, int i2, String str4, String str5, String str6, String str7, int i3, long j, long j2, boolean z, long j3) {
        // Each getClass call throws on null, so construction fails fast when id, animeId or
        // episodeTitle is missing.
        str.getClass();
        str2.getClass();
        str5.getClass();
        this.id = str;
        this.animeId = str2;
        this.soltetorId = str3;
        this.anilistId = i;
        this.malId = i2;
        this.animeTitle = str4;
        this.episodeTitle = str5;
        this.coverImage = str6;
        this.thumbnailImage = str7;
        this.episodeNumber = i3;
        this.positionMs = j;
        this.durationMs = j2;
        this.completed = z;
        this.updatedAt = j3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof WatchProgress)) {
                return false;
            }
            WatchProgress watchProgress = (WatchProgress) obj;
            // Intrinsics.areEqual treats two nulls as equal, so unset optional strings such as
            // coverImage match each other. Every numeric field and the completed flag must also
            // match exactly.
            if (!Intrinsics.areEqual(this.id, watchProgress.id) || !Intrinsics.areEqual(this.animeId, watchProgress.animeId) || !Intrinsics.areEqual(this.soltetorId, watchProgress.soltetorId) || this.anilistId != watchProgress.anilistId || this.malId != watchProgress.malId || !Intrinsics.areEqual(this.animeTitle, watchProgress.animeTitle) || !Intrinsics.areEqual(this.episodeTitle, watchProgress.episodeTitle) || !Intrinsics.areEqual(this.coverImage, watchProgress.coverImage) || !Intrinsics.areEqual(this.thumbnailImage, watchProgress.thumbnailImage) || this.episodeNumber != watchProgress.episodeNumber || this.positionMs != watchProgress.positionMs || this.durationMs != watchProgress.durationMs || this.completed != watchProgress.completed || this.updatedAt != watchProgress.updatedAt) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The required strings are hashed directly, while each nullable string counts as 0 when
        // null. For example, a null soltetorId adds nothing before the anilistId term.
        int h = (this.id.hashCode() * 31 + this.animeId.hashCode()) * 31;
        String str = this.soltetorId;
        int b = (((h + (str == null ? 0 : str.hashCode())) * 31 + this.anilistId) * 31 + this.malId) * 31;
        String str2 = this.animeTitle;
        int h2 = ((b + (str2 == null ? 0 : str2.hashCode())) * 31 + this.episodeTitle.hashCode()) * 31;
        String str3 = this.coverImage;
        int hashCode = (h2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.thumbnailImage;
        // Long.hashCode folds the high and low 32 bits together, so a positionMs of 5000 hashes to
        // 5000. completed adds 1231 for true or 1237 for false before the last multiply, and
        // updatedAt is added last without a multiplier.
        return Long.hashCode(this.updatedAt) + ((((((hashCode + (str4 != null ? str4.hashCode() : 0)) * 31 + this.episodeNumber) * 31 + Long.hashCode(this.positionMs)) * 31 + Long.hashCode(this.durationMs)) * 31 + Boolean.hashCode(this.completed)) * 31);
    }

    @Override
    public final String toString() {
        // The string lists every field in declaration order, and null optional fields print as
        // "null".
        StringBuilder s = new StringBuilder("WatchProgress(id=").append(this.id).append(", animeId=").append(this.animeId).append(", soltetorId=");
        s.append(this.soltetorId);
        s.append(", anilistId=");
        s.append(this.anilistId);
        s.append(", malId=");
        s.append(this.malId);
        s.append(", animeTitle=");
        s.append(this.animeTitle);
        s.append(", episodeTitle=");
        s.append(this.episodeTitle).append(", coverImage=").append(this.coverImage).append(", thumbnailImage=");
        s.append(this.thumbnailImage);
        s.append(", episodeNumber=");
        s.append(this.episodeNumber);
        s.append(", positionMs=");
        s.append(this.positionMs);
        s.append(", durationMs=").append(this.durationMs).append(", completed=");
        return s.append(this.completed).append(", updatedAt=").append(this.updatedAt).append(")").toString();
    }
}
