/*
 * Models and drives a "download all" batch. DownloadEntry is the batch's immutable progress
 * record, replaced through copy at each step. QueueProcessor walks the episodes from nextIndex: it
 * asks the download store whether each one already exists and otherwise asks resolve to start one,
 * then derives the batch status from the downloads it queued. DownloadRepository2.resolve fetches
 * an episode's sources and picks a subtitle. It builds OfflineDownloadMetadata and starts either
 * an in-app download or an external one, which is recorded in ExternalDownloadStore and then
 * enqueued.
 */
package unnamed

import com.soltetor.model.Episode
import com.soltetor.model.download.DownloadStorageType
import com.soltetor.model.download.EpisodeDownloadState
import com.soltetor.model.download.external.ExternalStreamKey
import com.soltetor.model.watch.Skips
import com.soltetor.model.watch.SourcesResponse
import com.soltetor.model.watch.Track
import kotlinx.coroutines.flow.first
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A "download all" batch (BulkDownloadManager's entry, saved as BulkDownloadCheckpoint with its BulkDownloadRequest):
 * the episodes taken so far ([nextIndex]), those queued as downloads ([queuedIds]), those that already had one
 * ([existing]) and those skipped; [status] is what DownloadScreenContent2 calls DownloadStatus.
 */
data class DownloadEntry(
    @JvmField val id: String,
    @JvmField val request: BulkDownloadRequest,
    @JvmField val createdAt: Long,
    @JvmField val nextIndex: Int,
    @JvmField val queued: Int,
    @JvmField val existing: Int,
    @JvmField val queuedIds: List<String>,
    @JvmField val skipped: List<BulkDownloadSkip>,
    @JvmField val attempts: Int,
    @JvmField val status: DownloadState4,
) {
    /**
     * Any status other than the three end states counts as active, so waiting states still count.
     */
    fun isActive() = status != DownloadState4.COMPLETED && status != DownloadState4.CANCELED && status != DownloadState4.FAILED

    /** Whether the worker goes on with the batch. */
    val shouldContinueInBackground: Boolean get() = isActive()

    /** The episodes that have a download so far. */
    val itemsByEpisode: Int get() = queued + existing

    /** The episodes taken so far (the notification's "Preparing x of y"). */
    val progressPercent: Int get() = nextIndex
}

/** Why a batch skipped an episode (BulkDownloadSkip.reason). */
@Serializable
enum class SkipReason { PREFERENCES_UNAVAILABLE, SOURCE_UNAVAILABLE }

class BulkDownloadCheckpointCompanion {
    /**
     * Casts the generated serializer's INSTANCE to the typed KSerializer; the request companion
     * below does the same.
     */
    @Suppress("UNCHECKED_CAST")
    fun serializer(): KSerializer<BulkDownloadCheckpoint> = BulkDownloadCheckpointSerializer.INSTANCE as KSerializer<BulkDownloadCheckpoint>
}

class BulkDownloadRequestCompanion {
    @Suppress("UNCHECKED_CAST")
    fun serializer(): KSerializer<BulkDownloadRequest> = BulkDownloadRequestSerializer.INSTANCE as KSerializer<BulkDownloadRequest>
}

/**
 * Takes a batch's episodes into downloads (BulkDownloadManager's queueProcessor, run by prepareDownload on each worker
 * pass): while [conditions] names a wait nothing is taken; else from [DownloadEntry.nextIndex] on, an episode that has a
 * download already counts as existing, one [resolve] finds no source for is skipped, the rest are queued. Once all are
 * taken the batch waits for its downloads, and is completed when they are (failed when one failed).
 */
class QueueProcessor(
    private val repository: DownloadService,
    private val resolve: suspend (BulkDownloadRequest, Episode) -> String?,
    private val conditions: (BulkDownloadRequest) -> DownloadState4?,
) {
    suspend fun process(entry: DownloadEntry): DownloadEntry {
        // A wait status from conditions is stored and returned before any sync or episode is
        // touched; nextIndex stays put, so a later pass resumes at the same episode.
        conditions(entry.request)?.let { return entry.copy(status = it) }
        // Syncs first, so the existence check below sees the store's current downloads.
        repository.sync()
        var next = entry
        while (next.nextIndex < next.request.episodes.size) {
            val episode = next.request.episodes[next.nextIndex]
            // Uses the same id scheme as resolve: anime "abc", episode 5 gives "abc-5". A download
            // already holding that id counts as existing, and no source is fetched for it.
            val id = "${next.request.animeId}-${episode.number}"
            next = if (repository.downloads.value.any { it.id == id }) next.copy(existing = next.existing + 1)
            else resolve(next.request, episode)?.let { next.copy(queued = next.queued + 1, queuedIds = next.queuedIds + it) }
                ?: next.copy(skipped = next.skipped + BulkDownloadSkip(episode.number, SkipReason.SOURCE_UNAVAILABLE))
            // nextIndex advances after every episode, whatever the outcome, so each episode is
            // taken once. If resolve throws, the call ends without returning the progress made in
            // it.
            next = next.copy(nextIndex = next.nextIndex + 1)
        }
        // Synced again, so the downloads just queued are visible to the status check.
        repository.sync()
        // Only ids this batch queued are counted; downloads that already existed do not affect the
        // status.
        val downloads = repository.downloads.value.filter { it.id in next.queuedIds }
        return next.copy(status = when {
            // One failed queued download fails the whole batch, even while others are still
            // running.
            downloads.any { it.state == EpisodeDownloadState.FAILED } -> DownloadState4.FAILED
            // Completion needs every queued id found and complete: 3 queued ids with only 2 found
            // leaves the batch waiting. With nothing queued (all existing or skipped), 0 equals 0
            // and all() on an empty list is true, so the batch completes at once.
            downloads.size == next.queuedIds.size && downloads.all { it.isCompleted } -> DownloadState4.COMPLETED
            else -> DownloadState4.WAITING_FOR_DOWNLOADS
        })
    }
}

/**
 * BulkDownloadManager's readiness source (no file in the first commit): [resolve] fetches an episode's sources with the
 * request's server and audio and starts its download, to the export folder or in the app, with the request's subtitle
 * (else the reply's default track). The Details route's download sheet downloads through it too.
 */
class DownloadRepository2(@JvmField val repository: DownloadService, @JvmField val api: AnimeRemoteApi, private val settings: DownloadFactoryConfig) {
    /** The started download's id; null when the episode has no source. */
    suspend fun resolve(request: BulkDownloadRequest, episode: Episode): String? {
        // Any failure of the source fetch becomes null through runCatching, so the episode counts
        // as having no source.
        val response = runCatching {
            api.fetchSources(request.animeId, request.malId, episode.number, request.server, request.sourceType, false).data
        }.getOrNull()
        // Only the first listed source is used, and an empty or missing list returns null.
        val source = response?.sources?.firstOrNull() ?: return null
        // A picked subtitle that the reply does not list falls back to the reply's default track;
        // with neither, no subtitle is attached.
        val subtitle = request.subtitle?.let { picked -> response.tracks?.firstOrNull { it.id == picked.id } } ?: response.tracks?.firstOrNull { it.default }
        val id = "${request.animeId}-${episode.number}"
        // Named after the episode's video (ExternalDownloadRequest.fileName, "<anime> - <episode>.mp4"), the language before ".vtt".
        val subtitleName = subtitle?.let { "${request.animeTitle} - ${episode.number}.${it.lang ?: it.id}.vtt" }
        // An in-app download is added with the subtitle URL and returns at once. The external path
        // below first stores a request for the export folder and then enqueues the id.
        if (!request.external) {
            repository.addInternal(id, metadata(request, episode, response, source, subtitle, subtitleName, DownloadStorageType.INTERNAL), subtitle?.url)
            return id
        }
        // The external request carries no stream keys, and a subtitle entry with the computed file
        // name when there is one. It also carries the folder URI from the current download
        // settings and the default location name.
        ExternalDownloadStore(repository.context).addDownload(
            ExternalDownloadRequest(
                id, metadata(request, episode, response, source, subtitle, subtitleName, DownloadStorageType.EXTERNAL),
                emptyList<ExternalStreamKey>(), subtitle?.let { ExternalSubtitleRequest(it.url, subtitleName!!, it.lang, it.label, it.default, it.id, null) },
                settings.settings.first().externalLocationUri, com.soltetor.model.download.DownloadSettings.DEFAULT_EXTERNAL_LOCATION,
            ),
        )
        repository.enqueue(id)
        return id
    }

    /**
     * The MIME type is HLS when the source type contains "hls" in any case or the URL contains
     * ".m3u8", and MP4 otherwise. Missing headers and skips become empty values, and an episode
     * without a title becomes "Episode N".
     */
    private fun metadata(
        request: BulkDownloadRequest, episode: Episode, response: SourcesResponse, source: com.soltetor.model.watch.Source,
        subtitle: Track?, subtitleName: String?, storage: DownloadStorageType,
    ) = OfflineDownloadMetadata(
        1, request.animeId, request.anilistId, request.malId, request.animeTitle, episode.title ?: "Episode ${episode.number}", episode.number,
        request.coverImage, episode.image, request.bannerImage, episode.filler, episode.description, episode.length, request.seasonYear,
        request.format, request.server, request.sourceType, storage, source.quality, source.url,
        if (source.type.contains("hls", true) || source.url.contains(".m3u8")) "application/x-mpegURL" else "video/mp4",
        response.headers ?: emptyMap<String, String>(),
        subtitle?.let { OfflineSubtitleMetadata(127, subtitleName, it.lang, it.label, it.default, it.id, null) },
        response.skips ?: Skips(), episode.airedAt, System.currentTimeMillis(), null, request.sourceType, response.playback, response.punchPlayback, null,
        "legacy-clear", null, 0,
    )
}
