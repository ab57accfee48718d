/*
 * Serializer for EpisodeReactionState with four optional elements: reaction, revision, mutationId
 * and conflict. deserialize reads elements in whatever order the decoder reports and records which
 * were present in a bit mask passed to the constructor. serialize leaves out elements equal to
 * their defaults unless the format wants them. Element indices 0 to 3 must stay aligned across the
 * descriptor, childSerializers and both methods.
 */
package unnamed;

import kotlin.Lazy;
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
import kotlinx.serialization.internal.StringSerializer;

public final class EpisodeReactionStateSerializer implements GeneratedSerializer {
    public static final EpisodeReactionStateSerializer INSTANCE = new EpisodeReactionStateSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The true flag marks each element optional, so input may leave any of them out.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.soltetor.model.watch.engagement.EpisodeReactionState", INSTANCE, 4);
        generatedDescriptor.addElement("reaction", true);
        generatedDescriptor.addElement("revision", true);
        generatedDescriptor.addElement("mutationId", true);
        generatedDescriptor.addElement("conflict", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order matches the element indices; reaction's serializer comes from the lazily created
        // shared array in EpisodeReactionState, and mutationId is the only nullable element.
        return new KSerializer[]{(KSerializer) EpisodeReactionState.CHILD_SERIALIZERS[0].getValue(), LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = EpisodeReactionStateSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Lazy[] childSerializers = EpisodeReactionState.CHILD_SERIALIZERS;
        // Each element read sets one bit: reaction 1, revision 2, mutationId 4, conflict 8.
        // Example: input with only revision and conflict gives seen = 10, while reaction and
        // mutationId stay null.
        int seen = 0;
        boolean conflict = false;
        ReactionToken reaction = null;
        String mutationId = null;
        long revision = 0L;
        boolean reading = true;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // An index of -1 means no elements remain; an index above 3 throws
            // UnknownFieldException.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The previous reaction value is passed in, so a repeated element is decoded
                // against it.
                reaction = (ReactionToken) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (KSerializer) childSerializers[0].getValue(), reaction);
                seen |= 1;
            } else if (index == 1) {
                revision = compositeDecoder.decodeLongElement(serialDescriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                mutationId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, mutationId);
                seen |= 4;
            } else if (index == 3) {
                conflict = compositeDecoder.decodeBooleanElement(serialDescriptor, 3);
                seen |= 8;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The structure is closed before construction; absent elements reach the constructor as
        // null, 0 or false, alongside the mask.
        return new EpisodeReactionState(seen, reaction, revision, mutationId, conflict);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        EpisodeReactionState episodeReactionState = (EpisodeReactionState) object;
        episodeReactionState.getClass();
        boolean conflict = episodeReactionState.conflict;
        String mutationId = episodeReactionState.mutationId;
        long revision = episodeReactionState.revision;
        ReactionToken reaction = episodeReactionState.reaction;
        SerialDescriptor serialDescriptor = EpisodeReactionStateSerializer.descriptor;
        // The default values tested below are reaction NONE, revision 0, mutationId null and
        // conflict false.
        CompositeEncoder structureEncoder = encoder.beginStructure(serialDescriptor);
        Lazy[] childSerializers = EpisodeReactionState.CHILD_SERIALIZERS;
        // elements still at their default value are written only when the format asks for defaults
        if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || reaction != ReactionToken.NONE) {
            KSerializer serializer = (KSerializer) childSerializers[0].getValue();
            ((CompositeEncoder) structureEncoder).encodeSerializableElement(serialDescriptor, 0, serializer, reaction);
        }
        if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || revision != 0L) {
            ((CompositeEncoder) structureEncoder).encodeLongElement(serialDescriptor, 1, revision);
        }
        // A null mutationId is written only when defaults are requested, through the nullable
        // encoder.
        if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || mutationId != null) {
            structureEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, mutationId);
        }
        if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || conflict) {
            ((CompositeEncoder) structureEncoder).encodeBooleanElement(serialDescriptor, 3, conflict);
        }
        structureEncoder.endStructure(serialDescriptor);
    }
}
