/*
 * Defines the wire forms of cloud sync: serializable request, result and payload classes, plus
 * hand-written serializers for records and manifests. The record serializer writes only fields
 * that differ from their defaults. When reading, it builds a bitmask of which elements arrived and
 * passes that mask to the constructor along with the values. Lazy providers pick a child
 * serializer by tag, and a helper turns a Retry-After header into seconds to wait.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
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
import kotlinx.serialization.serializer

// The cloud-sync records and helpers that CloudSyncApi, CloudRecord, CloudAnime and CloudManifest name and that
// have no file in the first commit, each with the members and shape its callers show.

/** A cloud backup request that failed; [statusCode] is the HTTP status (0 when the reply itself was bad). */
class BackupException(message: String, val statusCode: Int = 0) : Exception(message) {
    /** CloudRefreshWorker's name for the status. */
    val code: Int get() = statusCode
}

/**
 * CloudSyncApi's reading of a Retry-After header: delta-seconds, or an HTTP date (seconds from now, at least 0);
 * null when it is neither.
 */
internal fun parseRetryAfterHeader(value: String): Long? =
    value.trim().toLongOrNull() ?: runCatching {
        // Only trimmed text that is not a whole number reaches this point; a malformed date
        // throws, and runCatching turns that into null.
        val date = java.time.ZonedDateTime.parse(value.trim(), java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME)
        // A date already past gives a negative duration, which is clamped to 0; a date 90 seconds
        // ahead gives 90, and fractions of a second are dropped.
        java.time.Duration.between(java.time.Instant.now(), date.toInstant()).seconds.coerceAtLeast(0)
    }.getOrNull()

/** The kinds of synced entry: keys start with "ANIME|", "PROGRESS|" or "PREFERENCE|" (SyncEntryMapper). */
@Serializable
enum class EntryKind { ANIME, PROGRESS, PREFERENCE }

/** The list entry inside a CloudAnime, built by SyncEntryMapper from an anime_list row. */
@Serializable
data class AnimeListEntry(
    @JvmField val watchStatus: String,
    @JvmField val importedProgress: Int = 0,
    @JvmField val score: Int = 0,
    @JvmField val notes: String? = null,
    @JvmField val createdAt: Long = 0L,
    @JvmField val updatedAt: Long = 0L,
)

/**
 * Delegates every member to the generated serializer, giving it a fixed object name that other
 * code can refer to.
 */
object AnimeListEntrySerializer : KSerializer<AnimeListEntry> by AnimeListEntry.serializer()

/** One episode's watch progress in a CloudRecord (SyncEntryMapper builds it and reads it back). */
@Serializable
data class ProgressData(
    @JvmField val animeKey: String,
    @JvmField val soltetorId: String? = null,
    @JvmField val anilistId: Int = 0,
    @JvmField val episodeNumber: Int,
    @JvmField val episodeTitle: String? = null,
    @JvmField val positionMs: Long = 0L,
    @JvmField val durationMs: Long = 0L,
    @JvmField val completed: Boolean = false,
    @JvmField val updatedAt: Long = 0L,
)

/** One synced preference (SyncEntryMapper: `new PreferenceEntry(key, value.toString())`). */
@Serializable
data class PreferenceEntry(@JvmField val key: String, @JvmField val value: String)

/** The body of `sync/read`: the records whose full content is wanted. */
@Serializable
data class RecordBatch(val records: List<@Serializable(with = CloudRecordSerializer::class) CloudRecord>)

/** The body of `sync/mutations`: records to store, each with the revision it was based on. */
@Serializable
data class CloudMutationBatch(val mutations: List<CloudMutation>)

@Serializable
data class CloudMutation(
    val id: String,
    @Serializable(with = CloudRecordSerializer::class) val record: CloudRecord,
    val baseRevision: Long? = null,
)

/** The server's answer for one mutation: the stored record, or the cloud copy when it conflicts. */
@Serializable
data class CloudMutationResult(
    val key: String,
    val revision: Long = 0L,
    val accepted: Boolean = false,
    val conflict: Boolean = false,
    @Serializable(with = CloudRecordSerializer::class) val record: CloudRecord? = null,
)

