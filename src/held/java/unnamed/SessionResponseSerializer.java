/*
 * Encodes and decodes SessionResponse as a structure of three required elements in index order:
 * token as a string, then expiresAt and serverTime as longs. One descriptor, built in the static
 * initializer, is shared by every method. deserialize accepts the elements in any order and passes
 * a bit field of the ones it saw to the SessionResponse constructor. serialize always writes all
 * three in index order.
 */
package unnamed;

/**
 * Generated serializer for SessionResponse with the elements
 * token, expiresAt and serverTime.
 */
public final class SessionResponseSerializer implements ChildSerializersProvider {
    /**
     * Must stay above the static block. Static initializers run in source order, and the block
     * passes INSTANCE to the descriptor, which would receive null if this line came later.
     */
    public static final SessionResponseSerializer INSTANCE = new SessionResponseSerializer();

    public SessionResponseSerializer() {
        super();
    }

    @Override
    public Serializer[] childSerializers() {
        return new Serializer[] {
                StringSerializer.INSTANCE,
                LongSerializer.INSTANCE,
                LongSerializer.INSTANCE
        };
    }

    @Override
    public Object deserialize(Decoder2 decoder) {
        CompositeDecoder c = decoder.beginStructure(descriptor);
        String token = null;
        long expiresAt = 0L;
        long serverTime = 0L;
        // Bit 1 marks token, 2 marks expiresAt and 4 marks serverTime; input holding only token
        // and serverTime yields 1 | 4 = 5.
        int bitField = 0;
        boolean flag = true;
        while (flag) {
            int index = c.readTag(descriptor);
            if (index == -1) {
                flag = false;
                continue;
            }
            if (index == 0) {
                bitField |= 1;
                token = c.readString(descriptor, 0);
                continue;
            }
            if (index == 1) {
                expiresAt = c.readLong(descriptor, 1);
                bitField |= 2;
                continue;
            }
            if (index == 2) {
                serverTime = c.readLong(descriptor, 2);
                bitField |= 4;
                continue;
            }
            // Any index other than -1, 0, 1 or 2 lands here; the null is returned only if
            // throwUnknownIndex returns instead of throwing.
            SerializationUtils.throwUnknownIndex(index);
            return null;
        }
        c.skipField(descriptor);
        return new SessionResponse(bitField, token, expiresAt, serverTime);
    }

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        SessionResponse response = (SessionResponse) o;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Throws ClassCastException if beginStructure returns an encoder that is not a
        // StreamingEncoder.
        StreamingEncoder streaming = (StreamingEncoder) composite;
        streaming.encodeStringElement(descriptor, 0, response.token);
        streaming.encodeLongElement(descriptor, 1, response.expiresAt);
        streaming.encodeLongElement(descriptor, 2, response.serverTime);
        composite.endStructure(descriptor);
    }

    private static final Descriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.soltetor.remote.security.AppAuthenticator.SessionResponse",
                INSTANCE,
                3
        );
        pluginGeneratedSerialDescriptor.addElement(
                "token", false
        );
        pluginGeneratedSerialDescriptor.addElement(
                "expiresAt", false
        );
        pluginGeneratedSerialDescriptor.addElement(
                "serverTime", false
        );
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
