/*
 * Reads and writes a BackupArchive as a structure of four elements, format, version,
 * checksumSha256 and payload, using kotlinx.serialization. The static block builds the shared
 * INSTANCE and the descriptor. Both deserialize and serialize rely on its element indexes 0 to 3,
 * and childSerializers lists serializers in the same order. deserialize records which elements
 * arrived in a bit mask that it hands to the BackupArchive constructor. serialize leaves out
 * format and version when they hold their default values, unless the encoder asks for defaults.
 */
package unnamed;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class BackupArchiveSerializer implements GeneratedSerializer {
    public static final BackupArchiveSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        BackupArchiveSerializer serializer = new BackupArchiveSerializer();
        INSTANCE = serializer;
        // The boolean marks an element as optional: format and version may be absent from the
        // input, while checksumSha256 and payload are required.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.soltetor.repository.backup.BackupArchive", serializer, 4);
        generated.addElement("format", true);
        generated.addElement("version", true);
        generated.addElement("checksumSha256", false);
        generated.addElement("payload", false);
        descriptor = generated;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer $fun$this$childSerializers$string = StringSerializer.INSTANCE;
        final KSerializer[] array = new KSerializer[4];
        array[0] = $fun$this$childSerializers$string;
        array[1] = IntSerializer.INSTANCE;
        array[2] = $fun$this$childSerializers$string;
        array[3] = PayloadCodec.INSTANCE;
        return array;
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        SerialDescriptor descriptor = BackupArchiveSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        boolean reading = true;
        // Bit i is set once element i has been read. For example, input carrying only checksum and
        // payload gives 0x4 | 0x8 = 0xC, which the BackupArchive constructor receives along with
        // the values.
        int input = 0;
        int version = 0;
        String format = null;
        String checksum = null;
        BackupPayload payload = null;
        while (reading) {
            // An index of -1 is the decoder's signal that no elements remain, which ends the loop;
            // elements may arrive in any order.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index == 3) {
                                // The payload decoded so far, or null, is passed to the decoder as
                                // the previous value of that element.
                                payload = (BackupPayload) compositeDecoder.decodeSerializableElement(descriptor, 3, PayloadCodec.INSTANCE, payload);
                                input |= 0x8;
                            }
                            else {
                                // Any index other than 0 to 3 aborts decoding with
                                // UnknownFieldException.
                                throw new UnknownFieldException(index);
                            }
                        }
                        else {
                            checksum = compositeDecoder.decodeStringElement(descriptor, 2);
                            input |= 0x4;
                        }
                    }
                    else {
                        version = compositeDecoder.decodeIntElement(descriptor, 1);
                        input |= 0x2;
                    }
                }
                else {
                    format = compositeDecoder.decodeStringElement(descriptor, 0);
                    input |= 0x1;
                }
            }
            else {
                reading = false;
            }
        }
        // endStructure must close the structure after the loop and before the archive is built.
        compositeDecoder.endStructure(descriptor);
        return new BackupArchive(input, format, version, checksum, payload);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return BackupArchiveSerializer.descriptor;
    }

    @Override
    public final void serialize(
            final Encoder encoder,
            Object owner
    ) {
        BackupArchive archive = (BackupArchive) owner;
        final int version = archive.version;
        final String format = archive.format;
        SerialDescriptor descriptor = BackupArchiveSerializer.descriptor;
        CompositeEncoder writer = encoder.beginStructure(descriptor);
        // Default values are written only when the format asks for them.
        if (writer.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(format, "SolteTorBackup")) {
            writer.encodeStringElement(descriptor, 0, format);
        }
        // The version is skipped when it equals 3, unless the encoder requests defaults.
        if (writer.shouldEncodeElementDefault(descriptor, 1) || version != 3) {
            writer.encodeIntElement(descriptor, 1, version);
        }
        CompositeEncoder streamWriter = writer;
        // checksumSha256 and payload have no default check, so they are written every time.
        streamWriter.encodeStringElement(descriptor, 2, archive.checksumSha256);
        streamWriter.encodeSerializableElement(descriptor, 3, PayloadCodec.INSTANCE, archive.payload);
        writer.endStructure(descriptor);
    }
}
