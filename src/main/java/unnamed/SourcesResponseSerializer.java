/*
 * Converts SourcesResponse objects to and from a seven-element kotlinx.serialization structure.
 * Elements 0, 1, 3 and 4 take their serializers from the matching slot of the lazy array
 * SourcesResponse.serializers. Elements 2, 5 and 6 use the companion serializers of Skips,
 * ShiroPlaybackPlan and PunchPlayback. Decoding records each element it sees in a bit mask that is
 * handed to the SourcesResponse constructor. Encoding always writes elements 0, 1, 2 and 4, and
 * writes elements 3, 5 and 6 only when they are non-null or the encoder asks for defaults.
 */
package unnamed;

import com.soltetor.model.watch.Skips;
import com.soltetor.model.watch.shiro.ShiroPlaybackPlan;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * KSerializer for SourcesResponse with seven elements; indexes must match across the methods and
 * the descriptor.
 */
public final class SourcesResponseSerializer implements GeneratedSerializer {

    public static final SourcesResponseSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = SourcesResponse.serializers;
        // Every element is nullable, so each slot is wrapped with getNullable. Array slot 2 is not
        // read because element 2 uses the Skips companion serializer.
        return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer) serializers[0].getValue()), BuiltinSerializersKt.getNullable((KSerializer) serializers[1].getValue()), BuiltinSerializersKt.getNullable(Skips.Companion.serializer()), BuiltinSerializersKt.getNullable((KSerializer) serializers[3].getValue()), BuiltinSerializersKt.getNullable((KSerializer) serializers[4].getValue()), BuiltinSerializersKt.getNullable(ShiroPlaybackPlan.Companion.serializer()), BuiltinSerializersKt.getNullable(PunchPlayback.Companion.serializer())};
    }

    @Override
    public final Object deserialize(Decoder decoder) {

        SerialDescriptor desc = descriptor;
        CompositeDecoder reader = decoder.beginStructure(desc);
        // getValue is called only inside the case for its element, so a decode that never sees
        // index 3 never asks slot 3 for its serializer.
        Lazy[] serializers = SourcesResponse.serializers;

        boolean reading = true;
        // Bit i marks element i as read. For example, input carrying sources, tracks, skips and
        // headers but none of the rest gives 1 + 2 + 4 + 16 = 23.
        int mask = 0;
        List sources = null;
        List tracks = null;
        Skips skipRange = null;
        List downloads = null;
        Map headers = null;
        ShiroPlaybackPlan shiroPlayback = null;
        PunchPlayback punchPlayback = null;

        while (reading) {
            // The loop ends on -1. Elements may come in any order; a repeated index replaces the
            // earlier local, and that earlier value is also passed back to the decoder as the
            // previous value.
            int index = reader.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    KSerializer serializer = (KSerializer) serializers[0].getValue();
                    sources = (List) reader.decodeNullableSerializableElement(desc, 0, serializer, sources);
                    mask |= 1;
                    break;
                case 1:
                    KSerializer serializer2 = (KSerializer) serializers[1].getValue();
                    tracks = (List) reader.decodeNullableSerializableElement(desc, 1, serializer2, tracks);
                    mask |= 2;
                    break;
                case 2:
                    skipRange = (Skips) reader.decodeNullableSerializableElement(desc, 2, Skips.Companion.serializer(), skipRange);
                    mask |= 4;
                    break;
                case 3:
                    KSerializer serializer3 = (KSerializer) serializers[3].getValue();
                    downloads = (List) reader.decodeNullableSerializableElement(desc, 3, serializer3, downloads);
                    mask |= 8;
                    break;
                case 4:
                    KSerializer serializer4 = (KSerializer) serializers[4].getValue();
                    headers = (Map) reader.decodeNullableSerializableElement(desc, 4, serializer4, headers);
                    mask |= 16;
                    break;
                case 5:
                    shiroPlayback = (ShiroPlaybackPlan) reader.decodeNullableSerializableElement(desc, 5, ShiroPlaybackPlan.Companion.serializer(), shiroPlayback);
                    mask |= 32;
                    break;
                case 6:
                    punchPlayback = (PunchPlayback) reader.decodeNullableSerializableElement(desc, 6, PunchPlayback.Companion.serializer(), punchPlayback);
                    mask |= 64;
                    break;
                default:
                    // throwUnknownIndex always throws UnknownFieldException, so the return null
                    // after it is never reached.
                    SerializationUtils.throwUnknownIndex(index);
                    return null;
            }
        }
        reader.endStructure(desc);
        // After the mask, the constructor arguments follow element order 0 to 6.
        return new SourcesResponse(mask, sources, tracks, skipRange, downloads, headers, shiroPlayback, punchPlayback);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The skips and playback fields are held in locals named skipRange and shiroPlayback,
        // while the descriptor keeps the field names.
        SourcesResponse sourcesResponse = (SourcesResponse) obj;
        SerialDescriptor desc = descriptor;

        CompositeEncoder structureEncoder = encoder.beginStructure(desc);
        Lazy[] serializers = SourcesResponse.serializers;

        List sources = sourcesResponse.sources;
        List tracks = sourcesResponse.tracks;
        Skips skipRange = sourcesResponse.skips;
        List downloads = sourcesResponse.downloads;
        Map headers = sourcesResponse.headers;
        ShiroPlaybackPlan shiroPlayback = sourcesResponse.playback;
        PunchPlayback punchPlayback = sourcesResponse.punchPlayback;
        // Elements 0, 1, 2 and 4 are written even when null, since the descriptor marks them
        // required, so a null value goes out as an explicit null.
        structureEncoder.encodeNullableSerializableElement(desc, 0, (KSerializer) serializers[0].getValue(), sources);
        structureEncoder.encodeNullableSerializableElement(desc, 1, (KSerializer) serializers[1].getValue(), tracks);
        structureEncoder.encodeNullableSerializableElement(desc, 2, Skips.Companion.serializer(), skipRange);
        // Optional element 3 is left out when it is null and the encoder declines defaults, and
        // elements 5 and 6 below follow the same rule.
        if (structureEncoder.shouldEncodeElementDefault(desc, 3) || downloads != null) {
            structureEncoder.encodeNullableSerializableElement(desc, 3, (KSerializer) serializers[3].getValue(), downloads);
        }
        structureEncoder.encodeNullableSerializableElement(desc, 4, (KSerializer) serializers[4].getValue(), headers);
        if (structureEncoder.shouldEncodeElementDefault(desc, 5) || shiroPlayback != null) {
            structureEncoder.encodeNullableSerializableElement(desc, 5, ShiroPlaybackPlan.Companion.serializer(), shiroPlayback);
        }
        if (structureEncoder.shouldEncodeElementDefault(desc, 6) || punchPlayback != null) {
            structureEncoder.encodeNullableSerializableElement(desc, 6, PunchPlayback.Companion.serializer(), punchPlayback);
        }
        structureEncoder.endStructure(desc);
    }

    static {
        SourcesResponseSerializer serializer = new SourcesResponseSerializer();
        INSTANCE = serializer;
        // INSTANCE is set before the descriptor is built around it. The count 7 must equal the
        // number of addElement calls, and the true flags mark downloads, playback and
        // punchPlayback as optional.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.soltetor.model.watch.SourcesResponse", serializer, 7);
        builder.addElement("sources", false);
        builder.addElement("tracks", false);
        builder.addElement("skips", false);
        builder.addElement("downloads", true);
        builder.addElement("headers", false);
        builder.addElement("playback", true);
        builder.addElement("punchPlayback", true);
        descriptor = builder;
    }

    // R8-outlined throw helper the decoder above calls.
    static final class SerializationUtils {
        static void throwUnknownIndex(int index) { throw new UnknownFieldException(index); }
    }
}
