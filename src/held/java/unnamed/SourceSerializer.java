/*
 * Serializer for Source3 with three required string fields, url, quality and type, at indices 0, 1
 * and 2. Deserialization reads fields in whatever order the decoder reports them and tracks which
 * ones arrived in a bit mask. Serialization always writes all three in index order.
 */
package unnamed;

public final class SourceSerializer implements GeneratedSerializer {
    public static final SourceSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SourceSerializer instance = new SourceSerializer();
        INSTANCE = instance;
        // The descriptor is built once here, and each of the three elements is flagged as not
        // optional.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.soltetor.model.watch.Source", instance, 3);
        builder.addElement("url", false);
        builder.addElement("quality", false);
        builder.addElement("type", false);
        descriptor = builder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder reader = decoder.beginStructure(desc);
        boolean reading = true;
        // Bit mask of decoded fields: url sets 1, quality sets 2 and type sets 4, so a complete
        // object yields 7.
        int i = 0;
        String url = null;
        String quality = null;
        String type = null;
        while (reading) {
            int index = reader.decodeElementIndex(desc);
            // An index of -1 means the decoder has no more elements and ends the loop.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // Any index other than 0, 1 or 2 goes to throwUnknownIndex.
                            SerializationUtils.throwUnknownIndex(index);
                            return null;
                        }
                        type = reader.decodeStringElement(desc, 2);
                        i |= 4;
                    } else {
                        quality = reader.decodeStringElement(desc, 1);
                        i |= 2;
                    }
                } else {
                    url = reader.decodeStringElement(desc, 0);
                    i |= 1;
                }
            } else {
                reading = false;
            }
        }
        reader.endStructure(desc);
        // The mask is passed between quality and type, and any field that never arrived is still
        // null.
        return new Source3(url, quality, i, type);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Source3 source3 = (Source3) obj;
        source3.getClass();
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        String url = source3.url;
        CompositeEncoderImpl writer = (CompositeEncoderImpl) composite;
        writer.encodeStringElement(desc, 0, url);
        writer.encodeStringElement(desc, 1, source3.quality);
        writer.encodeStringElement(desc, 2, source3.type);
        composite.endStructure(desc);
    }
}
