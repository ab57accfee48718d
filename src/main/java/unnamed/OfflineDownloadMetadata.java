/*
 * Holds the serializable record of one downloaded episode: ids, titles, images and episode
 * details, the stored media source (server, quality, URL, MIME type, request headers, storage
 * type), and subtitle, skip, audio, playback-plan and source-tracking data. An instance comes from
 * one of three constructors: the two-mask deserialization constructor, which rejects missing
 * required fields and fills defaults for absent optional ones; the full constructor, which takes
 * every value as given; or a single-mask constructor that swaps in defaults. copy$default builds a
 * changed instance from an existing one. The mask bits, equals, hashCode and toString all use the
 * same field order, so a new field has to be placed consistently in each of them.
 */
package unnamed;

import com.soltetor.model.MediaFormat;
import com.soltetor.model.download.DownloadStorageType;
import com.soltetor.model.watch.Skips;
import com.soltetor.model.watch.shiro.ShiroPlaybackPlan;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.StringSerializer;

import java.util.ArrayList;
import java.util.Map;

@Serializable
public final class OfflineDownloadMetadata {
    public static final OfflineDownloadMetadataCompanion Companion = new OfflineDownloadMetadataCompanion();
    /**
     * Per-element serializers, with only positions 14, 17 and 21 filled, matching the mask bit
     * positions of format, storageType and headers: an enum serializer over MediaFormat values,
     * the DownloadStorageType serializer and a String-to-String map serializer. Each is built
     * lazily on first use; PUBLICATION mode lets racing threads each build one while all see the
     * single value that gets published.
     */
    public static final Lazy[] childSerializers = {
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new EnumSerializer("com.soltetor.model.MediaFormat", MediaFormat.values())), null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> DownloadStorageType.Companion.serializer()), null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE)), null,
            null, null, null, null, null, null, null, null, null, null
    };
    /**
     * Taken as 1 when missing from serialized input, or when the single-mask constructor has bit 0
     * set; copy$default sets 2 unless told to keep it.
     */
    public final int version;
    /**
     * May be null or blank; resolveSoltetorId then falls back to anilistId.
     */
    public final String soltetorId;
    public final int anilistId;
    public final Integer malId;
    public final String animeTitle;
    public final String episodeTitle;
    public final int episodeNumber;
    public final String coverImage;
    public final String thumbnailImage;
    public final String bannerImage;
    public final Boolean filler;
    public final String description;
    public final Integer length;
    public final Integer seasonYear;
    /**
     * Serialized as a MediaFormat enum through entry 14 of childSerializers.
     */
    public final MediaFormat format;
    public final String server;
    public final String sourceType;
    /**
     * Becomes INTERNAL when absent from serialized input or when bit 17 of the single-mask
     * constructor is set. hashCode calls it without a null check, so it must not be null when
     * hashing.
     */
    public final DownloadStorageType storageType;
    public final String quality;
    public final String sourceUrl;
    public final String sourceMimeType;
    /**
     * Serialized through the String-to-String map serializer at entry 21.
     */
    public final Map headers;
    public final OfflineSubtitleMetadata subtitle;
    public final Skips skips;
    public final String airedAt;
    public final long createdAt;
    public final String audioLanguage;
    public final String audioLabel;
    public final ShiroPlaybackPlan shiroPlayback;
    public final PunchPlayback punchPlayback;
    public final PlaybackSourceIdentity sourceIdentity;
    /**
     * Defaults to "legacy-clear" when absent, or when bit 31 is set in the single-mask
     * constructor.
     */
    public final String representation;
    /**
     * This field and the next are tracked in mask1 (bits 0 and 1) because mask0 already spends all
     * 32 bits on the fields above. Their defaults are null and 0.
     */
    public final String sourceGeneration;
    public final int sourceRestartCount;

    // Deserialization constructor: mask0 and mask1 mark which fields were present.
    public OfflineDownloadMetadata(int mask0, int mask1, int version, String soltetorId, int anilistId, Integer malId, String animeTitle, String episodeTitle, int episodeNumber, String coverImage, String thumbnailImage, String bannerImage, Boolean filler, String description, Integer length,
            Integer seasonYear, MediaFormat format, String server, String sourceType, DownloadStorageType storageType, String quality, String sourceUrl, String sourceMimeType, Map headers, OfflineSubtitleMetadata subtitle,
            Skips skips, String airedAt, long createdAt, String audioLanguage, String audioLabel, ShiroPlaybackPlan shiroPlayback, PunchPlayback punchPlayback, PlaybackSourceIdentity sourceIdentity, String representation,
            String sourceGeneration, int sourceRestartCount) {
        // 66977276 sets bits 2-8, 10-16 and 18-25, so anilistId through thumbnailImage, filler
        // through sourceType, and quality through createdAt are required. Version, soltetorId,
        // bannerImage, storageType, everything from audioLanguage on, and both mask1 fields may be
        // absent. Any clear required bit sends control to the error path before a field is set.
        if (66977276 != (mask0 & 66977276)) {
            int[] seenMasks = {mask0, mask1};
            int[] requiredMasks = {66977276, 0};
            OfflineDownloadMetadataSerializer serializer = OfflineDownloadMetadataSerializer.INSTANCE;
            SerialDescriptor descriptor = serializer.getDescriptor();
            descriptor.getClass();
            ArrayList missingFields = new ArrayList();
            // Collect the names of all required fields whose bit is not set.
            for (int word = 0; word < 2; word++) {
                int required = requiredMasks[word];
                int seen = seenMasks[word];
                // Each word covers 32 element indices, so word 1 starts at element 32; its
                // required mask is 0, so it never adds a name.
                int offset = word << 5;
                // These are the bits set in required but clear in seen. For example, if seen lacks
                // only bit 19, this gives 0x80000, and the inner loop, shifting right once per
                // pass, adds element name 19 on the twentieth pass.
                int missing = (~seen) & required;
                if (missing != 0) {
                    for (int bit = 0; bit < 32; bit++) {
                        if ((missing & 1) != 0) {
                            missingFields.add(descriptor.getElementName(bit + offset));
                        }
                        missing >>>= 1;
                    }
                }
            }
            // Names are listed in bit order together with the descriptor's serial name, so every
            // missing field is reported at once rather than only the first.
            throw new MissingFieldException(missingFields, descriptor.getSerialName());
        }
        // From here on, an absent optional field gets its default: version 1, storageType
        // INTERNAL, representation "legacy-clear", sourceRestartCount 0, and null for the rest.
        // Required fields, already checked, are copied straight from the arguments.
        int versionBit = mask0 & 1;
        // For example, mask0 = 66977276 with mask1 = 0 (no optional bits) leaves version 1 and
        // soltetorId null whatever arguments were passed.
        this.version = versionBit == 0 ? 1 : version;
        if ((mask0 & 2) == 0) {
            this.soltetorId = null;
        } else {
            this.soltetorId = soltetorId;
        }
        this.anilistId = anilistId;
        this.malId = malId;
        this.animeTitle = animeTitle;
        this.episodeTitle = episodeTitle;
        this.episodeNumber = episodeNumber;
        this.coverImage = coverImage;
        this.thumbnailImage = thumbnailImage;
        if ((mask0 & 512) == 0) {
            this.bannerImage = null;
        } else {
            this.bannerImage = bannerImage;
        }
        this.filler = filler;
        this.description = description;
        this.length = length;
        this.seasonYear = seasonYear;
        this.format = format;
        this.server = server;
        this.sourceType = sourceType;
        // Bit 17 is the storageType slot, the same position as its serializer in childSerializers.
        if ((131072 & mask0) == 0) {
            this.storageType = DownloadStorageType.INTERNAL;
        } else {
            this.storageType = storageType;
        }
        this.quality = quality;
        this.sourceUrl = sourceUrl;
        this.sourceMimeType = sourceMimeType;
        this.headers = headers;
        this.subtitle = subtitle;
        this.skips = skips;
        this.airedAt = airedAt;
        this.createdAt = createdAt;
        // Bits 26 to 31 cover the fields from audioLanguage to representation, none of them
        // required.
        if ((67108864 & mask0) == 0) {
            this.audioLanguage = null;
        } else {
            this.audioLanguage = audioLanguage;
        }
        if ((134217728 & mask0) == 0) {
            this.audioLabel = null;
        } else {
            this.audioLabel = audioLabel;
        }
        if ((268435456 & mask0) == 0) {
            this.shiroPlayback = null;
        } else {
            this.shiroPlayback = shiroPlayback;
        }
        if ((mask0 & 536870912) == 0) {
            this.punchPlayback = null;
        } else {
            this.punchPlayback = punchPlayback;
        }
        if ((1073741824 & mask0) == 0) {
            this.sourceIdentity = null;
        } else {
            this.sourceIdentity = sourceIdentity;
        }
        // Integer.MIN_VALUE is bit 31 alone, the representation slot.
        this.representation = ((Integer.MIN_VALUE & mask0) == 0) ? "legacy-clear" : representation;
        // mask1 bit 0 is element 32 and bit 1 is element 33.
        if ((mask1 & 1) == 0) {
            this.sourceGeneration = null;
        } else {
            this.sourceGeneration = sourceGeneration;
        }
        if ((mask1 & 2) == 0) {
            this.sourceRestartCount = 0;
        } else {
            this.sourceRestartCount = sourceRestartCount;
        }
    }

    /**
     * Assigns every argument as given, with no presence check or default; the single-mask
     * constructor and copy$default both build through it.
     */
    public OfflineDownloadMetadata(int version, String soltetorId, int anilistId, Integer malId, String animeTitle, String episodeTitle, int episodeNumber, String coverImage, String thumbnailImage, String bannerImage, Boolean filler, String description, Integer length, Integer seasonYear,
            MediaFormat format, String server, String sourceType, DownloadStorageType storageType, String quality, String sourceUrl, String sourceMimeType, Map headers, OfflineSubtitleMetadata subtitle, Skips skips,
            String airedAt, long createdAt, String audioLanguage, String audioLabel, ShiroPlaybackPlan shiroPlayback, PunchPlayback punchPlayback, PlaybackSourceIdentity sourceIdentity, String representation,
            String sourceGeneration, int sourceRestartCount) {
        this.version = version;
        this.soltetorId = soltetorId;
        this.anilistId = anilistId;
        this.malId = malId;
        this.animeTitle = animeTitle;
        this.episodeTitle = episodeTitle;
        this.episodeNumber = episodeNumber;
        this.coverImage = coverImage;
        this.thumbnailImage = thumbnailImage;
        this.bannerImage = bannerImage;
        this.filler = filler;
        this.description = description;
        this.length = length;
        this.seasonYear = seasonYear;
        this.format = format;
        this.server = server;
        this.sourceType = sourceType;
        this.storageType = storageType;
        this.quality = quality;
        this.sourceUrl = sourceUrl;
        this.sourceMimeType = sourceMimeType;
        this.headers = headers;
        this.subtitle = subtitle;
        this.skips = skips;
        this.airedAt = airedAt;
        this.createdAt = createdAt;
        this.audioLanguage = audioLanguage;
        this.audioLabel = audioLabel;
        this.shiroPlayback = shiroPlayback;
        this.punchPlayback = punchPlayback;
        this.sourceIdentity = sourceIdentity;
        this.representation = representation;
        this.sourceGeneration = sourceGeneration;
        this.sourceRestartCount = sourceRestartCount;
    }

    /**
     * Here a set bit means use the default, the reverse of the deserialization masks, and each bit
     * keeps the same field position. For example, mask 513 (bits 0 and 9) gives version 1 and a
     * null bannerImage whatever is passed. There is no parameter for sourceGeneration or
     * sourceRestartCount, so this path always sets them to null and 0.
     */
    public OfflineDownloadMetadata(int version, String soltetorId, int anilistId, Integer malId, String animeTitle, String episodeTitle, int episodeNumber, String coverImage, String thumbnailImage, String bannerImage, Boolean filler, String description, Integer length, Integer seasonYear,
            MediaFormat format, String server, String sourceType, DownloadStorageType storageType, String quality, String sourceUrl, String sourceMimeType, Map headers, OfflineSubtitleMetadata subtitle, Skips skips,
            String airedAt, long createdAt, String audioLanguage, String audioLabel, ShiroPlaybackPlan shiroPlayback, PunchPlayback punchPlayback, PlaybackSourceIdentity sourceIdentity, String representation, int mask) {
        this(
                (mask & 1) != 0 ? 1 : version,
                soltetorId,
                anilistId,
                malId,
                animeTitle,
                episodeTitle,
                episodeNumber,
                coverImage,
                thumbnailImage,
                (mask & 512) != 0 ? null : bannerImage,
                filler,
                description,
                length,
                seasonYear,
                format,
                server,
                sourceType,
                (131072 & mask) != 0 ? DownloadStorageType.INTERNAL : storageType,
                quality,
                sourceUrl,
                sourceMimeType,
                headers,
                subtitle,
                skips,
                airedAt,
                createdAt,
                (67108864 & mask) != 0 ? null : audioLanguage,
                (mask & 134217728) != 0 ? null : audioLabel,
                (mask & 268435456) != 0 ? null : shiroPlayback,
                (536870912 & mask) != 0 ? null : punchPlayback,
                (mask & 1073741824) != 0 ? null : sourceIdentity,
                (Integer.MIN_VALUE & mask) != 0 ? "legacy-clear" : representation,
                null,
                0
        );
    }

    // A set bit in mask0/mask1 keeps the value of the original instance.
    public static OfflineDownloadMetadata copy$default(OfflineDownloadMetadata metadata, String newSourceUrl, Map newHeaders, OfflineSubtitleMetadata newSubtitle, ShiroPlaybackPlan newShiroPlayback, PunchPlayback newPunchPlayback, PlaybackSourceIdentity newSourceIdentity, String newRepresentation, String newSourceGeneration, int newSourceRestartCount, int mask0, int mask1) {
        // Two choices do not use an argument: with bit 0 clear, version becomes 2, and with bit 20
        // clear, sourceMimeType becomes "application/x-mpegURL". Fields with no mask bit, such as
        // ids, titles, bannerImage, skips and the audio fields, are always carried over. For
        // example, mask0 = ~0x80000 with mask1 = 3 changes only sourceUrl.
        int version = (mask0 & 1) != 0 ? metadata.version : 2;
        String soltetorId = metadata.soltetorId;
        int anilistId = metadata.anilistId;
        Integer malId = metadata.malId;
        String animeTitle = metadata.animeTitle;
        String episodeTitle = metadata.episodeTitle;
        int episodeNumber = metadata.episodeNumber;
        String coverImage = metadata.coverImage;
        String thumbnailImage = metadata.thumbnailImage;
        String bannerImage = metadata.bannerImage;
        Boolean filler = metadata.filler;
        String description = metadata.description;
        Integer length = metadata.length;
        Integer seasonYear = metadata.seasonYear;
        MediaFormat format = metadata.format;
        String server = metadata.server;
        String sourceType = metadata.sourceType;
        DownloadStorageType storageType = metadata.storageType;
        String quality = metadata.quality;
        String sourceUrl = (mask0 & 0x80000) != 0 ? metadata.sourceUrl : newSourceUrl;
        String sourceMimeType = (mask0 & 0x100000) != 0 ? metadata.sourceMimeType : "application/x-mpegURL";
        Map headers = (mask0 & 0x200000) != 0 ? metadata.headers : newHeaders;
        OfflineSubtitleMetadata subtitle = (mask0 & 0x400000) != 0 ? metadata.subtitle : newSubtitle;
        Skips skips = metadata.skips;
        String airedAt = metadata.airedAt;
        long createdAt = metadata.createdAt;
        String audioLanguage = metadata.audioLanguage;
        String audioLabel = metadata.audioLabel;
        // Bits 28 to 31 and mask1 bits 0 and 1 choose, in the same way, between the old and new
        // playback plans, identity, representation, generation and restart count.
        ShiroPlaybackPlan shiroPlayback = (mask0 & 0x10000000) != 0 ? metadata.shiroPlayback : newShiroPlayback;
        PunchPlayback punchPlayback = (mask0 & 0x20000000) != 0 ? metadata.punchPlayback : newPunchPlayback;
        PlaybackSourceIdentity sourceIdentity = (mask0 & 0x40000000) != 0 ? metadata.sourceIdentity : newSourceIdentity;
        String representation = (mask0 & 0x80000000) != 0 ? metadata.representation : newRepresentation;
        String sourceGeneration = (mask1 & 1) != 0 ? metadata.sourceGeneration : newSourceGeneration;
        int sourceRestartCount = (mask1 & 2) != 0 ? metadata.sourceRestartCount : newSourceRestartCount;
        metadata.getClass();
        // References such as headers, subtitle and skips go into the new instance directly, so
        // both instances share those objects.
        return new OfflineDownloadMetadata(version, soltetorId, anilistId, malId, animeTitle, episodeTitle, episodeNumber, coverImage, thumbnailImage, bannerImage, filler, description, length, seasonYear, format, server, sourceType, storageType, quality, sourceUrl, sourceMimeType, headers, subtitle, skips, airedAt, createdAt, audioLanguage, audioLabel, shiroPlayback, punchPlayback, sourceIdentity, representation, sourceGeneration, sourceRestartCount);
    }

    /**
     * Returns the trimmed soltetorId, or the decimal anilistId when the id is null or blank; for
     * example, "  " with anilistId 21 gives "21".
     */
    public final String resolveSoltetorId() {
        CharSequence trimmed;
        String id = this.soltetorId;
        if (id != null && (trimmed = StringsKt.trim((CharSequence) id)) != null) {
            String text = trimmed.toString();
            // An empty trimmed text is set to null so the one null check below covers a null id
            // and a blank one alike.
            if (!(text.length() > 0)) {
                text = null;
            }
            if (text != null) {
                return text;
            }
        }
        // String.valueOf gives plain decimal text, with a leading minus for a negative id.
        return String.valueOf(this.anilistId);
    }

    /**
     * Compares all 34 fields in declaration order and stops at the first difference. Enums are
     * compared by identity and the rest with null-safe equals, so headers match by map contents.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfflineDownloadMetadata)) {
            return false;
        }
        OfflineDownloadMetadata other = (OfflineDownloadMetadata) obj;
        if (this.version != other.version) {
            return false;
        }
        if (!Intrinsics.areEqual(this.soltetorId, other.soltetorId)) {
            return false;
        }
        if (this.anilistId != other.anilistId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.malId, other.malId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.animeTitle, other.animeTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.episodeTitle, other.episodeTitle)) {
            return false;
        }
        if (this.episodeNumber != other.episodeNumber) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverImage, other.coverImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailImage, other.thumbnailImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bannerImage, other.bannerImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filler, other.filler)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.length, other.length)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seasonYear, other.seasonYear)) {
            return false;
        }
        if (this.format != other.format) {
            return false;
        }
        if (!Intrinsics.areEqual(this.server, other.server)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceType, other.sourceType)) {
            return false;
        }
        if (this.storageType != other.storageType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quality, other.quality)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceUrl, other.sourceUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceMimeType, other.sourceMimeType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headers, other.headers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, other.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.skips, other.skips)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.airedAt, other.airedAt)) {
            return false;
        }
        if (this.createdAt != other.createdAt) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioLanguage, other.audioLanguage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioLabel, other.audioLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shiroPlayback, other.shiroPlayback)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.punchPlayback, other.punchPlayback)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceIdentity, other.sourceIdentity)) {
            return false;
        }
        // The last three fields are checked in one expression, which still short-circuits left to
        // right.
        return Intrinsics.areEqual(this.representation, other.representation) && Intrinsics.areEqual(this.sourceGeneration, other.sourceGeneration) && this.sourceRestartCount == other.sourceRestartCount;
    }

    /**
     * Folds the fields in equals order into a running value, multiplying by 31 before each
     * addition, with a null field adding 0; some fields go through HashCombiner helpers with the
     * same factor 31. storageType.hashCode() is called without a null check, so a null storageType
     * throws NullPointerException here; the deserialization path never leaves it null.
     */
    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.version) * 31;
        String soltetorId = this.soltetorId;
        // afterAnilistId already holds version and soltetorId; each later local is named for the
        // last field folded in.
        int afterAnilistId = HashCombiner.addInt(this.anilistId, (hash + (soltetorId == null ? 0 : soltetorId.hashCode())) * 31, 31);
        Integer malId = this.malId;
        int afterTitles = HashCombiner.addString(this.episodeTitle, HashCombiner.addString(this.animeTitle, (afterAnilistId + (malId == null ? 0 : malId.hashCode())) * 31, 31), 31);
        int afterEpisodeNumber = HashCombiner.addInt(this.episodeNumber, afterTitles, 31);
        String coverImage = this.coverImage;
        int afterCoverImage = (afterEpisodeNumber + (coverImage == null ? 0 : coverImage.hashCode())) * 31;
        String thumbnailImage = this.thumbnailImage;
        int afterThumbnailImage = (afterCoverImage + (thumbnailImage == null ? 0 : thumbnailImage.hashCode())) * 31;
        String bannerImage = this.bannerImage;
        int afterBannerImage = (afterThumbnailImage + (bannerImage == null ? 0 : bannerImage.hashCode())) * 31;
        Boolean filler = this.filler;
        int afterFiller = (afterBannerImage + (filler == null ? 0 : filler.hashCode())) * 31;
        String description = this.description;
        int afterDescription = (afterFiller + (description == null ? 0 : description.hashCode())) * 31;
        Integer length = this.length;
        int afterLength = (afterDescription + (length == null ? 0 : length.hashCode())) * 31;
        Integer seasonYear = this.seasonYear;
        int afterSeasonYear = (afterLength + (seasonYear == null ? 0 : seasonYear.hashCode())) * 31;
        MediaFormat format = this.format;
        // One expression folds in format, server, sourceType, storageType and quality, in that
        // order.
        int afterQuality = HashCombiner.addString(this.quality, (this.storageType.hashCode() + HashCombiner.addString(this.sourceType, HashCombiner.addString(this.server, (afterSeasonYear + (format == null ? 0 : format.hashCode())) * 31, 31), 31)) * 31, 31);
        String sourceMimeType = this.sourceMimeType;
        int afterHeaders = HashCombiner.addHash(this.headers, HashCombiner.addString(sourceMimeType, HashCombiner.addString(this.sourceUrl, afterQuality, 31), 31), 31);
        OfflineSubtitleMetadata subtitle = this.subtitle;
        int afterSubtitle = (afterHeaders + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        Skips skips = this.skips;
        int afterSkips = (afterSubtitle + (skips == null ? 0 : skips.hashCode())) * 31;
        String airedAt = this.airedAt;
        int afterCreatedAt = HashCombiner.addLong((afterSkips + (airedAt == null ? 0 : airedAt.hashCode())) * 31, this.createdAt, 31);
        String audioLanguage = this.audioLanguage;
        int afterAudioLanguage = (afterCreatedAt + (audioLanguage == null ? 0 : audioLanguage.hashCode())) * 31;
        String audioLabel = this.audioLabel;
        int afterAudioLabel = (afterAudioLanguage + (audioLabel == null ? 0 : audioLabel.hashCode())) * 31;
        ShiroPlaybackPlan shiroPlayback = this.shiroPlayback;
        int afterShiroPlayback = (afterAudioLabel + (shiroPlayback == null ? 0 : shiroPlayback.hashCode())) * 31;
        PunchPlayback punchPlayback = this.punchPlayback;
        int afterPunchPlayback = (afterShiroPlayback + (punchPlayback == null ? 0 : punchPlayback.hashCode())) * 31;
        PlaybackSourceIdentity sourceIdentity = this.sourceIdentity;
        int afterSourceIdentity = (afterPunchPlayback + (sourceIdentity == null ? 0 : sourceIdentity.hashCode())) * 31;
        String representation = this.representation;
        int afterRepresentation = HashCombiner.addString(representation, afterSourceIdentity, 31);
        String sourceGeneration = this.sourceGeneration;
        // sourceRestartCount is added last, without a further multiply by 31.
        return Integer.hashCode(this.sourceRestartCount) + ((afterRepresentation + (sourceGeneration != null ? sourceGeneration.hashCode() : 0)) * 31);
    }

    /**
     * Copies every field to a local, then writes them in declaration order as name=value pairs
     * inside "OfflineDownloadMetadata(...)". A null prints as "null", and the full sourceUrl and
     * headers map are included.
     */
    @Override
    public final String toString() {
        int version = this.version;
        String soltetorId = this.soltetorId;
        int anilistId = this.anilistId;
        Integer malId = this.malId;
        String animeTitle = this.animeTitle;
        String episodeTitle = this.episodeTitle;
        int episodeNumber = this.episodeNumber;
        String coverImage = this.coverImage;
        String thumbnailImage = this.thumbnailImage;
        String bannerImage = this.bannerImage;
        Boolean filler = this.filler;
        String description = this.description;
        Integer length = this.length;
        Integer seasonYear = this.seasonYear;
        MediaFormat format = this.format;
        String server = this.server;
        String sourceType = this.sourceType;
        DownloadStorageType storageType = this.storageType;
        String quality = this.quality;
        String sourceUrl = this.sourceUrl;
        String sourceMimeType = this.sourceMimeType;
        Map headers = this.headers;
        OfflineSubtitleMetadata subtitle = this.subtitle;
        Skips skips = this.skips;
        String airedAt = this.airedAt;
        long createdAt = this.createdAt;
        String audioLanguage = this.audioLanguage;
        String audioLabel = this.audioLabel;
        ShiroPlaybackPlan shiroPlayback = this.shiroPlayback;
        PunchPlayback punchPlayback = this.punchPlayback;
        PlaybackSourceIdentity sourceIdentity = this.sourceIdentity;
        String representation = this.representation;
        String sourceGeneration = this.sourceGeneration;
        int sourceRestartCount = this.sourceRestartCount;
        StringBuilder sb = new StringBuilder("OfflineDownloadMetadata(version=");
        sb.append(version);
        sb.append(", soltetorId=");
        sb.append(soltetorId);
        sb.append(", anilistId=");
        sb.append(anilistId);
        sb.append(", malId=");
        sb.append(malId);
        sb.append(", animeTitle=");
        sb.append(animeTitle).append(", episodeTitle=").append(episodeTitle).append(", episodeNumber=");
        sb.append(episodeNumber);
        sb.append(", coverImage=");
        sb.append(coverImage);
        sb.append(", thumbnailImage=");
        sb.append(thumbnailImage).append(", bannerImage=").append(bannerImage).append(", filler=");
        sb.append(filler);
        sb.append(", description=");
        sb.append(description);
        sb.append(", length=");
        sb.append(length);
        sb.append(", seasonYear=");
        sb.append(seasonYear);
        sb.append(", format=");
        sb.append(format);
        sb.append(", server=");
        sb.append(server);
        sb.append(", sourceType=");
        sb.append(sourceType);
        sb.append(", storageType=");
        sb.append(storageType);
        sb.append(", quality=");
        sb.append(quality).append(", sourceUrl=").append(sourceUrl).append(", sourceMimeType=");
        sb.append(sourceMimeType);
        sb.append(", headers=");
        sb.append(headers);
        sb.append(", subtitle=");
        sb.append(subtitle);
        sb.append(", skips=");
        sb.append(skips);
        sb.append(", airedAt=");
        sb.append(airedAt);
        sb.append(", createdAt=");
        sb.append(createdAt);
        sb.append(", audioLanguage=").append(audioLanguage).append(", audioLabel=").append(audioLabel);
        sb.append(", shiroPlayback=");
        sb.append(shiroPlayback);
        sb.append(", punchPlayback=");
        sb.append(punchPlayback);
        sb.append(", sourceIdentity=");
        sb.append(sourceIdentity);
        sb.append(", representation=");
        sb.append(representation);
        sb.append(", sourceGeneration=");
        sb.append(sourceGeneration);
        sb.append(", sourceRestartCount=");
        sb.append(sourceRestartCount);
        sb.append(")");
        return sb.toString();
    }
}
