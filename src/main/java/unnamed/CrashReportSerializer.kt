@file:OptIn(ExperimentalTime::class)

package unnamed

import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The serializer of CrashReport (the plugin's output for it is not in the first commit): id and status are
 * optional, the other six fields required (mask 190 in CrashReport's decoding constructor).
 */
@Suppress("UNCHECKED_CAST")
object CrashReportSerializer : KSerializer<CrashReport> {
    private val statusSerializer get() = CrashReport.childSerializers[6].value as KSerializer<IssueStatus>

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("unnamed.CrashReport") {
        element("id", String.serializer().nullable.descriptor, isOptional = true)
        element("title", String.serializer().descriptor)
        element("description", String.serializer().descriptor)
        element("deviceName", String.serializer().descriptor)
        element("osVersion", String.serializer().descriptor)
        element("appVersion", String.serializer().descriptor)
        element("status", statusSerializer.nullable.descriptor, isOptional = true)
        element("reportedAt", Instant.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: CrashReport) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        }
        output.encodeStringElement(descriptor, 1, value.title)
        output.encodeStringElement(descriptor, 2, value.description)
        output.encodeStringElement(descriptor, 3, value.deviceName)
        output.encodeStringElement(descriptor, 4, value.osVersion)
        output.encodeStringElement(descriptor, 5, value.appVersion)
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.status != null) {
            output.encodeNullableSerializableElement(descriptor, 6, statusSerializer, value.status)
        }
        output.encodeSerializableElement(descriptor, 7, Instant.serializer(), value.reportedAt)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CrashReport {
        val input = decoder.beginStructure(descriptor)
        var mask = 0
        var id: String? = null
        val text = arrayOfNulls<String>(6)
        var status: IssueStatus? = null
        var reportedAt: Instant? = null
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> id = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
                in 1..5 -> text[index] = input.decodeStringElement(descriptor, index)
                6 -> status = input.decodeNullableSerializableElement(descriptor, 6, statusSerializer, status)
                7 -> reportedAt = input.decodeSerializableElement(descriptor, 7, Instant.serializer(), reportedAt)
                else -> throw SerializationException("Unknown field index $index")
            }
            mask = mask or (1 shl index)
        }
        input.endStructure(descriptor)
        return CrashReport(mask, id, text[1], text[2], text[3], text[4], text[5], status, reportedAt)
    }
}
