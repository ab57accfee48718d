package unnamed;

import com.soltetor.model.CoverImage;
import com.soltetor.model.MediaFormat;
import com.soltetor.model.MediaSource;
import com.soltetor.model.NextAiringEpisode;

import java.util.List;

/**
 * Serializer for AnimeInfo with 30 elements in a fixed order. The element index, the seenMask bit,
 * the childSerializers slot and the AnimeInfo.serializers slot all share one number, so a new
 * field must be added at the same position in every list.
 */
public final class InfoSerializer implements PluginSerializer {
    public static final InfoSerializer INSTANCE;
    private static final TypeDescriptor descriptor;

    static {
        InfoSerializer infoSerializer = new InfoSerializer();
        INSTANCE = infoSerializer;

        // The last argument is the element count. It must match the number of addElement calls
        // below and the length of the childSerializers array.
        GeneratedTypeDescriptor serialDescriptor = new GeneratedTypeDescriptor("com.soltetor.model.Info", infoSerializer, 30);
        // The true flag marks id as optional. Its value may be left out of the input, and
        // serialize may skip writing it.
        serialDescriptor.addElement("id", true);
        serialDescriptor.addElement("anilistId", false);
        serialDescriptor.addElement("malId", false);
        serialDescriptor.addElement("title", false);
        serialDescriptor.addElement("coverImage", false);
        serialDescriptor.addElement("bannerImage", false);
        serialDescriptor.addElement("thumbnailImage", false);
        serialDescriptor.addElement("color", false);
        serialDescriptor.addElement("description", false);
        serialDescriptor.addElement("startDate", false);
        serialDescriptor.addElement("endDate", false);
        serialDescriptor.addElement("format", false);
        serialDescriptor.addElement("status", false);
        serialDescriptor.addElement("totalEpisodes", false);
        serialDescriptor.addElement("duration", false);
        serialDescriptor.addElement("averageScore", false);
        serialDescriptor.addElement("popularity", false);
        serialDescriptor.addElement("trending", false);
        serialDescriptor.addElement("season", false);
        serialDescriptor.addElement("seasonYear", false);
        serialDescriptor.addElement("genres", false);
        serialDescriptor.addElement("synonyms", false);
        serialDescriptor.addElement("country", false);
        serialDescriptor.addElement("source", false);
        serialDescriptor.addElement("adult", false);
        serialDescriptor.addElement("nextAiringEpisode", false);
        serialDescriptor.addElement("studios", false);
        // watchOrder is the only other optional element. Its default is the empty list that
        // serialize compares against before writing.
        serialDescriptor.addElement("watchOrder", true);
        serialDescriptor.addElement("relations", false);
        serialDescriptor.addElement("recommendations", false);
        descriptor = serialDescriptor;
    }

    /**
     * Returns one serializer per element, by descriptor index. Nullable wrappers here must match
     * the decodeNullableElement and encodeNullableElement calls, or a null would fail on one side
     * only.
     */
    @Override
    public final ValueSerializer[] childSerializers() {
        // Only some slots of AnimeInfo.serializers are read here (11, 12, 18, 20, 21, 23 and 26 to
        // 29). They are read by element index, not packed from zero.
        LazyValue[] lazies = AnimeInfo.serializers;
        return new ValueSerializer[] {
                SerializerUtils.nullable(StringValueSerializer.INSTANCE),
                IntValueSerializer.INSTANCE,
                SerializerUtils.nullable(IntValueSerializer.INSTANCE),
                MediaTitleSerializer.INSTANCE,
                CoverImageSerializer.INSTANCE,
                SerializerUtils.nullable(StringValueSerializer.INSTANCE),
                SerializerUtils.nullable(StringValueSerializer.INSTANCE),
                SerializerUtils.nullable(StringValueSerializer.INSTANCE),
                SerializerUtils.nullable(StringValueSerializer.INSTANCE),
                SerializerUtils.nullable(StringValueSerializer.INSTANCE),
                SerializerUtils.nullable(StringValueSerializer.INSTANCE),
                (ValueSerializer) lazies[11].getValue(),
                (ValueSerializer) lazies[12].getValue(),
                SerializerUtils.nullable(IntValueSerializer.INSTANCE),
                SerializerUtils.nullable(IntValueSerializer.INSTANCE),
                SerializerUtils.nullable(IntValueSerializer.INSTANCE),
                SerializerUtils.nullable(IntValueSerializer.INSTANCE),
                SerializerUtils.nullable(IntValueSerializer.INSTANCE),
                SerializerUtils.nullable((ValueSerializer) lazies[18].getValue()),
                SerializerUtils.nullable(IntValueSerializer.INSTANCE),
                (ValueSerializer) lazies[20].getValue(),
                (ValueSerializer) lazies[21].getValue(),
                SerializerUtils.nullable(StringValueSerializer.INSTANCE),
                SerializerUtils.nullable((ValueSerializer) lazies[23].getValue()),
                BooleanValueSerializer.INSTANCE,
                SerializerUtils.nullable(NextAiringEpisodeSerializer.INSTANCE),
                (ValueSerializer) lazies[26].getValue(),
                (ValueSerializer) lazies[27].getValue(),
                (ValueSerializer) lazies[28].getValue(),
                (ValueSerializer) lazies[29].getValue()
        };
    }

