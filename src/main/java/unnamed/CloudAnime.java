/*
 * Serializable record of one anime entry: keys and ids, title, images, a library entry, a history
 * flag, audio and subtitle settings, episode counts, media status and format. The direct
 * constructor requires a non-null animeKey and title. The deserialization constructor takes a bit
 * mask of which fields were present and fills absent ones with null, 0, false or an empty title.
 * copy builds a new instance field by field, using a second mask to choose between the original's
 * value and an argument or default. equals, hashCode and toString all cover the eighteen fields in
 * constructor order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CloudAnime {

    public static final CloudAnimeCompanion Companion = new CloudAnimeCompanion();

    /**
     * 0 when missing from deserialized input; copy always keeps the original's value, whatever its
     * mask.
     */
    public final int anilistId;

    /**
     * Null when missing from deserialized input; in copy, a mask without 256 takes the library
     * argument.
     */
    public final AnimeListEntry library;

    /**
     * False when missing from deserialized input.
     */
    public final boolean historyHidden;

    public final String coverImage;

    /**
     * Null when missing from deserialized input; copy has no argument for it, so a copy mask
     * without 2 sets it to null.
     */
    public final String animeId;

    public final Integer malId;

    /**
     * An empty string, not null, when missing from deserialized input or when copy's mask lacks
     * 16.
     */
    public final String title;

    public final String thumbnailImage;

    public final String audioLanguage;

    public final String subtitleLanguage;

    public final Integer currentAiredEpisodes;

    /**
     * Null when missing; a copy mask without 65536 also gives null.
     */
    public final String mediaStatus;

    public final String format;

    /**
     * The only field the deserialization constructor requires (mask value 1); the direct
     * constructor and copy reject null.
     */
    public final String animeKey;

    public final String bannerImage;

    public final Boolean subtitlesEnabled;

    public final String subtitleRole;

    /**
     * Null when missing from deserialized input; a copy mask without 16384 sets it to null, as
     * copy has no argument for it.
     */
    public final Integer totalEpisodes;

    // Deserialization constructor: each bit of mask tells whether the matching field was present.
    public CloudAnime(int mask, String animeKey, String animeId, int anilistId, Integer malId, String title, String coverImage, String thumbnailImage, String bannerImage, AnimeListEntry library, boolean historyHidden, String audioLanguage, String subtitleLanguage, Boolean subtitlesEnabled, String subtitleRole, Integer totalEpisodes, Integer currentAiredEpisodes, String mediaStatus, String format) {
        // The 1 bit marks animeKey; without it, throwMissingFieldException reports the missing
        // field from the mask, the required bits (1) and the serializer's descriptor.
        if (1 != (mask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, CloudAnimeSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.animeKey = animeKey;
        // Each later bit follows parameter order, from 2 for animeId up to 131072 for format, and
        // a clear bit replaces the argument with a default. For example, mask 17 (1 + 16) keeps
        // animeKey and title, and leaves anilistId 0, historyHidden false and everything else
        // null.
        if ((mask & 2) == 0) {
            this.animeId = null;
        } else {
            this.animeId = animeId;
        }
        if ((mask & 4) == 0) {
            this.anilistId = 0;
        } else {
            this.anilistId = anilistId;
        }
        if ((mask & 8) == 0) {
            this.malId = null;
        } else {
            this.malId = malId;
        }
        if ((mask & 16) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((mask & 32) == 0) {
            this.coverImage = null;
        } else {
            this.coverImage = coverImage;
        }
        if ((mask & 64) == 0) {
            this.thumbnailImage = null;
        } else {
            this.thumbnailImage = thumbnailImage;
        }
        if ((mask & 128) == 0) {
            this.bannerImage = null;
        } else {
            this.bannerImage = bannerImage;
        }
        if ((mask & 256) == 0) {
            this.library = null;
        } else {
            this.library = library;
        }
        if ((mask & 512) == 0) {
            this.historyHidden = false;
        } else {
            this.historyHidden = historyHidden;
        }
        if ((mask & 1024) == 0) {
            this.audioLanguage = null;
        } else {
            this.audioLanguage = audioLanguage;
        }
        if ((mask & 2048) == 0) {
            this.subtitleLanguage = null;
        } else {
            this.subtitleLanguage = subtitleLanguage;
        }
        if ((mask & 4096) == 0) {
            this.subtitlesEnabled = null;
        } else {
            this.subtitlesEnabled = subtitlesEnabled;
        }
        if ((mask & 8192) == 0) {
            this.subtitleRole = null;
        } else {
            this.subtitleRole = subtitleRole;
        }
        if ((mask & 16384) == 0) {
            this.totalEpisodes = null;
        } else {
            this.totalEpisodes = totalEpisodes;
        }
        if ((32768 & mask) == 0) {
            this.currentAiredEpisodes = null;
        } else {
            this.currentAiredEpisodes = currentAiredEpisodes;
        }
        if ((65536 & mask) == 0) {
            this.mediaStatus = null;
        } else {
            this.mediaStatus = mediaStatus;
        }
        if ((mask & 131072) == 0) {
            this.format = null;
        } else {
            this.format = format;
        }
    }

    /**
     * A set bit keeps the original's value. A clear bit uses the argument for the eight fields
     * that have one (animeKey, library, historyHidden, audioLanguage, subtitleLanguage,
     * subtitlesEnabled, subtitleRole, currentAiredEpisodes), and null, or an empty title, for the
     * rest. Bit values match those of the deserialization constructor, and 4 has no effect because
     * anilistId is always copied.
     */
    public static CloudAnime copy(CloudAnime original, String animeKey, AnimeListEntry library, boolean historyHidden, String audioLanguage, String subtitleLanguage, Boolean subtitlesEnabled, String subtitleRole, Integer currentAiredEpisodes, int mask) {
        String animeKeyValue = (mask & 1) != 0 ? original.animeKey : animeKey;
        String animeIdValue = (mask & 2) != 0 ? original.animeId : null;
        int anilistIdValue = original.anilistId;
        Integer malIdValue = (mask & 8) != 0 ? original.malId : null;
        String titleValue = (mask & 16) != 0 ? original.title : "";
        String coverImageValue = (mask & 32) != 0 ? original.coverImage : null;
        String thumbnailImageValue = (mask & 64) != 0 ? original.thumbnailImage : null;
        String bannerImageValue = (mask & 128) != 0 ? original.bannerImage : null;
        AnimeListEntry libraryValue = (mask & 256) != 0 ? original.library : library;
        boolean historyHiddenValue = (mask & 512) != 0 ? original.historyHidden : historyHidden;
        // Example: mask 259071, which is all eighteen bits except 1024 and 2048, copies everything
        // from original except the two language fields, which come from audioLanguage and
        // subtitleLanguage.
        String audioLanguageValue = (mask & 1024) != 0 ? original.audioLanguage : audioLanguage;
        String subtitleLanguageValue = (mask & 2048) != 0 ? original.subtitleLanguage : subtitleLanguage;
        Boolean subtitlesEnabledValue = (mask & 4096) != 0 ? original.subtitlesEnabled : subtitlesEnabled;
        String subtitleRoleValue = (mask & 8192) != 0 ? original.subtitleRole : subtitleRole;
        Integer totalEpisodesValue = (mask & 16384) != 0 ? original.totalEpisodes : null;
        Integer currentAiredEpisodesValue = (32768 & mask) != 0 ? original.currentAiredEpisodes : currentAiredEpisodes;
        String mediaStatusValue = (65536 & mask) != 0 ? original.mediaStatus : null;
        String formatValue = (mask & 131072) != 0 ? original.format : null;
        original.getClass();
        // animeKeyValue and titleValue must be non-null; getClass() throws NullPointerException
        // before the direct constructor runs.
        animeKeyValue.getClass();
        titleValue.getClass();
        return new CloudAnime(animeKeyValue, animeIdValue, anilistIdValue, malIdValue, titleValue, coverImageValue, thumbnailImageValue, bannerImageValue, libraryValue, historyHiddenValue, audioLanguageValue, subtitleLanguageValue, subtitlesEnabledValue, subtitleRoleValue, totalEpisodesValue, currentAiredEpisodesValue, mediaStatusValue, formatValue);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloudAnime)) {
            return false;
        }
        CloudAnime cloudAnime = (CloudAnime) other;
        // Fields are compared in constructor order and the first mismatch returns false.
        // Intrinsics.areEqual counts two nulls as equal, while anilistId and historyHidden are
        // compared with ==.
        if (!Intrinsics.areEqual(this.animeKey, cloudAnime.animeKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.animeId, cloudAnime.animeId)) {
            return false;
        }
        if (this.anilistId != cloudAnime.anilistId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.malId, cloudAnime.malId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, cloudAnime.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverImage, cloudAnime.coverImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailImage, cloudAnime.thumbnailImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bannerImage, cloudAnime.bannerImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.library, cloudAnime.library)) {
            return false;
        }
        if (this.historyHidden != cloudAnime.historyHidden) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioLanguage, cloudAnime.audioLanguage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitleLanguage, cloudAnime.subtitleLanguage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitlesEnabled, cloudAnime.subtitlesEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitleRole, cloudAnime.subtitleRole)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalEpisodes, cloudAnime.totalEpisodes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentAiredEpisodes, cloudAnime.currentAiredEpisodes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaStatus, cloudAnime.mediaStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.format, cloudAnime.format)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the eighteen fields in constructor order as hash*31 + next, counting 0 for each
        // null. animeKey and title are hashed without a null check, so both must be non-null. Two
        // instances that differ only in format have hashes that differ by exactly the difference
        // of the format hashes, since format is added last without a multiply.
        int hash = this.animeKey.hashCode() * 31;
        int nullHash = 0;
        String str = this.animeId;
        int h2 = (hash + (str == null ? 0 : str.hashCode())) * 31;
        int h3 = (h2 + this.anilistId) * 31;
        Integer num = this.malId;
        int h4 = (h3 + (num == null ? 0 : num.hashCode())) * 31;
        int h5 = (h4 + this.title.hashCode()) * 31;
        String str2 = this.coverImage;
        int h6 = (h5 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.thumbnailImage;
        int h7 = (h6 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.bannerImage;
        int h8 = (h7 + (str4 == null ? 0 : str4.hashCode())) * 31;
        AnimeListEntry animeListEntry = this.library;
        // library and historyHidden are folded in one step; Boolean.hashCode gives 1231 for true
        // and 1237 for false.
        int h9 = ((h8 + (animeListEntry == null ? 0 : animeListEntry.hashCode())) * 31 + Boolean.hashCode(this.historyHidden)) * 31;
        String str5 = this.audioLanguage;
        int h10 = (h9 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.subtitleLanguage;
        int h11 = (h10 + (str6 == null ? 0 : str6.hashCode())) * 31;
        Boolean bool = this.subtitlesEnabled;
        int h12 = (h11 + (bool == null ? 0 : bool.hashCode())) * 31;
        String str7 = this.subtitleRole;
        int h13 = (h12 + (str7 == null ? 0 : str7.hashCode())) * 31;
        Integer num2 = this.totalEpisodes;
        int h14 = (h13 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.currentAiredEpisodes;
        int h15 = (h14 + (num3 == null ? 0 : num3.hashCode())) * 31;
        String str8 = this.mediaStatus;
        int h16 = (h15 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.format;
        // nullHash stays 0, so a null format adds nothing to the sum.
        return h16 + (str9 != null ? str9.hashCode() : nullHash);
    }

    @Override
    public final String toString() {
        // Writes name=value pairs in constructor order; null fields print as null.
        StringBuilder builder = new StringBuilder("CloudAnime(animeKey=").append(this.animeKey).append(", animeId=").append(this.animeId).append(", anilistId=");
        builder.append(this.anilistId);
        builder.append(", malId=");
        builder.append(this.malId);
        builder.append(", title=");
        builder.append(this.title).append(", coverImage=").append(this.coverImage).append(", thumbnailImage=");
        builder.append(this.thumbnailImage).append(", bannerImage=").append(this.bannerImage).append(", library=");
        builder.append(this.library);
        builder.append(", historyHidden=");
        builder.append(this.historyHidden);
        builder.append(", audioLanguage=");
        builder.append(this.audioLanguage).append(", subtitleLanguage=").append(this.subtitleLanguage).append(", subtitlesEnabled=");
        return builder.append(this.subtitlesEnabled).append(", subtitleRole=").append(this.subtitleRole).append(", totalEpisodes=").append(this.totalEpisodes).append(", currentAiredEpisodes=").append(this.currentAiredEpisodes).append(", mediaStatus=").append(this.mediaStatus).append(", format=").append(this.format).append(")").toString();
    }

    /**
     * animeKey and title are checked with getClass(), which throws NullPointerException for null;
     * every other argument is stored as given, null included.
     */
    public CloudAnime(String animeKey, String animeId, int anilistId, Integer malId, String title, String coverImage, String thumbnailImage, String bannerImage, AnimeListEntry library, boolean historyHidden, String audioLanguage, String subtitleLanguage, Boolean subtitlesEnabled, String subtitleRole, Integer totalEpisodes, Integer currentAiredEpisodes, String mediaStatus, String format) {
        animeKey.getClass();
        title.getClass();
        this.animeKey = animeKey;
        this.animeId = animeId;
        this.anilistId = anilistId;
        this.malId = malId;
        this.title = title;
        this.coverImage = coverImage;
        this.thumbnailImage = thumbnailImage;
        this.bannerImage = bannerImage;
        this.library = library;
        this.historyHidden = historyHidden;
        this.audioLanguage = audioLanguage;
        this.subtitleLanguage = subtitleLanguage;
        this.subtitlesEnabled = subtitlesEnabled;
        this.subtitleRole = subtitleRole;
        this.totalEpisodes = totalEpisodes;
        this.currentAiredEpisodes = currentAiredEpisodes;
        this.mediaStatus = mediaStatus;
        this.format = format;
    }
}
