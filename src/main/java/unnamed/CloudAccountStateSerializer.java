/*
 * Converts CloudAccountState to and from kotlinx.serialization form with two elements: a required
 * boolean at index 0 and an optional nullable Long at index 1. The static descriptor fixes the
 * serial name and the element order. childSerializers, deserialize and serialize all rely on those
 * same indices. Decoding records which elements were present in a bitmask that is passed to the
 * CloudAccountState constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class CloudAccountStateSerializer implements GeneratedSerializer {
    public static final CloudAccountStateSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        final var instance = new CloudAccountStateSerializer();
        INSTANCE = instance;
        final var pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.soltetor.model.sync.CloudAccountState", instance, 2);
        pluginGeneratedSerialDescriptor.addElement("initialSyncCompleted", false);
        // true marks lastUploadedAt as optional; initialSyncCompleted is registered as required.
        pluginGeneratedSerialDescriptor.addElement("lastUploadedAt", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order matches the descriptor indices: Boolean at 0, nullable Long at 1.
        final KSerializer nullableLong = BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE);
        return new KSerializer[]{BooleanSerializer.INSTANCE, nullableLong};
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = CloudAccountStateSerializer.descriptor;
        final CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean reading = true;
        int seenElements = 0;
        boolean initialSyncCompleted = false;
        Long lastUploadedAt = null;
        // Reads elements in whatever order the decoder reports them until it returns -1, the
        // end-of-structure index.
        while (reading) {
            final int elementIndex = composite.decodeElementIndex(descriptor);
            if (elementIndex == -1) {
                reading = false;
            } else if (elementIndex == 0) {
                initialSyncCompleted = composite.decodeBooleanElement(descriptor, 0);
                // Bits track presence: only initialSyncCompleted seen gives 1, both give 3, and
                // neither gives 0.
                seenElements |= 1;
            } else if (elementIndex == 1) {
                // The current value is passed in as the previous one, so a repeated element is
                // decoded with the earlier result available.
                lastUploadedAt = (Long) composite.decodeNullableSerializableElement(descriptor, 1, LongSerializer.INSTANCE, lastUploadedAt);
                seenElements |= 2;
            } else {
                // Any index other than 0 or 1 means the input holds an element the descriptor does
                // not know.
                throw new UnknownFieldException(elementIndex);
            }
        }
        composite.endStructure(descriptor);
        // The mask goes to the constructor unchanged along with both values; absent elements
        // arrive as false and null.
        return new CloudAccountState(seenElements, initialSyncCompleted, lastUploadedAt);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        final CloudAccountState cloudAccountState = (CloudAccountState) value;
        final SerialDescriptor descriptor = CloudAccountStateSerializer.descriptor;
        final CompositeEncoder composite = encoder.beginStructure(descriptor);
        final boolean initialSyncCompleted = cloudAccountState.initialSyncCompleted;
        final Long lastUploadedAt = cloudAccountState.lastUploadedAt;
        final CompositeEncoder compositeEncoderImpl = composite;
        // Always written, since the descriptor registers this element as required.
        compositeEncoderImpl.encodeBooleanElement(descriptor, 0, initialSyncCompleted);
        // The optional timestamp is written only when it differs from its default or defaults are encoded
        if (compositeEncoderImpl.shouldEncodeElementDefault(descriptor, 1) || lastUploadedAt != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(descriptor, 1, LongSerializer.INSTANCE, lastUploadedAt);
        }
        composite.endStructure(descriptor);
    }
}
