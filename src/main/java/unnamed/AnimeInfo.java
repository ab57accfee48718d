/*
 * Holds one anime's metadata in thirty fields, with value equality and a readable string form. The
 * first constructor takes a bit mask of the fields that are present. It fails unless every field
 * except mediaId and watchOrder is there, and it falls back to null and an empty list for those
 * two. The second constructor takes a subset of the fields and fills in the rest itself. The
 * static serializers array holds lazily built serializers for ten field positions.
 */
package unnamed;

import com.soltetor.model.CoverImage;
import com.soltetor.model.MediaSeason;
import com.soltetor.model.MediaStatus;
import com.soltetor.model.NextAiringEpisode;
import com.soltetor.model.Title;
import com.soltetor.model.MediaFormat;
import com.soltetor.model.MediaSource;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class AnimeInfo {
    public static final AnimeInfoCompanion Companion = new AnimeInfoCompanion();
    // Lazily created serializers, indexed by field position
    public static final Lazy[] serializers;
    public final List genres;
    public final int anilistId;
    public final Integer averageScore;
    public final String bannerImage;
    public final String color;
    public final String country;
    /**
     * Must be non-null: hashCode calls coverImage.hashCode() with no null check, as it also does
     * for title, status and recommendations.
     */
    public final CoverImage coverImage;
    public final NextAiringEpisode listedAiring;
    public final String description;
    public final Integer duration;
    public final String endDate;
    /**
     * Must be non-null: the second constructor checks it, and hashCode dereferences it directly.
     */
    public final MediaFormat format;
    public final boolean isAdult;
    public final Integer malId;
    /**
     * Null whenever bit 0 of the first constructor's mask is clear; toString prints it under the
     * label id.
     */
    public final String mediaId;
    public final Integer popularity;
    public final List recommendations;
    public final List relations;
    public final MediaSeason season;
    public final Integer seasonYear;
    public final MediaSource source;
    public final MediaStatus status;
    public final String startDate;
    public final List studios;
    public final List synonyms;
    public final String thumbnailImage;
    public final Title title;
    public final Integer totalEpisodes;
    public final Integer trending;
    /**
     * Defaults to the empty list in both constructors when it is not supplied.
     */
    public final List watchOrder;

    /**
     * Bit n of presentMask stands for the nth parameter after it, from mediaId at bit 0 to
     * recommendations at bit 29. For example, a mask with bits 1 to 29 set passes the check and
     * leaves mediaId null.
     */
    public AnimeInfo(
            int presentMask,
            String mediaId,
            int anilistId,
            Integer malId,
            Title title,
            CoverImage coverImage,
            String bannerImage,
            String thumbnailImage,
            String color,
            String description,
            String startDate,
            String endDate,
            MediaFormat format,
            MediaStatus status,
            Integer totalEpisodes,
            Integer duration,
            Integer averageScore,
            Integer popularity,
            Integer trending,
            MediaSeason season,
            Integer seasonYear,
            List genres,
            List synonyms,
            String country,
            MediaSource source,
            boolean isAdult,
            NextAiringEpisode listedAiring,
            List studios,
            List watchOrder,
            List relations,
            List recommendations
    ) {
        // Every field except mediaId and watchOrder is required
        if (939524094 != (presentMask & 0x37fffffe)) {
            // Example: a mask of 0x3fffffff passes, because masking gives exactly 0x37fffffe. A
            // mask lacking bit 3 (title) gives 0x37fffff6 and lands here. The call receives that
            // mask, the required pattern and the class descriptor, so the absent fields can be
            // identified.
            PluginExceptionsKt.throwMissingFieldException(
                    presentMask, 939524094, InfoSerializer.INSTANCE.getDescriptor()
            );
            throw null;
        } else {
            // Bit 0 clear means mediaId was absent, so the field is null whatever argument was
            // passed.
            if ((presentMask & 1) == 0) {
                this.mediaId = null;
            } else {
                this.mediaId = mediaId;
            }

            this.anilistId = anilistId;
            this.malId = malId;
            this.title = title;
            this.coverImage = coverImage;
            this.bannerImage = bannerImage;
            this.thumbnailImage = thumbnailImage;
            this.color = color;
            this.description = description;
            this.startDate = startDate;
            this.endDate = endDate;
            this.format = format;
            this.status = status;
            this.totalEpisodes = totalEpisodes;
            this.duration = duration;
            this.averageScore = averageScore;
            this.popularity = popularity;
            this.trending = trending;
            this.season = season;
            this.seasonYear = seasonYear;
            this.genres = genres;
            this.synonyms = synonyms;
            this.country = country;
            this.source = source;
            this.isAdult = isAdult;
            this.listedAiring = listedAiring;
            this.studios = studios;
            // Bit 27 (134217728) is watchOrder. When it is absent, the field gets the empty list
            // rather than the passed argument.
            if ((presentMask & 134217728) == 0) {
                this.watchOrder = EmptyList.INSTANCE;
            } else {
                this.watchOrder = watchOrder;
            }

            this.relations = relations;
            this.recommendations = recommendations;
        }
    }

    /**
     * Checks fields in declaration order and returns false at the first difference. format,
     * status, season and source compare by reference, anilistId and isAdult with ==, and the rest
     * through Intrinsics.areEqual, which treats two nulls as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof AnimeInfo)) {
            return false;
        } else {
            AnimeInfo other = (AnimeInfo) obj;
            if (!Intrinsics.areEqual(this.mediaId, other.mediaId)) {
                return false;
            } else if (this.anilistId != other.anilistId) {
                return false;
            } else if (!Intrinsics.areEqual(this.malId, other.malId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.coverImage, other.coverImage)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bannerImage, other.bannerImage)) {
                return false;
            } else if (!Intrinsics.areEqual(this.thumbnailImage, other.thumbnailImage)) {
                return false;
            } else if (!Intrinsics.areEqual(this.color, other.color)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, other.description)) {
                return false;
            } else if (!Intrinsics.areEqual(this.startDate, other.startDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.endDate, other.endDate)) {
                return false;
            } else if (this.format != other.format) {
                return false;
            } else if (this.status != other.status) {
                return false;
            } else if (!Intrinsics.areEqual(this.totalEpisodes, other.totalEpisodes)) {
                return false;
            } else if (!Intrinsics.areEqual(this.duration, other.duration)) {
                return false;
            } else if (!Intrinsics.areEqual(this.averageScore, other.averageScore)) {
                return false;
            } else if (!Intrinsics.areEqual(this.popularity, other.popularity)) {
                return false;
            } else if (!Intrinsics.areEqual(this.trending, other.trending)) {
                return false;
            } else if (this.season != other.season) {
                return false;
            } else if (!Intrinsics.areEqual(this.seasonYear, other.seasonYear)) {
                return false;
            } else if (!Intrinsics.areEqual(this.genres, other.genres)) {
                return false;
            } else if (!Intrinsics.areEqual(this.synonyms, other.synonyms)) {
                return false;
            } else if (!Intrinsics.areEqual(this.country, other.country)) {
                return false;
            } else if (this.source != other.source) {
                return false;
            } else if (this.isAdult != other.isAdult) {
                return false;
            } else if (!Intrinsics.areEqual(this.listedAiring, other.listedAiring)) {
                return false;
            } else if (!Intrinsics.areEqual(this.studios, other.studios)) {
                return false;
            } else if (!Intrinsics.areEqual(this.watchOrder, other.watchOrder)) {
                return false;
            } else if (!Intrinsics.areEqual(this.relations, other.relations)) {
                return false;
            } else if (!Intrinsics.areEqual(this.recommendations, other.recommendations))
                return false;
            else {
                return true;
            }
        }
    }

    /**
     * A running total multiplied by 31 at each step, over the same fields in the same order as
     * equals, so equal objects hash alike. Null fields contribute 0.
     */
    public final int hashCode() {
        String mediaId = this.mediaId;
        int result = (mediaId == null ? 0 : mediaId.hashCode()) * 31;
        // anilistId is folded in through HashCombiner.addInt with the same multiplier 31.
        result = HashCombiner.addInt(this.anilistId, result, 31);
        Integer malId = this.malId;
        result = (result + (malId == null ? 0 : malId.hashCode())) * 31;
        // title and coverImage are hashed without a null check, unlike the nullable strings around
        // them.
        result = (this.title.hashCode() + result) * 31;
        result = (this.coverImage.hashCode() + result) * 31;
        String bannerImage = this.bannerImage;
        result = (result + (bannerImage == null ? 0 : bannerImage.hashCode())) * 31;
        String thumbnailImage = this.thumbnailImage;
        result = (result + (thumbnailImage == null ? 0 : thumbnailImage.hashCode())) * 31;
        String color = this.color;
        result = (result + (color == null ? 0 : color.hashCode())) * 31;
        String description = this.description;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        String startDate = this.startDate;
        result = (result + (startDate == null ? 0 : startDate.hashCode())) * 31;
        String endDate = this.endDate;
        result = (result + (endDate == null ? 0 : endDate.hashCode())) * 31;
        result = (this.format.hashCode() + result) * 31;
        result = (this.status.hashCode() + result) * 31;
        Integer totalEpisodes = this.totalEpisodes;
        result = (result + (totalEpisodes == null ? 0 : totalEpisodes.hashCode())) * 31;
        Integer duration = this.duration;
        result = (result + (duration == null ? 0 : duration.hashCode())) * 31;
        Integer averageScore = this.averageScore;
        result = (result + (averageScore == null ? 0 : averageScore.hashCode())) * 31;
        Integer popularity = this.popularity;
        result = (result + (popularity == null ? 0 : popularity.hashCode())) * 31;
        Integer trending = this.trending;
        result = (result + (trending == null ? 0 : trending.hashCode())) * 31;
        MediaSeason season = this.season;
        result = (result + (season == null ? 0 : season.hashCode())) * 31;
        Integer seasonYear = this.seasonYear;
        result = (result + (seasonYear == null ? 0 : seasonYear.hashCode())) * 31;
        result = HashCombiner.addHash(this.genres, result, 31);
        result = HashCombiner.addHash(this.synonyms, result, 31);
        String country = this.country;
        result = (result + (country == null ? 0 : country.hashCode())) * 31;
        MediaSource source = this.source;
        // The source term is added and multiplied first, then combineBoolean folds isAdult into
        // that total.
        result = HashCombiner.combineBoolean(
                (result + (source == null ? 0 : source.hashCode())) * 31, 31, this.isAdult
        );
        NextAiringEpisode listedAiring = this.listedAiring;
        result = (result + (listedAiring == null ? 0 : listedAiring.hashCode())) * 31;
        result = HashCombiner.addHash(this.studios, result, 31);
        result = HashCombiner.addHash(this.watchOrder, result, 31);
        result = HashCombiner.addHash(this.relations, result, 31);
        // recommendations is added last with no further multiply, and it is dereferenced directly,
        // so it must be non-null.
        return this.recommendations.hashCode() + result;
    }

    /**
     * Builds Info(id=..., anilistId=..., ...) with every field in declaration order. Most labels
     * match field names, but mediaId prints as id, isAdult as adult and listedAiring as
     * nextAiringEpisode.
     */
    public final String toString() {
        // Writes "Info(id=", mediaId, ", anilistId=", the id and ", malId=", so the next append
        // supplies the malId value.
        StringBuilder builder = beginWithInt(
                this.anilistId, "Info(id=", this.mediaId, ", anilistId=", ", malId="
        );
        builder.append(this.malId);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", coverImage=");
        builder.append(this.coverImage);
        builder.append(", bannerImage=");
        builder.append(this.bannerImage);
        builder.append(", thumbnailImage=");
        // Writes thumbnailImage, ", color=", color and ", description=", leaving the description
        // value to the next call.
        appendPair(
                builder, this.thumbnailImage, ", color=", this.color, ", description="
        );
        // Writes description, ", startDate=", startDate and ", endDate=", so the endDate value
        // follows directly.
        appendPair(
                builder, this.description, ", startDate=", this.startDate, ", endDate="
        );
        builder.append(this.endDate);
        builder.append(", format=");
        builder.append(this.format);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", totalEpisodes=");
        builder.append(this.totalEpisodes);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", averageScore=");
        builder.append(this.averageScore);
        builder.append(", popularity=");
        builder.append(this.popularity);
        builder.append(", trending=");
        builder.append(this.trending);
        builder.append(", season=");
        builder.append(this.season);
        builder.append(", seasonYear=");
        builder.append(this.seasonYear);
        builder.append(", genres=");
        builder.append(this.genres);
        builder.append(", synonyms=");
        builder.append(this.synonyms);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(", source=");
        builder.append(this.source);
        builder.append(", adult=");
        builder.append(this.isAdult);
        builder.append(", nextAiringEpisode=");
        builder.append(this.listedAiring);
        builder.append(", studios=");
        builder.append(this.studios);
        builder.append(", watchOrder=");
        builder.append(this.watchOrder);
        builder.append(", relations=");
        builder.append(this.relations);
        builder.append(", recommendations=");
        builder.append(this.recommendations);
        builder.append(")");
        return builder.toString();
    }

    static {
        // Only positions 11, 12, 18, 20, 21, 23 and 26 to 29 get a lazy entry: format, status,
        // season, genres, synonyms, source, studios, watchOrder, relations and recommendations.
        // Each entry has its own factory, and every other position is null.
        FieldSerializerFactory firstFactory = new FieldSerializerFactory((byte) 4);
        // In PUBLICATION mode concurrent first reads may each run a factory, but all readers then
        // see the single value that was stored first.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        serializers = new Lazy[]{
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                LazyKt.lazy(mode, firstFactory),
                LazyKt.lazy(mode, new FieldSerializerFactory((byte) 5)),
                null,
                null,
                null,
                null,
                null,
                LazyKt.lazy(mode, new FieldSerializerFactory((byte) 6)),
                null,
                LazyKt.lazy(mode, new FieldSerializerFactory((byte) 7)),
                LazyKt.lazy(mode, new FieldSerializerFactory((byte) 8)),
                null,
                LazyKt.lazy(mode, new FieldSerializerFactory((byte) 9)),
                null,
                null,
                LazyKt.lazy(mode, new FieldSerializerFactory((byte) 10)),
                LazyKt.lazy(mode, new FieldSerializerFactory((byte) 11)),
                LazyKt.lazy(mode, new FieldSerializerFactory((byte) 12)),
                LazyKt.lazy(mode, new FieldSerializerFactory((byte) 13))
        };
    }

    /**
     * Builds an entry without a presence mask: endDate and totalEpisodes become null, isAdult
     * false, and studios, watchOrder, relations and recommendations the empty list.
     */
    public AnimeInfo(
            String mediaId,
            int anilistId,
            Integer malId,
            Title title,
            CoverImage coverImage,
            String bannerImage,
            String thumbnailImage,
            String color,
            String description,
            String startDate,
            MediaFormat format,
            MediaStatus status,
            Integer duration,
            Integer averageScore,
            Integer popularity,
            Integer trending,
            MediaSeason season,
            Integer seasonYear,
            List genres,
            List synonyms,
            String country,
            MediaSource source,
            NextAiringEpisode listedAiring
    ) {
        super();
        // Fails fast with a NullPointerException when format is null, before any field is
        // assigned.
        format.getClass();
        this.mediaId = mediaId;
        this.anilistId = anilistId;
        this.malId = malId;
        this.title = title;
        this.coverImage = coverImage;
        this.bannerImage = bannerImage;
        this.thumbnailImage = thumbnailImage;
        this.color = color;
        this.description = description;
        this.startDate = startDate;
        this.endDate = null;
        this.format = format;
        this.status = status;
        this.totalEpisodes = null;
        this.duration = duration;
        this.averageScore = averageScore;
        this.popularity = popularity;
        this.trending = trending;
        this.season = season;
        this.seasonYear = seasonYear;
        this.genres = genres;
        this.synonyms = synonyms;
        this.country = country;
        this.source = source;
        this.isAdult = false;
        this.listedAiring = listedAiring;
        this.studios = EmptyList.INSTANCE;
        this.watchOrder = EmptyList.INSTANCE;
        this.relations = EmptyList.INSTANCE;
        this.recommendations = EmptyList.INSTANCE;
    }

    /** toString's outlined steps: the prefix, the first value, the int's label, the int and the next label. */
    private static StringBuilder beginWithInt(int value, String prefix, String first, String label, String next) {
        return new StringBuilder(prefix).append(first).append(label).append(value).append(next);
    }

    /**
     * Appends first, label, second and next in that order; toString uses it twice, for two value
     * pairs.
     */
    private static void appendPair(StringBuilder builder, String first, String label, String second, String next) {
        builder.append(first).append(label).append(second).append(next);
    }
}
