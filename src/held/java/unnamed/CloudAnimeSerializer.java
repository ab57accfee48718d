package unnamed;

/**
 * Serializer for CloudAnime; element indexes 0 to 17 must stay aligned across childSerializers,
 * deserialize, serialize and the descriptor built in the static block.
 */
public final class CloudAnimeSerializer implements ChildSerializersProvider {

    public static final CloudAnimeSerializer INSTANCE;

    private static final Descriptor descriptor;

    @Override
    public final Serializer[] childSerializers() {
        // One entry per element in index order; only elements 0, 2, 4 and 9 are non-nullable,
        // matching the primitive reads in deserialize.
        return new Serializer[]{StringFieldSerializer.INSTANCE, SerializerExtensions.nullable(StringFieldSerializer.INSTANCE), IntFieldSerializer.INSTANCE, SerializerExtensions.nullable(IntFieldSerializer.INSTANCE), StringFieldSerializer.INSTANCE, SerializerExtensions.nullable(StringFieldSerializer.INSTANCE), SerializerExtensions.nullable(StringFieldSerializer.INSTANCE), SerializerExtensions.nullable(StringFieldSerializer.INSTANCE), SerializerExtensions.nullable(AnimeListEntrySerializer.INSTANCE), BooleanFieldSerializer.INSTANCE, SerializerExtensions.nullable(StringFieldSerializer.INSTANCE), SerializerExtensions.nullable(StringFieldSerializer.INSTANCE), SerializerExtensions.nullable(BooleanFieldSerializer.INSTANCE), SerializerExtensions.nullable(StringFieldSerializer.INSTANCE), SerializerExtensions.nullable(IntFieldSerializer.INSTANCE), SerializerExtensions.nullable(IntFieldSerializer.INSTANCE), SerializerExtensions.nullable(StringFieldSerializer.INSTANCE), SerializerExtensions.nullable(StringFieldSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder2 decoder) {

        Descriptor desc = descriptor;
        FieldReader reader = decoder.beginStructure(desc);
        Boolean subtitlesEnabled = null;
        String subtitleLanguage = null;
        String audioLanguage = null;
        String subtitleRole = null;
        AnimeListEntry library = null;
        // Bit n is set when element n was read, so CloudAnime can tell absent fields from ones
        // read as null; for example reading only elements 0 and 4 gives 1 | 16 = 17.
        int mask = 0;
        Integer totalEpisodes = null;
        String format = null;
        Integer currentAiredEpisodes = null;
        Integer malId = null;
        String mediaStatus = null;
        String coverImage = null;
        String thumbnailImage = null;
        String bannerImage = null;
        // Starting values for elements that may be absent; the mask, not these values, tells the
        // constructor which ones were present.
        boolean historyHidden = false;
        boolean reading = true;
        String animeKey = null;
        int anilistId = 0;
        String title = null;
        String animeId = null;
        while (reading) {
            // Tags may arrive in any order and may repeat; a later value replaces an earlier one.
            int index = reader.readTag(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    animeKey = reader.readString(desc, 0);
                    mask |= 1;
                    break;
                case 1:
                    // The current value is passed in as the previous value, so a repeated element
                    // is read against what was read before.
                    animeId = (String) reader.readNestedMessage(desc, 1, StringFieldSerializer.INSTANCE, animeId);
                    mask |= 2;
                    break;
                case 2:
                    anilistId = reader.readInt(desc, 2);
                    mask |= 4;
                    break;
                case 3:
                    malId = (Integer) reader.readNestedMessage(desc, 3, IntFieldSerializer.INSTANCE, malId);
                    mask |= 8;
                    break;
                case 4:
                    title = reader.readString(desc, 4);
                    mask |= 16;
                    break;
                case 5:
                    coverImage = (String) reader.readNestedMessage(desc, 5, StringFieldSerializer.INSTANCE, coverImage);
                    mask |= 32;
                    break;
                case 6:
                    thumbnailImage = (String) reader.readNestedMessage(desc, 6, StringFieldSerializer.INSTANCE, thumbnailImage);
                    mask |= 64;
                    break;
                case 7:
                    bannerImage = (String) reader.readNestedMessage(desc, 7, StringFieldSerializer.INSTANCE, bannerImage);
                    mask |= 128;
                    break;
                case 8:
                    // AnimeListEntry is decoded by its own serializer; a null here means either
                    // absent or an explicit null, and bit 256 tells them apart.
                    library = (AnimeListEntry) reader.readNestedMessage(desc, 8, AnimeListEntrySerializer.INSTANCE, library);
                    mask |= 256;
                    break;
                case 9:
                    historyHidden = reader.readBoolean(desc, 9);
                    mask |= 512;
                    break;
                case 10:
                    audioLanguage = (String) reader.readNestedMessage(desc, 10, StringFieldSerializer.INSTANCE, audioLanguage);
                    mask |= 1024;
                    break;
                case 11:
                    subtitleLanguage = (String) reader.readNestedMessage(desc, 11, StringFieldSerializer.INSTANCE, subtitleLanguage);
                    mask |= 2048;
                    break;
                case 12:
                    subtitlesEnabled = (Boolean) reader.readNestedMessage(desc, 12, BooleanFieldSerializer.INSTANCE, subtitlesEnabled);
                    mask |= 4096;
                    break;
                case 13:
                    subtitleRole = (String) reader.readNestedMessage(desc, 13, StringFieldSerializer.INSTANCE, subtitleRole);
                    mask |= 8192;
                    break;
                case 14:
                    totalEpisodes = (Integer) reader.readNestedMessage(desc, 14, IntFieldSerializer.INSTANCE, totalEpisodes);
                    mask |= 16384;
                    break;
                case 15:
                    currentAiredEpisodes = (Integer) reader.readNestedMessage(desc, 15, IntFieldSerializer.INSTANCE, currentAiredEpisodes);
                    mask |= 32768;
                    break;
                case 16:
                    mediaStatus = (String) reader.readNestedMessage(desc, 16, StringFieldSerializer.INSTANCE, mediaStatus);
                    mask |= 65536;
                    break;
                case 17:
                    format = (String) reader.readNestedMessage(desc, 17, StringFieldSerializer.INSTANCE, format);
                    mask |= 131072;
                    break;
                default:
                    // An index outside 0 to 17 is rejected instead of being skipped; the return
                    // exists only to end the method.
                    SerializationUtils.throwUnknownIndex(index);
                    return null;
            }
        }
        // Runs after the loop ends on tag -1, so the structure is closed only once every element
        // has been read.
        reader.skipField(desc);
        // The argument order here must match the CloudAnime constructor, which puts mask first and
        // the fields in index order after it.
        return new CloudAnime(mask, animeKey, animeId, anilistId, malId, title, coverImage, thumbnailImage, bannerImage, library, historyHidden, audioLanguage, subtitleLanguage, subtitlesEnabled, subtitleRole, totalEpisodes, currentAiredEpisodes, mediaStatus, format);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        CloudAnime cloudAnime = (CloudAnime) obj;
        Descriptor serialDesc = descriptor;
        StructureEncoder composite = encoder.beginStructure(serialDesc);
        String animeKey = cloudAnime.animeKey;
        String subtitleLanguage = cloudAnime.subtitleLanguage;
        String bannerImage = cloudAnime.bannerImage;
        String thumbnailImage = cloudAnime.thumbnailImage;
        String coverImage = cloudAnime.coverImage;
        String title = cloudAnime.title;
        Integer malId = cloudAnime.malId;
        int anilistId = cloudAnime.anilistId;
        String animeId = cloudAnime.animeId;

        // The cast assumes the encoder returned for this structure is always a
        // CompositeEncoderImpl.
        CompositeEncoderImpl compositeEncoderImpl = (CompositeEncoderImpl) composite;
        // animeKey is the only element marked non-optional, so it is always written.
        compositeEncoderImpl.encodeStringElement(serialDesc, 0, animeKey);
        // Optional elements are skipped when they hold their default, unless the encoder is set to
        // write defaults.
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc) || animeId != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 1, StringFieldSerializer.INSTANCE, animeId);
        }
        // The default for anilistId is 0, so an id of 0 is never written unless defaults are
        // encoded.
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc) || anilistId != 0) {
            compositeEncoderImpl.encodeIntElement(2, anilistId, serialDesc);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc) || malId != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 3, IntFieldSerializer.INSTANCE, malId);
        }
        // The default for title is the empty string, so an empty title is left out.
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc) || !KotlinChecks.areEqual(title, "")) {
            compositeEncoderImpl.encodeStringElement(serialDesc, 4, title);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc) || coverImage != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 5, StringFieldSerializer.INSTANCE, coverImage);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc) || thumbnailImage != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 6, StringFieldSerializer.INSTANCE, thumbnailImage);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc) || bannerImage != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 7, StringFieldSerializer.INSTANCE, bannerImage);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc) || cloudAnime.library != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 8, AnimeListEntrySerializer.INSTANCE, cloudAnime.library);
        }
        // historyHidden defaults to false, so only true is written.
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc) || cloudAnime.historyHidden) {
            compositeEncoderImpl.encodeBooleanElement(serialDesc, 9, cloudAnime.historyHidden);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc) || cloudAnime.audioLanguage != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 10, StringFieldSerializer.INSTANCE, cloudAnime.audioLanguage);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc) || subtitleLanguage != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 11, StringFieldSerializer.INSTANCE, subtitleLanguage);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc) || cloudAnime.subtitlesEnabled != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 12, BooleanFieldSerializer.INSTANCE, cloudAnime.subtitlesEnabled);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc) || cloudAnime.subtitleRole != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 13, StringFieldSerializer.INSTANCE, cloudAnime.subtitleRole);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc) || cloudAnime.totalEpisodes != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 14, IntFieldSerializer.INSTANCE, cloudAnime.totalEpisodes);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc) || cloudAnime.currentAiredEpisodes != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 15, IntFieldSerializer.INSTANCE, cloudAnime.currentAiredEpisodes);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc) || cloudAnime.mediaStatus != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 16, StringFieldSerializer.INSTANCE, cloudAnime.mediaStatus);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(serialDesc) || cloudAnime.format != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(serialDesc, 17, StringFieldSerializer.INSTANCE, cloudAnime.format);
        }
        composite.endStructure(serialDesc);
    }

    static {
        CloudAnimeSerializer serializer = new CloudAnimeSerializer();
        INSTANCE = serializer;
        // The serial name and the element count of 18 must match the number of addElement calls
        // below.
        GeneratedDescriptor builder = new GeneratedDescriptor("com.soltetor.model.sync.CloudAnime", serializer, 18);
        // The second argument marks an element as optional; only animeKey is required.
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
