package unnamed;

@Serializable
public final class BackupWatchProgress {
    public static final BackupWatchProgressCompanion Companion = new BackupWatchProgressCompanion();
    public final String id;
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
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackupWatchProgress)) {
            return false;
        }
        BackupWatchProgress backupWatchProgress = (BackupWatchProgress) other;
        if (!ObjectUtils2.areEqual(this.id, backupWatchProgress.id)) {
            return false;
        }
        if (!ObjectUtils2.areEqual(this.soltetorId, backupWatchProgress.soltetorId)) {
            return false;
        }
        if (this.anilistId != backupWatchProgress.anilistId) {
            return false;
        }
        if (this.malId != backupWatchProgress.malId) {
            return false;
        }
        if (!ObjectUtils2.areEqual(this.animeTitle, backupWatchProgress.animeTitle)) {
            return false;
        }
        if (!ObjectUtils2.areEqual(this.episodeTitle, backupWatchProgress.episodeTitle)) {
            return false;
        }
        if (!ObjectUtils2.areEqual(this.coverImage, backupWatchProgress.coverImage)) {
            return false;
        }
        if (!ObjectUtils2.areEqual(this.thumbnailImage, backupWatchProgress.thumbnailImage)) {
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
        int idHash = this.id.hashCode() * 31;
        String soltetorId = this.soltetorId;
        int withSoltetorId = (idHash + (soltetorId == null ? 0 : soltetorId.hashCode())) * 31;
        int withAnilistId = HashCombiner.combineInt(this.anilistId, withSoltetorId, 31);
        int withMalId = HashCombiner.combineInt(this.malId, withAnilistId, 31);
        String animeTitle = this.animeTitle;
        int withAnimeTitle = (withMalId + (animeTitle == null ? 0 : animeTitle.hashCode())) * 31;
        int withEpisodeTitle = HashCombiner.combineString(this.episodeTitle, withAnimeTitle, 31);
        String coverImage = this.coverImage;
        int withCoverImage = (withEpisodeTitle + (coverImage == null ? 0 : coverImage.hashCode())) * 31;
        String thumbnailImage = this.thumbnailImage;
        int withThumbnailImage = (withCoverImage + (thumbnailImage != null ? thumbnailImage.hashCode() : 0)) * 31;
        int combined = HashCombiner.combineBoolean(HashCombiner.combineLong(HashCombiner.combineLong(HashCombiner.combineInt(this.episodeNumber, withThumbnailImage, 31), this.positionMs, 31), this.durationMs, 31), 31, this.completed);
        return Long.hashCode(this.updatedAt) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilders.create("BackupWatchProgress(id=", this.id, ", soltetorId=", this.soltetorId, ", anilistId=");
        ComposerRestorer.appendIntFields(builder, this.anilistId, "", this.malId, ", animeTitle=");
        StringBuilders.append(builder, this.animeTitle, ", episodeTitle=", this.episodeTitle, ", coverImage=");
        StringBuilders.append(builder, this.coverImage, ", thumbnailImage=", this.thumbnailImage, ", episodeNumber=");
        builder.append(this.episodeNumber);
        builder.append(", positionMs=");
        builder.append(this.positionMs);
        HashCombiner.appendLong(builder, ", durationMs=", this.durationMs, ", completed=");
        return builder.append(this.completed).append(", updatedAt=").append(this.updatedAt).append(")").toString();
    }

    public BackupWatchProgress(int seen1, String id, String soltetorId, int anilistId, int malId, String animeTitle, String episodeTitle, String coverImage, String thumbnailImage, int episodeNumber, long positionMs, long durationMs, boolean completed, long updatedAt) {
        if (8189 != (seen1 & 8189)) {
            StringNormalizer.checkMissingFields(seen1, 8189, BackupWatchProgressSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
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
