/*
 * Singleton JSON-only serializer for gw3: deserialize accepts only a null literal and returns the
 * shared gw3 instance, and serialize writes null through the encoder's d. Both sides first require
 * a JSON decoder or encoder.
 */
package unnamed;

/// Serializer for [gw3] - serializes JSON null values.
public final class JsonNullSerializer implements Serializer {
    public static final JsonNullSerializer INSTANCE = new JsonNullSerializer();
    public static final qm6 descriptor;

    @Override
    public final Object deserialize(Decoder2 decoder) {
        NumberUtils.requireJsonDecoder(decoder);

        // A value that is not null raises qv3 carrying the message "Expected 'null' literal".
        if (!decoder.isNotNull()) {
            return gw3.INSTANCE;
        } else {
            throw new qv3(ButtonContent.errorMessage(-1, "Expected 'null' literal", null, null, null), null);
        }
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(hb2 encoder, Object obj) {
        ((gw3) obj).getClass();
        NumberUtils.requireJsonEncoder(encoder);
        encoder.d();
    }

    static {
        // The descriptor has no element descriptors.
        Descriptor[] emptyDescNorm = new Descriptor[0];
        descriptor = LottieUtils.buildSimpleStructureDescriptor(
                "kotlinx.serialization.json.JsonNull",
                tm6.b,
                emptyDescNorm
        );
    }
}
