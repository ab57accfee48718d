/*
 * Converts Recent objects to and from a structured encoder and decoder using a fixed 19-element
 * descriptor built once in the static block. The descriptor, the childSerializers array, the
 * deserialize switch and the serialize sequence all use the same order, index 0 (id) through 18
 * (airedAt), so a field's position must stay aligned across all four. Deserialization accepts
 * elements in any order until the reader returns -1, recording which indices appeared in a bitmask
 * that goes to the Recent constructor. Serialization writes every element in index order and can
 * omit only id.
 */
package unnamed;

import com.soltetor.model.MediaFormat;

import java.util.List;

public final class RecentSerializer implements ChildSerializersProvider {

    /**
     * Static initializers run in textual order, so INSTANCE already exists when the static block
     * below passes it to the descriptor.
     */
    public static final RecentSerializer INSTANCE = new RecentSerializer();

    private static final Descriptor descriptor;

    static {
        // The 19 given here must equal the number of addElement calls below and the length of the
        // array returned by childSerializers.
        PluginGeneratedSerialDescriptor nn = new PluginGeneratedSerialDescriptor(
                "com.soltetor.model.Recent",
                INSTANCE,
                19
        );

        // Only id is flagged true; it is also the only element serialize may leave out, and
        // deserialize leaves it null when it is absent.
        nn.addElement("id", true);
        nn.addElement("anilistId", false);
        nn.addElement("malId", false);
        nn.addElement("title", false);
        nn.addElement("coverImage", false);
        nn.addElement("thumbnailImage", false);
        nn.addElement("logo", false);
        nn.addElement("color", false);
        nn.addElement("format", false);
        nn.addElement("status", false);
        nn.addElement("averageScore", false);
        nn.addElement("popularity", false);
        nn.addElement("trending", false);
        nn.addElement("season", false);
        nn.addElement("seasonYear", false);
        nn.addElement("genres", false);
        nn.addElement("adult", false);
        nn.addElement("episodeNumber", false);
        nn.addElement("airedAt", false);

        descriptor = nn;
    }

    /**
     * Returns one serializer per element at that element's own index; every nullable field is
     * wrapped by CombineKt.nullable, while primitives, title, cover image, format and status use
     * plain serializers.
     */
    @Override
    public final Serializer[] childSerializers() {
        // Only slots 8, 9 and 15 of this lazy array are read, each resolved through getValue.
        Lazy[] nn = Recent.childSerializers;

        return new Serializer[] {
                CombineKt.nullable(StringSerializer.INSTANCE),
                IntSerializer.INSTANCE,
                CombineKt.nullable(IntSerializer.INSTANCE),
                MediaTitleSerializer.INSTANCE,
                MediaImageSerializer.INSTANCE,
                CombineKt.nullable(StringSerializer.INSTANCE),
                CombineKt.nullable(StringSerializer.INSTANCE),
                CombineKt.nullable(StringSerializer.INSTANCE),
                (Serializer) nn[8].getValue(),
                (Serializer) nn[9].getValue(),
                CombineKt.nullable(IntSerializer.INSTANCE),
                CombineKt.nullable(IntSerializer.INSTANCE),
                CombineKt.nullable(IntSerializer.INSTANCE),
                CombineKt.nullable(StringSerializer.INSTANCE),
                CombineKt.nullable(IntSerializer.INSTANCE),
                CombineKt.nullable((Serializer) nn[15].getValue()),
                BooleanSerializer.INSTANCE,
                IntSerializer.INSTANCE,
                LongSerializer.INSTANCE
        };
    }

