package unnamed

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.soltetor.android.R
import com.soltetor.model.Episode
import com.soltetor.model.watch.SourcesResponse
import com.soltetor.model.watch.StreamAudioOption
import com.soltetor.model.watch.Track
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * The download sheet of the Details route: the episode (or, for "download all", the episodes and the ones picked), the
 * servers by audio type with the chosen server, audio and subtitle, the sources of that choice, the download of the
 * episode ([entry]) and a message to show.
 */
data class DownloadState(
    @JvmField val info: AnimeInfo? = null,
    @JvmField val episode: Episode? = null,
    @JvmField val bulkEpisodes: List<Episode> = emptyList(),
    @JvmField val bulkSelected: Set<Int> = emptySet(),
    @JvmField val servers: Map<String, List<StreamServer>> = emptyMap(),
    @JvmField val server: String? = null,
    @JvmField val audio: StreamAudioOption? = null,
    @JvmField val subtitle: Track? = null,
    @JvmField val sources: SourcesResponse? = null,
    @JvmField val loading: Boolean = false,
    @JvmField val message: Int? = null,
    /** The download of the sheet's episode. */
    @JvmField val episodeDownload: EpisodeDownload? = null,
    /** The anime's "download all" batch (BulkDownloadManager) and its progress (episodes done of all). */
    @JvmField val entry: DownloadEntry? = null,
    @JvmField val bulk: BulkDownloadProgress? = null,
) {
    /** Whether the sheet shows. */
    val visible: Boolean get() = episode != null || bulkEpisodes.isNotEmpty()

    /** The episodes a download takes: the sheet's one, or the picked ones of "download all". */
    fun episodes(): List<Episode> = episode?.let(::listOf) ?: bulkEpisodes.filter { it.number in bulkSelected }
}

/** DownloadViewModel.stateFlow: the sheet, each episode's download by number, and the chosen server (an effect key). */
data class InitialState(
    @JvmField val download: DownloadState = DownloadState(),
    @JvmField val progress: Map<Int, EpisodeDownload> = emptyMap(),
    @JvmField val server: String? = null,
)

/**
 * The Details route's download view model (DownloadScreenContent2 resolves it per anime as "download-<id>"). The file
 * of this name in the first commit is another version (a generic track/params controller on DownloadRepository2 and
 * DownloadControllerImpl, which have no file) and stays held; this class has the members its callers use.
 * Downloads are gated by the rewarded-ad unlock ([cachedFlow]): a download asked for while locked is retained and the
 * ad is requested; only a granted reward unlocks. An unlocked download of an episode goes through DownloadRepository2
 * to the export service (ExternalDownloadService) or the in-app download service with the chosen server and subtitle;
 * "download all" makes a batch of the picked episodes that BulkDownloadManager's worker takes into downloads.
 */
