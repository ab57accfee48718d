package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Serializer for SourcesResponse with seven elements; indexes must match across the methods and
 * the descriptor.
 */
public final class SourcesResponseSerializer implements ChildSerializersProvider {

    public static final SourcesResponseSerializer INSTANCE;

    private static final Descriptor descriptor;

    @Override
    public final Serializer[] childSerializers() {
        // The list and map serializers come from lazily built holders on SourcesResponse, shared
        // by every method here.
        LazyHolder[] serializers = SourcesResponse.serializers;
        // Index 2, 5 and 6 use fixed serializers; the rest come from the shared holders.
        return new Serializer[]{SerializerExtensions.nullable((Serializer) serializers[0].getValue()), SerializerExtensions.nullable((Serializer) serializers[1].getValue()), SerializerExtensions.nullable(SkipRangeSerializer.INSTANCE), SerializerExtensions.nullable((Serializer) serializers[3].getValue()), SerializerExtensions.nullable((Serializer) serializers[4].getValue()), SerializerExtensions.nullable(ShiroPlaybackSerializer.INSTANCE), SerializerExtensions.nullable(PunchPlaybackSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder2 decoder) {

        Descriptor desc = descriptor;
        FieldReader reader = decoder.beginStructure(desc);
        LazyHolder[] serializers = SourcesResponse.serializers;

        boolean reading = true;
        // Bit n records that element n was present, so SourcesResponse can apply defaults to the
        // missing ones.
        int mask = 0;
        List sources = null;
        List tracks = null;
        SkipRange skipRange = null;
        List downloads = null;
        Map headers = null;
        ShiroPlayback shiroPlayback = null;
        PunchPlayback punchPlayback = null;

        while (reading) {
            int index = reader.readTag(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    Serializer serializer = (Serializer) serializers[0].getValue();
                    sources = (List) reader.readNestedMessage(desc, 0, serializer, sources);
                    mask |= 1;
                    break;
                case 1:
                    Serializer serializer2 = (Serializer) serializers[1].getValue();
                    tracks = (List) reader.readNestedMessage(desc, 1, serializer2, tracks);
                    mask |= 2;
                    break;
                case 2:
                    skipRange = (SkipRange) reader.readNestedMessage(desc, 2, SkipRangeSerializer.INSTANCE, skipRange);
                    mask |= 4;
                    break;
                case 3:
                    Serializer serializer3 = (Serializer) serializers[3].getValue();
                    downloads = (List) reader.readNestedMessage(desc, 3, serializer3, downloads);
                    mask |= 8;
                    break;
                case 4:
                    Serializer serializer4 = (Serializer) serializers[4].getValue();
                    headers = (Map) reader.readNestedMessage(desc, 4, serializer4, headers);
                    mask |= 16;
                    break;
                case 5:
                    shiroPlayback = (ShiroPlayback) reader.readNestedMessage(desc, 5, ShiroPlaybackSerializer.INSTANCE, shiroPlayback);
                    mask |= 32;
                    break;
                case 6:
                    punchPlayback = (PunchPlayback) reader.readNestedMessage(desc, 6, PunchPlaybackSerializer.INSTANCE, punchPlayback);
                    mask |= 64;
                    break;
                default:
                    // Any index above 6 is rejected; the return only ends the method.
                    SerializationUtils.throwUnknownIndex(index);
                    return null;
            }
        }
        reader.skipField(desc);
        // Argument order must follow the constructor: mask first, then elements 0 to 6.
        return new SourcesResponse(mask, sources, tracks, skipRange, downloads, headers, shiroPlayback, punchPlayback);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        SourcesResponse sourcesResponse = (SourcesResponse) obj;
        Descriptor desc = descriptor;

        StructureEncoder structureEncoder = encoder.beginStructure(desc);
        LazyHolder[] serializers = SourcesResponse.serializers;

        List sources = sourcesResponse.sources;
        List tracks = sourcesResponse.tracks;
        SkipRange skipRange = sourcesResponse.skips;
        List downloads = sourcesResponse.downloads;
        Map headers = sourcesResponse.headers;
        ShiroPlayback shiroPlayback = sourcesResponse.playback;
        PunchPlayback punchPlayback = sourcesResponse.punchPlayback;
        // Elements 0, 1, 2 and 4 are required, so they are written even when null.
        structureEncoder.encodeNullableSerializableElement(desc, 0, (Serializer) serializers[0].getValue(), sources);
        structureEncoder.encodeNullableSerializableElement(desc, 1, (Serializer) serializers[1].getValue(), tracks);
        structureEncoder.encodeNullableSerializableElement(desc, 2, SkipRangeSerializer.INSTANCE, skipRange);
        // Optional elements 3, 5 and 6 are left out when null unless the encoder writes defaults.
        if (structureEncoder.shouldEncodeElementDefault(desc) || downloads != null) {
            structureEncoder.encodeNullableSerializableElement(desc, 3, (Serializer) serializers[3].getValue(), downloads);
        }
        structureEncoder.encodeNullableSerializableElement(desc, 4, (Serializer) serializers[4].getValue(), headers);
        if (structureEncoder.shouldEncodeElementDefault(desc) || shiroPlayback != null) {
            structureEncoder.encodeNullableSerializableElement(desc, 5, ShiroPlaybackSerializer.INSTANCE, shiroPlayback);
        }
        if (structureEncoder.shouldEncodeElementDefault(desc) || punchPlayback != null) {
            structureEncoder.encodeNullableSerializableElement(desc, 6, PunchPlaybackSerializer.INSTANCE, punchPlayback);
        }
        structureEncoder.endStructure(desc);
    }

    static {
        SourcesResponseSerializer serializer = new SourcesResponseSerializer();
        INSTANCE = serializer;
        // The count of 7 must match the number of addElement calls below.
        GeneratedDescriptor builder = new GeneratedDescriptor("com.soltetor.model.watch.SourcesResponse", serializer, 7);
        builder.addElement("sources", false);
        builder.addElement("tracks", false);
        builder.addElement("skips", false);
        builder.addElement("downloads", true);
        builder.addElement("headers", false);
        builder.addElement("playback", true);
        builder.addElement("punchPlayback", true);
        descriptor = builder;
    }
}
