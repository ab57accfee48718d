/*
 * Runs episode exports in a foreground service, one download at a time. Download state is kept in
 * ExternalDownloadStore, and the order of work is kept in an in-memory queue. Intents carrying the
 * ACTION_* constants change store states and the queue, and each command ends in processNext. That
 * call waits for the network, stops the service, or marks the next QUEUED or RESTARTING entry
 * DOWNLOADING and starts a Media3 Transformer writing into one of two partial files. A generation
 * counter, bumped on each start, restart and destroy, lets isCurrentGeneration reject work from an
 * older export, and finalizeDownload and markFailed both release the slot through clearIfCurrent,
 * which calls processNext again.
 */
package com.soltetor.download.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.StreamKey
import androidx.media3.common.util.Clock
import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.transformer.Composition
import androidx.media3.transformer.DefaultAssetLoaderFactory
import androidx.media3.transformer.DefaultDecoderFactory
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.EditedMediaItemSequence
import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.Transformer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.android.ext.android.inject
import unnamed.DownloadNetworkSettings
import unnamed.ExportDestinationStore
import unnamed.ExportListener
import unnamed.DownloadNotificationUpdater as ExportProgressTask
import unnamed.ExternalDownloadRecord as ExternalDownload
import unnamed.ExternalDownloadState as ExternalDownloadSnapshot
import com.soltetor.model.download.EpisodeDownloadState as ExternalDownloadState
import unnamed.ExternalDownloadStore
import unnamed.HttpDataSources
import unnamed.HttpStatusException
import unnamed.ResolvedStream
import unnamed.SourceRepository
import unnamed.StreamRefresher
import unnamed.SubtitleFileCallback
import unnamed.isRefreshable
import unnamed.all
import unnamed.copy
import unnamed.downloadedBytes
import unnamed.downloads
import unnamed.episode
import unnamed.fileName
import unnamed.get
import unnamed.progress
import unnamed.read
import unnamed.refreshCount
import unnamed.remove
import unnamed.update
import unnamed.withRefreshedStream
import unnamed.write
import java.io.File
import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds

/**
 * Foreground service that exports external episode downloads one at a time.
 */