    /**
     * Reads elements in whatever order the decoder reports them. Each present element sets its bit
     * in seenMask, and AnimeInfo gets the mask so it can tell absent fields from decoded ones.
     */
    @Override
    public final Object deserialize(ValueDecoder decoder) {
        TypeDescriptor descriptor = InfoSerializer.descriptor;
        StructureDecoder structure = decoder.beginStructure(descriptor);
        LazyValue[] serializers = AnimeInfo.serializers;
        String id = null;
        // anilistId is a primitive, so 0 here only means absent when bit 0x2 is clear in seenMask.
        int anilistId = 0;
        Integer malId = null;
        MediaTitle title = null;
        CoverImage coverImage = null;
        String bannerImage = null;
        String thumbnailImage = null;
        String color = null;
        String description = null;
        String startDate = null;
        String endDate = null;
        MediaFormat format = null;
        AiringStatus status = null;
        Integer totalEpisodes = null;
        Integer duration = null;
        Integer averageScore = null;
        Integer popularity = null;
        Integer trending = null;
        AnimeSeason season = null;
        Integer seasonYear = null;
        List genres = null;
        List synonyms = null;
        String country = null;
        MediaSource source = null;
        // adult likewise defaults to false. Bit 0x1000000 tells a decoded false from a missing
        // one.
        boolean adult = false;
        NextAiringEpisode nextAiringEpisode = null;
        List studios = null;
        List watchOrder = null;
        List relations = null;
        List recommendations = null;
        // one bit per element index that was present in the input
        int seenMask = 0;
        boolean decoding = true;
        while (decoding) {
            // Returns -1 once no elements remain, which ends the loop.
            int index = structure.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // The current value is passed in so a repeated index can merge with or replace
                    // the earlier value. The mask bit is simply set again.
                    id = (String) structure.decodeNullableElement(descriptor, 0, StringValueSerializer.INSTANCE, id);
                    // Bit n stands for element n. For example, case 13 sets 0x2000, which is 1 <<
                    // 13. All 30 bits fit in an int: the highest is 1 << 29 = 0x20000000.
                    seenMask |= 0x1;
                    break;
                case 1:
                    anilistId = structure.decodeIntElement(descriptor, 1);
                    seenMask |= 0x2;
                    break;
                case 2:
                    malId = (Integer) structure.decodeNullableElement(descriptor, 2, IntValueSerializer.INSTANCE, malId);
                    seenMask |= 0x4;
                    break;
                case 3:
                    title = (MediaTitle) structure.decodeElement(descriptor, 3, MediaTitleSerializer.INSTANCE, title);
                    seenMask |= 0x8;
                    break;
                case 4:
                    coverImage = (CoverImage) structure.decodeElement(descriptor, 4, CoverImageSerializer.INSTANCE, coverImage);
                    seenMask |= 0x10;
                    break;
                case 5:
                    bannerImage = (String) structure.decodeNullableElement(descriptor, 5, StringValueSerializer.INSTANCE, bannerImage);
                    seenMask |= 0x20;
                    break;
                case 6:
                    thumbnailImage = (String) structure.decodeNullableElement(descriptor, 6, StringValueSerializer.INSTANCE, thumbnailImage);
                    seenMask |= 0x40;
                    break;
                case 7:
                    color = (String) structure.decodeNullableElement(descriptor, 7, StringValueSerializer.INSTANCE, color);
                    seenMask |= 0x80;
                    break;
                case 8:
                    description = (String) structure.decodeNullableElement(descriptor, 8, StringValueSerializer.INSTANCE, description);
                    seenMask |= 0x100;
                    break;
                case 9:
                    startDate = (String) structure.decodeNullableElement(descriptor, 9, StringValueSerializer.INSTANCE, startDate);
                    seenMask |= 0x200;
                    break;
                case 10:
                    endDate = (String) structure.decodeNullableElement(descriptor, 10, StringValueSerializer.INSTANCE, endDate);
                    seenMask |= 0x400;
                    break;
                case 11:
                    format = (MediaFormat) structure.decodeElement(descriptor, 11, (ValueSerializer) serializers[11].getValue(), format);
                    seenMask |= 0x800;
                    break;
                case 12:
                    status = (AiringStatus) structure.decodeElement(descriptor, 12, (ValueSerializer) serializers[12].getValue(), status);
                    seenMask |= 0x1000;
                    break;
                case 13:
                    totalEpisodes = (Integer) structure.decodeNullableElement(descriptor, 13, IntValueSerializer.INSTANCE, totalEpisodes);
                    seenMask |= 0x2000;
                    break;
                case 14:
                    duration = (Integer) structure.decodeNullableElement(descriptor, 14, IntValueSerializer.INSTANCE, duration);
                    seenMask |= 0x4000;
                    break;
                case 15:
                    averageScore = (Integer) structure.decodeNullableElement(descriptor, 15, IntValueSerializer.INSTANCE, averageScore);
                    seenMask |= 0x8000;
                    break;
                case 16:
                    popularity = (Integer) structure.decodeNullableElement(descriptor, 16, IntValueSerializer.INSTANCE, popularity);
                    seenMask |= 0x10000;
                    break;
                case 17:
                    trending = (Integer) structure.decodeNullableElement(descriptor, 17, IntValueSerializer.INSTANCE, trending);
                    seenMask |= 0x20000;
                    break;
                case 18:
                    season = (AnimeSeason) structure.decodeNullableElement(descriptor, 18, (ValueSerializer) serializers[18].getValue(), season);
                    seenMask |= 0x40000;
                    break;
                case 19:
                    seasonYear = (Integer) structure.decodeNullableElement(descriptor, 19, IntValueSerializer.INSTANCE, seasonYear);
                    seenMask |= 0x80000;
                    break;
                case 20:
                    genres = (List) structure.decodeElement(descriptor, 20, (ValueSerializer) serializers[20].getValue(), genres);
                    seenMask |= 0x100000;
                    break;
                case 21:
                    synonyms = (List) structure.decodeElement(descriptor, 21, (ValueSerializer) serializers[21].getValue(), synonyms);
                    seenMask |= 0x200000;
                    break;
                case 22:
                    country = (String) structure.decodeNullableElement(descriptor, 22, StringValueSerializer.INSTANCE, country);
                    seenMask |= 0x400000;
                    break;
                case 23:
                    source = (MediaSource) structure.decodeNullableElement(descriptor, 23, (ValueSerializer) serializers[23].getValue(), source);
                    seenMask |= 0x800000;
                    break;
                case 24:
                    adult = structure.decodeBooleanElement(descriptor, 24);
                    seenMask |= 0x1000000;
                    break;
                case 25:
                    nextAiringEpisode = (NextAiringEpisode) structure.decodeNullableElement(descriptor, 25, NextAiringEpisodeSerializer.INSTANCE, nextAiringEpisode);
                    seenMask |= 0x2000000;
                    break;
                case 26:
                    studios = (List) structure.decodeElement(descriptor, 26, (ValueSerializer) serializers[26].getValue(), studios);
                    seenMask |= 0x4000000;
                    break;
                case 27:
                    watchOrder = (List) structure.decodeElement(descriptor, 27, (ValueSerializer) serializers[27].getValue(), watchOrder);
                    seenMask |= 0x8000000;
                    break;
                case 28:
                    relations = (List) structure.decodeElement(descriptor, 28, (ValueSerializer) serializers[28].getValue(), relations);
                    seenMask |= 0x10000000;
                    break;
                case 29:
                    recommendations = (List) structure.decodeElement(descriptor, 29, (ValueSerializer) serializers[29].getValue(), recommendations);
                    seenMask |= 0x20000000;
                    break;
                default:
                    // An index outside 0 to 29 is rejected here. The return only satisfies the
                    // compiler and is never reached when the helper throws.
                    SerializationErrors.throwUnknownIndex(index);
                    return null;
            }
        }

