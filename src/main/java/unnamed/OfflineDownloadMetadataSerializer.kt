/*
 * Encodes and decodes OfflineDownloadMetadata with kotlinx.serialization by element index. names,
 * childSerializers and the value lists in serialize and deserialize share one order of 34
 * elements, so adding or moving an element means changing all four together. The descriptor is
 * built lazily from the same names and serializers, and it marks the optional indices. Decoding
 * gathers values into an array and records the indices it saw in two 32-bit masks for the class's
 * constructor; encoding skips optional elements equal to their defaults unless the format asks for
 * defaults.
 */
package unnamed

import com.soltetor.model.download.DownloadStorageType
import com.soltetor.model.watch.Skips
import com.soltetor.model.watch.shiro.ShiroPlaybackPlan
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * The generated serializer of [OfflineDownloadMetadata] (34 elements in field order); decoding goes through the
 * class's own seen-mask constructor, which applies the defaults and reports missing fields.
 */
object OfflineDownloadMetadataSerializer : KSerializer<OfflineDownloadMetadata> {
    private val names = listOf(
        "version", "soltetorId", "anilistId", "malId", "animeTitle", "episodeTitle", "episodeNumber", "coverImage",
        "thumbnailImage", "bannerImage", "filler", "description", "length", "seasonYear", "format", "server", "sourceType",
        "storageType", "quality", "sourceUrl", "sourceMimeType", "headers", "subtitle", "skips", "airedAt", "createdAt",
        "audioLanguage", "audioLabel", "shiroPlayback", "punchPlayback", "sourceIdentity", "representation",
        "sourceGeneration", "sourceRestartCount",
    )
    /**
     * Elements that may be absent: 0 version, 1 soltetorId, 9 bannerImage, 17 storageType and 26
     * through 33.
     */
    private val optional = setOf(0, 1, 9, 17, 26, 27, 28, 29, 30, 31, 32, 33)

    /**
     * Built lazily, so childSerializers and the class's lazy serializer array are first read on
     * first use, not when the object loads.
     */
    override val descriptor: SerialDescriptor by lazy {
        val serializers = childSerializers()
        buildClassSerialDescriptor("com.soltetor.model.download.OfflineDownloadMetadata") {
            names.forEachIndexed { index, name -> element(name, serializers[index].descriptor, isOptional = index in optional) }
        }
    }

    fun childSerializers(): Array<KSerializer<*>> {
        // Slots 14, 17 and 21 (format, storageType, headers) come from the class's own lazy array;
        // a null slot makes the !! throw.
        val lazy = OfflineDownloadMetadata.childSerializers
        val string = String.serializer()
        val int = Int.serializer()
        // This order must match names exactly; for example, index 25 createdAt is a non-null Long
        // and index 33 sourceRestartCount a non-null Int.
        return arrayOf(
            int, string.nullable, int, int.nullable, string, string, int, string.nullable, string.nullable, string.nullable,
            Boolean.serializer().nullable, string.nullable, int.nullable, int.nullable,
            (lazy[14]!!.value as KSerializer<Any>).nullable, string, string, lazy[17]!!.value as KSerializer<*>, string, string,
            string, lazy[21]!!.value as KSerializer<*>, OfflineSubtitleMetadataCompanion().serializer().nullable,
            Skips.serializer().nullable, string.nullable, Long.serializer(), string.nullable, string.nullable,
            ShiroPlaybackPlan.serializer().nullable, PunchPlayback.serializer().nullable,
            PlaybackSourceIdentityCompanion().serializer().nullable, string, string.nullable, int,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): OfflineDownloadMetadata {
        val serializers = childSerializers()
        val values = arrayOfNulls<Any>(names.size)
        var seen0 = 0
        var seen1 = 0
        val input = decoder.beginStructure(descriptor)
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            // Any index outside 0 through 33 stops decoding with a SerializationException.
            if (index !in names.indices) throw SerializationException("An unknown field for index $index")
            // The value read before is handed back, so a repeated element is decoded against it;
            // the last value read is the one stored.
            values[index] = input.decodeSerializableElement(descriptor, index, serializers[index] as KSerializer<Any?>, values[index])
            // For example, index 5 sets bit 5 of seen0 (value 32), and index 33 sets bit 1 of
            // seen1.
            if (index < 32) seen0 = seen0 or (1 shl index) else seen1 = seen1 or (1 shl (index - 32))
        }
        input.endStructure(descriptor)
        val v = values
        return OfflineDownloadMetadata(
            seen0, seen1, v[0] as Int? ?: 0, v[1] as String?, v[2] as Int? ?: 0, v[3] as Int?, v[4] as String?,
            v[5] as String?, v[6] as Int? ?: 0, v[7] as String?, v[8] as String?, v[9] as String?, v[10] as Boolean?,
            v[11] as String?, v[12] as Int?, v[13] as Int?, v[14] as com.soltetor.model.MediaFormat?, v[15] as String?,
            v[16] as String?, v[17] as DownloadStorageType?, v[18] as String?, v[19] as String?, v[20] as String?,
            v[21] as Map<*, *>?, v[22] as OfflineSubtitleMetadata?, v[23] as Skips?, v[24] as String?, v[25] as Long? ?: 0L,
            v[26] as String?, v[27] as String?, v[28] as ShiroPlaybackPlan?, v[29] as PunchPlayback?,
            v[30] as PlaybackSourceIdentity?, v[31] as String?, v[32] as String?, v[33] as Int? ?: 0,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: OfflineDownloadMetadata) {
        val m = value
        val values = listOf<Any?>(
            m.version, m.soltetorId, m.anilistId, m.malId, m.animeTitle, m.episodeTitle, m.episodeNumber, m.coverImage,
            m.thumbnailImage, m.bannerImage, m.filler, m.description, m.length, m.seasonYear, m.format, m.server,
            m.sourceType, m.storageType, m.quality, m.sourceUrl, m.sourceMimeType, m.headers, m.subtitle, m.skips,
            m.airedAt, m.createdAt, m.audioLanguage, m.audioLabel, m.shiroPlayback, m.punchPlayback, m.sourceIdentity,
            m.representation, m.sourceGeneration, m.sourceRestartCount,
        )
        // What the deserialization constructor fills in for an absent optional element.
        val defaults = mapOf<Int, Any?>(0 to 1, 17 to DownloadStorageType.INTERNAL, 31 to "legacy-clear", 33 to 0)
        val serializers = childSerializers()
        val output = encoder.beginStructure(descriptor)
        // Required elements are always written, even when null. An optional one is written only if
        // the format encodes defaults or it differs from the listed default; for example, version
        // 1 is skipped and version 2 is written.
        values.forEachIndexed { index, element ->
            if (index !in optional || output.shouldEncodeElementDefault(descriptor, index) || element != defaults[index]) {
                output.encodeSerializableElement(descriptor, index, serializers[index] as KSerializer<Any?>, element)
            }
        }
        // Ending the structure after every element has been written closes the object for the
        // encoder.
        output.endStructure(descriptor)
    }
}
