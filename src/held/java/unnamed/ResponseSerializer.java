/*
 * Serializes and deserializes AppUpdateCheck values as four elements in a fixed order: a generic
 * data value, a success flag, an optional message and a status. The data element uses the
 * serializer given to the constructor. The status serializer is read lazily from slot 3 of
 * AppUpdateCheck.childSerializers, so both directions and childSerializers use the same one.
 * Element indices 0 to 3 must match across the descriptor, childSerializers, deserialize and
 * serialize.
 */
package unnamed;

import com.soltetor.model.Status;
import com.soltetor.model.update.AppUpdateCheck;

public final class ResponseSerializer implements ChildSerializersProvider {
    private final Descriptor descriptor;
    public final Serializer dataSerializer;

    public ResponseSerializer(Serializer dataSerializer) {
        super();
        // data and message are added with true and success and status with false, which matches
        // the elements that serialize may leave out.
        PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.soltetor.remote.model.Response", this, 4);
        descriptor.addElement("data", true);
        descriptor.addElement("success", false);
        descriptor.addElement("message", true);
        descriptor.addElement("status", false);
        this.descriptor = descriptor;
        this.dataSerializer = dataSerializer;
    }

    @Override
    public final Serializer[] childSerializers() {
        Lazy[] childSerializers = AppUpdateCheck.childSerializers;
        return new Serializer[]{SerializerExtensions.nullable(this.dataSerializer), BooleanSerializer.INSTANCE, SerializerExtensions.nullable(StringSerializer.INSTANCE), (Serializer) childSerializers[3].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Descriptor descriptor = this.descriptor;
        FieldReader reader = decoder.beginStructure(descriptor);
        Lazy[] childSerializers = AppUpdateCheck.childSerializers;
        boolean reading = true;
        // Collects one bit per element read (1 data, 2 success, 4 message, 8 status) and is handed
        // to the AppUpdateCheck constructor. For example, a payload carrying only success and
        // status gives 10.
        int flags = 0;
        boolean success = false;
        Object data = null;
        String message = null;
        ErrorCode status = null;
        while (reading) {
            // readTag returns -1 at the end of the structure. Any index above 3 goes through
            // unknownField, and the method then returns null without calling endStructure.
            int index = reader.readTag(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    data = reader.decodeNullableSerializableElement(descriptor, 0, this.dataSerializer, data);
                    flags |= 1;
                    break;
                case 1:
                    success = reader.decodeBooleanElement(descriptor, 1);
                    flags |= 2;
                    break;
                case 2:
                    message = (String) reader.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, message);
                    flags |= 4;
                    break;
                case 3:
                    status = (ErrorCode) reader.decodeSerializableElement(descriptor, 3, (Serializer) childSerializers[3].getValue(), status);
                    flags |= 8;
                    break;
                default:
                    SerializationUtils.unknownField(index);
                    return null;
            }
        }
        reader.endStructure(descriptor);
        return new AppUpdateCheck<>(flags, data, success, message, status);
    }

    @Override
    public final Descriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AppUpdateCheck response = (AppUpdateCheck) value;
        Object data = response.data;
        Descriptor descriptor = this.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        Lazy[] childSerializers = AppUpdateCheck.childSerializers;
        // data is written only when the encoder asks for defaults or the value is non-null, so a
        // null data is simply left out.
        if (compositeEncoder.shouldEncodeDefaults(descriptor) || data != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, this.dataSerializer, data);
        }

        boolean success = response.success;
        String message = response.message;
        // success and status are always written, through CompositeEncoderImpl. beginStructure must
        // therefore return that type, or this cast throws ClassCastException.
        CompositeEncoderImpl encoderImpl = (CompositeEncoderImpl) compositeEncoder;
        encoderImpl.encodeBooleanElement(descriptor, 1, success);
        if (compositeEncoder.shouldEncodeDefaults(descriptor) || message != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, message);
        }

        encoderImpl.encodeSerializableElement(descriptor, 3, (Serializer) childSerializers[3].getValue(), response.status);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        // The data serializer is the only type-parameter serializer, matching the generic data
        // element.
        return new Serializer[]{this.dataSerializer};
    }
}