/**
 * These companion-style accessors return serializers for classes that have no generated companion:
 * the CloudAnime one casts a shared instance, and the other two return the objects defined in this
 * file.
 */
class CloudAnimeCompanion {
    @Suppress("UNCHECKED_CAST")
    fun serializer(): KSerializer<CloudAnime> = CloudAnimeSerializer.INSTANCE as KSerializer<CloudAnime>
}

class CloudRecordCompanion {
    fun serializer(): KSerializer<CloudRecord> = CloudRecordSerializer
}

class CloudManifestCompanion {
    fun serializer(): KSerializer<CloudManifest> = CloudManifestSerializer
}

/** CloudRecord's lazily built child serializer; tag 9 is its kind (EntryKind). */
class SerializerLambda(private val tag: Byte) : () -> KSerializer<*> {
    /**
     * Throws for any tag other than 9, so a caller must pass the tag this provider serves.
     */
    override fun invoke(): KSerializer<*> = when (tag.toInt()) {
        9 -> EntryKind.serializer()
        else -> throw IllegalArgumentException("No serializer for tag $tag")
    }
}

/** CloudManifest's lazily built child serializer; tag 5 is its entries (a list of CloudRecord). */
class SerializerProviderLambda(private val tag: Byte) : () -> KSerializer<*> {
    /**
     * Tags name child serializers for more than one class, and several tags can share one
     * serializer, as 24 and 25 do.
     */
    override fun invoke(): KSerializer<*> = when (tag.toInt()) {
        5 -> ListSerializer(CloudRecordSerializer)
        // The bulk download's: the checkpoint's queuedIds, skipped and phase (22-24), DownloadState4.SERIALIZER (25),
        // the request's format and episodes (26, 27) and a skip's reason (28).
        22 -> ListSerializer(String.serializer())
        // The skip serializer is cast to a serializer of Any? so that the list serializer accepts
        // it; its element type is not checked here.
        23 -> ListSerializer(BulkDownloadSkipSerializer.INSTANCE as KSerializer<Any?>)
        24, 25 -> DownloadState4Serializer
        26 -> serializer<com.soltetor.model.MediaFormat>()
        27 -> ListSerializer(com.soltetor.model.Episode.serializer())
        28 -> SkipReason.serializer()
        else -> throw IllegalArgumentException("No serializer for tag $tag")
    }
}

/**
 * A getter rather than a stored value, so the shared instance is read and cast on each use,
 * including while the record descriptor is built.
 */
@Suppress("UNCHECKED_CAST")
private val cloudAnimeSerializer get() = CloudAnimeSerializer.INSTANCE as KSerializer<CloudAnime>

