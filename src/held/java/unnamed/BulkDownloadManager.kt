package unnamed

import android.content.Context
import android.util.AtomicFile
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.soltetor.download.data.bulk.BulkDownloadWorker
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
    private val repository: DownloadHandler,
    readinessSource: DownloadRepository2
) {

    private val context = context.applicationContext
    private val workScheduler = WorkManager.getInstance(this.context)
    private val cacheDir = File(this.context.noBackupFilesDir, "bulk_downloads")
    private val json = Json { ignoreUnknownKeys = true }
    private val lock = Mutex()
    private val fileLock = Mutex()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val downloadsFlow = MutableStateFlow<Map<String, DownloadEntry>>(
        emptyMap()
    )
    private val readiness = CompletableDeferred<Unit>()
    val state = downloadsFlow.asStateFlow()
    private val queueProcessor = QueueProcessor(repository, readinessSource::resolve, ::conditions)

    init {
        scope.launch {
            lock.withLock {
                val saved = cacheDir.listFiles()
                    ?.filter { it.name.endsWith(".json") && !it.name.endsWith(".request.json") }
                    ?.mapNotNull { runCatching { loadDownload(it.name.removeSuffix(".json")) }.getOrNull() }
                    .orEmpty()
                // One entry per series: if two saved files share a seriesId, the later one in
                // listing order wins. Files that fail to parse are dropped silently.
                downloadsFlow.value = saved.associateBy { it.request.seriesId }
            }
            // Completed only after the saved state is loaded, so callers of awaitReady never see
            // the empty initial map.
            readiness.complete(Unit)
        }
    }

    private suspend fun awaitReady() {
        readiness.await()
    }

    suspend fun retryDownload(dl: DownloadEntry) {
        lock.withLock {
            val current = state.value[dl.request.seriesId] ?: return@withLock
            if (current.id != dl.id || !current.isActive()) return@withLock
            enqueueWork(dl)
        }
    }

    fun deleteSaved(s: String) {
        AtomicFile(File(cacheDir, "$s.json")).delete()
        AtomicFile(File(cacheDir, "$s.request.json")).delete()
    }

    suspend fun refreshDownload(s: String) {
        awaitReady()
        lock.withLock {
            val dl = findDownload(s) ?: return@withLock
            // Active batches are kept; only finished ones are dropped from disk and from the state
            // map.
            if (dl.isActive()) return@withLock
            withContext(Dispatchers.IO) { deleteSaved(dl.id) }
            downloadsFlow.update { it - dl.request.seriesId }
        }
    }

    suspend fun markFailed(s: String) {
        lock.withLock {
            // Looked up by batch id, not by series, and only active batches can be marked failed.
            val current = state.value.values.firstOrNull { it.id == s && it.isActive() }
                ?: return@withLock
            val failed = current.copy(status = BulkDownloadStatus.FAILED)
            downloadsFlow.update { it + (current.request.seriesId to failed) }
            withContext(Dispatchers.IO) { runCatching { saveDownload(failed) } }
        }
    }

    fun findDownload(s: String): DownloadEntry? {
        state.value[s]?.let { return it }
        // Fall back to matching the request's numeric id
        return state.value.values.firstOrNull {
            it.request.numericId > 0 && it.request.numericId.toString() == s
        }
    }

    suspend fun getDownloadById(s: String): DownloadEntry? {
        awaitReady()
        return state.value.values.firstOrNull { it.id == s }
    }

    @Throws(IOException::class)
    fun loadDownload(s: String): DownloadEntry {
        // Rejects non-UUID names before any file is read, so stray json files in the directory
        // fail here and are skipped by the init loader.
        UUID.fromString(s)
        val checkpoint = json.decodeFromString(BulkDownloadCheckpoint.serializer(), readFileText("$s.json"))
        val uk = json.decodeFromString(BulkDownloadRequest.serializer(), readFileText("$s.request.json"))
        return DownloadEntry(
            checkpoint.id,
            uk,
            checkpoint.createdAt,
            checkpoint.completedCount,
            checkpoint.failedCount,
            checkpoint.skippedCount,
            checkpoint.downloadIds,
            checkpoint.failedEpisodes,
            checkpoint.retryCount,
            checkpoint.status
        )
    }

    @Throws(IOException::class)
    private fun readFileText(s: String): String =
        AtomicFile(File(cacheDir, s)).openRead().bufferedReader().use {
            it.readText()
        }

    fun saveDownload(dl: DownloadEntry) {
        // Throws IllegalStateException when the directory cannot be created; callers such as
        // markFailed swallow it with runCatching.
        if (!cacheDir.isDirectory && !cacheDir.mkdirs()) {
            error("Could not save the download queue.")
        }

        val requestFile = "${dl.id}.request.json"
        // The request never changes after creation, so it is written once; only the checkpoint is
        // rewritten on each save.
        if (!File(cacheDir, requestFile).exists()) {
            writeFileAtomically(requestFile, json.encodeToString(BulkDownloadRequest.serializer(), dl.request))
        }
        val checkpointFile = "${dl.id}.json"
        writeFileAtomically(
            checkpointFile,
            json.encodeToString(BulkDownloadCheckpoint.serializer(), BulkDownloadCheckpoint(dl))
        )

        // Read before the update so a new batch for the same series can remove the files of the
        // batch it replaces.
        val previous = state.value[dl.request.seriesId]
        downloadsFlow.update { it + (dl.request.seriesId to dl) }
        previous?.let { old ->
            if (old.id != dl.id) {
                // The replaced batch's files are deleted only after the new checkpoint is written,
                // so a crash in between leaves at least one batch on disk.
                deleteSaved(old.id)
            }
        }
    }

    private suspend fun enqueueWork(
        dl: DownloadEntry,
        initialDelaySeconds: Long = 20,
        policy: ExistingWorkPolicy = ExistingWorkPolicy.APPEND_OR_REPLACE
    ) {
        // The worker receives only the batch id and reloads the rest from the saved files.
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
        // Unique work is keyed by batch id; with APPEND_OR_REPLACE a retry chains after the
        // running worker, or replaces a failed or cancelled chain.
        withContext(Dispatchers.IO) { workScheduler.enqueueUniqueWork(dl.id, policy, work) }
    }

    suspend fun createDownload(uk: BulkDownloadRequest): Result<Unit> {
        try {
            awaitReady()
            lock.withLock {
                val existing = state.value[uk.seriesId]
                if (existing != null && existing.isActive()) return@withLock
                if (uk.episodes.isEmpty()) {
                    throw IllegalArgumentException("No episodes available to download.")
                }
                // Episodes are deduplicated by number (first occurrence kept) and sorted
                // ascending, e.g. numbers 3, 1, 3 become 1, 3.
                val normalized = uk.copy(
                    episodes = uk.episodes
                        .distinctBy { it.number }
                        .sortedBy { it.number }
                )
                val id = UUID.randomUUID().toString()
                val createdAt = System.currentTimeMillis()
                // A null result from conditions leaves the batch in PREPARING.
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
                    status ?: BulkDownloadStatus.PREPARING
                )
                // NonCancellable so a cancelled caller cannot leave the state map and the files
                // half-updated.
                withContext(NonCancellable + Dispatchers.IO) { saveDownload(batch) }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return Result.failure(e)
        }
        return Result.success(Unit)
    }

    /**
     * fileLock serialises prepare calls; lock is released while work is cancelled on Main so other
     * state changes are not blocked.
     */
    suspend fun prepareDownload(s: String): DownloadEntry? = fileLock.withLock {
        awaitReady()
        val current = state.value.values.firstOrNull { it.id == s } ?: return@withLock null
        val updated = withContext(Dispatchers.Main) {
            cancelRelatedWork(current)
            current
        }
        lock.withLock {
            val latest = state.value[current.request.seriesId] ?: return@withLock null
            // The batch may have been replaced or finished while lock was not held; the latest
            // entry is returned unchanged then.
            if (latest.id != s || !latest.isActive()) return@withLock latest
            withContext(Dispatchers.IO) { saveDownload(updated) }
            updated
        }
    }

    fun cancelRelatedWork(dl: DownloadEntry) {
        val handler = repository as DownloadHandlerImpl
        val all = handler.downloads.value
        val request = dl.request
        // Known download ids are used when present; otherwise matching falls back to episode
        // number, storage, language tags and series.
        val targetEpisodeIds = if (dl.downloadIds.isNotEmpty()) {
            val queuedIds = dl.downloadIds.toSet()
            all.filter { it.id in queuedIds }
        } else {
            val titleMatches = LanguageTags.compose(
                request.streamPreference.audio,
                request.streamPreference.subtitles,
                request.quality
            )
            val ids = request.episodes.mapTo(hashSetOf()) { it.number }
            val storage = if (request.useExternalStorage) StorageType.EXTERNAL else StorageType.INTERNAL
            all.filter {
                it.item.episodeNumber in ids &&
                    it.item.storageType == storage &&
                    LanguageTags.matches(LanguageTags.of(it.item), titleMatches) &&
                    ListContent.matchesSeries(it.item, request.seriesId, request.numericId)
            }
        }
        // Completed, failed and removing downloads are left untouched; only the rest are
        // cancelled.
        targetEpisodeIds
            .filter { !it.isCompleted() && it.state != DownloadState2.FAILED && it.state != DownloadState2.REMOVING }
            .forEach { handler.cancel(it.id) }
    }

    private fun writeFileAtomically(s: String, s1: String) {
        val atomicFile = AtomicFile(File(cacheDir, s))
        val stream = atomicFile.startWrite()
        try {
            stream.write(s1.toByteArray(Charsets.UTF_8))
            atomicFile.finishWrite(stream)
        } catch (e: Exception) {
            // Discards the temporary file so the previous contents stay in place, then rethrows.
            atomicFile.failWrite(stream)
            throw e
        }
    }
}
