/*
 * Serializes PlaybackSourceIdentity as a five-element structure whose element order is fixed by
 * the descriptor built in the static block. Element 0 and elements 2 to 4 are required, and
 * element 1 is an optional nullable int. Deserializing records which elements arrived in a bit
 * mask that goes to the PlaybackSourceIdentity constructor together with the values, and
 * serializing skips element 1 when it is null and the format does not ask for defaults. The
 * indices used in childSerializers, deserialize and serialize must match the descriptor's
 * addElement order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PlaybackSourceIdentitySerializer implements GeneratedSerializer {
    public static final PlaybackSourceIdentitySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    /**
     * Index i in this array is the serializer for element i: strings at 0, 3 and 4, a nullable int
     * at 1 and a plain int at 2.
     */
    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[5];
        serializers[0] = StringSerializer.INSTANCE;
        serializers[1] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        serializers[2] = IntSerializer.INSTANCE;
        serializers[3] = StringSerializer.INSTANCE;
        serializers[4] = StringSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean shouldContinue = true;
        String animeId = null;
        Integer optionalId = null;
        int episodeNumber = 0;
        String sourceType = null;
        String providerId = null;
        int bitMask = 0;
        // Elements may arrive in any order; the loop reads indices until decodeElementIndex
        // returns -1.
        while (shouldContinue) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    shouldContinue = false;
                    break;
                case 0:
                    animeId = composite.decodeStringElement(descriptor, 0);
                    // Each decoded element sets its own bit, so a payload with every element
                    // except element 1 gives 0x1 | 0x4 | 0x8 | 0x10 = 0x1D, and element 1 keeps
                    // its null.
                    bitMask = bitMask | 0x1;
                    break;
                case 1:
                    // The previous optionalId is passed as the old value, so a repeated element 1
                    // replaces it.
                    optionalId = (Integer) composite.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, optionalId);
                    bitMask = bitMask | 0x2;
                    break;
                case 2:
                    episodeNumber = composite.decodeIntElement(descriptor, 2);
                    bitMask = bitMask | 0x4;
                    break;
                case 3:
                    sourceType = composite.decodeStringElement(descriptor, 3);
                    bitMask = bitMask | 0x8;
                    break;
                case 4:
                    providerId = composite.decodeStringElement(descriptor, 4);
                    bitMask = bitMask | 0x10;
                    break;
                default:
                    // Any index outside 0 to 4 aborts decoding with UnknownFieldException, before
                    // endStructure is reached.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // Elements that never arrived reach the constructor as null or 0, and only the bit mask
        // tells them apart from real values.
        return new PlaybackSourceIdentity(bitMask, animeId, optionalId, episodeNumber, sourceType, providerId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PlaybackSourceIdentity obj = (PlaybackSourceIdentity) value;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        String animeId = obj.animeId;
        Integer optionalId = obj.malId;
        CompositeEncoder impl = composite;
        impl.encodeStringElement(descriptor, 0, animeId);
        // A null malId is written only when the format asks for defaults; a non-null value is
        // always written.
        if (impl.shouldEncodeElementDefault(descriptor, 1) || optionalId != null) {
            impl.encodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, optionalId);
        }
        // Required elements are always written, in descriptor order after element 1.
        impl.encodeIntElement(descriptor, 2, obj.episodeNumber);
        impl.encodeStringElement(descriptor, 3, obj.sourceType);
        impl.encodeStringElement(descriptor, 4, obj.providerId);
        composite.endStructure(descriptor);
    }

    static {
        // The descriptor is built once with five elements, and the true flag on element 1 marks it
        // as optional.
        PlaybackSourceIdentitySerializer serializer = new PlaybackSourceIdentitySerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginSerialDescriptor =
                new PluginGeneratedSerialDescriptor("com.soltetor.model.watch.PlaybackSourceIdentity", serializer, 5);
        pluginSerialDescriptor.addElement("animeId", false);
        pluginSerialDescriptor.addElement("", true);
        pluginSerialDescriptor.addElement("episodeNumber", false);
        pluginSerialDescriptor.addElement("sourceType", false);
        pluginSerialDescriptor.addElement("providerId", false);
        descriptor = pluginSerialDescriptor;
    }
}
