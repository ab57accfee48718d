/*
 * Converts a CloudPreferenceApplication to and from a two-element structure, with element 0
 * holding the list in its expected field and element 1 the list in its desired field. Both
 * directions fetch the element serializers from the lazy holders in
 * CloudPreferenceApplication.serializers, slot 0 for expected and slot 1 for desired. Both also
 * share the single descriptor built when the class loads. Reading accepts whichever elements
 * appear, in any order, and records each one in a bit mask passed to the constructor. Writing
 * always emits both elements, in index order.
 */
package unnamed;

import java.util.List;

public final class CloudPreferenceSerializer implements ChildSerializersProvider {

    public static final CloudPreferenceSerializer INSTANCE;

    private static final Descriptor descriptor;

    @Override
    public final Serializer[] childSerializers() {
        // The holders are read on every call rather than kept here, and slot order must match
        // element indexes 0 and 1.
        LazyHolder[] serializers = CloudPreferenceApplication.serializers;
        return new Serializer[]{(Serializer) serializers[0].getValue(), (Serializer) serializers[1].getValue()};
    }

    @Override
    public final Object deserialize(Decoder2 decoder) {

        Descriptor desc = descriptor;
        FieldReader reader = decoder.beginStructure(desc);
        LazyHolder[] serializers = CloudPreferenceApplication.serializers;

        boolean reading = true;
        // Bit 0 (value 1) marks expected as read and bit 1 (value 2) marks desired, so reading
        // both gives 3 and reading only desired gives 2.
        int mask = 0;
        List expected = null;
        List desired = null;

        while (reading) {
            int index = reader.readTag(desc);

            if (index != -1) {
                if (index == 0) {
                    Serializer serializer = (Serializer) serializers[0].getValue();
                    // The current value is handed back to readGroup, so if index 0 appears twice,
                    // the reader sees the list it produced the first time.
                    expected = (List) reader.readGroup(desc, 0, serializer, expected);
                    mask |= 1;
                } else {
                    if (index != 1) {
                        SerializationUtils.throwUnknownIndex(index);
                        return null;
                    }
                    Serializer serializer2 = (Serializer) serializers[1].getValue();
                    desired = (List) reader.readGroup(desc, 1, serializer2, desired);
                    mask |= 2;
                }
            } else {
                reading = false;
            }
        }
        reader.skipField(desc);
        return new CloudPreferenceApplication(mask, expected, desired);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        CloudPreferenceApplication cloudPreferenceApplication = (CloudPreferenceApplication) obj;
        Descriptor desc = descriptor;

        StructureEncoder structureEncoder = encoder.beginStructure(desc);
        LazyHolder[] serializers = CloudPreferenceApplication.serializers;

        List expected = cloudPreferenceApplication.expected;

        CompositeEncoderImpl compositeEncoderImpl = (CompositeEncoderImpl) structureEncoder;

        compositeEncoderImpl.encodeSerializableElement(desc, 0, (Serializer) serializers[0].getValue(), expected);
        compositeEncoderImpl.encodeSerializableElement(desc, 1, (Serializer) serializers[1].getValue(), cloudPreferenceApplication.desired);
        structureEncoder.endStructure(desc);
    }

    static {
        CloudPreferenceSerializer serializer = new CloudPreferenceSerializer();
        INSTANCE = serializer;
        GeneratedDescriptor builder = new GeneratedDescriptor("com.soltetor.repository.sync.CloudPreferenceApplication", serializer, 2);
        builder.addElement("expected", false);
        builder.addElement("desired", false);
        descriptor = builder;
    }
}
