/*
 * Converts CloudAnime records to and from an 18-element kotlinx.serialization structure. Reading
 * walks the element indexes the decoder reports and stores each value in a local. It sets one mask
 * bit per index seen, then passes the mask and all 18 values to the CloudAnime constructor.
 * Writing always emits element 0, and emits each of the other 17 only when the encoder asks for
 * defaults or the value differs from the default it is checked against. All three methods rely on
 * the shared descriptor that the static block builds once, which names the elements and marks all
 * but element 0 optional.
 */
package unnamed;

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
 * KSerializer for CloudAnime; element indexes 0 to 17 must stay aligned across childSerializers,
 * deserialize, serialize and the descriptor built in the static block.
 */
public final class CloudAnimeSerializer implements GeneratedSerializer {

    public static final CloudAnimeSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Slot i serves element i. Nullable elements are wrapped with getNullable; elements 0, 2,
        // 4 and 9 are the only non-null ones, which matches the string, int and boolean element
        // calls used for them below. For example, slot 8 is a nullable AnimeListEntrySerializer,
        // which matches the library element.
        return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(AnimeListEntrySerializer.INSTANCE), BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    /**
     * Elements may arrive in any order and as any subset. Each case updates only its own local, so
     * a field never seen keeps the placeholder set before the loop, and its mask bit stays clear.
     */
    @Override
    public final Object deserialize(Decoder decoder) {

        SerialDescriptor desc = descriptor;
        CompositeDecoder reader = decoder.beginStructure(desc);
        Boolean subtitlesEnabled = null;
        String subtitleLanguage = null;
        String audioLanguage = null;
        String subtitleRole = null;
        AnimeListEntry library = null;
        // Reading element i sets the value 1 << i. For example, a record carrying only animeKey,
        // title and format gives 1 + 16 + 131072 = 131089.
        int mask = 0;
        Integer totalEpisodes = null;
        String format = null;
        Integer currentAiredEpisodes = null;
        Integer malId = null;
        String mediaStatus = null;
        String coverImage = null;
        String thumbnailImage = null;
        String bannerImage = null;
        // historyHidden and anilistId start at false and 0 because primitives cannot be null; the
        // mask, not these values, tells the constructor whether they were present.
        boolean historyHidden = false;
        boolean reading = true;
        String animeKey = null;
        int anilistId = 0;
        String title = null;
        String animeId = null;
        while (reading) {
            // decodeElementIndex returns -1, which is CompositeDecoder.DECODE_DONE, once no
            // elements remain, and that ends the loop.
            int index = reader.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    animeKey = reader.decodeStringElement(desc, 0);
                    mask |= 1;
                    break;
                case 1:
                    // The current local is passed as the previous value, so if index 1 appears
                    // twice the decoder sees the first result, and the last value read is the one
                    // kept.
                    animeId = (String) reader.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, animeId);
                    mask |= 2;
                    break;
                case 2:
                    anilistId = reader.decodeIntElement(desc, 2);
                    mask |= 4;
                    break;
                case 3:
                    malId = (Integer) reader.decodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, malId);
                    mask |= 8;
                    break;
                case 4:
                    title = reader.decodeStringElement(desc, 4);
                    mask |= 16;
                    break;
                case 5:
                    coverImage = (String) reader.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, coverImage);
                    mask |= 32;
                    break;
                case 6:
                    thumbnailImage = (String) reader.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, thumbnailImage);
                    mask |= 64;
                    break;
                case 7:
                    bannerImage = (String) reader.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, bannerImage);
                    mask |= 128;
                    break;
                case 8:
                    library = (AnimeListEntry) reader.decodeNullableSerializableElement(desc, 8, AnimeListEntrySerializer.INSTANCE, library);
                    mask |= 256;
                    break;
                case 9:
                    historyHidden = reader.decodeBooleanElement(desc, 9);
                    mask |= 512;
                    break;
                case 10:
                    audioLanguage = (String) reader.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, audioLanguage);
                    mask |= 1024;
                    break;
                case 11:
                    subtitleLanguage = (String) reader.decodeNullableSerializableElement(desc, 11, StringSerializer.INSTANCE, subtitleLanguage);
                    mask |= 2048;
                    break;
                case 12:
                    subtitlesEnabled = (Boolean) reader.decodeNullableSerializableElement(desc, 12, BooleanSerializer.INSTANCE, subtitlesEnabled);
                    mask |= 4096;
                    break;
                case 13:
                    subtitleRole = (String) reader.decodeNullableSerializableElement(desc, 13, StringSerializer.INSTANCE, subtitleRole);
                    mask |= 8192;
                    break;
                case 14:
                    totalEpisodes = (Integer) reader.decodeNullableSerializableElement(desc, 14, IntSerializer.INSTANCE, totalEpisodes);
                    mask |= 16384;
                    break;
                case 15:
                    currentAiredEpisodes = (Integer) reader.decodeNullableSerializableElement(desc, 15, IntSerializer.INSTANCE, currentAiredEpisodes);
                    mask |= 32768;
                    break;
                case 16:
                    mediaStatus = (String) reader.decodeNullableSerializableElement(desc, 16, StringSerializer.INSTANCE, mediaStatus);
                    mask |= 65536;
                    break;
                case 17:
                    format = (String) reader.decodeNullableSerializableElement(desc, 17, StringSerializer.INSTANCE, format);
                    mask |= 131072;
                    break;
                default:
                    // Any index outside 0 to 17 stops decoding with UnknownFieldException, and no
                    // object is built.
                    throw new UnknownFieldException(index);
            }
        }
        reader.endStructure(desc);
        // Arguments follow element index order, 0 to 17, which is not the order in which the
        // locals are declared above. Swapping two arguments of the same type, such as coverImage
        // and thumbnailImage, would still compile but would mix up the two fields.
        return new CloudAnime(mask, animeKey, animeId, anilistId, malId, title, coverImage, thumbnailImage, bannerImage, library, historyHidden, audioLanguage, subtitleLanguage, subtitlesEnabled, subtitleRole, totalEpisodes, currentAiredEpisodes, mediaStatus, format);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Field values are read into locals once, and every element is then written in index order
     * between beginStructure and endStructure.
     */
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CloudAnime cloudAnime = (CloudAnime) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDesc);
        String animeKey = cloudAnime.animeKey;
        String subtitleLanguage = cloudAnime.subtitleLanguage;
        String bannerImage = cloudAnime.bannerImage;
        String thumbnailImage = cloudAnime.thumbnailImage;
        String coverImage = cloudAnime.coverImage;
        String title = cloudAnime.title;
        Integer malId = cloudAnime.malId;
        int anilistId = cloudAnime.anilistId;
        String animeId = cloudAnime.animeId;

        CompositeEncoder compositeEncoderImpl = composite;
        // The descriptor marks element 0 as required, so it is written unconditionally.
        compositeEncoderImpl.encodeStringElement(serialDesc, 0, animeKey);
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc, 1) || animeId != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, animeId);
        }
        // Each optional element is skipped when the encoder declines defaults and the value equals
        // the default checked for it: null for the nullable elements, 0 for anilistId, the empty
        // string for title and false for historyHidden. For example, with such an encoder,
        // anilistId 0 and a null malId write neither element 2 nor element 3, while anilistId 42
        // writes element 2.
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc, 2) || anilistId != 0) {
            compositeEncoderImpl.encodeIntElement(serialDesc, 2, anilistId);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc, 3) || malId != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 3, IntSerializer.INSTANCE, malId);
        }
        // title is compared with the empty string by content, not by reference.
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc, 4) || !Intrinsics.areEqual(title, "")) {
            compositeEncoderImpl.encodeStringElement(serialDesc, 4, title);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc, 5) || coverImage != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, coverImage);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc, 6) || thumbnailImage != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, thumbnailImage);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc, 7) || bannerImage != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, bannerImage);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc, 8) || cloudAnime.library != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 8, AnimeListEntrySerializer.INSTANCE, cloudAnime.library);
        }
        // historyHidden is written only when it is true or when the encoder asks for defaults.
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc, 9) || cloudAnime.historyHidden) {
            compositeEncoderImpl.encodeBooleanElement(serialDesc, 9, cloudAnime.historyHidden);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc, 10) || cloudAnime.audioLanguage != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, cloudAnime.audioLanguage);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc, 11) || subtitleLanguage != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 11, StringSerializer.INSTANCE, subtitleLanguage);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc, 12) || cloudAnime.subtitlesEnabled != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 12, BooleanSerializer.INSTANCE, cloudAnime.subtitlesEnabled);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc, 13) || cloudAnime.subtitleRole != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 13, StringSerializer.INSTANCE, cloudAnime.subtitleRole);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc, 14) || cloudAnime.totalEpisodes != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 14, IntSerializer.INSTANCE, cloudAnime.totalEpisodes);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc, 15) || cloudAnime.currentAiredEpisodes != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 15, IntSerializer.INSTANCE, cloudAnime.currentAiredEpisodes);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc, 16) || cloudAnime.mediaStatus != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 16, StringSerializer.INSTANCE, cloudAnime.mediaStatus);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc, 17) || cloudAnime.format != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 17, StringSerializer.INSTANCE, cloudAnime.format);
        }
        composite.endStructure(serialDesc);
    }

    static {
        CloudAnimeSerializer serializer = new CloudAnimeSerializer();
        INSTANCE = serializer;
        // INSTANCE is assigned before the descriptor is built, so the descriptor can hold this
        // serializer; the count 18 must equal the number of addElement calls.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.soltetor.model.sync.CloudAnime", serializer, 18);
        // The second argument marks an element optional, and animeKey is the only required one, so
        // a decoded record without it leaves mask bit 0 clear.
        builder.addElement("animeKey", false);
        builder.addElement("animeId", true);
        builder.addElement("anilistId", true);
        builder.addElement("malId", true);
        builder.addElement("title", true);
        builder.addElement("coverImage", true);
        builder.addElement("thumbnailImage", true);
        builder.addElement("bannerImage", true);
        builder.addElement("library", true);
        builder.addElement("historyHidden", true);
        builder.addElement("audioLanguage", true);
        builder.addElement("subtitleLanguage", true);
        builder.addElement("subtitlesEnabled", true);
        builder.addElement("subtitleRole", true);
        builder.addElement("totalEpisodes", true);
        builder.addElement("currentAiredEpisodes", true);
        builder.addElement("mediaStatus", true);
        builder.addElement("format", true);
        descriptor = builder;
    }
}
