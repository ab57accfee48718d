package unnamed;

/**
 * The serializer for BackupArchive. The element indices 0 to 3 match childSerializers and the
 * branches in the read and write paths.
 */
public final class BackupArchiveSerializer implements ChildSerializersProvider {
    public static final BackupArchiveSerializer INSTANCE;
    private static final Descriptor descriptor;

    static {
        BackupArchiveSerializer serializer = new BackupArchiveSerializer();
        INSTANCE = serializer;
        GeneratedDescriptor generated = new GeneratedDescriptor("com.soltetor.repository.backup.BackupArchive", serializer, 4);
        // format and version are optional, so they may be absent from the input and take defaults.
        generated.addElement("format", true);
        generated.addElement("version", true);
        generated.addElement("checksumSha256", false);
        generated.addElement("payload", false);
        descriptor = generated;
    }

    @Override
    public final Serializer[] childSerializers() {
        StringCodec $fun$this$childSerializers$string = StringCodec.INSTANCE;
        final Serializer[] array = new Serializer[4];
        array[0] = $fun$this$childSerializers$string;
        array[1] = IntCodec.INSTANCE;
        array[2] = $fun$this$childSerializers$string;
        array[3] = PayloadCodec.INSTANCE;
        return array;
    }

    @Override
    public final Object deserialize(final Decoder2 decoder) {
        Descriptor descriptor = BackupArchiveSerializer.descriptor;
        FieldReader compositeDecoder = decoder.beginStructure(descriptor);
        boolean reading = true;
        int input = 0;
        int version = 0;
        String format = null;
        String checksum = null;
        BackupPayload payload = null;
        while (reading) {
            // A tag of -1 ends the structure. Each field seen sets its bit in input, which records
            // which fields were present.
            int index = compositeDecoder.readTag(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index == 3) {
                                payload = (BackupPayload) compositeDecoder.readGroup(descriptor, 3, PayloadCodec.INSTANCE, payload);
                                input |= 0x8;
                            }
                            else {
                                // An unknown index aborts reading, and null is returned.
                                SerializationUtils.unknownIndex(index);
                                return null;
                            }
                        }
                        else {
                            checksum = compositeDecoder.readString(descriptor, 2);
                            input |= 0x4;
                        }
                    }
                    else {
                        version = compositeDecoder.readInt(descriptor, 1);
                        input |= 0x2;
                    }
                }
                else {
                    format = compositeDecoder.readString(descriptor, 0);
                    input |= 0x1;
                }
            }
            else {
                reading = false;
            }
        }
        // Reached only after the tag loop ends.
        compositeDecoder.skipField(descriptor);
        // The presence mask goes to the constructor, which can apply defaults for the optional
        // fields.
        return new BackupArchive(input, format, version, checksum, payload);
    }

    @Override
    public final Descriptor getDescriptor() {
        return BackupArchiveSerializer.descriptor;
    }

    @Override
    public final void serialize(
            final Encoder2 encoder,
            Object owner
    ) {
        BackupArchive archive = (BackupArchive) owner;
        final int version = archive.version;
        final String format = archive.format;
        Descriptor descriptor = BackupArchiveSerializer.descriptor;
        StructureWriter writer = encoder.beginStructure(descriptor);
        // Default values are written only when the format asks for them.
        if (writer.shouldWriteDefaults(descriptor) || !ObjectUtils2.areEqual(format, "SolteTorBackup")) {
            ((StreamStructureWriter) writer).writeString(descriptor, 0, format);
        }
        if (writer.shouldWriteDefaults(descriptor) || version != 3) {
            ((StreamStructureWriter) writer).writeInt(1, version, descriptor);
        }
        StreamStructureWriter streamWriter = (StreamStructureWriter) writer;
        // The checksum and payload are required, so they are always written.
        streamWriter.writeString(descriptor, 2, archive.checksumSha256);
        streamWriter.writeValue(descriptor, 3, PayloadCodec.INSTANCE, archive.payload);
        writer.endStructure(descriptor);
    }
}
