/*
 * Describes how subtitle requests and export records are written to and read from JSON. Each
 * object hands MaskedClassSerializer a serial name, the fields as ordered name-to-serializer
 * pairs, the indices that may be absent, and default values by index. The same order runs through
 * the fields lambda, which turns an instance into a value list for writing, and the build lambda.
 * The build lambda passes seen through first, casts each v[i] back, and turns null primitives into
 * zero or false. The record's request uses ExternalDownloadRequestSerializer, and its state reuses
 * the serializer kept in ExternalDownloadRecord.childSerializers. ExternalDownloadState pairs a
 * format version with the record list, and each element goes through the record serializer.
 */
package unnamed

import com.soltetor.model.download.EpisodeDownloadState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * Both serializers share this one String serializer for plain and nullable text fields. A field's
 * position in each pairs list is the index that optional, defaults and v[i] refer to: for example,
 * index 4 of the record is contentLength, with the default -1L.
 */
private val string = String.serializer()

/** The generated serializer of the Java [ExternalSubtitleRequest]. */
object ExternalSubtitleRequestSerializer : MaskedClassSerializer<ExternalSubtitleRequest>(
    "com.soltetor.model.download.external.ExternalSubtitleRequest",
    listOf(
        "url" to string, "fileName" to string, "lang" to string.nullable, "label" to string.nullable,
        "default" to Boolean.serializer(), "selectionKey" to string.nullable, "role" to string.nullable,
    ),
    optional = setOf(5, 6),
    defaults = emptyMap(),
    fields = { listOf(it.url, it.fileName, it.lang, it.label, it.isDefault, it.selectionKey, it.role) },
    build = { seen, v ->
        ExternalSubtitleRequest(seen, v[0] as String?, v[1] as String?, v[2] as String?, v[3] as String?, v[4] as Boolean? ?: false,
            v[5] as String?, v[6] as String?)
    },
)

/** The generated serializer of the Java [ExternalDownloadRecord] (callers name it RecordSerializer). */
@Suppress("UNCHECKED_CAST")
object ExternalDownloadRecordSerializer : MaskedClassSerializer<ExternalDownloadRecord>(
    "com.soltetor.model.download.external.ExternalDownloadRecord",
    listOf(
        "request" to (ExternalDownloadRequestSerializer.INSTANCE as KSerializer<ExternalDownloadRequest>),
        "state" to (ExternalDownloadRecord.childSerializers[1]!!.value as KSerializer<*>),
        "percentDownloaded" to Float.serializer(), "bytesDownloaded" to Long.serializer(), "contentLength" to Long.serializer(),
        "failureReason" to Int.serializer(), "videoUri" to string.nullable, "subtitleUri" to string.nullable,
        "fileName" to string.nullable, "updatedAt" to Long.serializer(), "exportedVideoFileName" to string.nullable,
        "sourceRefreshCount" to Int.serializer(), "subtitleRefreshCount" to Int.serializer(),
    ),
    optional = (1..12).toSet(),
    defaults = mapOf(1 to EpisodeDownloadState.QUEUED, 2 to 0f, 3 to 0L, 4 to -1L, 5 to 0, 11 to 0, 12 to 0),
    fields = {
        listOf(it.request, it.state, it.percentDownloaded, it.bytesDownloaded, it.contentLength, it.failureReason, it.videoUri,
            it.subtitleUri, it.fileName, it.updatedAt, it.exportedVideoFileName, it.sourceRefreshCount, it.subtitleRefreshCount)
    },
    build = { seen, v ->
        ExternalDownloadRecord(seen, v[0] as ExternalDownloadRequest?, v[1] as EpisodeDownloadState?, v[2] as Float? ?: 0f,
            v[3] as Long? ?: 0L, v[4] as Long? ?: 0L, v[5] as Int? ?: 0, v[6] as String?, v[7] as String?, v[8] as String?,
            v[9] as Long? ?: 0L, v[10] as String?, v[11] as Int? ?: 0, v[12] as Int? ?: 0)
    },
)

/** What ExternalDownloadStore keeps in `external_downloads.json`: a format version and the export records. */
@Serializable
data class ExternalDownloadState @JvmOverloads constructor(
    @JvmField val version: Int = 1,
    @JvmField val records: List<@Serializable(with = ExternalDownloadRecordSerializer::class) ExternalDownloadRecord> = emptyList(),
)