    @Override
    public final Object deserialize(Decoder2 decoder) {
        Descriptor descriptor = RecentSerializer.descriptor;
        FieldReader reader = decoder.beginStructure(descriptor);
        Lazy[] nn = Recent.childSerializers;

        // Fields that never arrive keep these defaults: null for objects and 0, false or 0L for
        // primitives; packedBitflags is what separates a default from a value that was actually
        // read.
        String id = null;
        int anilistId = 0;
        Integer malId = null;
        MediaTitle title = null;
        MediaImage coverImage = null;
        String thumbnailImage = null;
        String logo = null;
        String color = null;
        MediaFormat format = null;
        AiringStatus status = null;
        Integer averageScore = null;
        Integer popularity = null;
        Integer trending = null;
        String season = null;
        Integer seasonYear = null;
        List genres = null;
        boolean adult = false;
        int episodeNumber = 0;
        long airedAt = 0L;

        int reading = 1;
        // Bit i is set once element i has been read; for example, reading title (index 3) and
        // airedAt (index 18) gives 8 | 262144 = 262152.
        int packedBitflags = 0;

        while (reading != 0) {
            int index = reader.readTag(descriptor);
            int nextFlags;

            switch (index) {
                // The -1 end marker stops the loop, and continue skips the flag update below
                // because no element was read.
                case -1:
                    reading = 0;
                    continue;
                // Nullable elements are read with readNestedMessage, which is also given the
                // current value; non-null objects use readGroup and primitives use the typed read
                // methods.
                case 0:
                    id = (String) reader.readNestedMessage(
                            descriptor, 0, StringSerializer.INSTANCE, id);
                    nextFlags = packedBitflags | 1;
                    break;
                case 1:
                    anilistId = reader.readInt(descriptor, 1);
                    nextFlags = packedBitflags | 2;
                    break;
                case 2:
                    malId = (Integer) reader.readNestedMessage(
                            descriptor, 2, IntSerializer.INSTANCE, malId);
                    nextFlags = packedBitflags | 4;
                    break;
                case 3:
                    title = (MediaTitle) reader.readGroup(
                            descriptor, 3, MediaTitleSerializer.INSTANCE, title);
                    nextFlags = packedBitflags | 8;
                    break;
                case 4:
                    coverImage = (MediaImage) reader.readGroup(
                            descriptor, 4, MediaImageSerializer.INSTANCE, coverImage);
                    nextFlags = packedBitflags | 16;
                    break;
                case 5:
                    thumbnailImage = (String) reader.readNestedMessage(
                            descriptor, 5, StringSerializer.INSTANCE, thumbnailImage);
                    nextFlags = packedBitflags | 32;
                    break;
                case 6:
                    logo = (String) reader.readNestedMessage(
                            descriptor, 6, StringSerializer.INSTANCE, logo);
                    nextFlags = packedBitflags | 64;
                    break;
                case 7:
                    color = (String) reader.readNestedMessage(
                            descriptor, 7, StringSerializer.INSTANCE, color);
                    nextFlags = packedBitflags | 128;
                    break;
                case 8:
                    format = (MediaFormat) reader.readGroup(
                            descriptor, 8, (Serializer) nn[8].getValue(), format);
                    nextFlags = packedBitflags | 256;
                    break;
                case 9:
                    status = (AiringStatus) reader.readGroup(
                            descriptor, 9, (Serializer) nn[9].getValue(), status);
                    nextFlags = packedBitflags | 512;
                    break;
                case 10:
                    averageScore = (Integer) reader.readNestedMessage(
                            descriptor, 10, IntSerializer.INSTANCE, averageScore);
                    nextFlags = packedBitflags | 1024;
                    break;
                case 11:
                    popularity = (Integer) reader.readNestedMessage(
                            descriptor, 11, IntSerializer.INSTANCE, popularity);
                    nextFlags = packedBitflags | 2048;
                    break;
                case 12:
                    trending = (Integer) reader.readNestedMessage(
                            descriptor, 12, IntSerializer.INSTANCE, trending);
                    nextFlags = packedBitflags | 4096;
                    break;
                case 13:
                    season = (String) reader.readNestedMessage(
                            descriptor, 13, StringSerializer.INSTANCE, season);
                    nextFlags = packedBitflags | 8192;
                    break;
                case 14:
                    seasonYear = (Integer) reader.readNestedMessage(
                            descriptor, 14, IntSerializer.INSTANCE, seasonYear);
                    nextFlags = packedBitflags | 16384;
                    break;
                case 15:
                    genres = (List) reader.readNestedMessage(
                            descriptor, 15, (Serializer) nn[15].getValue(), genres);
                    nextFlags = packedBitflags | 32768;
                    break;
                case 16:
                    adult = reader.readBoolean(descriptor, 16);
                    nextFlags = packedBitflags | 65536;
                    break;
                case 17:
                    episodeNumber = reader.readInt(descriptor, 17);
                    nextFlags = packedBitflags | 131072;
                    break;
                case 18:
                    airedAt = reader.readLong(descriptor, 18);
                    nextFlags = packedBitflags | 262144;
                    break;
                // An index outside 0 to 18 goes to throwUnknownIndex; the return null runs only if
                // that call returns.
                default:
                    SerializationUtils.throwUnknownIndex(index);
                    return null;
            }

            // Reached only after a real element, so bits build up across iterations; a repeated
            // index overwrites the field and sets the same bit again.
            packedBitflags = nextFlags;
        }

        // Called once, after the end marker and before the result is built, pairing with the
        // beginStructure call at the top.
        reader.skipField(descriptor);

        // The bitmask comes first, ahead of the 19 field values in descriptor order.
        return new Recent(
                packedBitflags,
                id,
                anilistId,
                malId,
                title,
                coverImage,
                thumbnailImage,
                logo,
                color,
                format,
                status,
                averageScore,
                popularity,
                trending,
                season,
                seasonYear,
                genres,
                adult,
                episodeNumber,
                airedAt
        );
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Writes all 19 fields of the given Recent in index order within one structure.
     */
    @Override
    public final void serialize(Encoder encoder, Object value) {
        Recent recent = (Recent) value;
        // getClass() throws NullPointerException for a null value before any output is opened.
        recent.getClass();

        String id = recent.id;
        Descriptor descriptor = RecentSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Lazy[] nn = Recent.childSerializers;

        // A null id is written only when the encoder asks to keep defaults; otherwise it is left
        // out and decodes back as null with bit 1 clear.
        if (output.shouldEncodeElementDefault(descriptor) || id != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, id);
        }

        int anilistId = recent.anilistId;
        // The int, boolean, long and non-null object writes need this cast, and an encoder of
        // another class throws ClassCastException here. encodeIntElement takes the index first and
        // the descriptor last, unlike the other write calls.
        CompositeEncoderImpl impl = (CompositeEncoderImpl) output;
        impl.encodeIntElement(1, anilistId, descriptor);

        Integer malId = recent.malId;
        // Every remaining nullable field is written even when null, unlike id.
        output.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, malId);

