/*
 * Adapts the stored export record, its request and the download store to the names the export
 * service calls, and supplies the parts around a Media3 Transformer export. The record and store
 * extensions are thin renames or rebuilds through the Java constructors. copy and
 * withRefreshedStream return new records and never change one in place. When an export ends,
 * ExportListener checks the generation, fetches and saves the subtitle when the request has one,
 * and then finalizes the video or marks the entry failed. DownloadNetworkMonitor merges
 * connectivity callbacks and the Wi-Fi-only setting into one StateFlow. DownloadProgress is the
 * store transform that writes polled progress.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.transformer.Composition
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.Transformer
import com.soltetor.download.service.ExternalDownloadService
import com.soltetor.model.download.EpisodeDownloadState
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// The parts ExternalDownloadService names and no file holds, written from its calls. The stored record
// (ExternalDownloadRecord, kept by ExternalDownloadStore) is what the service calls an ExternalDownload.

/** The episode an export reads: the download's metadata under the names the service uses. */
class ExportEpisode(private val metadata: OfflineDownloadMetadata) {
    /**
     * The stored source URL; isRefreshable decides by its scheme whether the link can be asked for
     * again.
     */
    val uri: String get() = metadata.sourceUrl
    val mimeType: String get() = metadata.sourceMimeType

    /**
     * The metadata's headers are cast unchecked to a string map, and a null map becomes empty, so
     * userAgent and referer can always search it.
     */
    @Suppress("UNCHECKED_CAST")
    val headers: Map<String, String> get() = (metadata.headers as Map<String, String>?).orEmpty()
    /**
     * Header names match ignoring case, so "user-agent" counts too; when several keys match, the
     * first in the map's iteration order wins.
     */
    val userAgent: String? get() = headers.entries.firstOrNull { it.key.equals("User-Agent", true) }?.value
    val referer: String? get() = headers.entries.firstOrNull { it.key.equals("Referer", true) }?.value
    val seriesTitle: String get() = metadata.animeTitle
    val episodeTitle: String get() = metadata.episodeTitle
    val episodeNumber: Int get() = metadata.episodeNumber
}

/**
 * Each read wraps the request's metadata in a new ExportEpisode whose getters read that metadata
 * at call time.
 */
val ExternalDownloadRequest.episode: ExportEpisode get() = ExportEpisode(metadata)

/** The exported video's display name: "<anime> - <episode number>.mp4". */
val ExternalDownloadRequest.fileName: String get() = "${metadata.animeTitle} - ${metadata.episodeNumber}.mp4"

/**
 * Service-side names for record fields. refreshCount counts subtitle refreshes only and is
 * separate from sourceRefreshCount.
 */
val ExternalDownloadRecord.progress: Float get() = percentDownloaded
val ExternalDownloadRecord.downloadedBytes: Long get() = bytesDownloaded
val ExternalDownloadRecord.errorCode: Int get() = failureReason
val ExternalDownloadRecord.refreshCount: Int get() = subtitleRefreshCount

/**
 * Only these six fields can change; the request, byte counts, content length, video URI, file
 * names and sourceRefreshCount carry over. Arguments go in by constructor position: errorCode
 * becomes failureReason and refreshCount becomes subtitleRefreshCount.
 */
fun ExternalDownloadRecord.copy(
    state: EpisodeDownloadState = this.state,
    errorCode: Int = failureReason,
    updatedAt: Long = this.updatedAt,
    refreshCount: Int = subtitleRefreshCount,
    percentDownloaded: Float = this.percentDownloaded,
    subtitleUri: String? = this.subtitleUri,
): ExternalDownloadRecord = ExternalDownloadRecord(
    request, state, percentDownloaded, bytesDownloaded, contentLength, errorCode, videoUri, subtitleUri, fileName, updatedAt,
    exportedVideoFileName, sourceRefreshCount, refreshCount,
)

