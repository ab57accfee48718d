/*
 * Converts a bulk download checkpoint to and from any kotlinx.serialization format, using a
 * nine-element descriptor built once in the static block. serialize writes the fields in
 * descriptor order. deserialize reads them in whatever order the decoder yields and records each
 * seen index as a bit in a mask, which goes to the checkpoint constructor along with the values.
 * Elements 5, 6 and 8 take their serializers from the checkpoint's lazy childSerializers array,
 * and the rest use built-in primitive serializers. The descriptor, childSerializers and both
 * methods must therefore keep the same index order.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

public final class BulkDownloadCheckpointSerializer implements GeneratedSerializer {
    public static final BulkDownloadCheckpointSerializer INSTANCE = new BulkDownloadCheckpointSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Nine matches the number of addElement calls below, and the order of those calls fixes
        // each element's index.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.soltetor.download.data.bulk.BulkDownloadCheckpoint", INSTANCE, 9);
        builder.addElement("", false);
        builder.addElement("createdAt", false);
        builder.addElement("nextIndex", false);
        builder.addElement("queued", false);
        builder.addElement("existing", false);
        // Only queuedIds is marked optional, which matches serialize leaving it out when it equals
        // the empty list.
        builder.addElement("queuedIds", true);
        builder.addElement("skipped", false);
        builder.addElement("attempts", false);
        builder.addElement("phase", false);
        descriptor = builder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slot i of the returned array must be the serializer for descriptor element i.
        Lazy[] lazySerializers = BulkDownloadCheckpoint.childSerializers;
        Object[] serializers = new KSerializer[9];
        serializers[0] = StringSerializer.INSTANCE;
        serializers[1] = LongSerializer.INSTANCE;
        serializers[2] = IntSerializer.INSTANCE;
        serializers[3] = IntSerializer.INSTANCE;
        serializers[4] = IntSerializer.INSTANCE;
        serializers[5] = lazySerializers[5].getValue();
        serializers[6] = lazySerializers[6].getValue();
        serializers[7] = IntSerializer.INSTANCE;
        serializers[8] = lazySerializers[8].getValue();
        return (KSerializer[]) serializers;
    }

    @Override
    public final Object deserialize(Decoder input) {
        SerialDescriptor descriptor = BulkDownloadCheckpointSerializer.descriptor;
        CompositeDecoder decoder = input.beginStructure(descriptor);
        Lazy[] os = BulkDownloadCheckpoint.childSerializers;
        boolean reading = true;
        // Bit k is set when element k is decoded. For example, a record lacking only queuedIds
        // gives 511 - 32 = 479.
        int mask = 0;
        // These defaults remain if an element never appears, so the lists and the phase reach the
        // constructor as null in that case.
        String id = null;
        long createdAt = 0;
        int nextIndex = 0;
        int queued = 0;
        int existing = 0;
        List queuedIds = null;
        List skipped = null;
        int attempts = 0;
        DownloadState4 phase = null;
        int index;
        while (reading) {
            switch (index = decoder.decodeElementIndex(descriptor)) {
                // -1 is the decoder's signal that no elements remain.
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = decoder.decodeStringElement(descriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    createdAt = decoder.decodeLongElement(descriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    nextIndex = decoder.decodeIntElement(descriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    queued = decoder.decodeIntElement(descriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    existing = decoder.decodeIntElement(descriptor, 4);
                    mask |= 16;
                    break;
                case 5:
                    queuedIds = (List) decoder.decodeSerializableElement(descriptor, 5, (KSerializer) os[5].getValue(), queuedIds);
                    mask |= 32;
                    break;
                case 6:
                    skipped = (List) decoder.decodeSerializableElement(descriptor, 6, (KSerializer) os[6].getValue(), skipped);
                    mask |= 64;
                    break;
                case 7:
                    attempts = decoder.decodeIntElement(descriptor, 7);
                    mask |= 128;
                    break;
                case 8:
                    phase = (DownloadState4) decoder.decodeSerializableElement(descriptor, 8, (KSerializer) os[8].getValue(),
                            phase);
                    mask |= 256;
                    break;
                default:
                    // An index outside 0 to 8 aborts decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure runs only after the loop has consumed every element the decoder offered.
        decoder.endStructure(descriptor);
        return new BulkDownloadCheckpoint(mask, id, createdAt, nextIndex, queued, existing, queuedIds,
                skipped, attempts, phase);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return BulkDownloadCheckpointSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder output, Object bulkDownloadCheckpoint) {
        BulkDownloadCheckpoint checkpoint = (BulkDownloadCheckpoint)
                bulkDownloadCheckpoint;
        // The cast runs first, so a null argument passes it and then fails here with
        // NullPointerException.
        bulkDownloadCheckpoint.getClass();
        SerialDescriptor descriptor = BulkDownloadCheckpointSerializer.descriptor;
        CompositeEncoder encoder = output.beginStructure(descriptor);
        Lazy[] os = BulkDownloadCheckpoint.childSerializers;
        CompositeEncoder writer = (CompositeEncoder) encoder;
        writer.encodeStringElement(descriptor, 0, checkpoint.id);
        writer.encodeLongElement(descriptor, 1, checkpoint.createdAt);
        writer.encodeIntElement(descriptor, 2, checkpoint.nextIndex);
        writer.encodeIntElement(descriptor, 3, checkpoint.queued);
        writer.encodeIntElement(descriptor, 4, checkpoint.existing);
        // queuedIds is skipped when it equals an empty list, unless the encoder is set to write
        // default values.
        if (writer.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(checkpoint.queuedIds,
                CollectionsKt.emptyList())) {
            writer.encodeSerializableElement(descriptor, 5, (KSerializer) os[5].getValue(), checkpoint.queuedIds);
        }
        // skipped, attempts and phase are written with no condition, unlike queuedIds.
        writer.encodeSerializableElement(descriptor, 6, (KSerializer) os[6].getValue(), checkpoint.skipped);
        writer.encodeIntElement(descriptor, 7, checkpoint.attempts);
        writer.encodeSerializableElement(descriptor, 8, (KSerializer) os[8].getValue(), checkpoint.phase);
        encoder.endStructure(descriptor);
    }
}
