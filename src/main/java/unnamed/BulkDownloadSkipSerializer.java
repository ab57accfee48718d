/*
 * Serializes BulkDownloadSkip as a two-element kotlinx.serialization structure. Element 0 is the
 * int episodeNumber. Element 1 is the reason, handled by the serializer at index 1 of
 * BulkDownloadSkip.serializers. The static block builds the descriptor that both directions use.
 * deserialize records which elements arrived in a bit mask and passes it to the BulkDownloadSkip
 * constructor.
 */
package unnamed;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class BulkDownloadSkipSerializer implements GeneratedSerializer
{
    public static final BulkDownloadSkipSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return BulkDownloadSkipSerializer.descriptor;
    }
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = BulkDownloadSkipSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        final Lazy[] serializers = BulkDownloadSkip.serializers;
        boolean reading = true;
        int episodeNumber = 0;
        // Bit 0x1 is set once episodeNumber is read and bit 0x2 once reason is read. For example,
        // input with only episodeNumber yields mask 1, and input with both yields 3.
        int seenMask = 0;
        SkipReason skipReason = null;
        while (reading) {
            // decodeElementIndex returns -1 when no elements remain, which ends the loop. Any
            // index other than 0 or 1 throws UnknownFieldException.
            final int element = beginStructure.decodeElementIndex(descriptor);
            readElement: {
                if (element == -1) {
                    break readElement;
                }
                if (element != 0) {
                    if (element != 1) {
                        throw new UnknownFieldException(element);
                    }
                    // The current reason is passed as the previous value, so a repeated element is
                    // decoded against what was already read.
                    skipReason = (SkipReason)beginStructure.decodeSerializableElement(descriptor, 1, (KSerializer)serializers[1].getValue(), skipReason);
                    seenMask |= 0x2;
                    continue;
                }
                else {
                    episodeNumber = beginStructure.decodeIntElement(descriptor, 0);
                    seenMask |= 0x1;
                }
                continue;
            }
            reading = false;
        }
        // This runs only after the loop sees -1, closing the composite decoding begun above.
        beginStructure.endStructure(descriptor);
        return new BulkDownloadSkip(seenMask, episodeNumber, skipReason);
    }
    
    @Override
    public final KSerializer[] childSerializers() {
        final Lazy[] serializers = BulkDownloadSkip.serializers;
        // The order matches the element indices: IntSerializer for episodeNumber, then the lazily
        // resolved reason serializer.
        return new KSerializer[] { IntSerializer.INSTANCE, (KSerializer)serializers[1].getValue() };
    }
    
    @Override
    public final void serialize(final Encoder valueEncoder, final Object value) {
        final BulkDownloadSkip skip = (BulkDownloadSkip)value;
        skip.getClass();
        final SerialDescriptor descriptor = BulkDownloadSkipSerializer.descriptor;
        final CompositeEncoder encoder = valueEncoder.beginStructure(descriptor);
        final Lazy[] serializers = BulkDownloadSkip.serializers;
        final int episodeNumber = skip.episodeNumber;
        final CompositeEncoder encoderImpl = (CompositeEncoder)encoder;
        // Both elements are always written in index order, so the output never omits either field.
        encoderImpl.encodeIntElement(descriptor, 0, episodeNumber);
        encoderImpl.encodeSerializableElement(descriptor, 1, (KSerializer)serializers[1].getValue(), skip.reason);
        encoder.endStructure(descriptor);
    }
    
    static {
        INSTANCE = new BulkDownloadSkipSerializer();
        // The element names episodeNumber and reason take indices 0 and 1, and both are marked
        // non-optional.
        final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.soltetor.download.data.model.bulk.BulkDownloadSkip", BulkDownloadSkipSerializer.INSTANCE, 2);
        generatedDescriptor.addElement("episodeNumber", false);
        generatedDescriptor.addElement("reason", false);
        descriptor = generatedDescriptor;
    }
}
