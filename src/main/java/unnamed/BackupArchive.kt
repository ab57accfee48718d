/*
 * Defines the backup archive model and its kotlinx serializers. An archive wraps one payload with
 * a format name, a version and a checksum. The payload uses the typed serializers declared here
 * for its lists and settings. The watch progress serializer is written by hand: it records each
 * element read as one bit of a mask and passes that mask with the values to BackupWatchProgress.
 * BackupArchive's second constructor follows the same mask rule, substituting the defaults for
 * format and version and requiring checksum and payload.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

// The backup archive classes that the first-commit archive files name and have no file:
// BackupArchive as BackupArchiveSerializer reads and writes it (serial name
// com.soltetor.repository.backup.BackupArchive, format "SolteTorBackup" and version 3 as defaults),
// its payload and the payload's serializer (PayloadCodec), the BackupWatchProgress serializer that
// BackupWatchProgress's deserializing constructor names, and the two Companion holders.

@Serializable(with = BackupArchiveSerializer::class)
class BackupArchive(
    @JvmField val format: String,
    @JvmField val version: Int,
    @JvmField val checksumSha256: String,
    @JvmField val payload: BackupPayload,
) {
    /** BackupArchiveSerializer's constructor: bits 0 and 1 of [seen] tell whether format and version were read. */
    constructor(seen: Int, format: String?, version: Int, checksumSha256: String?, payload: BackupPayload?) : this(
        if (seen and 1 == 0) FORMAT else format!!,
        if (seen and 2 == 0) VERSION else version,
        checksumSha256.takeIf { required(seen) } as String,
        payload as BackupPayload,
    )

    /**
     * FORMAT and VERSION are what BackupManager writes into every archive. readArchive compares
     * the format with FORMAT.
     */
    companion object {
        const val FORMAT = "SolteTorBackup"
        const val VERSION = 3

        /** checksumSha256 and payload (bits 2 and 3) must have been read. */
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        private fun required(seen: Int): Boolean {
            // With bits 2 and 3 as mask 12, a seen of 13 passes (13 and 12 = 12), while 7 fails (7
            // and 12 = 4). This runs while the checksum argument is built, so a missing checksum
            // or payload throws a missing-field error before any cast fails.
            if (seen and 12 != 12) throwMissingFieldException(seen, 12, BackupArchiveSerializer.INSTANCE.descriptor)
            return true
        }
    }
}

/** What a backup holds: the list (when included), the watch progress, the removed history and the backup settings. */
@Serializable
data class BackupPayload(
    val createdAtEpochMillis: Long,
    val animeList: List<@Serializable(with = BackupAnimeListItemKSerializer::class) BackupAnimeListItem>,
    val watchProgress: List<@Serializable(with = BackupWatchProgressSerializer::class) BackupWatchProgress>,
    val removedWatchHistory: List<String>,
    @Serializable(with = BackupSettingsSerializer::class) val settings: BackupSettings,
)

/**
 * The generated BackupPayload serializer under its own object name; every call goes straight to
 * it.
 */
object PayloadCodec : KSerializer<BackupPayload> by BackupPayload.serializer()

/** The Java BackupAnimeListItemSerializer as a typed KSerializer (it implements the raw GeneratedSerializer). */
@Suppress("UNCHECKED_CAST")
object BackupAnimeListItemKSerializer :
    KSerializer<BackupAnimeListItem> by (BackupAnimeListItemSerializer.INSTANCE as KSerializer<BackupAnimeListItem>)

/**
 * Hands back the typed wrapper, so callers get a KSerializer<BackupAnimeListItem> without a cast.
 */
class BackupAnimeListItemCompanion {
    fun serializer(): KSerializer<BackupAnimeListItem> = BackupAnimeListItemKSerializer
}

/**
 * Hands back the hand-written serializer below.
 */
class BackupWatchProgressCompanion {
    fun serializer(): KSerializer<BackupWatchProgress> = BackupWatchProgressSerializer
}

