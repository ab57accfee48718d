/*
 * Exposes the Java class's existing serializer instance as a Kotlin object that serializer
 * references can name. The descriptor, decoding and encoding all delegate unchanged to that one
 * instance, so the encoded form is exactly the form it already produces.
 */
package com.soltetor.model.download

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import unnamed.OfflineSubtitleMetadata

/** Lets the Kotlin metadata class carry the Java OfflineSubtitleMetadata through its generated serializer. */
object OfflineSubtitleMetadataSerializer : KSerializer<OfflineSubtitleMetadata> {
    @Suppress("UNCHECKED_CAST")
    private val generated = unnamed.OfflineSubtitleMetadataSerializer.INSTANCE as KSerializer<OfflineSubtitleMetadata>
    override val descriptor: SerialDescriptor get() = generated.descriptor
    override fun deserialize(decoder: Decoder): OfflineSubtitleMetadata = generated.deserialize(decoder)
    override fun serialize(encoder: Encoder, value: OfflineSubtitleMetadata) = generated.serialize(encoder, value)
}