class ExternalDownloadService : Service() {
    private val json: Json by inject()
    @get:JvmName("lazyDownloadStore") private val downloadStore by lazy { ExternalDownloadStore(applicationContext) }
    private val sourceRepository: SourceRepository by inject()
    private val httpClient: OkHttpClient by inject()
    private val retryScheduler by lazy { StreamRefresher(sourceRepository) }
    private val dataSourceFactory by lazy { HttpDataSources(httpClient) }
    @get:JvmName("lazyConfigStore") private val configStore by lazy { ExportDestinationStore(applicationContext) }
    private val networkSettings by lazy { DownloadNetworkSettings(applicationContext) }
    /**
     * The scope uses the main dispatcher, so its coroutines touch the fields below on the main
     * thread. SupervisorJob keeps one failing child from cancelling the others.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Ids waiting to run, in arrival order. enqueue keeps each id at most once and never adds the
     * running one. Each id is re-checked against the store when taken, so stale ids are dropped
     * then.
     */
    val pendingQueue = ArrayDeque<String>()
    /**
     * Id of the export holding the single slot; while it is non-null, processNext returns without
     * starting anything.
     */
    var currentDownloadId: String? = null
    var transformer: Transformer? = null
    var pendingProgressTask: ExportProgressTask? = null
    /**
     * Set while ACTION_REMOVE_ALL clears the store; a second remove-all is ignored meanwhile and
     * processNext waits.
     */
    var removingAll = false
    var commandStarted = false
    var networkAvailable = false
    var wifiOnly = true
    var downloadJob: Job? = null
    var cleanupJob: Job? = null
    /**
     * True from restartCurrent until the cancelled job has finished, so no new export starts while
     * the old one is still winding down.
     */
    var switchingEpisode = false
    /**
     * Incremented for each export start in processNext and by restartCurrent and onDestroy;
     * isCurrentGeneration compares against it.
     */
    var generation = 0L
    /**
     * Number of ACTION_REMOVE cleanups still deleting files; processNext waits while it is above
     * zero.
     */
    var pendingRemovals = 0

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // The channel is created only when missing, so later service starts reuse the existing
        // one.
        val manager = getSystemService(NotificationManager::class.java)!!
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    getString(com.soltetor.android.R.string.download_service_channel),
                    NotificationManager.IMPORTANCE_LOW
                ).apply {
                    description = getString(com.soltetor.android.R.string.download_service_channel_description)
                }
            )
        }
        val ds = getDownloadStore()
        // Holding the store lock makes this read, reset and write a single step against other
        // users of the store.
        synchronized(ds.lock) {
            val snapshot = ds.read()
            var changed = false
            val downloads = snapshot.downloads.map { dl ->
                // Entries in the states with ordinals 2 and 6 go back to the queue.
                val reset = if (dl.state.ordinal != 2 && dl.state.ordinal != 6) {
                    dl
                } else {
                    // Reset entries also lose their errorCode, so they start over as ordinary
                    // queued work.
                    dl.copy(state = ExternalDownloadState.QUEUED, errorCode = 0)
                }
                // Only changed entries get a new updatedAt, and the file is written only if at
                // least one entry changed, keeping the snapshot's version.
                if (reset != dl) {
                    changed = true
                    reset.copy(updatedAt = System.currentTimeMillis())
                } else {
                    dl
                }
            }
            if (changed) {
                ds.write(ExternalDownloadSnapshot(snapshot.version, downloads))
            }
        }
        // Rebuilds the in-memory queue from the store after a restart; nothing starts until
        // onStartCommand calls processNext.
        enqueueQueued()
        // The network and the Wi-Fi-only setting as they change: a waiting export goes on once they allow it (the
        // first commit's other version collects its policy state so, TaskCoroutine2 kind 11).
        scope.launch { networkSettings.monitor.status.drop(1).collect { onStartCommand(null, 0, 0) } }
        // Deletes temporary files left by downloadSubtitle in an earlier run (suffix
        // .subtitle.partial). listFiles returns null when the directory does not exist, which ends
        // the coroutine.
        scope.launch {
            val files = File(cacheDir, "external_exports").listFiles() ?: return@launch
            files.forEach { file ->
                if (file.isFile && file.name.endsWith(".subtitle.partial")) {
                    file.delete()
                }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        commandStarted = true
        val state = networkSettings.monitor.status.value
        // Example: connected on a metered network with the Wi-Fi-only setting on gives false, and
        // the same on an unmetered network gives true.
        networkAvailable = state.isConnected && (!state.settings.wifiOnly || state.isUnmetered)
        wifiOnly = state.isWaitingForWifi()
        // Every command re-enters the foreground with a generic notification before any action is
        // handled; the per-download notification comes later from processNext.
        startForeground(
            NOTIFICATION_ID,
            buildNotification(null, null, 0L, wifiOnly, !networkAvailable),
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
        )
        // A null intent, from START_STICKY recreation or from the network monitor started in
        // onCreate, takes the else branch.
        when (intent?.action) {
            ACTION_ENQUEUE -> intent.getStringExtra(EXTRA_ID)?.let { id ->
                if (id != currentDownloadId) {
                    // A QUEUED entry that is not running loses its partial files here, so its next
                    // run starts from scratch instead of resuming.
                    val download = getDownloadStore().get(id)
                    if (download?.state == ExternalDownloadState.QUEUED) {
                        getPartialFiles(id).forEach(File::delete)
                    }
                }
                enqueue(id)
            }
            ACTION_PAUSE -> intent.getStringExtra(EXTRA_ID)?.let { id ->
                getDownloadStore().update(id) { it.copy(state = ExternalDownloadState.STOPPED) }
                // The state is read back after the update, and only an entry confirmed STOPPED
                // leaves the queue and, if running, has its export cancelled.
                val download = getDownloadStore().get(id)
                if (download?.state == ExternalDownloadState.STOPPED) {
                    pendingQueue.remove(id)
                    if (currentDownloadId == id) restartCurrent()
                }
            }
            ACTION_RESUME -> intent.getStringExtra(EXTRA_ID)?.let { id ->
                val download = getDownloadStore().update(id) {
                    if (it.state == ExternalDownloadState.STOPPED) it.copy(state = ExternalDownloadState.QUEUED) else it
                }
                if (download?.state == ExternalDownloadState.QUEUED) enqueue(id)
            }
            ACTION_REMOVE -> intent.getStringExtra(EXTRA_ID)?.let { id ->
                pendingQueue.remove(id)
                val active = currentDownloadId == id
                // The counter and the REMOVING state keep processNext from starting anything,
                // including this id, until the coroutine below has deleted the files and the
                // entry.
                pendingRemovals++
                getDownloadStore().update(id) { it.copy(state = ExternalDownloadState.REMOVING) }
                if (active) restartCurrent()
                scope.launch {
                    getPartialFiles(id).forEach(File::delete)
                    getDownloadStore().remove(id)
                    pendingRemovals--
                    processNext()
                }
            }
            // The list of ids is taken once here, so entries added after this point are not
            // removed by this pass.
            ACTION_REMOVE_ALL -> if (!removingAll) {
                removingAll = true
                pendingQueue.clear()
                val downloads = getDownloadStore().all()
                downloads.forEach { download ->
                    getDownloadStore().update(download.request.id) { it.copy(state = ExternalDownloadState.REMOVING) }
                }
                if (currentDownloadId != null) restartCurrent()
                scope.launch {
                    downloads.forEach { download ->
                        getPartialFiles(download.request.id).forEach(File::delete)
                        getDownloadStore().remove(download.request.id)
                    }
                    removingAll = false
                    processNext()
                }
            }
            else -> enqueueQueued()
        }
        // Runs after every action; the guards in processNext make it return early while a removal,
        // restart or export is in progress.
        processNext()
        // START_STICKY asks the system to recreate the service after it is killed, delivering a
        // null intent.
        return START_STICKY
    }

    fun enqueue(id: String) {
        if (id != currentDownloadId && !pendingQueue.contains(id)) {
            pendingQueue.addLast(id)
        }
    }

    fun enqueueQueued() {
        getDownloadStore().all()
            .filter { it.state == ExternalDownloadState.QUEUED || it.state == ExternalDownloadState.RESTARTING }
            .forEach { enqueue(it.request.id) }
    }

    fun processNext() {
        // One export at a time: nothing starts while a removal, a restart or a running export
        // holds the slot.
        if (removingAll || switchingEpisode || pendingRemovals > 0 || currentDownloadId != null) return
        // Without a usable network, the service stays in the foreground with a waiting
        // notification as long as any entry could still run, and stops otherwise.
        if (!networkAvailable) {
            if (pendingQueue.isEmpty()) {
                val hasQueued = getDownloadStore().all().any {
                    it.state == ExternalDownloadState.QUEUED || it.state == ExternalDownloadState.RESTARTING
                }
                if (!hasQueued) {
                    stopForeground(STOP_FOREGROUND_REMOVE)
                    stopSelf()
                    return
                }
            }
            // The notification shows the head of the queue, or the first QUEUED entry in the store
            // when the head is no longer stored.
            val nextId = pendingQueue.firstOrNull()
            val next = nextId?.let { getDownloadStore().get(it) }
                ?: getDownloadStore().all().firstOrNull { it.state == ExternalDownloadState.QUEUED }
            startForeground(
                NOTIFICATION_ID,
                buildNotification(next, null, next?.downloadedBytes ?: 0L, wifiOnly, true),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
            return
        }
        var id: String? = null
        // Ids whose entry vanished or moved to another state are dropped from the queue here.
        while (pendingQueue.isNotEmpty() && id == null) {
            val candidate = pendingQueue.removeFirst()
            val state = getDownloadStore().get(candidate)?.state
            if (state == ExternalDownloadState.QUEUED || state == ExternalDownloadState.RESTARTING) {
                id = candidate
            }
        }
        if (id == null) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return
        }
        // If the entry vanished between the two reads, the search starts over; currentDownloadId
        // is still null, so the guards pass.
        val download = getDownloadStore().get(id) ?: run {
            processNext()
            return
        }
        val downloadId = download.request.id
        currentDownloadId = downloadId
        getDownloadStore().update(downloadId) { it.copy(state = ExternalDownloadState.DOWNLOADING) }
        startForeground(
            NOTIFICATION_ID,
            buildNotification(download, download.progress.toInt(), download.downloadedBytes, false, false),
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
        )
        // The new generation is captured for this job, and any later restart or destroy makes it
        // stale.
        val jobGeneration = ++generation
        // LAZY plus an explicit start assigns downloadJob before the body runs. On the immediate
        // main dispatcher the body could otherwise run inline, and a clearIfCurrent inside it,
        // which nulls downloadJob, would then be overwritten by this assignment.
        downloadJob = scope.launch(start = CoroutineStart.LAZY) {
            // A non-empty partial file means an earlier export left output behind, so the new
            // export resumes from it.
            val resumeFile = getPartialFiles(downloadId).firstOrNull { it.length() > 0L }
            exportEpisode(download, resumeFile, jobGeneration)
        }
        downloadJob?.start()
    }

    fun finalizeDownload(id: String, file: File, generation: Long) {
        val download = getDownloadStore().get(id)
        // An entry removed meanwhile has nothing to finish, so the file is dropped and the slot
        // released.
        if (download == null) {
            file.delete()
            clearIfCurrent(id)
            return
        }
        getDownloadStore().update(id) { it.copy(state = ExternalDownloadState.MUXING) }
        // The save runs as the current job, so restartCurrent can cancel and await it the same way
        // as an export.
        downloadJob = scope.launch {
            try {
                val location = getConfigStore().save(download, file)
                // After a restart or removal during the save, the state stays as the newer action
                // set it and no completion notification is shown.
                if (!isCurrentGeneration(generation, id)) return@launch
                getDownloadStore().update(id) { it.copy(state = ExternalDownloadState.COMPLETED) }
                showCompletedNotification(download, location)
                clearIfCurrent(id)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                markFailed(10003, id)
            }
        }
    }

    fun exportEpisode(download: ExternalDownload, file: File?, generation: Long) {
        val request = download.request
        val episode = request.episode
        // The output goes to whichever partial file is not being resumed from.
        val partial = getPartialFiles(request.id).first { it != file }.also(File::delete)
        val mediaItem = MediaItem.Builder()
            .setUri(episode.uri)
            .setMediaId(request.id)
            .setMimeType(episode.mimeType)
            .setStreamKeys(request.streamKeys.map { StreamKey(it.periodIndex, it.groupIndex, it.streamIndex) })
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(episode.episodeTitle)
                    .setDisplayTitle(episode.episodeTitle)
                    .setSubtitle(episode.seriesTitle)
                    .setArtist(episode.seriesTitle)
                    .setAlbumTitle(episode.seriesTitle)
                    .setTrackNumber(episode.episodeNumber)
                    .setMediaType(MediaMetadata.MEDIA_TYPE_TV_SHOW)
                    .build()
            )
            .build()
        // The HTTP source carries the episode's headers, user agent and referer for every request
        // the exporter makes.
        val mediaSourceFactory = DefaultMediaSourceFactory(
            DefaultDataSource.Factory(
                applicationContext,
                dataSourceFactory.createFactory(episode.headers, episode.userAgent, episode.referer, true)
            )
        )
        val assetLoaderFactory = DefaultAssetLoaderFactory(
            applicationContext,
            DefaultDecoderFactory.Builder(applicationContext).build(),
            Clock.DEFAULT,
            mediaSourceFactory,
            DataSourceBitmapLoader(applicationContext)
        )
        val id = request.id
        // Output is re-encoded to H.264 video and AAC audio; the listener receives this id, the
        // generation and the output file.
        val exporter = Transformer.Builder(applicationContext)
            .setAssetLoaderFactory(assetLoaderFactory)
            .setVideoMimeType("video/avc")
            .setAudioMimeType("audio/mp4a-latm")
            .addListener(ExportListener(this, id, generation, partial, episode))
            .build()
        transformer = exporter
        try {
            // Resuming needs a Composition plus the path of the old output, from which Transformer
            // continues into the new partial file.
            if (file != null) {
                val composition = Composition.Builder(
                    EditedMediaItemSequence.withAudioAndVideoFrom(listOf(EditedMediaItem.Builder(mediaItem).build()))
                ).build()
                transformer?.resume(composition, partial.absolutePath, file.absolutePath)
            } else {
                exporter.start(mediaItem, partial.absolutePath)
            }
            // The progress poll starts from the stored progress when resuming, otherwise from
            // zero. Any older poll is removed first, so only one runs at a time.
            val progress = if (file != null) download.progress else 0f
            cancelProgressUpdate()
            val task = ExportProgressTask(this, id, generation, ProgressHolder(), progress)
            mainHandler.post(task)
            pendingProgressTask = task
        } catch (e: Exception) {
            transformer?.cancel()
            partial.delete()
            markFailed(10001, id)
        }
    }

    /**
     * Stores the reason as errorCode and, if this is the running export, frees the slot for the
     * next one.
     */
    fun markFailed(reason: Int, id: String) {
        getDownloadStore().update(id) { it.copy(state = ExternalDownloadState.FAILED, errorCode = reason) }
        clearIfCurrent(id)
    }

    /**
     * Calls for an id that is no longer current, such as after restartCurrent, do nothing. The
     * transformer reference is dropped here without cancelling it.
     */
    fun clearIfCurrent(id: String) {
        if (currentDownloadId != id) return
        cancelProgressUpdate()
        transformer = null
        downloadJob = null
        currentDownloadId = null
        processNext()
    }

    /** Cancels the running export and picks the next download once its job has finished. */
    fun restartCurrent() {
        // Clearing the id and bumping the generation first makes isCurrentGeneration false for all
        // work of the old export.
        currentDownloadId = null
        generation++
        switchingEpisode = true
        cancelProgressUpdate()
        transformer?.cancel()
        transformer = null
        val job = downloadJob
        downloadJob = null
        job?.cancel()
        // The next export starts only after the old job has completed, so the two never overlap;
        // with no job, the wait is skipped.
        cleanupJob = scope.launch {
            job?.join()
            switchingEpisode = false
            processNext()
        }
    }

    /**
     * Both values must match: after restartCurrent the id is null, and a later run of the same id
     * carries a higher generation.
     */
    fun isCurrentGeneration(generation: Long, id: String) =
        currentDownloadId == id && this.generation == generation

    /**
     * Retries downloadSubtitle only on HTTP 401, 403, 404 or 410 for a refreshable source,
     * refreshing the stream between attempts; any other error is rethrown.
     */
    suspend fun downloadWithRetry(download: ExternalDownload, stream: ResolvedStream, generation: Long): File {
        val id = download.request.id
        var source = download.request.episode
        var currentStream = stream
        while (true) {
            currentCoroutineContext().ensureActive()
            // Checked before each attempt, so a restarted or removed export stops without sending
            // another request.
            if (!isCurrentGeneration(generation, id)) throw CancellationException()
            try {
                return downloadSubtitle(
                    id,
                    currentStream,
                    source.headers
                )
            } catch (e: HttpStatusException) {
                // Expired or rejected links are refreshed a limited number of times.
                val code = e.statusCode
                if (!isRefreshable(source) || (code != 401 && code != 403 && code != 404 && code != 410)) throw e
                val current = getDownloadStore().get(id) ?: throw CancellationException()
                // refreshCount is stored per download, so refreshes from earlier runs count too.
                // Example: starting at 0 allows two refreshes (count 1, then 2), and the third
                // failure is rethrown, giving three attempts in all.
                if (current.refreshCount >= SUBTITLE_RETRY_COUNT) throw e
                getDownloadStore().update(id) { it.copy(refreshCount = it.refreshCount + 1) }
                val refresher = retryScheduler
                val refreshSource = source
                val refreshStream = currentStream
                // A refresh that takes longer than 60 seconds ends with a
                // TimeoutCancellationException, which leaves the loop.
                val refreshed = withTimeout(60_000L.milliseconds) { refresher.refresh(refreshSource, refreshStream) }
                currentCoroutineContext().ensureActive()
                // The refresh suspended, so ownership is checked again before the store is
                // touched.
                if (!isCurrentGeneration(generation, id)) throw CancellationException()
                // The stored copy is updated first, and the loop continues with its episode, so
                // the next attempt uses the refreshed headers as well as the new stream.
                val updated = getDownloadStore().update(id) { it.withRefreshedStream(refreshed) }
                    ?: throw CancellationException()
                currentStream = refreshed.stream
                source = updated.request.episode
            }
        }
    }

    /**
     * Downloads the stream URL with the given headers into a new temporary file under cacheDir. It
     * suspends while the call runs, and the callback holds both the file and the continuation.
     */
    suspend fun downloadSubtitle(id: String, stream: ResolvedStream, headers: Map<String, String>): File =
        suspendCancellableCoroutine { continuation ->
            val directory = File(cacheDir, "external_exports").apply(File::mkdirs)
            // Characters other than letters, digits, dot, underscore and hyphen become
            // underscores; for example, "ep/12:a" becomes "ep_12_a".
            val cacheKey = id.replace(Regex("[^A-Za-z0-9._-]"), "_")
            val cacheFile = File.createTempFile(cacheKey, ".subtitle.partial", directory)
            val request = Request.Builder().apply {
                url(stream.url)
                headers.forEach { (name, value) -> header(name, value) }
            }.build()
            val call = dataSourceFactory.client.newCall(request)
            // Cancelling the coroutine cancels the HTTP call as well.
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(SubtitleFileCallback(cacheFile, continuation))
        }

    fun getDownloadStore() = downloadStore
    fun getConfigStore() = configStore
    /**
     * Both files live under filesDir, unlike the temporary files in cacheDir. Index 0 is the
     * partial file and index 1 the resume file, which exportEpisode alternates between.
     */
    fun getPartialFiles(id: String): List<File> {
        val directory = File(filesDir, "external_exports").apply(File::mkdirs)
        val cacheKey = id.replace(Regex("[^A-Za-z0-9._-]"), "_")
        return listOf(
            File(directory, "$cacheKey.partial.mp4"),
            File(directory, "$cacheKey.resume.mp4")
        )
    }

    fun buildNotification(download: ExternalDownload?, progress: Int?, bytes: Long, wifiOnly: Boolean, waitingForNetwork: Boolean): Notification {
        val episode = download?.request?.episode
        val title = episode?.let { "${it.seriesTitle} • ${it.episodeTitle}" } ?: getString(com.soltetor.android.R.string.download_service_downloading_episode)
        // The first matching case wins, so the waiting texts hide progress. Example: progress 42
        // with 1_572_864 bytes reads "42% • 2 MB".
        val status = when {
            wifiOnly -> getString(com.soltetor.android.R.string.download_service_waiting_for_wifi)
            waitingForNetwork -> getString(com.soltetor.android.R.string.download_service_waiting_for_network)
            progress != null -> "${progress}% • ${formatSize(bytes)}"
            bytes > 0L -> formatSize(bytes)
            else -> getString(com.soltetor.android.R.string.download_service_preparing)
        }
        // Tapping opens the app's launch activity; if there is none, the notification has no
        // content intent.
        val pendingIntent = packageManager.getLaunchIntentForPackage(packageName)?.let {
            PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        return NotificationCompat.Builder(this, CHANNEL_ID).apply {
            setSmallIcon(android.R.drawable.stat_sys_download)
            setContentTitle(title)
            setContentText(status)
            setOnlyAlertOnce(true)
            setOngoing(true)
            setCategory(NotificationCompat.CATEGORY_PROGRESS)
            setPriority(NotificationCompat.PRIORITY_LOW)
            setContentIntent(pendingIntent)
            // Without a percentage, the bar is indeterminate.
            if (progress == null) {
                setProgress(0, 0, true)
            } else {
                setProgress(100, progress, false)
            }
            download?.let {
                val cancelIntent = Intent(this@ExternalDownloadService, ExternalDownloadService::class.java).apply {
                    action = ACTION_REMOVE
                    putExtra(EXTRA_ID, it.request.id)
                }
                // Using the id's hash as the request code gives each download its own cancel
                // PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras.
                val cancelPending = PendingIntent.getService(
                    this@ExternalDownloadService,
                    it.request.id.hashCode(),
                    cancelIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                addAction(0, getString(com.soltetor.android.R.string.download_service_cancel), cancelPending)
            }
        }.build()
    }

    fun showCompletedNotification(download: ExternalDownload, uri: String) {
        // The low 12 bits of the hash give ids from 2300 to 6395, apart from the ongoing
        // NOTIFICATION_ID 2201. Two ids that share those bits replace each other's notification.
        val notificationId = 2300 + (download.request.id.hashCode() and 0x0fff)
        NotificationCompat.Builder(this, CHANNEL_ID).apply {
            setSmallIcon(android.R.drawable.stat_sys_download_done)
            val episode = download.request.episode
            setContentTitle("${episode.seriesTitle} • ${episode.episodeTitle}")
            setContentText(getString(com.soltetor.android.R.string.download_service_external_saved, download.request.fileName, uri))
            // The notification is dismissed on tap, and because it is posted with notify rather
            // than startForeground, it is not tied to the service.
            setAutoCancel(true)
            setPriority(NotificationCompat.PRIORITY_LOW)
        }.build().also {
            getSystemService(NotificationManager::class.java)!!.notify(notificationId, it)
        }
    }

    override fun onDestroy() {
        // The bump makes late callbacks of the running export stale before the transformer is
        // cancelled and the scope, with every coroutine in it, is cancelled.
        generation++
        cancelProgressUpdate()
        transformer?.cancel()
        transformer = null
        scope.cancel()
        super.onDestroy()
    }

    /** Stops the pending progress poll of the running export. */
    fun cancelProgressUpdate() {
        // Only the last posted task is tracked; exportEpisode calls this before posting a new one,
        // so an older poll never keeps running.
        pendingProgressTask?.let(mainHandler::removeCallbacks)
        pendingProgressTask = null
    }

    companion object {
        private const val CHANNEL_ID = "episode_downloads"
        private const val NOTIFICATION_ID = 2201
        const val ACTION_ENQUEUE = "com.soltetor.download.EXTERNAL_ENQUEUE"
        const val ACTION_PAUSE = "com.soltetor.download.EXTERNAL_PAUSE"
        const val ACTION_RESUME = "com.soltetor.download.EXTERNAL_RESUME"
        const val ACTION_REMOVE = "com.soltetor.download.EXTERNAL_REMOVE"
        const val ACTION_REMOVE_ALL = "com.soltetor.download.EXTERNAL_REMOVE_ALL"
        const val EXTRA_ID = "download_id"
        /**
         * Number of stream refreshes allowed per download in downloadWithRetry.
         */
        private const val SUBTITLE_RETRY_COUNT = 2

        fun formatSize(bytes: Long): String {
            if (bytes <= 0L) return "0 MB"
            // One MB is 1_048_576 bytes: below 1024 MB the size prints as whole megabytes,
            // otherwise as gigabytes with two decimals. Example: 3_221_225_472 bytes is 3072 MB
            // and prints "3.00 GB". Locale.US keeps a dot as the decimal point.
            val mb = bytes / 1_048_576f
            return if (mb < 1024f) "%.0f MB".format(Locale.US, mb) else "%.2f GB".format(Locale.US, mb / 1024f)
        }
    }
}
