/*
 * Serializer for AnimeInfo built on kotlinx.serialization, with 30 elements. A static descriptor
 * lists the element names in index order, and childSerializers, deserialize and serialize all use
 * those same indices. Enum and list serializers come from the lazily built AnimeInfo.serializers
 * array at the element's own index. Decoding reads elements in whatever order the decoder yields
 * and records each seen index in a bitmask passed to the AnimeInfo constructor. Serializing writes
 * them back in index order, skipping id and watchOrder while they hold their defaults unless the
 * encoder asks for defaults.
 */
package unnamed;

import com.soltetor.model.CoverImage;
import com.soltetor.model.MediaFormat;
import com.soltetor.model.MediaSource;
import com.soltetor.model.NextAiringEpisode;

import com.soltetor.model.MediaSeason;
import com.soltetor.model.MediaStatus;
import com.soltetor.model.Title;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Has no instance state; callers use INSTANCE, and the descriptor is built once in the static
 * initializer.
 */
public final class InfoSerializer implements GeneratedSerializer {
    public static final InfoSerializer INSTANCE;
    /**
     * Shared by all three operations; its element indices 0 to 29 must line up with the
     * childSerializers array and the switch cases in deserialize.
     */
    private static final SerialDescriptor descriptor;

    static {
        InfoSerializer infoSerializer = new InfoSerializer();
        INSTANCE = infoSerializer;

        // The last argument is the element count and must equal the number of addElement calls
        // below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.soltetor.model.Info", infoSerializer, 30);
        // The boolean marks an element optional in the descriptor; only id here and watchOrder at
        // index 27 are set true.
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
        // The second optional element; serialize skips it while the list is empty unless defaults
        // are requested.
        serialDescriptor.addElement("watchOrder", true);
        serialDescriptor.addElement("relations", false);
        serialDescriptor.addElement("recommendations", false);
        descriptor = serialDescriptor;
    }

    /**
     * Returns one serializer per element in index order. Nullable elements get the getNullable
     * wrapper, while index 1 (anilistId) and index 24 (adult) use the plain int and boolean
     * serializers.
     */
    @Override
    public final KSerializer[] childSerializers() {
        // Entries are taken from the lazy array at the same index as their element, for example
        // lazies[11] for format and lazies[29] for recommendations; only indices 11, 12, 18, 20,
        // 21, 23 and 26 to 29 are read.
        Lazy[] lazies = AnimeInfo.serializers;
        // Season (18) and source (23) wrap their lazy serializer in getNullable, while format,
        // status and the list elements use theirs unchanged.
        return new KSerializer[] {
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                IntSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                Title.Companion.serializer(),
                CoverImage.Companion.serializer(),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                (KSerializer) lazies[11].getValue(),
                (KSerializer) lazies[12].getValue(),
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable((KSerializer) lazies[18].getValue()),
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                (KSerializer) lazies[20].getValue(),
                (KSerializer) lazies[21].getValue(),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable((KSerializer) lazies[23].getValue()),
                BooleanSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(NextAiringEpisode.Companion.serializer()),
                (KSerializer) lazies[26].getValue(),
                (KSerializer) lazies[27].getValue(),
                (KSerializer) lazies[28].getValue(),
                (KSerializer) lazies[29].getValue()
        };
    }

