/*
 * Hand-written kotlinx.serialization serializers for the backup's settings block and its download
 * section. BackupSettingsSerializer writes six fields at fixed indices and delegates the nested
 * blocks to the global, video and download serializers. On decode it records in a bit mask which
 * indices it saw and passes that mask to the BackupSettings constructor.
 * DownloadSettingsSerializer instead starts from a default DownloadSettings and copies in each
 * field it reads, so any of its fields may be missing. BackupSettingsCompanion only hands out the
 * object serializer.
 */
package unnamed

import com.soltetor.model.download.DownloadSettings
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

// BackupSettings' serializer and Companion (no files in the first commit): six elements in constructor order, the
// first five required (BackupSettings: mask 31) and includeAnimeList optional (true when absent).

class BackupSettingsCompanion {
    fun serializer(): KSerializer<BackupSettings> = BackupSettingsSerializer
}

object BackupSettingsSerializer : KSerializer<BackupSettings> {
    @Suppress("UNCHECKED_CAST")
    private val global = BackupGlobalSettingsSerializer.INSTANCE as KSerializer<BackupGlobalSettings>

    @Suppress("UNCHECKED_CAST")
    private val video = BackupVideoSettingsSerializer.INSTANCE as KSerializer<BackupVideoSettings>

    /**
     * Element order fixes the indices used below: 0 global, 1 video, 2 download, 3
     * skippedUpdateVersionCode, 4 backupFrequency, 5 includeAnimeList. Reordering here without
     * changing serialize and deserialize would put values under the wrong names.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.soltetor.repository.backup.BackupSettings") {
        element("global", global.descriptor)
        element("video", video.descriptor)
        element("download", DownloadSettingsSerializer.descriptor)
        element("skippedUpdateVersionCode", Int.serializer().descriptor)
        element("backupFrequency", String.serializer().descriptor)
        // Only includeAnimeList is optional, so a format that enforces required fields still
        // accepts input without it.
        element("includeAnimeList", Boolean.serializer().descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: BackupSettings) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, global, value.global)
        encodeSerializableElement(descriptor, 1, video, value.video)
        encodeSerializableElement(descriptor, 2, DownloadSettingsSerializer, value.download)
        encodeIntElement(descriptor, 3, value.skippedUpdateVersionCode)
        encodeStringElement(descriptor, 4, value.backupFrequency)
        // Written only when false, because the decoder assumes true when the field is absent:
        // false is written out, and true writes nothing yet still reads back as true.
        if (!value.includeAnimeList) encodeBooleanElement(descriptor, 5, false)
    }

    override fun deserialize(decoder: Decoder): BackupSettings = decoder.decodeStructure(descriptor) {
        // Bit i is set once element i has been read. For example, input with all five required
        // fields and no includeAnimeList gives 0b11111 = 31.
        var seen = 0
        var globalSettings: BackupGlobalSettings? = null
        var videoSettings: BackupVideoSettings? = null
        var download: DownloadSettings? = null
        var skipped = 0
        var frequency: String? = null
        var includeAnimeList = true
        while (true) {
            // Elements may arrive in any order; each is handled by its index until DECODE_DONE.
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                0 -> globalSettings = decodeSerializableElement(descriptor, 0, global)
                1 -> videoSettings = decodeSerializableElement(descriptor, 1, video)
                2 -> download = decodeSerializableElement(descriptor, 2, DownloadSettingsSerializer)
                3 -> skipped = decodeIntElement(descriptor, 3)
                4 -> frequency = decodeStringElement(descriptor, 4)
                5 -> includeAnimeList = decodeBooleanElement(descriptor, 5)
                else -> throw SerializationException("An unknown field for index $index")
            }
            // A repeated element is decoded again and the later value wins; its bit is simply set
            // again.
            seen = seen or (1 shl index)
        }
        // Required fields that never arrived reach the constructor as null, or 0 for skipped, and
        // only seen records that they were absent.
        BackupSettings(seen, globalSettings, videoSettings, download, skipped, frequency, includeAnimeList)
    }
}

/** The download settings in a backup, under DownloadSettings' property names (the class has no serializer). */
object DownloadSettingsSerializer : KSerializer<DownloadSettings> {
    /**
     * All three elements are optional here, unlike in the outer block, because deserialize keeps
     * DownloadSettings' defaults for any field it does not see.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.soltetor.model.download.DownloadSettings") {
        element("downloadOverWifiOnly", Boolean.serializer().descriptor, isOptional = true)
        element("externalLocationUri", String.serializer().nullable.descriptor, isOptional = true)
        element("externalLocationName", String.serializer().descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: DownloadSettings) = encoder.encodeStructure(descriptor) {
        // All three fields are always written, the URI even when it is null.
        encodeBooleanElement(descriptor, 0, value.downloadOverWifiOnly)
        encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.externalLocationUri)
        encodeStringElement(descriptor, 2, value.externalLocationName)
    }

    override fun deserialize(decoder: Decoder): DownloadSettings = decoder.decodeStructure(descriptor) {
        // Starts from the no-argument defaults, so an empty object decodes to DownloadSettings().
        var settings = DownloadSettings()
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> settings = settings.copy(downloadOverWifiOnly = decodeBooleanElement(descriptor, 0))
                // Decoded with the nullable serializer, so an explicit null is accepted and stored
                // as a null URI.
                1 -> settings = settings.copy(externalLocationUri = decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable))
                2 -> settings = settings.copy(externalLocationName = decodeStringElement(descriptor, 2))
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        settings
    }
}
