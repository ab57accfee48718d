/*
 * Converts ExternalDownloadRequest objects to and from kotlinx.serialization formats through a
 * six-element descriptor built once in a static block. deserialize takes elements in the order the
 * decoder reports them and records each one in a bit mask. It then hands the mask and the values
 * to the ExternalDownloadRequest constructor. serialize always writes the first four elements, and
 * writes the last two only when they differ from their defaults or the format asks for defaults.
 * childSerializers, deserialize and serialize all use element indices 0 to 5, so the descriptor
 * order, the switch cases and the array slots must stay in step.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

public final class ExternalDownloadRequestSerializer implements GeneratedSerializer {
    public static final ExternalDownloadRequestSerializer INSTANCE = new ExternalDownloadRequestSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.soltetor.model.download.external.ExternalDownloadRequest", INSTANCE, 6);
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("metadata", false);
        generatedDescriptor.addElement("streamKeys", false);
        generatedDescriptor.addElement("subtitle", false);
        // The second argument marks an element as optional. Only destinationTreeUri and
        // destinationName may be absent from the input.
        generatedDescriptor.addElement("destinationTreeUri", true);
        generatedDescriptor.addElement("destinationName", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The list serializer for streamKeys comes from a lazily built array on
        // ExternalDownloadRequest. Slot 2 there matches element 2 here.
        Lazy[] childSerializers = ExternalDownloadRequest.childSerializers;
        KSerializer[] result = new KSerializer[6];
        StringSerializer textSerializer = StringSerializer.INSTANCE;
        result[0] = textSerializer;
        result[1] = OfflineDownloadMetadataSerializer.INSTANCE;
        result[2] = (KSerializer) childSerializers[2].getValue();
        // subtitle is not optional, so it must appear in the input, but its value may be null.
        // destinationTreeUri is both optional and nullable, while destinationName is optional but
        // never null.
        result[3] = BuiltinSerializersKt.getNullable(ExternalSubtitleRequestSerializer.INSTANCE);
        result[4] = BuiltinSerializersKt.getNullable(textSerializer);
        result[5] = textSerializer;
        return result;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ExternalDownloadRequestSerializer.descriptor;
        // Each beginStructure is paired with the endStructure call after the loop.
        CompositeDecoder structureDecoder = decoder.beginStructure(descriptor);
        Lazy[] childSerializers = ExternalDownloadRequest.childSerializers;
        boolean reading = true;
        // bit mask of the fields that were read
        int presentFields = 0;
        String id = null;
        OfflineDownloadMetadata offlineDownloadMetadata = null;
        List streamKeys = null;
        ExternalSubtitleRequest externalSubtitleRequest = null;
        String destinationTreeUri = null;
        String destinationName = null;
        while (reading) {
            // The decoder returns -1 once no elements remain, which ends the loop.
            int index = structureDecoder.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    id = structureDecoder.decodeStringElement(descriptor, 0);
                    presentFields |= 1;
                    continue;
                case 1:
                    // The previous value is passed in so that a repeated element is decoded on top
                    // of what was already read.
                    offlineDownloadMetadata = (OfflineDownloadMetadata) structureDecoder.decodeSerializableElement(descriptor, 1, OfflineDownloadMetadataSerializer.INSTANCE, offlineDownloadMetadata);
                    presentFields |= 2;
                    continue;
                case 2:
                    streamKeys = (List) structureDecoder.decodeSerializableElement(descriptor, 2, (KSerializer) childSerializers[2].getValue(), streamKeys);
                    presentFields |= 4;
                    continue;
                case 3:
                    externalSubtitleRequest = (ExternalSubtitleRequest) structureDecoder.decodeNullableSerializableElement(descriptor, 3, ExternalSubtitleRequestSerializer.INSTANCE, externalSubtitleRequest);
                    presentFields |= 8;
                    continue;
                case 4:
                    destinationTreeUri = (String) structureDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, destinationTreeUri);
                    // The bits go 1, 2, 4, 8, 0x10, 0x20 by index. For example, input with only
                    // the four required fields gives a mask of 0xF, and adding destinationName
                    // gives 0x2F.
                    presentFields |= 0x10;
                    continue;
                case 5:
                    destinationName = structureDecoder.decodeStringElement(descriptor, 5);
                    presentFields |= 0x20;
                    continue;
                default:
                    // Any index outside 0 to 5 reaches this branch and aborts decoding.
                    throw new UnknownFieldException(index);
            }
        }
        structureDecoder.endStructure(descriptor);
        // Fields that were never read reach the constructor as null, and the mask tells which of
        // them actually arrived.
        return new ExternalDownloadRequest(presentFields, id, offlineDownloadMetadata, streamKeys, externalSubtitleRequest, destinationTreeUri, destinationName);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        final ExternalDownloadRequest externalDownloadRequest = (ExternalDownloadRequest) value;
        // A null value throws a NullPointerException here, before the structure is begun.
        externalDownloadRequest.getClass();
        final SerialDescriptor descriptor = ExternalDownloadRequestSerializer.descriptor;
        final CompositeEncoder structureEncoder = encoder.beginStructure(descriptor);
        final Lazy[] childSerializers = ExternalDownloadRequest.childSerializers;
        final String id = externalDownloadRequest.id;
        final String destinationName = externalDownloadRequest.destinationName;
        final String destinationTreeUri = externalDownloadRequest.destinationTreeUri;
        final CompositeEncoder compositeEncoder = (CompositeEncoder) structureEncoder;
        compositeEncoder.encodeStringElement(descriptor, 0, id);
        compositeEncoder.encodeSerializableElement(descriptor, 1, OfflineDownloadMetadataSerializer.INSTANCE, externalDownloadRequest.metadata);
        compositeEncoder.encodeSerializableElement(descriptor, 2, (KSerializer) childSerializers[2].getValue(), externalDownloadRequest.streamKeys);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 3, ExternalSubtitleRequestSerializer.INSTANCE, externalDownloadRequest.subtitle);
        // optional fields are skipped when they hold their default value
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || destinationTreeUri != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, destinationTreeUri);
        }
        // A name equal to the literal default path is omitted unless defaults are requested. Any
        // other name, such as a custom folder, is always written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(destinationName, "Downloads/SolteTor")) {
            compositeEncoder.encodeStringElement(descriptor, 5, destinationName);
        }
        structureEncoder.endStructure(descriptor);
    }
}