class DownloadViewModel(
    private val animeId: String,
    /** The download repository (ReferenceInvoker kind 9 removes through it as `session`). */
    @JvmField val session: DownloadService,
    private val api: AnimeRemoteApi,
    private val ads: AdProvider,
    private val sources: DownloadRepository2,
    private val bulkDownloads: BulkDownloadManager,
) : ViewModel() {
    /** The anime's episode count (SuspendTask2 kind 10 sets it from the details). */
    @JvmField val countFlow = MutableStateFlow<Int?>(null)
    private val sheet = MutableStateFlow(DownloadState())

    /** Whether downloads are unlocked (a rewarded ad was watched). */
    @JvmField val cachedFlow = MutableStateFlow(false)
    private var retained: DownloadState? = null

    @JvmField val stateFlow: StateFlow<InitialState> = combine(sheet, session.downloads, bulkDownloads.state) { current, downloads, batches ->
        val progress = downloads.filter { it.metadata.resolveSoltetorId() == animeId }.associateBy { it.metadata.episodeNumber }
        val entry = batches[animeId]
        InitialState(
            current.copy(
                episodeDownload = current.episode?.let { progress[it.number] }, entry = entry,
                bulk = entry?.let { batch ->
                    BulkDownloadProgress(batch.existing + downloads.count { it.id in batch.queuedIds && it.isCompleted }, batch.request.episodes.size)
                },
            ),
            progress, current.server,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, InitialState())

    init {
        // CoroutineTask4 kind 7: a skip the anime's batch adds shows its message once (only the newest of several).
        var reported = 0
        viewModelScope.launch {
            bulkDownloads.state.collect { batches ->
                val skips = batches[animeId]?.skipped ?: return@collect
                if (skips.size > reported) {
                    val skip = skips.last()
                    val text = if (skip.reason == SkipReason.PREFERENCES_UNAVAILABLE) R.string.bulk_download_preferences_skipped else R.string.bulk_download_source_skipped
                    Toast.makeText(session.context, session.context.getString(text, skip.episodeNumber), Toast.LENGTH_SHORT).show()
                    reported = skips.size
                }
            }
        }
    }

    /** Opens the sheet for one episode and loads its servers. */
    fun open(info: AnimeInfo?, episode: Episode) {
        sheet.value = DownloadState(info = info, episode = episode, loading = true)
        session.sync()
        loadServers(episode.number)
    }

    /** Opens the sheet for "download all": every episode is picked at first. */
    fun openBulk(info: AnimeInfo?, episodes: List<Episode>) {
        if (episodes.isEmpty()) return
        sheet.value = DownloadState(info = info, bulkEpisodes = episodes, bulkSelected = episodes.map { it.number }.toSet(), loading = true)
        loadServers(episodes.first().number)
    }

    private fun loadServers(episodeNumber: Int) {
        viewModelScope.launch {
            val servers = runCatching { api.fetchServers(episodeNumber, sheet.value.info?.malId, animeId).data }.getOrNull()
            val byType = servers?.let { mapOf("sub" to it.sub, "dub" to it.dub, "raw" to it.raw).filterValues { list -> list.isNotEmpty() } }.orEmpty()
            val type = byType.keys.firstOrNull()
            sheet.update { it.copy(servers = byType, audio = type?.let(::StreamAudioOption), message = if (type == null) R.string.download_not_available else null, loading = type != null) }
            if (type != null) selectServer(byType.getValue(type).first().name)
        }
    }

    fun selectServer(name: String) {
        sheet.update { it.copy(server = name, sources = null, subtitle = null, loading = true) }
        loadSources()
    }

    /** Another audio type: its first server. */
    fun selectAudio(option: StreamAudioOption) {
        val servers = sheet.value.servers[option.type] ?: return
        sheet.update { it.copy(audio = option) }
        selectServer(servers.first().name)
    }

    fun selectSubtitle(track: Track) = sheet.update { it.copy(subtitle = track) }

    private fun loadSources() {
        val current = sheet.value
        val episode = current.episodes().firstOrNull() ?: current.bulkEpisodes.firstOrNull() ?: return
        val server = current.server ?: return
        viewModelScope.launch {
            val sources = runCatching {
                api.fetchSources(animeId, current.info?.malId, episode.number, server, current.audio?.type ?: "sub", false).data
            }.getOrNull()
            // An answer for a server that is no longer chosen is dropped.
            sheet.update {
                if (it.server != server) it
                else it.copy(
                    sources = sources, loading = false, message = if (sources?.sources.isNullOrEmpty()) R.string.download_not_available else null,
                    subtitle = sources?.tracks?.firstOrNull { track -> track.default } ?: sources?.tracks?.firstOrNull(),
                )
            }
        }
    }

    /** "Download all": an episode in or out of the picked ones. */
    fun selectBulkEpisode(episode: Episode) = sheet.update {
        it.copy(bulkSelected = if (episode.number in it.bulkSelected) it.bulkSelected - episode.number else it.bulkSelected + episode.number)
    }

    /** Stops the "download all" batch: its work is cancelled, its unfinished downloads removed (the finished ones stay). */
    fun cancelBulkDownload() {
        val entry = bulkDownloads.findDownload(animeId) ?: return
        // Cancelled first, so a running worker's retryDownload finds the batch inactive and chains no further work.
        bulkDownloads.saveDownload(entry.copy(status = DownloadState4.CANCELED))
        WorkManager.getInstance(session.context).cancelUniqueWork(entry.id)
        bulkDownloads.cancelRelatedWork(entry)
        viewModelScope.launch { bulkDownloads.refreshDownload(animeId) }
    }

    fun dismiss() {
        sheet.value = DownloadState()
    }

    fun delete(id: String) = session.removeDownload(id)

    fun setPaused(id: String, paused: Boolean) = if (paused) session.pause(id) else session.resume(id)

    /** Keeps the sheet's request so that it goes on once downloads are unlocked. */
    fun retainDownloadRequest() {
        retained = sheet.value
    }

    /**
     * Asks for the rewarded ad that unlocks downloads. A granted reward unlocks them and runs the retained request;
     * any other outcome (no ad, skipped, ads not set up) leaves them locked with a message.
     */
    fun unlockDownloads() {
        val manager = ads as? RewardedAdManager
        if (manager == null) {
            sheet.update { it.copy(message = R.string.rewarded_ad_unavailable) }
            return
        }
        manager.pendingRequest = PendingRequest(WeakReference<Activity>(null), object : RewardAdCallback {
            override fun invoke() {
                cachedFlow.value = true
            }

            override fun invoke(outcome: RewardAdOutcome) {
                if (outcome == RewardAdOutcome.RewardEarned || cachedFlow.value) {
                    cachedFlow.value = true
                    retained?.let { request -> retained = null; sheet.value = request; download(true) }
                    return
                }
                sheet.update {
                    it.copy(message = when (outcome) {
                        RewardAdOutcome.NotConfigured -> R.string.rewarded_ads_not_configured
                        RewardAdOutcome.Skipped -> R.string.rewarded_ad_skipped
                        RewardAdOutcome.AlreadyShowing -> R.string.rewarded_ad_already_showing
                        else -> R.string.rewarded_ad_unavailable
                    })
                }
            }
        })
        manager.initializeSdk()
    }

    /**
     * Downloads the sheet's episode with the chosen server, audio and subtitle: to the export folder ([external]) or in
     * the app (InternalDownloadService); for "download all", the picked episodes become a batch of BulkDownloadManager.
     * While locked, the request is retained and the ad is asked for instead.
     */
    fun download(external: Boolean) {
        if (!cachedFlow.value) {
            retainDownloadRequest()
            unlockDownloads()
            return
        }
        val current = sheet.value
        val server = current.server ?: return
        val type = current.audio?.type ?: "sub"
        val info = current.info
        val request = BulkDownloadRequest(
            animeId, info?.anilistId ?: 0, info?.malId, info?.title?.let { it.english ?: it.romaji ?: it.userPreferred } ?: animeId,
            info?.coverImage?.large, info?.bannerImage, info?.seasonYear, info?.format, current.episodes(), server, type,
            StreamAudioOption(type), current.subtitle, current.sources?.sources?.firstOrNull()?.quality ?: "", external,
        )
        viewModelScope.launch {
            if (current.bulkEpisodes.isNotEmpty()) {
                bulkDownloads.createDownload(request).onFailure { sheet.update { it.copy(message = R.string.download_all_queue_failed) } }.onSuccess { dismiss() }
                return@launch
            }
            current.episode?.let { episode ->
                if (sources.resolve(request, episode) == null) sheet.update { it.copy(message = R.string.external_download_not_available) }
            }
        }
    }
}
