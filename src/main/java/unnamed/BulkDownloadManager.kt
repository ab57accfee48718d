/*
 * Keeps one bulk episode download batch per series in a StateFlow map keyed by animeId, and
 * mirrors each batch to two files under noBackupFilesDir/bulk_downloads: "<id>.request.json" holds
 * the request and "<id>.json" holds the progress checkpoint. On construction the saved batches are
 * loaded under lock, then a readiness signal is completed, and the calls that await it wait for
 * that load before reading the map. Creating a batch normalises its episodes, saves it and
 * schedules a unique WorkManager job named by the batch id. Preparing a batch runs the queue
 * processor on Main and saves the result only if the batch is still current. State changes and
 * file writes run under lock, and prepare calls are additionally serialised by fileLock.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.util.AtomicFile
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.soltetor.download.data.bulk.BulkDownloadWorker
import com.soltetor.model.download.DownloadStorageType
import com.soltetor.model.download.EpisodeDownloadState
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class BulkDownloadManager(
    context: Context,
    private val repository: DownloadService,
    readinessSource: DownloadRepository2
) {

    /**
     * Only the application context is kept, so the manager never retains whatever context object
     * was passed in.
     */
    private val context = context.applicationContext
    /**
     * Created on first use, which happens in enqueueWork.
     */
    private val workScheduler by lazy { WorkManager.getInstance(this.context) }
    private val cacheDir = File(this.context.noBackupFilesDir, "bulk_downloads")
    /**
     * Lets saved JSON that carries extra fields still decode.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val lock = Mutex()
    private val fileLock = Mutex()
    /**
     * A SupervisorJob means a failing child, such as the initial load, does not cancel the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val downloadsFlow = MutableStateFlow<Map<String, DownloadEntry>>(
        emptyMap()
    )
    /**
     * Completed once the initial load finishes; awaitReady suspends on it.
     */
    private val readiness = CompletableDeferred<Unit>()
    val state = downloadsFlow.asStateFlow()
    private val queueProcessor = QueueProcessor(repository, readinessSource::resolve, ::conditions)

    init {
        scope.launch {
            lock.withLock {
                // Request files also end in ".json", so "x.request.json" is excluded here and only
                // "x.json" yields the batch id "x".
                val saved = cacheDir.listFiles()
                    ?.filter { it.name.endsWith(".json") && !it.name.endsWith(".request.json") }
                    ?.mapNotNull { runCatching { loadDownload(it.name.removeSuffix(".json")) }.getOrNull() }
                    .orEmpty()
                // One entry per series: if two saved files share an animeId, the later one in
                // listing order wins. Files that fail to parse are dropped silently.
                downloadsFlow.value = saved.associateBy { it.request.animeId }
            }
            readiness.complete(Unit)
        }
    }

    private suspend fun awaitReady() {
        readiness.await()
    }

    /**
     * Re-enqueues only if the given entry is still the stored one for its series and is active,
     * using the default 20 second delay and APPEND_OR_REPLACE policy.
     */
    suspend fun retryDownload(dl: DownloadEntry) {
        lock.withLock {
            val current = state.value[dl.request.animeId] ?: return@withLock
            if (current.id != dl.id || !current.isActive()) return@withLock
            enqueueWork(dl)
        }
    }

    /**
     * AtomicFile.delete also removes any leftover backup copy, so neither file can be restored by
     * a later read.
     */
    fun deleteSaved(s: String) {
        AtomicFile(File(cacheDir, "$s.json")).delete()
        AtomicFile(File(cacheDir, "$s.request.json")).delete()
    }

    /**
     * Accepts either an animeId or an anilistId string via findDownload, and drops only inactive
     * batches, deleting their files before removing the map entry.
     */
    suspend fun refreshDownload(s: String) {
        awaitReady()
        lock.withLock {
            val dl = findDownload(s) ?: return@withLock
            if (dl.isActive()) return@withLock
            withContext(Dispatchers.IO) { deleteSaved(dl.id) }
            downloadsFlow.update { it - dl.request.animeId }
        }
    }

    /**
     * Matches by batch id rather than series key, and only an active batch changes. The map is
     * updated before the save, and a failed save is swallowed, so memory can show FAILED while
     * disk keeps the older checkpoint.
     */
    suspend fun markFailed(s: String) {
        lock.withLock {
            val current = state.value.values.firstOrNull { it.id == s && it.isActive() }
                ?: return@withLock
            val failed = current.copy(status = DownloadState4.FAILED)
            downloadsFlow.update { it + (current.request.animeId to failed) }
            withContext(Dispatchers.IO) { runCatching { saveDownload(failed) } }
        }
    }

    /**
     * Looks up by animeId first; for example "21" then matches a request whose anilistId is 21,
     * while requests with an anilistId of zero or less never match.
     */
    fun findDownload(s: String): DownloadEntry? {
        state.value[s]?.let { return it }
        // Fall back to matching the request's numeric id
        return state.value.values.firstOrNull {
            it.request.anilistId > 0 && it.request.anilistId.toString() == s
        }
    }

    suspend fun getDownloadById(s: String): DownloadEntry? {
        awaitReady()
        return state.value.values.firstOrNull { it.id == s }
    }

    @Throws(IOException::class)
    fun loadDownload(s: String): DownloadEntry {
        // Throws IllegalArgumentException for a name that is not a UUID, so stray JSON files fail
        // here and are skipped by the init loader.
        UUID.fromString(s)
        val checkpoint = json.decodeFromString(BulkDownloadCheckpoint.Companion.serializer(), readFileText("$s.json"))
        val uk = json.decodeFromString(BulkDownloadRequest.Companion.serializer(), readFileText("$s.request.json"))
        return DownloadEntry(
            checkpoint.id,
            uk,
            checkpoint.createdAt,
            checkpoint.nextIndex,
            checkpoint.queued,
            checkpoint.existing,
            checkpoint.queuedIds,
            checkpoint.skipped,
            checkpoint.attempts,
            checkpoint.phase
        )
    }

    @Throws(IOException::class)
    private fun readFileText(s: String): String =
        AtomicFile(File(cacheDir, s)).openRead().bufferedReader().use {
            it.readText()
        }

    /**
     * Throws IllegalStateException if the directory cannot be created. The request file is written
     * once per batch id, while the checkpoint is rewritten on every save.
     */
    fun saveDownload(dl: DownloadEntry) {
        if (!cacheDir.isDirectory && !cacheDir.mkdirs()) {
            error("Could not save the download queue.")
        }

        val requestFile = "${dl.id}.request.json"
        if (!File(cacheDir, requestFile).exists()) {
            writeFileAtomically(requestFile, json.encodeToString(BulkDownloadRequest.Companion.serializer(), dl.request))
        }
        val checkpointFile = "${dl.id}.json"
        writeFileAtomically(
            checkpointFile,
            json.encodeToString(BulkDownloadCheckpoint.Companion.serializer(), BulkDownloadCheckpoint(dl))
        )

        // Read before the update so a batch replaced by a new id for the same series has its files
        // removed.
        val previous = state.value[dl.request.animeId]
        downloadsFlow.update { it + (dl.request.animeId to dl) }
        previous?.let { old ->
            if (old.id != dl.id) {
                deleteSaved(old.id)
            }
        }
    }

    /**
     * The unique work name is the batch id, so repeated enqueues for one batch share one
     * WorkManager chain, and the worker receives the same id as "batch_id".
     */
    private suspend fun enqueueWork(
        dl: DownloadEntry,
        initialDelaySeconds: Long = 20,
        policy: ExistingWorkPolicy = ExistingWorkPolicy.APPEND_OR_REPLACE
    ) {
        val work = OneTimeWorkRequestBuilder<BulkDownloadWorker>()
            .setInputData(workDataOf("batch_id" to dl.id))
            .addTag("bulk-download")
            .addTag(dl.id)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresStorageNotLow(true)
                    .build()
            )
            .setInitialDelay(initialDelaySeconds, TimeUnit.SECONDS)
            .build()
        // APPEND_OR_REPLACE chains after unfinished work of the same name, or replaces a chain
        // that failed or was cancelled.
        withContext(Dispatchers.IO) { workScheduler.enqueueUniqueWork(dl.id, policy, work) }
    }

    suspend fun createDownload(uk: BulkDownloadRequest): Result<Unit> {
        try {
            awaitReady()
            lock.withLock {
                val existing = state.value[uk.animeId]
                // An active batch for the series makes this a no-op that still returns success.
                if (existing != null && existing.isActive()) return@withLock
                if (uk.episodes.isEmpty()) {
                    throw IllegalArgumentException("No episodes available to download.")
                }
                // Keeps the first episode for each number, then sorts, so numbers 3, 1, 3, 2
                // become 1, 2, 3.
                val normalized = BulkDownloadRequest.withEpisodes(
                    uk, uk.episodes
                        .distinctBy { it.number }
                        .sortedBy { it.number }
                )
                val id = UUID.randomUUID().toString()
                val createdAt = System.currentTimeMillis()
                // The starting phase is the first unmet condition, or PREPARING when nothing is
                // missing.
                val status = withContext(Dispatchers.IO) { conditions(normalized) }
                val batch = DownloadEntry(
                    id,
                    normalized,
                    createdAt,
                    0,
                    0,
                    0,
                    emptyList(),
                    emptyList(),
                    0,
                    status ?: DownloadState4.PREPARING
                )
                // NonCancellable ensures the files and map entry are written even if the caller is
                // cancelled mid-save.
                withContext(NonCancellable + Dispatchers.IO) { saveDownload(batch) }
                // Zero delay, unlike the 20 second default used for retries.
                enqueueWork(batch, 0)
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation propagates instead of becoming a failure result.
            throw e
        } catch (e: Exception) {
            return Result.failure(e)
        }
        return Result.success(Unit)
    }

    /**
     * fileLock serialises prepare calls; lock is released while the queue processor takes the batch's
     * episodes on Main so other state changes are not blocked.
     */
    suspend fun prepareDownload(s: String): DownloadEntry? = fileLock.withLock {
        awaitReady()
        val current = state.value.values.firstOrNull { it.id == s } ?: return@withLock null
        // Runs without holding lock, so the state may change before the re-check below.
        val updated = withContext(Dispatchers.Main) {
            queueProcessor.process(current)
        }
        lock.withLock {
            val latest = state.value[current.request.animeId] ?: return@withLock null
            // If a newer batch replaced this one or it stopped being active, the processed result
            // is discarded and the stored entry is returned unsaved.
            if (latest.id != s || !latest.isActive()) return@withLock latest
            withContext(Dispatchers.IO) { saveDownload(updated) }
            updated
        }
    }

    /**
     * Removes unfinished episode downloads that belong to the batch through the repository.
     */
    fun cancelRelatedWork(dl: DownloadEntry) {
        val handler = repository
        val all = handler.downloads.value
        val request = dl.request
        // Known download ids are used when present; otherwise matching falls back to episode
        // number, storage, audio type and quality, and series.
        val targetEpisodeIds = if (dl.queuedIds.isNotEmpty()) {
            val queuedIds = dl.queuedIds.toSet()
            all.filter { it.id in queuedIds }
        } else {
            // Source type and quality are compared together as an ordered pair.
            val titleMatches = listOf(request.sourceType, request.quality)
            val ids = request.episodes.mapTo(hashSetOf()) { it.number }
            val storage = if (request.external) DownloadStorageType.EXTERNAL else DownloadStorageType.INTERNAL
            all.filter {
                it.metadata.episodeNumber in ids &&
                    it.metadata.storageType == storage &&
                    listOf(it.metadata.sourceType, it.metadata.quality) == titleMatches &&
                    it.metadata.resolveSoltetorId() == request.animeId
            }
        }
        // Completed, failed or already removing downloads are left alone.
        targetEpisodeIds
            .filter { !it.isCompleted() && it.state != EpisodeDownloadState.FAILED && it.state != EpisodeDownloadState.REMOVING }
            .forEach { handler.removeDownload(it.id) }
    }

    /** What the batch waits for before its episodes are taken: a network, then storage; null when nothing. */
    private fun conditions(request: BulkDownloadRequest): DownloadState4? = when {
        // Network is checked before storage, so with no network and low space the result is
        // WAITING_FOR_NETWORK.
        context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected != true -> DownloadState4.WAITING_FOR_NETWORK
        // With the 64 MiB threshold, 50 MiB usable gives WAITING_FOR_STORAGE.
        context.noBackupFilesDir.usableSpace < LOW_STORAGE_BYTES -> DownloadState4.WAITING_FOR_STORAGE
        else -> null
    }

    /**
     * Writes s1 as UTF-8 into the file named s inside cacheDir.
     */
    private fun writeFileAtomically(s: String, s1: String) {
        val atomicFile = AtomicFile(File(cacheDir, s))
        val stream = atomicFile.startWrite()
        try {
            stream.write(s1.toByteArray(Charsets.UTF_8))
            // finishWrite replaces the target only after the full write, so readers see either the
            // old or the new content.
            atomicFile.finishWrite(stream)
        } catch (e: Exception) {
            // failWrite discards the partial write and keeps the previous file before the
            // exception is rethrown.
            atomicFile.failWrite(stream)
            throw e
        }
    }

    private companion object {
        /**
         * 64 × 1024 × 1024 = 67,108,864 bytes.
         */
        const val LOW_STORAGE_BYTES = 64L * 1024 * 1024
    }
}
