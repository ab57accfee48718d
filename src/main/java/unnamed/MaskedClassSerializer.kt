/*
 * Serializes a class as a fixed list of named elements. Decoded values go into an array indexed by
 * element position, and a bit mask records which positions arrived. The element list, the optional
 * set, the defaults map and the fields function must all use the same indices, since each is
 * looked up by position.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The shape of a plugin-generated class serializer for the Java model classes: elements in field order, decoded
 * into a seen mask plus values and handed to the class's seen-mask constructor ([build]), which applies the
 * defaults and reports missing fields; optional elements equal to their [defaults] are left out when encoding.
 */
open class MaskedClassSerializer<T>(
    serialName: String,
    private val elements: List<Pair<String, KSerializer<*>>>,
    private val optional: Set<Int>,
    private val defaults: Map<Int, Any?>,
    private val fields: (T) -> List<Any?>,
    private val build: (seen: Int, values: Array<Any?>) -> T,
) : KSerializer<T> {
    /**
     * An element's index is its position in elements; decodeElementIndex returns that index, and
     * fields must follow the same order.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(serialName) {
        elements.forEachIndexed { index, (name, serializer) -> element(name, serializer.descriptor, isOptional = index in optional) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): T {
        val values = arrayOfNulls<Any>(elements.size)
        var seen = 0
        val input = decoder.beginStructure(descriptor)
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            // Any index outside the element range throws, so every element decoded here has a slot
            // in values.
            if (index !in elements.indices) throw SerializationException("An unknown field for index $index")
            // The slot's current value is passed as the previous one, so an element met twice is
            // decoded again over it.
            values[index] = input.decodeSerializableElement(descriptor, index, elements[index].second as KSerializer<Any?>, values[index])
            // Bit i marks element i as present. With three elements and only the first and third
            // in the input, seen is 0b101, which is 5.
            seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        return build(seen, values)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: T) {
        val output = encoder.beginStructure(descriptor)
        fields(value).forEachIndexed { index, element ->
            if (index !in optional || output.shouldEncodeElementDefault(descriptor, index) || element != defaults[index]) {
                output.encodeSerializableElement(descriptor, index, elements[index].second as KSerializer<Any?>, element)
            }
        }
        output.endStructure(descriptor)
    }
}
