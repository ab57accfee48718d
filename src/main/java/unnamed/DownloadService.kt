/*
 * Merges two kinds of downloads into one observable list: in-app downloads from the media3
 * engine's index and exports recorded by the external service. An id counts as in-app when the
 * engine's file store holds a file for it. That check decides whether pause, resume and remove go
 * to the media3 download service or to ExternalDownloadService. Every such command calls sync
 * afterwards, so the list reflects the change without waiting for the next poll.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.soltetor.download.data.model.OfflinePlayback
import androidx.media3.exoplayer.offline.DownloadRequest
import com.soltetor.download.service.ExternalDownloadService
import com.soltetor.download.service.InternalDownloadService
import com.soltetor.model.download.EpisodeDownloadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * The app's download repository (the first commit's `DownloadService`, which has no file: Koin builds it as a
 * singleton bound to DownloadHandler, TypeSwitchFunction case 15). Its callers use [context], [sync], [pause],
 * [resume] and [removeDownload]. The downloads it lists are the episodes the external export service keeps in
 * ExternalDownloadStore (`external_downloads.json`); a record being removed is not listed (TypeSwitchFunction
 * case 19). Pause, resume and remove go to ExternalDownloadService by its own intents. The service writes progress
 * into the store; while someone watches [downloads] the store is read again every second (the first commit calls
 * [sync] from a collector whose flow has no file).
 */
class DownloadService(context: Context) {
    /**
     * Holding the application context keeps this singleton from retaining an activity.
     */
    @JvmField val context: Context = context.applicationContext
    private val externalStore = ExternalDownloadStore(this.context)
    private val downloadsState = MutableStateFlow<List<EpisodeDownload>>(emptyList())

    /** Every download, as the screens show them. */
    @JvmField val downloads: StateFlow<List<EpisodeDownload>> = downloadsState