/** The record with the subtitle link a refresh returned. */
fun ExternalDownloadRecord.withRefreshedStream(refreshed: RefreshedStream): ExternalDownloadRecord {
    // With no subtitle on the request, the rebuilt request has none either. Otherwise the subtitle
    // keeps its name, language, label, default flag, selection key and role, and takes the
    // refreshed URL.
    val subtitle = request.subtitle?.let {
        ExternalSubtitleRequest(refreshed.stream.url, it.fileName, it.lang, it.label, it.isDefault, it.selectionKey, it.role)
    }
    // Id, metadata, stream keys and destination are kept, so lookups by id still find the rebuilt
    // record.
    val newRequest = ExternalDownloadRequest(request.id, request.metadata, request.streamKeys, subtitle, request.destinationTreeUri,
        request.destinationName)
    // Every record field is copied as it stands, so this step does not raise subtitleRefreshCount.
    return ExternalDownloadRecord(newRequest, state, percentDownloaded, bytesDownloaded, contentLength, failureReason, videoUri,
        subtitleUri, fileName, updatedAt, exportedVideoFileName, sourceRefreshCount, subtitleRefreshCount)
}

val ExternalDownloadState.downloads: List<ExternalDownloadRecord> get() = records

/**
 * Service-side names for the store's own methods; get and remove are typed nullable.
 */
fun ExternalDownloadStore.read(): ExternalDownloadState = readState()
fun ExternalDownloadStore.write(state: ExternalDownloadState) = writeState(state)
fun ExternalDownloadStore.get(id: String): ExternalDownloadRecord? = findById(id)
fun ExternalDownloadStore.remove(id: String): ExternalDownloadRecord? = removeById(id)

/**
 * The store's downloads list is cast unchecked rather than copied here.
 */
@Suppress("UNCHECKED_CAST")
fun ExternalDownloadStore.all(): List<ExternalDownloadRecord> = downloads as List<ExternalDownloadRecord>

/**
 * updateById takes an untyped Function1, so the typed transform is wrapped, and each record handed
 * in is cast back to ExternalDownloadRecord before the transform runs.
 */
fun ExternalDownloadStore.update(id: String, transform: (ExternalDownloadRecord) -> ExternalDownloadRecord): ExternalDownloadRecord? =
    updateById(id, { record: Any? -> transform(record as ExternalDownloadRecord) } as Function1<*, *>)

/** A subtitle link to fetch. */
data class ResolvedStream(val url: String)

/** What a link refresh gives back. */
data class RefreshedStream(val stream: ResolvedStream)

/** An HTTP answer other than 2xx while fetching a subtitle. */
class HttpStatusException(val statusCode: Int) : IOException("HTTP $statusCode")

/** Only links the app resolved itself (http or https) can be asked for again. */
fun isRefreshable(source: ExportEpisode): Boolean = source.uri.startsWith("http://") || source.uri.startsWith("https://")

/** The sources API an export asks for a fresh subtitle link (bound in Koin by the network part). */
fun interface SourceRepository {
    // Given the episode and the old subtitle link, returns the new link; StreamRefresher wraps it
    // in a RefreshedStream.
    suspend fun refreshSubtitle(source: ExportEpisode, stream: ResolvedStream): ResolvedStream
}

/** Asks the sources API again for an expired subtitle link. */
class StreamRefresher(private val sourceRepository: SourceRepository) {
    /**
     * Only wraps the repository's answer; isRefreshable is not checked here.
     */
    suspend fun refresh(source: ExportEpisode, stream: ResolvedStream): RefreshedStream =
        RefreshedStream(sourceRepository.refreshSubtitle(source, stream))
}

/** The export's HTTP access: the app's OkHttp client, with the episode's headers on every request. */
@UnstableApi
class HttpDataSources(val client: OkHttpClient) {
    /**
     * Builds an OkHttpDataSource.Factory on the shared client, with the user agent set and the
     * referer, when given, added to the episode headers. The pair is added after the headers, so
     * it replaces an exact "Referer" key; a key in different case stays beside it.
     */
    fun createFactory(
        headers: Map<String, String>,
        userAgent: String?,
        referer: String?,
        @Suppress("UNUSED_PARAMETER") allowCrossProtocolRedirects: Boolean, // OkHttp follows redirects itself
    ): DataSource.Factory =
        OkHttpDataSource.Factory(client).setUserAgent(userAgent)
            .setDefaultRequestProperties(headers + listOfNotNull(referer?.let { "Referer" to it }))
}

