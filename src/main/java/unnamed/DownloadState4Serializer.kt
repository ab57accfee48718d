/*
 * Serializes DownloadState4 as an enum. The descriptor lists each constant by name, encoding
 * writes the constant's ordinal as the enum index, and decoding maps an index back to the
 * constant.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** DownloadState4.SERIALIZER's value (SerializerProviderLambda tag 25): an enum by its constant names, as the plugin makes. */
@OptIn(InternalSerializationApi::class)
object DownloadState4Serializer : KSerializer<DownloadState4> {
    /**
     * Elements follow values() order, so element index i names the constant whose ordinal is i.
     */
    override val descriptor: SerialDescriptor = buildSerialDescriptor("unnamed.DownloadState4", SerialKind.ENUM) {
        DownloadState4.values().forEach { element(it.name, buildSerialDescriptor("unnamed.DownloadState4.${it.name}", StructureKind.OBJECT)) }
    }

    override fun serialize(encoder: Encoder, value: DownloadState4) = encoder.encodeEnum(descriptor, value.ordinal)

    /**
     * An index beyond the constants throws from the array access.
     */
    override fun deserialize(decoder: Decoder): DownloadState4 = DownloadState4.values()[decoder.decodeEnum(descriptor)]
}
