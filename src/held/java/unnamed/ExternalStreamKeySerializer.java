/*
 * Converts ExternalStreamKey values to and from a structured encoding of three int elements:
 * periodIndex, groupIndex and streamIndex at indices 0, 1 and 2. One descriptor, built in the
 * static block, is shared by serialize, deserialize and getDescriptor. childSerializers reports an
 * IntSerializer per element in the same order. Deserialization accepts the elements in any order
 * and records which ones arrived in a bit mask that it passes to the ExternalStreamKey
 * constructor.
 */
package unnamed;

import com.soltetor.model.download.external.ExternalStreamKey;

public final class ExternalStreamKeySerializer implements GeneratedSerializer {
    public static final ExternalStreamKeySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ExternalStreamKeySerializer externalStreamKeySerializer = new ExternalStreamKeySerializer();
        INSTANCE = externalStreamKeySerializer;
        // The element count 3 must match the three addElement calls below, and each element is
        // added with false as its second argument.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.soltetor.model.download.external.ExternalStreamKey", externalStreamKeySerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("periodIndex", false);
        pluginGeneratedSerialDescriptor.addElement("groupIndex", false);
        pluginGeneratedSerialDescriptor.addElement("streamIndex", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // unnamed.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{intSerializer, intSerializer, intSerializer};
    }

    @Override // unnamed.Deserializer
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Bit mask of the decoded elements: 1 for periodIndex, 2 for groupIndex and 4 for
        // streamIndex. For example, reading only elements 0 and 2 leaves the mask at 5.
        int i = 0;
        boolean z = true;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // An index of -1 marks the end of the structure and stops the loop.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    i2 = beginStructure.decodeIntElement(serialDescriptor, 0);
                    i |= 1;
                } else if (decodeElementIndex == 1) {
                    i4 = beginStructure.decodeIntElement(serialDescriptor, 1);
                    i |= 2;
                } else if (decodeElementIndex != 2) {
                    SerializationErrors.throwUnknownField(decodeElementIndex);
                    return null;
                } else {
                    i3 = beginStructure.decodeIntElement(serialDescriptor, 2);
                    i |= 4;
                }
            } else {
                z = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The arguments are mask, periodIndex, groupIndex and streamIndex, so i4 holds element 1
        // and i3 holds element 2.
        return new ExternalStreamKey(i, i2, i4, i3);
    }

    @Override // unnamed.KSerializer, unnamed.Serializer, unnamed.Deserializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // unnamed.Serializer
    public final void serialize(Encoder encoder, Object obj) {
        ExternalStreamKey externalStreamKey = (ExternalStreamKey) obj;
        externalStreamKey.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        int i = externalStreamKey.periodIndex;
        // The encoder returned by beginStructure is cast to CompositeEncoderImpl to reach
        // encodeIntElement, so it must be of that type.
        CompositeEncoderImpl compositeEncoderImpl = (CompositeEncoderImpl) beginStructure;
        compositeEncoderImpl.encodeIntElement(0, i, serialDescriptor);
        compositeEncoderImpl.encodeIntElement(1, externalStreamKey.groupIndex, serialDescriptor);
        compositeEncoderImpl.encodeIntElement(2, externalStreamKey.streamIndex, serialDescriptor);
        beginStructure.endStructure(serialDescriptor);
    }
}