/** CloudRecord's eight elements in constructor order; key and kind are required (CloudRecord: seen & 3). */
object CloudRecordSerializer : KSerializer<CloudRecord> {
    // The element order here fixes the indexes 0 to 7 used by serialize, by deserialize and by the
    // seen mask; reordering would change both the mask bits and which field each index fills.
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.soltetor.model.sync.CloudRecord") {
        element("key", String.serializer().descriptor)
        element("kind", EntryKind.serializer().descriptor)
        element("revision", Long.serializer().descriptor, isOptional = true)
        element("catalogRevision", String.serializer().nullable.descriptor, isOptional = true)
        element("deleted", Boolean.serializer().descriptor, isOptional = true)
        element("anime", cloudAnimeSerializer.nullable.descriptor, isOptional = true)
        element("progress", ProgressData.serializer().nullable.descriptor, isOptional = true)
        element("preference", PreferenceEntry.serializer().nullable.descriptor, isOptional = true)
    }

    // Key and kind are always written; the others are written only when they differ from their
    // defaults (0, null or false), so a default value leaves its element out entirely.
    override fun serialize(encoder: Encoder, value: CloudRecord) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.key)
        encodeSerializableElement(descriptor, 1, EntryKind.serializer(), value.kind)
        if (value.revision != 0L) encodeLongElement(descriptor, 2, value.revision)
        if (value.catalogRevision != null) encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.catalogRevision)
        // Only true is written; a missing deleted element reads back as false, so nothing is lost.
        if (value.deleted) encodeBooleanElement(descriptor, 4, true)
        if (value.anime != null) encodeNullableSerializableElement(descriptor, 5, cloudAnimeSerializer, value.anime)
        if (value.progress != null) encodeNullableSerializableElement(descriptor, 6, ProgressData.serializer(), value.progress)
        if (value.preference != null) encodeNullableSerializableElement(descriptor, 7, PreferenceEntry.serializer(), value.preference)
    }

    // Elements may arrive in any order or be absent; absent ones keep the defaults set below.
    override fun deserialize(decoder: Decoder): CloudRecord = decoder.decodeStructure(descriptor) {
        // Bit i is set when element i has been read; for example, key and kind alone give 0b11,
        // which is 3.
        var seen = 0
        var key: String? = null
        var kind: EntryKind? = null
        var revision = 0L
        var catalogRevision: String? = null
        var deleted = false
        var anime: CloudAnime? = null
        var progress: ProgressData? = null
        var preference: PreferenceEntry? = null
        while (true) {
            val index = decodeElementIndex(descriptor)
            // DECODE_DONE is the library's end-of-object signal and the only way out of the loop.
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                0 -> key = decodeStringElement(descriptor, 0)
                1 -> kind = decodeSerializableElement(descriptor, 1, EntryKind.serializer())
                2 -> revision = decodeLongElement(descriptor, 2)
                3 -> catalogRevision = decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable)
                4 -> deleted = decodeBooleanElement(descriptor, 4)
                5 -> anime = decodeNullableSerializableElement(descriptor, 5, cloudAnimeSerializer.nullable)
                6 -> progress = decodeNullableSerializableElement(descriptor, 6, ProgressData.serializer().nullable)
                7 -> preference = decodeNullableSerializableElement(descriptor, 7, PreferenceEntry.serializer().nullable)
                else -> throw SerializationException("An unknown field for index $index")
            }
            // A repeated element overwrites its value; its bit is already set, so the mask doesn't
            // change.
            seen = seen or (1 shl index)
        }
        // key and kind may still be null here; they go to the constructor together with the mask
        // rather than being checked in this method.
        CloudRecord(seen, key, kind, revision, catalogRevision, deleted, anime, progress, preference)
    }
}

/** CloudManifest's two elements: the required entries and the optional next-page cursor. */
object CloudManifestSerializer : KSerializer<CloudManifest> {
    /**
     * Built once and shared by the descriptor, serialize and deserialize.
     */
    private val entries = ListSerializer(CloudRecordSerializer)

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.soltetor.model.sync.CloudManifest") {
        element("entries", entries.descriptor)
        element("nextCursor", String.serializer().nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: CloudManifest) = encoder.encodeStructure(descriptor) {
        // Unchecked cast: entries must hold CloudRecord values, or encoding fails at the first
        // element of another type.
        @Suppress("UNCHECKED_CAST")
        encodeSerializableElement(descriptor, 0, entries, value.entries as List<CloudRecord>)
        // A null cursor is left out, and it reads back as null because the element is optional.
        if (value.nextCursor != null) encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.nextCursor)
    }

    /**
     * Same pattern as the record reader: elements come in any order, absent ones stay null, and
     * seen marks which arrived, with entries as bit 0 and the cursor as bit 1.
     */
    override fun deserialize(decoder: Decoder): CloudManifest = decoder.decodeStructure(descriptor) {
        var seen = 0
        var list: List<CloudRecord>? = null
        var cursor: String? = null
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                0 -> list = decodeSerializableElement(descriptor, 0, entries)
                1 -> cursor = decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable)
                else -> throw SerializationException("An unknown field for index $index")
            }
            seen = seen or (1 shl index)
        }
        // The constructor takes the mask first and the cursor before the list, the reverse of the
        // element order.
        CloudManifest(seen, cursor, list)
    }
}
