package unnamed;

/**
 * Serializer for TrackerCredential with seven elements; indices 0 to 6 must mean the same field in
 * the descriptor, childSerializers, deserialize and serialize.
 */
public final class TrackerCredentialSerializer
        implements ChildSerializersProvider {

    public static final TrackerCredentialSerializer INSTANCE =
            new TrackerCredentialSerializer();

    private static final Descriptor descriptor;

    static {
        // The count 7 must equal the number of addElement calls below; the name index is built
        // only after the seventh.
        GeneratedSerialDescriptor serialDescriptor =
                new GeneratedSerialDescriptor(
                        "com.soltetor.model.tracker.TrackerCredential",
                        INSTANCE,
                        7
                );
        serialDescriptor.addElement("provider", false);
        serialDescriptor.addElement("accessToken", false);
        // Elements marked optional are the ones serialize may leave out, so a decoder may not see
        // them.
        serialDescriptor.addElement("refreshToken", true);
        serialDescriptor.addElement("expiresAt", false);
        serialDescriptor.addElement("remoteUserId", true);
        serialDescriptor.addElement("username", true);
        serialDescriptor.addElement("revision", true);

        descriptor = serialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        // Slot 0 of LAZY_SERIALIZERS is the provider serializer, used for element 0 here and in
        // both directions.
        Lazy[] lazy = TrackerCredential.LAZY_SERIALIZERS;
        return new Serializer[]{
                (Serializer) lazy[0].getValue(),
                StringSerializer.INSTANCE,
                CombineKt.toImmutable(StringSerializer.INSTANCE),
                LongSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                LongSerializer.INSTANCE
        };
    }

    @Override
    public final Object deserialize(Decoder2 decoder) {

        Descriptor desc = descriptor;

        FieldReader input =
                decoder.beginStructure(desc);

        boolean readAll = true;

        // Bit n is set when element n was read; for example, reading only provider and accessToken
        // gives 1 | 2 = 3. The mask goes to the constructor with the values.
        int bitMask = 0;

        TrackerService provider = null;

        String accessToken = null;
        String refreshToken = null;

        long expiresAt = 0;

        String remoteUserId = null;
        String username = null;

        long revision = 0;

        Lazy[] lazy = TrackerCredential.LAZY_SERIALIZERS;

        while (readAll) {
            int index = input.readTag(desc);

            switch (index) {
                // -1 ends the structure; elements may arrive in any order.
                case -1:
                    readAll = false;
                    break;

                case 0:
                    provider = (TrackerService) input.readGroup(
                            desc,
                            0,
                            (Serializer) lazy[0].getValue(),
                            provider
                    );
                    bitMask |= 1;
                    break;

                case 1:
                    accessToken = input.readString(desc, 1);
                    bitMask |= 2;
                    break;

                case 2:
                    // The previous value is passed in so a repeated element is read against it.
                    refreshToken = (String) input.readNestedMessage(
                            desc,
                            2,
                            StringSerializer.INSTANCE,
                            refreshToken
                    );
                    bitMask |= 4;
                    break;

                case 3:
                    expiresAt = input.readLong(desc, 3);
                    bitMask |= 8;
                    break;

                case 4:
                    remoteUserId = input.readString(desc, 4);
                    bitMask |= 16;
                    break;

                case 5:
                    username = input.readString(desc, 5);
                    bitMask |= 32;
                    break;

                case 6:
                    revision = input.readLong(desc, 6);
                    bitMask |= 64;
                    break;

                default:
                    SerializationUtils.throwUnknownField(index);
                    return null;
            }
        }

        input.skipField(desc);

        return new TrackerCredential(
                bitMask,
                provider,
                accessToken,
                refreshToken,
                expiresAt,
                remoteUserId,
                username,
                revision
        );
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        TrackerCredential account = (TrackerCredential) value;

        Descriptor desc = descriptor;

        CompositeEncoder output =
                encoder.beginStructure(desc);

        // provider
        Serializer providerSer =
                (Serializer) TrackerCredential.LAZY_SERIALIZERS[0].getValue();

        TrackerService provider = account.provider;
        long revision = account.revision;
        String username = account.username;
        String remoteUserId = account.remoteUserId;
        String refreshToken = account.refreshToken;

        // The cast requires beginStructure to return a CompositeEncoderImpl; any other encoder
        // fails here with ClassCastException.
        CompositeEncoderImpl impl = (CompositeEncoderImpl) output;

        impl.encodeSerializableElement(desc, 0, providerSer, provider);
        impl.encodeStringElement(desc, 1, account.accessToken);

        // A null refreshToken is left out unless the encoder asks for defaults.
        if (impl.shouldEncodeElementDefault(desc) || refreshToken != null) {
            impl.encodeNullableSerializableElement(
                    desc,
                    2,
                    StringSerializer.INSTANCE,
                    refreshToken
            );
        }

        impl.encodeLongElement(desc, 3, account.expiresAt);

        // remoteUserId and username are left out when equal to the empty string, unless defaults
        // are requested.
        if (impl.shouldEncodeElementDefault(desc) ||
                !ObjectUtils2.areEqual(remoteUserId, "")) {
            impl.encodeStringElement(desc, 4, remoteUserId);
        }

        if (impl.shouldEncodeElementDefault(desc) ||
                !ObjectUtils2.areEqual(username, "")) {
            impl.encodeStringElement(desc, 5, username);
        }

        // Revision 0 is omitted the same way.
        if (impl.shouldEncodeElementDefault(desc) ||
                revision != 0) {
            impl.encodeLongElement(desc, 6, revision);
        }

        output.endStructure(desc);
    }
}