        // endStructure runs only after -1, so the decoder sees the whole structure consumed before
        // the object is built.
        structure.endStructure(descriptor);
        return new AnimeInfo(seenMask, id, anilistId, malId, title, coverImage, bannerImage, thumbnailImage, color, description, startDate, endDate, format, status, totalEpisodes, duration, averageScore,
                popularity, trending, season, seasonYear, genres, synonyms, country, source, adult, nextAiringEpisode, studios, watchOrder, relations, recommendations);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Writes elements in descriptor order. Only id and watchOrder may be left out; every other
     * element is always written, with nulls going through the nullable encoder.
     */
    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        AnimeInfo info = (AnimeInfo) value;
        String id = info.id;
        TypeDescriptor descriptor = InfoSerializer.descriptor;
        StructureEncoder structure = encoder.beginStructure(descriptor);
        LazyValue[] serializers = AnimeInfo.serializers;
        // id is optional and only written when set or when defaults are encoded
        if (structure.shouldEncodeDefaults(descriptor) || id != null) {
            structure.encodeNullableElement(descriptor, 0, StringValueSerializer.INSTANCE, id);
        }
        List watchOrder = info.watchOrder;
        // The same encoder is also used through the StreamingStructureEncoder type for the int,
        // boolean and plain element writes. This cast fails for any StructureEncoder that does not
        // implement it.
        StreamingStructureEncoder elementEncoder = (StreamingStructureEncoder) structure;
        // The argument order here differs from the other calls: index and value come before the
        // descriptor.
        elementEncoder.encodeIntElement(1, info.anilistId, descriptor);
        structure.encodeNullableElement(descriptor, 2, IntValueSerializer.INSTANCE, info.malId);
        elementEncoder.encodeElement(descriptor, 3, MediaTitleSerializer.INSTANCE, info.title);
        elementEncoder.encodeElement(descriptor, 4, CoverImageSerializer.INSTANCE, info.coverImage);
        structure.encodeNullableElement(descriptor, 5, StringValueSerializer.INSTANCE, info.bannerImage);
        structure.encodeNullableElement(descriptor, 6, StringValueSerializer.INSTANCE, info.thumbnailImage);
        structure.encodeNullableElement(descriptor, 7, StringValueSerializer.INSTANCE, info.color);
        structure.encodeNullableElement(descriptor, 8, StringValueSerializer.INSTANCE, info.description);
        structure.encodeNullableElement(descriptor, 9, StringValueSerializer.INSTANCE, info.startDate);
        structure.encodeNullableElement(descriptor, 10, StringValueSerializer.INSTANCE, info.endDate);
        elementEncoder.encodeElement(descriptor, 11, (ValueSerializer) serializers[11].getValue(), info.format);
        elementEncoder.encodeElement(descriptor, 12, (ValueSerializer) serializers[12].getValue(), info.status);
        structure.encodeNullableElement(descriptor, 13, IntValueSerializer.INSTANCE, info.totalEpisodes);
        structure.encodeNullableElement(descriptor, 14, IntValueSerializer.INSTANCE, info.duration);
        structure.encodeNullableElement(descriptor, 15, IntValueSerializer.INSTANCE, info.averageScore);
        structure.encodeNullableElement(descriptor, 16, IntValueSerializer.INSTANCE, info.popularity);
        structure.encodeNullableElement(descriptor, 17, IntValueSerializer.INSTANCE, info.trending);
        structure.encodeNullableElement(descriptor, 18, (ValueSerializer) serializers[18].getValue(), info.season);
        structure.encodeNullableElement(descriptor, 19, IntValueSerializer.INSTANCE, info.seasonYear);
        elementEncoder.encodeElement(descriptor, 20, (ValueSerializer) serializers[20].getValue(), info.genres);
        elementEncoder.encodeElement(descriptor, 21, (ValueSerializer) serializers[21].getValue(), info.synonyms);
        structure.encodeNullableElement(descriptor, 22, StringValueSerializer.INSTANCE, info.country);
        structure.encodeNullableElement(descriptor, 23, (ValueSerializer) serializers[23].getValue(), info.source);
        elementEncoder.encodeBooleanElement(descriptor, 24, info.adult);
        structure.encodeNullableElement(descriptor, 25, NextAiringEpisodeSerializer.INSTANCE, info.nextAiringEpisode);
        elementEncoder.encodeElement(descriptor, 26, (ValueSerializer) serializers[26].getValue(), info.studios);
        // watchOrder is skipped while it still holds the empty default
        if (structure.shouldEncodeDefaults(descriptor) || !ObjectChecks.areEqual(watchOrder, EmptyListValue.INSTANCE)) {
            elementEncoder.encodeElement(descriptor, 27, (ValueSerializer) serializers[27].getValue(), watchOrder);
        }

        elementEncoder.encodeElement(descriptor, 28, (ValueSerializer) serializers[28].getValue(), info.relations);
        elementEncoder.encodeElement(descriptor, 29, (ValueSerializer) serializers[29].getValue(), info.recommendations);
        structure.endStructure(descriptor);
    }
}