/** Thirteen elements in constructor order; only soltetorId (element 1) is optional (BackupWatchProgress: mask 8189). */
object BackupWatchProgressSerializer : KSerializer<BackupWatchProgress> {
    /**
     * The element order fixes the indices used in serialize, in deserialize and in the mask bits;
     * moving an element shifts all three. All thirteen bits are 8191; leaving out bit 1 gives the
     * 8189 above.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.soltetor.repository.backup.BackupWatchProgress") {
        element("id", String.serializer().descriptor)
        // Marked optional so that input without soltetorId still decodes; serialize omits it when
        // it is null.
        element("soltetorId", String.serializer().nullable.descriptor, isOptional = true)
        element("anilistId", Int.serializer().descriptor)
        element("malId", Int.serializer().descriptor)
        element("animeTitle", String.serializer().nullable.descriptor)
        element("episodeTitle", String.serializer().descriptor)
        element("coverImage", String.serializer().nullable.descriptor)
        element("thumbnailImage", String.serializer().nullable.descriptor)
        element("episodeNumber", Int.serializer().descriptor)
        element("positionMs", Long.serializer().descriptor)
        element("durationMs", Long.serializer().descriptor)
        element("completed", Boolean.serializer().descriptor)
        element("updatedAt", Long.serializer().descriptor)
    }

    /**
     * Every element except soltetorId is always written, and nullable ones are written as null
     * when empty.
     */
    override fun serialize(encoder: Encoder, value: BackupWatchProgress) = encoder.encodeStructure(descriptor) {
        val text = String.serializer().nullable
        encodeStringElement(descriptor, 0, value.id)
        // A null soltetorId is left out, so on reading it stays unset and its bit stays clear.
        if (value.soltetorId != null) encodeNullableSerializableElement(descriptor, 1, text, value.soltetorId)
        encodeIntElement(descriptor, 2, value.anilistId)
        encodeIntElement(descriptor, 3, value.malId)
        encodeNullableSerializableElement(descriptor, 4, text, value.animeTitle)
        encodeStringElement(descriptor, 5, value.episodeTitle)
        encodeNullableSerializableElement(descriptor, 6, text, value.coverImage)
        encodeNullableSerializableElement(descriptor, 7, text, value.thumbnailImage)
        encodeIntElement(descriptor, 8, value.episodeNumber)
        encodeLongElement(descriptor, 9, value.positionMs)
        encodeLongElement(descriptor, 10, value.durationMs)
        encodeBooleanElement(descriptor, 11, value.completed)
        encodeLongElement(descriptor, 12, value.updatedAt)
    }

    override fun deserialize(decoder: Decoder): BackupWatchProgress = decoder.decodeStructure(descriptor) {
        val text = String.serializer().nullable
        // Bit n is set when element n has been read; the mask starts empty.
        var seen = 0
        var id: String? = null
        var soltetorId: String? = null
        var anilistId = 0
        var malId = 0
        var animeTitle: String? = null
        var episodeTitle: String? = null
        var coverImage: String? = null
        var thumbnailImage: String? = null
        var episodeNumber = 0
        var positionMs = 0L
        var durationMs = 0L
        var completed = false
        var updatedAt = 0L
        // Elements are taken in whatever order the decoder yields them, until it reports
        // DECODE_DONE.
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                0 -> id = decodeStringElement(descriptor, 0)
                // The current value is passed along as the previous value, which the decoder may
                // use when the element repeats.
                1 -> soltetorId = decodeNullableSerializableElement(descriptor, 1, text, soltetorId)
                2 -> anilistId = decodeIntElement(descriptor, 2)
                3 -> malId = decodeIntElement(descriptor, 3)
                4 -> animeTitle = decodeNullableSerializableElement(descriptor, 4, text, animeTitle)
                5 -> episodeTitle = decodeStringElement(descriptor, 5)
                6 -> coverImage = decodeNullableSerializableElement(descriptor, 6, text, coverImage)
                7 -> thumbnailImage = decodeNullableSerializableElement(descriptor, 7, text, thumbnailImage)
                8 -> episodeNumber = decodeIntElement(descriptor, 8)
                9 -> positionMs = decodeLongElement(descriptor, 9)
                10 -> durationMs = decodeLongElement(descriptor, 10)
                11 -> completed = decodeBooleanElement(descriptor, 11)
                12 -> updatedAt = decodeLongElement(descriptor, 12)
                else -> throw kotlinx.serialization.SerializationException("An unknown field for index $index")
            }
            // For example, reading only id, anilistId and updatedAt sets bits 0, 2 and 12, which
            // gives 1 + 4 + 4096 = 4101.
            seen = seen or (1 shl index)
        }
        // The mask goes along with the values. Elements that were not read keep their starting
        // null, 0, 0L or false.
        BackupWatchProgress(
            seen, id, soltetorId, anilistId, malId, animeTitle, episodeTitle, coverImage, thumbnailImage,
            episodeNumber, positionMs, durationMs, completed, updatedAt,
        )
    }
}