    init {
        // This scope is never cancelled, so polling lives as long as the instance.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // collectLatest cancels the running loop at its delay when the count falls to zero and
            // false arrives. The new block with false then does nothing until a subscriber
            // returns.
            downloadsState.subscriptionCount.map { it > 0 }.distinctUntilChanged().collectLatest { watched ->
                while (watched) {
                    sync()
                    delay(1000)
                }
            }
        }
    }

    /** Reads the stores again: the in-app downloads (DownloadEngine's index) and the exports. */
    fun sync() {
        // In-app downloads come first, then exports.
        downloadsState.value = internalDownloads() + externalStore.all()
            .filter { it.state != EpisodeDownloadState.REMOVING }
            .map { record ->
                // Mask 8: not an internal download (EpisodeDownload's flags are true unless their bit is set).
                EpisodeDownload(
                    record.request.id, record.request.metadata, record.state, record.percentDownloaded,
                    record.bytesDownloaded, record.contentLength, record.failureReason, false, record.videoUri,
                    record.subtitleUri, record.fileName, 8,
                )
            }
    }

    private val engineStore = FileStore(this.context)

    /** The engine is built once there is an in-app download (a metadata file in its store). */
    private fun internalDownloads(): List<EpisodeDownload> {
        // When the store's directory does not exist there is nothing in-app, and the engine is not
        // built.
        if (engineStore.fileFor("").parentFile?.exists() != true) return emptyList()
        val engine = DownloadEngineParts.engine(context)
        // The cursor is copied into a list and closed by use before filtering.
        val downloads = engine.databaseProvider.getDownloads().use { cursor -> List(cursor.count) { cursor.moveToPosition(it); cursor.download } }
        // A download whose metadata cannot be read is left out of the list.
        return downloads.filter { it.state != Download.STATE_REMOVING }.mapNotNull { download ->
            val metadata = runCatching { engine.store.readCached(download.request.id).metadata }.getOrNull() ?: return@mapNotNull null
            // Mask 0x10: not an external download. A queued download held back by its requirements waits for Wi-Fi.
            EpisodeDownload(
                download.request.id, metadata, internalState(download.state), download.percentDownloaded, download.bytesDownloaded,
                download.contentLength, download.failureReason,
                download.state == Download.STATE_QUEUED && engine.scheduler.notMetRequirements != 0, null, null, null, 0x10,
            )
        }
    }

    /**
     * Any state not listed, including STATE_REMOVING, becomes REMOVING.
     */
    private fun internalState(state: Int) = when (state) {
        Download.STATE_QUEUED -> EpisodeDownloadState.QUEUED
        Download.STATE_STOPPED -> EpisodeDownloadState.STOPPED
        Download.STATE_DOWNLOADING -> EpisodeDownloadState.DOWNLOADING
        Download.STATE_COMPLETED -> EpisodeDownloadState.COMPLETED
        Download.STATE_FAILED -> EpisodeDownloadState.FAILED
        Download.STATE_RESTARTING -> EpisodeDownloadState.RESTARTING
        else -> EpisodeDownloadState.REMOVING
    }

    /**
     * Keeps the episode's metadata with the engine, saves its subtitle (fetched from [subtitleUrl] with the source's
     * headers) beside it under the metadata's subtitle file name, and asks the in-app download service to fetch its source.
     */
    suspend fun addInternal(id: String, metadata: OfflineDownloadMetadata, subtitleUrl: String?) {
        val engine = DownloadEngineParts.engine(context)
        // The metadata is stored before the add request is sent, so the download can be listed
        // with its metadata as soon as the engine reports it.
        engine.store.put(id, CachedValue(metadata))
        val subtitle = metadata.subtitle
        if (subtitle != null && subtitleUrl != null) withContext(Dispatchers.IO) {
            // A failed subtitle fetch is swallowed, and the video download still goes ahead.
            runCatching {
                engine.httpClient.newCall(Request.Builder().url(subtitleUrl).apply { metadata.headers.forEach { (k, v) -> header("$k", "$v") } }.build()).execute().use {
                    // A non-success response writes no file, so loadDownload later plays without
                    // the subtitle.
                    if (it.isSuccessful) engine.store.subtitleFile(subtitle.fileName).writeBytes(it.body!!.bytes())
                }
            }
        }
        // Any type containing "mpegurl" in any case is normalized to the HLS MIME type. Other
        // types pass through unchanged.
        val mimeType = if (metadata.sourceMimeType.contains("mpegurl", true)) MimeTypes.APPLICATION_M3U8 else metadata.sourceMimeType
        val request = DownloadRequest.Builder(id, android.net.Uri.parse(metadata.sourceUrl)).setMimeType(mimeType).build()
        // The final false asks for the add to be sent without starting the service in the
        // foreground.
        androidx.media3.exoplayer.offline.DownloadService.sendAddDownload(context, InternalDownloadService::class.java, request, false)
        sync()
    }

    /** An in-app download as the player takes it: its media from the offline store, its saved subtitle side-loaded, and its metadata. */
    fun loadDownload(id: String): OfflinePlayback? {
        val engine = DownloadEngineParts.engine(context)
        // Only completed downloads are playable. Anything else returns null.
        val download = engine.databaseProvider.getDownload(id)?.takeIf { it.state == Download.STATE_COMPLETED } ?: return null
        val metadata = runCatching { engine.store.readCached(id).metadata }.getOrNull() ?: return null
        // There is no upstream, so playback reads only the bytes already in the offline cache.
        val offline = CacheDataSource.Factory().setCache(engine.offlineStore).setUpstreamDataSourceFactory(null)
        // The subtitle is attached only if its file was actually saved.
        val subtitle = metadata.subtitle?.takeIf { engine.store.subtitleFile(it.fileName).exists() }
        val item = download.request.toMediaItem().buildUpon().setSubtitleConfigurations(listOfNotNull(subtitle?.let {
            // The track is flagged as default only when the metadata marks it so.
            MediaItem.SubtitleConfiguration.Builder(Uri.fromFile(engine.store.subtitleFile(it.fileName))).setId("offline_sub")
                .setMimeType(MimeTypes.TEXT_VTT).setLanguage(it.lang).setLabel(it.label).setSelectionFlags(if (it.isDefault) C.SELECTION_FLAG_DEFAULT else 0).build()
        })).build()
        return OfflinePlayback(DefaultMediaSourceFactory(DefaultDataSource.Factory(context, offline)).createMediaSource(item), metadata)
    }

    private fun isInternal(id: String) = engineStore.fileFor(id).exists()

    /** Starts the export of a stored request. */
    fun enqueue(id: String) = send(ExternalDownloadService.ACTION_ENQUEUE, id)

    /** An in-app download is stopped with stop reason 1 and resumed with 0 (its service's SET_STOP_REASON intent). */
    fun pause(id: String) = if (isInternal(id)) setStopReason(id, 1) else send(ExternalDownloadService.ACTION_PAUSE, id)

    /**
     * Stop reason 0 clears the stop and lets the engine continue.
     */
    fun resume(id: String) = if (isInternal(id)) setStopReason(id, 0) else send(ExternalDownloadService.ACTION_RESUME, id)

    private fun setStopReason(id: String, reason: Int) {
        androidx.media3.exoplayer.offline.DownloadService.sendSetStopReason(context, InternalDownloadService::class.java, id, reason, false)
        sync()
    }

    /** Marks the record as being removed (so it leaves the list at once) and asks the service to delete it. */
    fun removeDownload(id: String) {
        if (isInternal(id)) {
            // The subtitle file is deleted first, while the metadata naming it can still be read.
            runCatching { engineStore.readCached(id).metadata.subtitle }.getOrNull()?.let { engineStore.subtitleFile(it.fileName).delete() }
            androidx.media3.exoplayer.offline.DownloadService.sendRemoveDownload(context, InternalDownloadService::class.java, id, false)
            return sync()
        }
        // Marking the record REMOVING first hides it at the next sync, before the service has
        // finished deleting it.
        externalStore.update(id) { it.copy(state = EpisodeDownloadState.REMOVING) }
        send(ExternalDownloadService.ACTION_REMOVE, id)
    }

    /**
     * Every external command is followed by a sync, so the list updates right away.
     */
    private fun send(action: String, id: String) {
        context.startService(
            Intent(context, ExternalDownloadService::class.java).setAction(action)
                .putExtra(ExternalDownloadService.EXTRA_ID, id),
        )
        sync()
    }
}
