package unnamed;

/**
 * Reads and writes BulkDownloadSkip as a structure with an episode number at index 0 and a reason
 * at index 1.
 */
public final class BulkDownloadSkipSerializer implements ChildSerializersProvider
{
    public static final BulkDownloadSkipSerializer INSTANCE;
    private static final Descriptor descriptor;
    
    @Override
    public final Descriptor getDescriptor() {
        return BulkDownloadSkipSerializer.descriptor;
    }
    
    @Override
    public final Object deserialize(final Decoder2 decoder) {
        final Descriptor descriptor = BulkDownloadSkipSerializer.descriptor;
        final FieldReader beginStructure = decoder.beginStructure(descriptor);
        final LazyValue[] serializers = BulkDownloadSkip.CHILD_SERIALIZERS;
        boolean reading = true;
        int episodeNumber = 0;
        // Bit 0x1 is set when the episode number is read and 0x2 when the reason is read; the
        // constructor receives the mask.
        int seenMask = 0;
        SkipReason skipReason = null;
        while (reading) {
            final int element = beginStructure.decodeElementIndex(descriptor);
            readElement: {
                // -1 is the end of the structure.
                if (element == -1) {
                    break readElement;
                }
                if (element != 0) {
                    if (element != 1) {
                        // Any index other than 0 or 1 is rejected.
                        SerialErrors.unknownField(element);
                        return null;
                    }
                    // The previous reason is passed in, so a repeated field is merged with it.
                    skipReason = (SkipReason)beginStructure.decodeSerializableElement(descriptor, 1, (Serializer)serializers[1].getValue(), skipReason);
                    seenMask |= 0x2;
                    continue;
                }
                else {
                    episodeNumber = beginStructure.decodeIntElement(descriptor, 0);
                    seenMask |= 0x1;
                }
                continue;
            }
            reading = false;
        }
        beginStructure.endStructure(descriptor);
        return new BulkDownloadSkip(seenMask, episodeNumber, skipReason);
    }
    
    @Override
    public final Serializer[] childSerializers() {
        final LazyValue[] serializers = BulkDownloadSkip.CHILD_SERIALIZERS;
        return new Serializer[] { IntCodec.INSTANCE, (Serializer)serializers[1].getValue() };
    }
    
    @Override
    public final void serialize(final ValueEncoder valueEncoder, final Object value) {
        final BulkDownloadSkip skip = (BulkDownloadSkip)value;
        skip.getClass();
        final Descriptor descriptor = BulkDownloadSkipSerializer.descriptor;
        final StructureEncoder encoder = valueEncoder.beginStructure(descriptor);
        final LazyValue[] serializers = BulkDownloadSkip.CHILD_SERIALIZERS;
        final int episodeNumber = skip.episodeNumber;
        final StructureEncoderImpl encoderImpl = (StructureEncoderImpl)encoder;
        encoderImpl.encodeIntElement(0, episodeNumber, descriptor);
        encoderImpl.encodeSerializableElement(descriptor, 1, (Serializer)serializers[1].getValue(), skip.reason);
        encoder.endStructure(descriptor);
    }
    
    static {
        INSTANCE = new BulkDownloadSkipSerializer();
        // The serial name and element order must match what was written, or stored data will fail
        // to decode.
        final GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.soltetor.download.data.model.bulk.BulkDownloadSkip", BulkDownloadSkipSerializer.INSTANCE, 2);
        generatedDescriptor.addElement("episodeNumber", false);
        generatedDescriptor.addElement("reason", false);
        descriptor = generatedDescriptor;
    }
}