    /**
     * Builds an AnimeInfo from a structured decoder. Each element index the decoder reports is
     * decoded into a local, and the loop ends when decodeElementIndex returns -1.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = InfoSerializer.descriptor;
        // Opens the composite read that endStructure closes after the loop.
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        Lazy[] serializers = AnimeInfo.serializers;
        // Locals start at null, 0 or false. An element the input omits keeps that value when
        // handed to the constructor, and its bit in seenMask stays clear.
        String id = null;
        int anilistId = 0;
        Integer malId = null;
        Title title = null;
        CoverImage coverImage = null;
        String bannerImage = null;
        String thumbnailImage = null;
        String color = null;
        String description = null;
        String startDate = null;
        String endDate = null;
        MediaFormat format = null;
        MediaStatus status = null;
        Integer totalEpisodes = null;
        Integer duration = null;
        Integer averageScore = null;
        Integer popularity = null;
        Integer trending = null;
        MediaSeason season = null;
        Integer seasonYear = null;
        List genres = null;
        List synonyms = null;
        String country = null;
        MediaSource source = null;
        boolean adult = false;
        NextAiringEpisode nextAiringEpisode = null;
        List studios = null;
        List watchOrder = null;
        List relations = null;
        List recommendations = null;
        // one bit per element index that was present in the input
        int seenMask = 0;
        // Flips to false only on -1; every other index either fills a local or throws.
        boolean decoding = true;
        while (decoding) {
            // Indices arrive in input order, not necessarily 0 to 29. Each case passes the current
            // local as the previous value, so a repeated index is decoded again over it.
            int index = structure.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    id = (String) structure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, id);
                    // Bit n of seenMask stands for element n: index 0 sets 0x1, index 13 sets
                    // 0x2000, index 29 sets 0x20000000.
                    seenMask |= 0x1;
                    break;
                case 1:
                    // anilistId is a primitive int, read directly with no null handling.
                    anilistId = structure.decodeIntElement(descriptor, 1);
                    seenMask |= 0x2;
                    break;
                case 2:
                    malId = (Integer) structure.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, malId);
                    seenMask |= 0x4;
                    break;
                case 3:
                    // Title and CoverImage are non-nullable, so they use decodeSerializableElement
                    // without a nullable wrapper.
                    title = (Title) structure.decodeSerializableElement(descriptor, 3, Title.Companion.serializer(), title);
                    seenMask |= 0x8;
                    break;
                case 4:
                    coverImage = (CoverImage) structure.decodeSerializableElement(descriptor, 4, CoverImage.Companion.serializer(), coverImage);
                    seenMask |= 0x10;
                    break;
                case 5:
                    bannerImage = (String) structure.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, bannerImage);
                    seenMask |= 0x20;
                    break;
                case 6:
                    thumbnailImage = (String) structure.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, thumbnailImage);
                    seenMask |= 0x40;
                    break;
                case 7:
                    color = (String) structure.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, color);
                    seenMask |= 0x80;
                    break;
                case 8:
                    description = (String) structure.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, description);
                    seenMask |= 0x100;
                    break;
                case 9:
                    startDate = (String) structure.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, startDate);
                    seenMask |= 0x200;
                    break;
                case 10:
                    endDate = (String) structure.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, endDate);
                    seenMask |= 0x400;
                    break;
                case 11:
                    format = (MediaFormat) structure.decodeSerializableElement(descriptor, 11, (KSerializer) serializers[11].getValue(), format);
                    seenMask |= 0x800;
                    break;
                case 12:
                    status = (MediaStatus) structure.decodeSerializableElement(descriptor, 12, (KSerializer) serializers[12].getValue(), status);
                    seenMask |= 0x1000;
                    break;
                case 13:
                    totalEpisodes = (Integer) structure.decodeNullableSerializableElement(descriptor, 13, IntSerializer.INSTANCE, totalEpisodes);
                    seenMask |= 0x2000;
                    break;
                case 14:
                    duration = (Integer) structure.decodeNullableSerializableElement(descriptor, 14, IntSerializer.INSTANCE, duration);
                    seenMask |= 0x4000;
                    break;
                case 15:
                    averageScore = (Integer) structure.decodeNullableSerializableElement(descriptor, 15, IntSerializer.INSTANCE, averageScore);
                    seenMask |= 0x8000;
                    break;
                case 16:
                    popularity = (Integer) structure.decodeNullableSerializableElement(descriptor, 16, IntSerializer.INSTANCE, popularity);
                    seenMask |= 0x10000;
                    break;
                case 17:
                    trending = (Integer) structure.decodeNullableSerializableElement(descriptor, 17, IntSerializer.INSTANCE, trending);
                    seenMask |= 0x20000;
                    break;
                case 18:
                    // Season, like source at index 23, is decoded as nullable even though its
                    // serializer comes from the lazy array.
                    season = (MediaSeason) structure.decodeNullableSerializableElement(descriptor, 18, (KSerializer) serializers[18].getValue(), season);
                    seenMask |= 0x40000;
                    break;
                case 19:
                    seasonYear = (Integer) structure.decodeNullableSerializableElement(descriptor, 19, IntSerializer.INSTANCE, seasonYear);
                    seenMask |= 0x80000;
                    break;
                case 20:
                    // The list elements (genres, synonyms, studios, watchOrder, relations,
                    // recommendations) use non-nullable decoding with the lazy serializer at their
                    // own index.
                    genres = (List) structure.decodeSerializableElement(descriptor, 20, (KSerializer) serializers[20].getValue(), genres);
                    seenMask |= 0x100000;
                    break;
                case 21:
                    synonyms = (List) structure.decodeSerializableElement(descriptor, 21, (KSerializer) serializers[21].getValue(), synonyms);
                    seenMask |= 0x200000;
                    break;
                case 22:
                    country = (String) structure.decodeNullableSerializableElement(descriptor, 22, StringSerializer.INSTANCE, country);
                    seenMask |= 0x400000;
                    break;
                case 23:
                    source = (MediaSource) structure.decodeNullableSerializableElement(descriptor, 23, (KSerializer) serializers[23].getValue(), source);
                    seenMask |= 0x800000;
                    break;
                case 24:
                    adult = structure.decodeBooleanElement(descriptor, 24);
                    seenMask |= 0x1000000;
                    break;
                case 25:
                    nextAiringEpisode = (NextAiringEpisode) structure.decodeNullableSerializableElement(descriptor, 25, NextAiringEpisode.Companion.serializer(), nextAiringEpisode);
                    seenMask |= 0x2000000;
                    break;
                case 26:
                    studios = (List) structure.decodeSerializableElement(descriptor, 26, (KSerializer) serializers[26].getValue(), studios);
                    seenMask |= 0x4000000;
                    break;
                case 27:
                    watchOrder = (List) structure.decodeSerializableElement(descriptor, 27, (KSerializer) serializers[27].getValue(), watchOrder);
                    seenMask |= 0x8000000;
                    break;
                case 28:
                    relations = (List) structure.decodeSerializableElement(descriptor, 28, (KSerializer) serializers[28].getValue(), relations);
                    seenMask |= 0x10000000;
                    break;
                case 29:
                    recommendations = (List) structure.decodeSerializableElement(descriptor, 29, (KSerializer) serializers[29].getValue(), recommendations);
                    seenMask |= 0x20000000;
                    break;
                default:
                    // Any index other than -1 and 0 to 29 aborts decoding with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }

        // Called once the decoder reports -1, before the object is built.
        structure.endStructure(descriptor);
        // seenMask goes first, then the 30 values in element order. For input holding only
        // anilistId and title, the mask is 0x2 | 0x8 = 0xA.
        return new AnimeInfo(seenMask, id, anilistId, malId, title, coverImage, bannerImage, thumbnailImage, color, description, startDate, endDate, format, status, totalEpisodes, duration, averageScore,
                popularity, trending, season, seasonYear, genres, synonyms, country, source, adult, nextAiringEpisode, studios, watchOrder, relations, recommendations);
    }

    /**
     * Returns the same static descriptor that both encoding and decoding use.
     */
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Writes an AnimeInfo as one structure in element index order 0 to 29, closed by endStructure.
     */
    @Override
    public final void serialize(Encoder encoder, Object value) {
        AnimeInfo info = (AnimeInfo) value;
        // The id element is read from the mediaId property.
        String id = info.mediaId;
        SerialDescriptor descriptor = InfoSerializer.descriptor;
        CompositeEncoder structure = encoder.beginStructure(descriptor);
        Lazy[] serializers = AnimeInfo.serializers;
        // id is optional and only written when set or when defaults are encoded
        if (structure.shouldEncodeElementDefault(descriptor, 0) || id != null) {
            structure.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, id);
        }
        // Read before any element is written; it is used only by the check at index 27.
        List watchOrder = info.watchOrder;
        // The same encoder is also used through the CompositeEncoder type for the int,
        // boolean and plain element writes. This cast fails for any CompositeEncoder that does not
        // implement it.
        CompositeEncoder elementEncoder = (CompositeEncoder) structure;
        // Plain ints, booleans and non-nullable objects go through encodeIntElement,
        // encodeBooleanElement and encodeSerializableElement. Nullable values use
        // encodeNullableSerializableElement, so null is written as such.
        elementEncoder.encodeIntElement(descriptor, 1, info.anilistId);
        structure.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, info.malId);
        elementEncoder.encodeSerializableElement(descriptor, 3, Title.Companion.serializer(), info.title);
        elementEncoder.encodeSerializableElement(descriptor, 4, CoverImage.Companion.serializer(), info.coverImage);
        structure.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, info.bannerImage);
        structure.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, info.thumbnailImage);
        structure.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, info.color);
        structure.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, info.description);
        structure.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, info.startDate);
        structure.encodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, info.endDate);
        // Format and status are non-nullable and take their serializers from the lazy array at
        // indices 11 and 12, matching childSerializers.
        elementEncoder.encodeSerializableElement(descriptor, 11, (KSerializer) serializers[11].getValue(), info.format);
        elementEncoder.encodeSerializableElement(descriptor, 12, (KSerializer) serializers[12].getValue(), info.status);
        structure.encodeNullableSerializableElement(descriptor, 13, IntSerializer.INSTANCE, info.totalEpisodes);
        structure.encodeNullableSerializableElement(descriptor, 14, IntSerializer.INSTANCE, info.duration);
        structure.encodeNullableSerializableElement(descriptor, 15, IntSerializer.INSTANCE, info.averageScore);
        structure.encodeNullableSerializableElement(descriptor, 16, IntSerializer.INSTANCE, info.popularity);
        structure.encodeNullableSerializableElement(descriptor, 17, IntSerializer.INSTANCE, info.trending);
        // Season uses the nullable write with the lazy serializer at index 18, matching how
        // deserialize reads it.
        structure.encodeNullableSerializableElement(descriptor, 18, (KSerializer) serializers[18].getValue(), info.season);
        structure.encodeNullableSerializableElement(descriptor, 19, IntSerializer.INSTANCE, info.seasonYear);
        elementEncoder.encodeSerializableElement(descriptor, 20, (KSerializer) serializers[20].getValue(), info.genres);
        elementEncoder.encodeSerializableElement(descriptor, 21, (KSerializer) serializers[21].getValue(), info.synonyms);
        structure.encodeNullableSerializableElement(descriptor, 22, StringSerializer.INSTANCE, info.country);
        structure.encodeNullableSerializableElement(descriptor, 23, (KSerializer) serializers[23].getValue(), info.source);
        // The isAdult property fills element 24, adult.
        elementEncoder.encodeBooleanElement(descriptor, 24, info.isAdult);
        // The listedAiring property fills element 25, which the descriptor names
        // nextAiringEpisode.
        structure.encodeNullableSerializableElement(descriptor, 25, NextAiringEpisode.Companion.serializer(), info.listedAiring);
        elementEncoder.encodeSerializableElement(descriptor, 26, (KSerializer) serializers[26].getValue(), info.studios);
        // watchOrder is skipped while it still holds the empty default
        if (structure.shouldEncodeElementDefault(descriptor, 27) || !Intrinsics.areEqual(watchOrder, EmptyList.INSTANCE)) {
            elementEncoder.encodeSerializableElement(descriptor, 27, (KSerializer) serializers[27].getValue(), watchOrder);
        }

        // Relations and recommendations are always written, even when empty.
        elementEncoder.encodeSerializableElement(descriptor, 28, (KSerializer) serializers[28].getValue(), info.relations);
        elementEncoder.encodeSerializableElement(descriptor, 29, (KSerializer) serializers[29].getValue(), info.recommendations);
        // Ends the structure after element 29; nothing more is written after this call.
        structure.endStructure(descriptor);
    }
}