/** Writes a fetched subtitle into its cache file and resumes the waiting export. */
class SubtitleFileCallback(private val file: File, private val continuation: CancellableContinuation<File>) : Callback {
    /**
     * The partial file is deleted first, and the isActive check skips a continuation that was
     * already cancelled or resumed.
     */
    override fun onFailure(call: Call, e: IOException) {
        file.delete()
        if (continuation.isActive) continuation.resumeWithException(e)
    }

    /**
     * A non-2xx answer resumes with HttpStatusException carrying the code, for example HTTP 403.
     * response.use closes the response on every path, the early returns included.
     */
    override fun onResponse(call: Call, response: Response) {
        response.use {
            if (!it.isSuccessful) {
                file.delete()
                if (continuation.isActive) continuation.resumeWithException(HttpStatusException(it.code))
                return
            }
            try {
                // Copies the body stream into the file, replacing what it held. A read or write
                // error goes through onFailure, so the file is deleted and the error is handed to
                // the continuation.
                file.outputStream().use { output -> it.body!!.byteStream().copyTo(output) }
            } catch (e: IOException) {
                onFailure(call, e)
                return
            }
        }
        // Resumes only after the response is closed and the file is fully written.
        if (continuation.isActive) continuation.resume(file)
    }
}

/** Where finished exports go: the chosen folder (SAF tree) or Downloads/SolteTor/<anime>. */
class ExportDestinationStore(context: Context) {
    private val storage = DownloadStorage(context)

    /**
     * Saves the video as video/mp4 under the request's file name, into the chosen tree or the
     * anime's folder. A null result from saveToDownloads becomes an IOException; otherwise the
     * saved file's URI is returned as a string.
     */
    fun save(download: ExternalDownloadRecord, file: File): String {
        val request = download.request
        val saved = storage.saveToDownloads(file, request.fileName, "video/mp4", request.metadata.animeTitle, request.destinationTreeUri) {}
            ?: throw IOException("Could not save the export")
        return saved.uri.toString()
    }

    /** The episode's subtitle goes into the same folder, under the name its request gives. */
    fun saveSubtitle(download: ExternalDownloadRecord, file: File, subtitle: ExternalSubtitleRequest): String {
        val request = download.request
        // The MIME type comes from the lower-cased text after the last dot: "ep.SRT" gives
        // application/x-subrip, and a name with no dot gives the empty extension and so
        // text/plain.
        val mimeType = when (subtitle.fileName.substringAfterLast('.', "").lowercase()) {
            "vtt" -> "text/vtt"
            "srt" -> "application/x-subrip"
            "ass", "ssa" -> "text/x-ssa"
            else -> "text/plain"
        }
        val saved = storage.saveToDownloads(file, subtitle.fileName, mimeType, request.metadata.animeTitle, request.destinationTreeUri) {}
            ?: throw IOException("Could not save the subtitle")
        return saved.uri.toString()
    }
}

/** The network as downloads see it, with the Wi-Fi-only setting. */
data class DownloadNetworkStatus(val isConnected: Boolean, val isUnmetered: Boolean, val settings: DownloadNetworkPreferences) {
    /**
     * True only when a network is up, Wi-Fi-only is on and the network is metered; with no
     * connection this is false, not waiting.
     */
    fun isWaitingForWifi(): Boolean = isConnected && settings.wifiOnly && !isUnmetered
}

data class DownloadNetworkPreferences(val wifiOnly: Boolean)

/** Keeps [status] current from the connectivity callbacks and the download settings store. */
class DownloadNetworkMonitor(context: Context) {
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    private val settings: DownloadFactoryConfig = DownloadSettingsRepository(context)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Blocks the constructing thread until the setting store yields its first wifiOnly value, so
     * status starts with the real setting.
     */
    private val state = MutableStateFlow(read(runBlocking(Dispatchers.IO) { settings.wifiOnly.first() }))
    val status: StateFlow<DownloadNetworkStatus> = state

