/*
 * Converts download records to and from a structured serial format with nine ordered elements,
 * using a descriptor built once when the class loads. The static block registers element names at
 * indexes 0 to 8. childSerializers lists one serializer per index in that order, serialize writes
 * the fields under those indexes and deserialize reads them back. Deserialize loops on tags until
 * -1, records in a bit mask which indexes arrived, and passes the mask with the values to the
 * DownloadInfo constructor. Elements 0, 1 and 8 are a plain string, int and string; the other six
 * are nullable.
 */
package unnamed;

public final class EpisodeSerializer implements ChildSerializersProvider {
    /**
     * Single shared instance, created in the static block before the descriptor so the descriptor
     * can hold a reference to it.
     */
    public static final EpisodeSerializer INSTANCE;
    private static final Descriptor descriptor;

    static {
        EpisodeSerializer episodeSerializer = new EpisodeSerializer();
        INSTANCE = episodeSerializer;
        // The final argument 9 matches the nine addElement calls below; each call's position sets
        // the element index that every method here uses.
        GeneratedClassDescriptor generatedClassDescriptor = new GeneratedClassDescriptor("com.soltetor.model.Episode", episodeSerializer, 9);
        generatedClassDescriptor.addElement("id", false);
        generatedClassDescriptor.addElement("number", false);
        generatedClassDescriptor.addElement("title", false);
        generatedClassDescriptor.addElement("image", false);
        generatedClassDescriptor.addElement("filler", false);
        generatedClassDescriptor.addElement("description", false);
        generatedClassDescriptor.addElement("length", false);
        generatedClassDescriptor.addElement("airedAt", false);
        generatedClassDescriptor.addElement("syncedAt", false);
        descriptor = generatedClassDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        StringTypeSerializer stringSerializer = StringTypeSerializer.INSTANCE;
        IntTypeSerializer intSerializer = IntTypeSerializer.INSTANCE;
        // Array order must match the addElement order: positions 0, 1 and 8 are bare serializers
        // and the rest are wrapped by CombineKt.nullable, mirroring the nullable writes in
        // serialize.
        return new Serializer[]{stringSerializer, intSerializer, CombineKt.nullable(stringSerializer), CombineKt.nullable(stringSerializer), CombineKt.nullable(BooleanTypeSerializer.INSTANCE), CombineKt.nullable(stringSerializer), CombineKt.nullable(intSerializer), CombineKt.nullable(stringSerializer), stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder2 decoder) {
        Descriptor desc = descriptor;
        FieldReader reader = decoder.beginStructure(desc);
        boolean reading = true;
        // Bit n is set when element n is read; for example, reading only id and syncedAt leaves
        // mask = 1 | 256 = 257.
        int mask = 0;
        // number stays 0 and the other fields stay null when their tag never appears.
        int number = 0;
        String id = null;
        String title = null;
        String image = null;
        Boolean filler = null;
        String description = null;
        Integer length = null;
        String airedAt = null;
        String syncedAt = null;
        while (reading) {
            int tag = reader.readTag(desc);
            switch (tag) {
                // A tag of -1 from readTag ends the loop.
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = reader.readString(desc, 0);
                    mask |= 1;
                    break;
                case 1:
                    number = reader.readInt(desc, 1);
                    mask |= 2;
                    break;
                case 2:
                    // Nullable elements go through readNestedMessage with their serializer, which
                    // is also passed the value read so far.
                    title = (String) reader.readNestedMessage(desc, 2, StringTypeSerializer.INSTANCE, title);
                    mask |= 4;
                    break;
                case 3:
                    image = (String) reader.readNestedMessage(desc, 3, StringTypeSerializer.INSTANCE, image);
                    mask |= 8;
                    break;
                case 4:
                    filler = (Boolean) reader.readNestedMessage(desc, 4, BooleanTypeSerializer.INSTANCE, filler);
                    mask |= 16;
                    break;
                case 5:
                    description = (String) reader.readNestedMessage(desc, 5, StringTypeSerializer.INSTANCE, description);
                    mask |= 32;
                    break;
                case 6:
                    length = (Integer) reader.readNestedMessage(desc, 6, IntTypeSerializer.INSTANCE, length);
                    mask |= 64;
                    break;
                case 7:
                    airedAt = (String) reader.readNestedMessage(desc, 7, StringTypeSerializer.INSTANCE, airedAt);
                    mask |= 128;
                    break;
                case 8:
                    syncedAt = reader.readString(desc, 8);
                    mask |= 256;
                    break;
                default:
                    // Any tag outside 0 to 8 goes to throwUnknownIndex; the null return runs only
                    // if that call returns.
                    SerializationUtils.throwUnknownIndex(tag);
                    return null;
            }
        }
        reader.skipField(desc);
        return new DownloadInfo(mask, id, number, title, image, filler, description, length, airedAt, syncedAt);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        DownloadInfo downloadInfo = (DownloadInfo) obj;
        // getClass() throws NullPointerException for a null obj, before any structure is begun.
        downloadInfo.getClass();
        Descriptor desc = descriptor;
        // Elements are written in index order 0 to 8 between beginStructure and endStructure, with
        // nullable ones using the same serializers that childSerializers lists.
        StructureEncoder structureEncoder = encoder.beginStructure(desc);
        ((CompositeEncoderImpl) structureEncoder).encodeStringElement(desc, 0, downloadInfo.id);
        ((CompositeEncoderImpl) structureEncoder).encodeIntElement(1, downloadInfo.number, desc);
        StringTypeSerializer stringSerializer = StringTypeSerializer.INSTANCE;
        ((CompositeEncoderImpl) structureEncoder).encodeNullableSerializableElement(desc, 2, stringSerializer, downloadInfo.title);
        ((CompositeEncoderImpl) structureEncoder).encodeNullableSerializableElement(desc, 3, stringSerializer, downloadInfo.image);
        ((CompositeEncoderImpl) structureEncoder).encodeNullableSerializableElement(desc, 4, BooleanTypeSerializer.INSTANCE, downloadInfo.filler);
        ((CompositeEncoderImpl) structureEncoder).encodeNullableSerializableElement(desc, 5, stringSerializer, downloadInfo.description);
        ((CompositeEncoderImpl) structureEncoder).encodeNullableSerializableElement(desc, 6, IntTypeSerializer.INSTANCE, downloadInfo.length);
        ((CompositeEncoderImpl) structureEncoder).encodeNullableSerializableElement(desc, 7, stringSerializer, downloadInfo.airedAt);
        ((CompositeEncoderImpl) structureEncoder).encodeStringElement(desc, 8, downloadInfo.syncedAt);
        structureEncoder.endStructure(desc);
    }
}
