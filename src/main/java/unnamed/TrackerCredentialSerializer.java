/*
 * Reads and writes TrackerAccount as a seven-element structure through kotlinx.serialization. A
 * static block builds the descriptor and registers the element names in index order. deserialize
 * loops over the element indices the decoder reports, records each element it reads as a bit, and
 * passes that mask to the TrackerAccount constructor. serialize always writes elements 0, 1 and 3.
 * Elements 2, 4, 5 and 6 are written only when the format asks for defaults or the value differs
 * from the value each is compared against.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for TrackerAccount (serial name TrackerCredential) with seven elements; indices 0 to 6 must mean the same field in
 * the descriptor, childSerializers, deserialize and serialize.
 */
public final class TrackerCredentialSerializer
        implements GeneratedSerializer<TrackerAccount> {

    /**
     * The descriptor is built with this instance, so INSTANCE must be assigned before the static
     * block that uses it runs; it is, because it is declared first.
     */
    public static final TrackerCredentialSerializer INSTANCE =
            new TrackerCredentialSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor =
                new PluginGeneratedSerialDescriptor(
                        "com.soltetor.model.tracker.TrackerCredential",
                        INSTANCE,
                        7
                );
        // The true flags mark elements 2, 4, 5 and 6 as optional; these are the same elements
        // serialize may skip.
        serialDescriptor.addElement("provider", false);
        serialDescriptor.addElement("accessToken", false);
        serialDescriptor.addElement("refreshToken", true);
        serialDescriptor.addElement("expiresAt", false);
        serialDescriptor.addElement("remoteUserId", true);
        serialDescriptor.addElement("username", true);
        serialDescriptor.addElement("revision", true);

        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazy = TrackerAccount.LAZY_SERIALIZERS;
        // Element 0's serializer comes from slot 0 of TrackerAccount.LAZY_SERIALIZERS. Element 2
        // is the only nullable one, wrapping StringSerializer to match
        // decodeNullableSerializableElement.
        return new KSerializer[]{
                (KSerializer) lazy[0].getValue(),
                StringSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                LongSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                LongSerializer.INSTANCE
        };
    }

    @Override
    public final TrackerAccount deserialize(Decoder decoder) {

        SerialDescriptor desc = descriptor;

        CompositeDecoder input =
                decoder.beginStructure(desc);

        boolean readAll = true;

        // Bit i is set when element i was read. Reading only indices 0, 1 and 3 gives 1 | 2 | 8 =
        // 11, and elements left unread keep their null or 0 initial values.
        int bitMask = 0;

        TrackerService provider = null;

        String accessToken = null;
        String refreshToken = null;

        long expiresAt = 0;

        String remoteUserId = null;
        String username = null;

        long revision = 0;

        Lazy[] lazy = TrackerAccount.LAZY_SERIALIZERS;

        while (readAll) {
            // The decoder may report elements in any order; the loop ends only on -1.
            int index = input.decodeElementIndex(desc);

            switch (index) {
                case -1:
                    readAll = false;
                    break;

                case 0:
                    // The previously decoded provider is passed in as the old value, so a repeated
                    // index can be merged with what was already read.
                    provider = (TrackerService) input.decodeSerializableElement(
                            desc,
                            0,
                            (KSerializer) lazy[0].getValue(),
                            provider
                    );
                    bitMask |= 1;
                    break;

                case 1:
                    accessToken = input.decodeStringElement(desc, 1);
                    bitMask |= 2;
                    break;

                case 2:
                    refreshToken = (String) input.decodeNullableSerializableElement(
                            desc,
                            2,
                            StringSerializer.INSTANCE,
                            refreshToken
                    );
                    bitMask |= 4;
                    break;

                case 3:
                    expiresAt = input.decodeLongElement(desc, 3);
                    bitMask |= 8;
                    break;

                case 4:
                    remoteUserId = input.decodeStringElement(desc, 4);
                    bitMask |= 16;
                    break;

                case 5:
                    username = input.decodeStringElement(desc, 5);
                    bitMask |= 32;
                    break;

                case 6:
                    revision = input.decodeLongElement(desc, 6);
                    bitMask |= 64;
                    break;

                default:
                    // Any index other than -1 or 0 to 6 aborts decoding.
                    throw new UnknownFieldException(index);
            }
        }

        // Runs only after the loop has seen -1, so the decoder can check that the structure has
        // been fully consumed.
        input.endStructure(desc);

        // The mask goes first, followed by the seven values in element order.
        return new TrackerAccount(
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
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, TrackerAccount value) {
        TrackerAccount account = value;

        SerialDescriptor desc = descriptor;

        CompositeEncoder output =
                encoder.beginStructure(desc);

        // provider
        KSerializer providerSer =
                (KSerializer) TrackerAccount.LAZY_SERIALIZERS[0].getValue();

        TrackerService provider = account.service;
        long revision = account.revision;
        String username = account.userName;
        String remoteUserId = account.userId;
        String refreshToken = account.refreshToken;

        CompositeEncoder impl = output;

        impl.encodeSerializableElement(desc, 0, providerSer, provider);
        impl.encodeStringElement(desc, 1, account.accessToken);

        // Element 2 is written when the format asks for defaults or refreshToken is non-null.
        if (impl.shouldEncodeElementDefault(desc, 2) || refreshToken != null) {
            impl.encodeNullableSerializableElement(
                    desc,
                    2,
                    StringSerializer.INSTANCE,
                    refreshToken
            );
        }

        impl.encodeLongElement(desc, 3, account.expiresAt);

        // Elements 4 and 5 are skipped when they equal the empty string, unless the format asks
        // for defaults.
        if (impl.shouldEncodeElementDefault(desc, 4) ||
                !Intrinsics.areEqual(remoteUserId, "")) {
            impl.encodeStringElement(desc, 4, remoteUserId);
        }

        if (impl.shouldEncodeElementDefault(desc, 5) ||
                !Intrinsics.areEqual(username, "")) {
            impl.encodeStringElement(desc, 5, username);
        }

        // A revision of 0 is omitted unless defaults are requested; reading it back then leaves
        // bit 64 clear in the mask.
        if (impl.shouldEncodeElementDefault(desc, 6) ||
                revision != 0) {
            impl.encodeLongElement(desc, 6, revision);
        }

        // Must close the structure opened by beginStructure with the same descriptor.
        output.endStructure(desc);
    }
}