        MediaTitle title = recent.title;
        impl.encodeSerializableElement(descriptor, 3, MediaTitleSerializer.INSTANCE, title);

        MediaImage coverImage = recent.coverImage;
        impl.encodeSerializableElement(descriptor, 4, MediaImageSerializer.INSTANCE, coverImage);

        String thumbnailImage = recent.thumbnailImage;
        output.encodeNullableSerializableElement(
                descriptor, 5, StringSerializer.INSTANCE, thumbnailImage);

        String logo = recent.logo;
        output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, logo);

        String color = recent.color;
        output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, color);

        MediaFormat format = recent.format;
        // format and status use the serializers from slots 8 and 9 with no nullable wrapper,
        // matching childSerializers.
        impl.encodeSerializableElement(descriptor, 8, (Serializer) nn[8].getValue(), format);

        AiringStatus status = recent.status;
        impl.encodeSerializableElement(descriptor, 9, (Serializer) nn[9].getValue(), status);

        Integer averageScore = recent.averageScore;
        output.encodeNullableSerializableElement(
                descriptor, 10, IntSerializer.INSTANCE, averageScore);

        Integer popularity = recent.popularity;
        output.encodeNullableSerializableElement(
                descriptor, 11, IntSerializer.INSTANCE, popularity);

        Integer trending = recent.trending;
        output.encodeNullableSerializableElement(descriptor, 12, IntSerializer.INSTANCE, trending);

        String season = recent.season;
        output.encodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, season);

        Integer seasonYear = recent.seasonYear;
        output.encodeNullableSerializableElement(
                descriptor, 14, IntSerializer.INSTANCE, seasonYear);

        List genres = recent.genres;
        output.encodeNullableSerializableElement(descriptor, 15, (Serializer) nn[15].getValue(), genres);

        boolean adult = recent.adult;
        impl.encodeBooleanElement(descriptor, 16, adult);

        int episodeNumber = recent.episodeNumber;
        impl.encodeIntElement(17, episodeNumber, descriptor);

        long airedAt = recent.airedAt;
        impl.encodeLongElement(descriptor, 18, airedAt);

        // Closes the structure begun above, so every element write must come before it.
        output.endStructure(descriptor);
    }
}