    /**
     * Network changes re-read the connection with the last known setting, and setting changes
     * re-read it with the new one; both write the same state, so the latest event wins.
     */
    init {
        connectivity.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { state.value = read(state.value.settings.wifiOnly) }
            override fun onLost(network: Network) { state.value = read(state.value.settings.wifiOnly) }
        })
        // Collects on the monitor's own IO scope for as long as the setting flow emits.
        scope.launch { settings.wifiOnly.collect { state.value = read(it) } }
    }

    /**
     * Reads the active network at call time, not the Network handed to the callback.
     */
    @Suppress("DEPRECATION")
    private fun read(wifiOnly: Boolean) = DownloadNetworkStatus(
        isConnected = connectivity.activeNetworkInfo?.isConnected == true,
        isUnmetered = !connectivity.isActiveNetworkMetered,
        settings = DownloadNetworkPreferences(wifiOnly),
    )
}

/**
 * Uses the application context, so the monitor holds no activity.
 */
class DownloadNetworkSettings(context: Context) {
    val monitor = DownloadNetworkMonitor(context.applicationContext)
}

/** Ends an export: a finished file goes to its destination, a failed one marks the entry failed (10001). */
class ExportListener(
    private val service: ExternalDownloadService,
    private val id: String,
    private val generation: Long,
    private val output: File,
    @Suppress("unused") private val episode: ExportEpisode,
) : Transformer.Listener {
    /**
     * Returns at once when the service no longer reports this generation as current for the id, so
     * a superseded export neither finalizes nor fails the entry.
     */
    override fun onCompleted(composition: Composition, exportResult: ExportResult) {
        if (!service.isCurrentGeneration(generation, id)) return
        service.cancelProgressUpdate()
        val download = service.getDownloadStore().get(id)
        val subtitle = download?.request?.subtitle
        // With no stored record, or no subtitle request, the video is finalized right away.
        if (download == null || subtitle == null) {
            service.finalizeDownload(id, output, generation)
            return
        }
        // The subtitle is fetched (refreshing an expired link) and saved before the video is handed on.
        service.scope.launch {
            try {
                // Runs in the service's scope after the callback returns; downloadWithRetry gets
                // the subtitle file for the request's link.
                val file = service.downloadWithRetry(download, ResolvedStream(subtitle.url), generation)
                // The cached subtitle is deleted whether saving succeeds or throws; only the saved
                // copy's URI is kept.
                val uri = try {
                    withContext(Dispatchers.IO) { service.getConfigStore().saveSubtitle(download, file, subtitle) }
                } finally {
                    file.delete()
                }
                // Checked again because the fetch and save suspend, and the export may have been
                // replaced meanwhile.
                if (!service.isCurrentGeneration(generation, id)) return@launch
                service.getDownloadStore().update(id) { it.copy(subtitleUri = uri) }
                service.finalizeDownload(id, output, generation)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (!service.isCurrentGeneration(generation, id)) return@launch
                // Any other subtitle failure also drops the exported video and marks the entry
                // 10002, kept apart from the export failure 10001.
                output.delete()
                service.markFailed(10002, id)
            }
        }
    }

    override fun onError(composition: Composition, exportResult: ExportResult, exportException: ExportException) {
        if (!service.isCurrentGeneration(generation, id)) return
        // The partial output is deleted before the entry is marked failed.
        output.delete()
        service.markFailed(10001, id)
    }
}

/**
 * DownloadNotificationUpdater's store update (kind 0): the polled percentage (when the export reported one) and the
 * size of the largest partial file so far.
 */
class DownloadProgress(private val percent: Int?, private val bytes: Long, private val kind: Byte) : (Any?) -> Any? {
    /**
     * Keeps every field but progress. A given percent replaces percentDownloaded as a float (42
     * gives 42.0), bytes always replaces bytesDownloaded, and kind is not read here.
     */
    override fun invoke(record: Any?): Any? = (record as ExternalDownloadRecord).let {
        ExternalDownloadRecord(
            it.request, it.state, percent?.toFloat() ?: it.percentDownloaded, bytes, it.contentLength, it.failureReason, it.videoUri,
            it.subtitleUri, it.fileName, it.updatedAt, it.exportedVideoFileName, it.sourceRefreshCount, it.subtitleRefreshCount,
        )
    }
}
