package unnamed

import android.content.Context
import android.content.Intent
import com.soltetor.download.service.ExternalDownloadService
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
    @JvmField val context: Context = context.applicationContext
    private val externalStore = ExternalDownloadStore(this.context)
    private val downloadsState = MutableStateFlow<List<EpisodeDownload>>(emptyList())

    /** Every download, as the screens show them. */
    @JvmField val downloads: StateFlow<List<EpisodeDownload>> = downloadsState

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            downloadsState.subscriptionCount.map { it > 0 }.distinctUntilChanged().collectLatest { watched ->
                while (watched) {
                    sync()
                    delay(1000)
                }
            }
        }
    }

    /** Reads the stores again. */
    fun sync() {
        downloadsState.value = externalStore.all()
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

    /** Starts the export of a stored request. */
    fun enqueue(id: String) = send(ExternalDownloadService.ACTION_ENQUEUE, id)

    fun pause(id: String) = send(ExternalDownloadService.ACTION_PAUSE, id)

    fun resume(id: String) = send(ExternalDownloadService.ACTION_RESUME, id)

    /** Marks the record as being removed (so it leaves the list at once) and asks the service to delete it. */
    fun removeDownload(id: String) {
        externalStore.update(id) { it.copy(state = EpisodeDownloadState.REMOVING) }
        send(ExternalDownloadService.ACTION_REMOVE, id)
    }

    private fun send(action: String, id: String) {
        context.startService(
            Intent(context, ExternalDownloadService::class.java).setAction(action)
                .putExtra(ExternalDownloadService.EXTRA_ID, id),
        )
        sync()
    }
}
