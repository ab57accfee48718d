package unnamed;

import java.util.List;

public final class BulkDownloadCheckpointSerializer implements ChildSerializersProvider {
    public static final BulkDownloadCheckpointSerializer INSTANCE = new BulkDownloadCheckpointSerializer();
    private static final Descriptor descriptor;

    static {
        ClassDescriptorBuilder builder = new ClassDescriptorBuilder("com.soltetor.download.data.bulk.BulkDownloadCheckpoint", INSTANCE, 9);
        builder.addElement("", false);
        builder.addElement("createdAt", false);
        builder.addElement("nextIndex", false);
        builder.addElement("queued", false);
        builder.addElement("existing", false);
        builder.addElement("queuedIds", true);
        builder.addElement("skipped", false);
        builder.addElement("attempts", false);
        builder.addElement("phase", false);
        descriptor = builder;
    }

    @Override
    public final Serializer[] childSerializers() {
        Lazy[] lazySerializers = BulkDownloadCheckpoint.childSerializers;
        Object[] serializers = new Serializer[9];
        serializers[0] = StringSerializer.INSTANCE;
        serializers[1] = LongSerializer.INSTANCE;
        serializers[2] = IntSerializer.INSTANCE;
        serializers[3] = IntSerializer.INSTANCE;
        serializers[4] = IntSerializer.INSTANCE;
        serializers[5] = lazySerializers[5].getValue();
        serializers[6] = lazySerializers[6].getValue();
        serializers[7] = IntSerializer.INSTANCE;
        serializers[8] = lazySerializers[8].getValue();
        return (Serializer[]) serializers;
    }

    @Override
    public final Object deserialize(Decoder2 input) {
        Descriptor descriptor = BulkDownloadCheckpointSerializer.descriptor;
        FieldReader decoder = input.beginStructure(descriptor);
        Lazy[] os = BulkDownloadCheckpoint.childSerializers;
        boolean reading = true;
        int mask = 0;
        String id = null;
        long createdAt = 0;
        int nextIndex = 0;
        int queued = 0;
        int existing = 0;
        List queuedIds = null;
        List skipped = null;
        int attempts = 0;
        BulkDownloadPhase phase = null;
        int index;
        while (reading) {
            switch (index = decoder.decodeElementIndex(descriptor)) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = decoder.decodeString(descriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    createdAt = decoder.decodeLong(descriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    nextIndex = decoder.decodeInt(descriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    queued = decoder.decodeInt(descriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    existing = decoder.decodeInt(descriptor, 4);
                    mask |= 16;
                    break;
                case 5:
                    queuedIds = (List) decoder.decodeSerializable(descriptor, 5, (Serializer) os[5].getValue(), queuedIds);
                    mask |= 32;
                    break;
                case 6:
                    skipped = (List) decoder.decodeSerializable(descriptor, 6, (Serializer) os[6].getValue(), skipped);
                    mask |= 64;
                    break;
                case 7:
                    attempts = decoder.decodeInt(descriptor, 7);
                    mask |= 128;
                    break;
                case 8:
                    phase = (BulkDownloadPhase) decoder.decodeSerializable(descriptor, 8, (Serializer) os[8].getValue(),
                            phase);
                    mask |= 256;
                    break;
                default:
                    SerializationUtils.throwUnknownIndex(index);
                    return null;
            }
        }
        decoder.endStructure(descriptor);
        return new BulkDownloadCheckpoint(mask, id, createdAt, nextIndex, queued, existing, queuedIds,
                skipped, attempts, phase);
    }

    @Override
    public final Descriptor getDescriptor() {
        return BulkDownloadCheckpointSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder output, Object bulkDownloadCheckpoint) {
        BulkDownloadCheckpoint checkpoint = (BulkDownloadCheckpoint)
                bulkDownloadCheckpoint;
        bulkDownloadCheckpoint.getClass();
        Descriptor descriptor = BulkDownloadCheckpointSerializer.descriptor;
        CompositeEncoder encoder = output.beginStructure(descriptor);
        Lazy[] os = BulkDownloadCheckpoint.childSerializers;
        StreamingStructureEncoder writer = (StreamingStructureEncoder) encoder;
        writer.encodeStringElement(descriptor, 0, checkpoint.id);
        writer.encodeLongElement(descriptor, 1, checkpoint.createdAt);
        writer.encodeIntElement(2, checkpoint.nextIndex, descriptor);
        writer.encodeIntElement(3, checkpoint.queued, descriptor);
        writer.encodeIntElement(4, checkpoint.existing, descriptor);
        if (writer.shouldEncodeElementDefault(descriptor) || !ObjectUtils2.areEqual(checkpoint.queuedIds,
                EmptyList2.INSTANCE)) {
            writer.encodeSerializableElement(descriptor, 5, (Serializer) os[5].getValue(), checkpoint.queuedIds);
        }
        writer.encodeSerializableElement(descriptor, 6, (Serializer) os[6].getValue(), checkpoint.skipped);
        writer.encodeIntElement(7, checkpoint.attempts, descriptor);
        writer.encodeSerializableElement(descriptor, 8, (Serializer) os[8].getValue(), checkpoint.phase);
        encoder.endStructure(descriptor);
    }
}
