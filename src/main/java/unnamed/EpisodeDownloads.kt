package unnamed

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltetor.android.R
import com.soltetor.model.Episode
import com.soltetor.model.download.DownloadStorageType
import com.soltetor.model.download.EpisodeDownloadState
import com.soltetor.model.download.external.ExternalStreamKey
import com.soltetor.model.watch.Skips
import com.soltetor.model.watch.SourcesResponse
import com.soltetor.model.watch.StreamAudioOption
import com.soltetor.model.watch.Track
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * The anime's "download all" run as DownloadScreenContent2 reads it (`status`, which it calls DownloadStatus: the first
 * commit's bulk status DownloadState4): the downloads it started; WAITING_FOR_DOWNLOADS while they run,
 * WAITING_FOR_NETWORK while one waits for Wi-Fi, COMPLETED once all are done, FAILED if one failed, CANCELED once
 * none is left.
 */
data class DownloadEntry(@JvmField val ids: List<String>, @JvmField val status: DownloadState4)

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
    /** The "download all" run and its progress (episodes done of all). */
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
 * ad is requested; only a granted reward unlocks. An unlocked download of an episode goes to the export service
 * (ExternalDownloadService) or the in-app download service with the chosen server's source and subtitle.
 */
class DownloadViewModel(
    private val animeId: String,
    /** The download repository (ReferenceInvoker kind 9 removes through it as `session`). */
    @JvmField val session: DownloadService,
    private val api: AnimeRemoteApi,
    private val ads: AdProvider,
    private val settings: DownloadFactoryConfig,
) : ViewModel() {
    /** The anime's episode count (SuspendTask2 kind 10 sets it from the details). */
    @JvmField val countFlow = MutableStateFlow<Int?>(null)
    private val sheet = MutableStateFlow(DownloadState())

    /** Whether downloads are unlocked (a rewarded ad was watched). */
    @JvmField val cachedFlow = MutableStateFlow(false)
    private var retained: DownloadState? = null

    private val bulkRun = MutableStateFlow<List<String>>(emptyList())

    @JvmField val stateFlow: StateFlow<InitialState> = combine(sheet, session.downloads, bulkRun) { current, downloads, run ->
        val progress = downloads.filter { it.metadata.resolveSoltetorId() == animeId }.associateBy { it.metadata.episodeNumber }
        val runDownloads = downloads.filter { it.id in run }
        val entry = if (run.isEmpty()) null else DownloadEntry(run, when {
            runDownloads.isEmpty() -> DownloadState4.CANCELED
            runDownloads.any { it.state == EpisodeDownloadState.FAILED } -> DownloadState4.FAILED
            runDownloads.all { it.isCompleted } -> DownloadState4.COMPLETED
            runDownloads.any { it.isWaitingForWifi } -> DownloadState4.WAITING_FOR_NETWORK
            else -> DownloadState4.WAITING_FOR_DOWNLOADS
        })
        InitialState(
            current.copy(
                episodeDownload = current.episode?.let { progress[it.number] }, entry = entry,
                bulk = if (run.isEmpty()) null else BulkDownloadProgress(runDownloads.count { it.isCompleted }, run.size),
            ),
            progress, current.server,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, InitialState())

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

    /** Stops the "download all" run: its unfinished downloads are removed (the finished ones stay). */
    fun cancelBulkDownload() {
        val unfinished = session.downloads.value.filter { it.id in bulkRun.value && !it.isCompleted }
        unfinished.forEach { session.removeDownload(it.id) }
        bulkRun.value = emptyList()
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
     * Downloads the sheet's episodes with the chosen source: to the export folder ([external]) or in the app
     * (InternalDownloadService). While locked, the request is retained and the ad is asked for instead.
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
        viewModelScope.launch {
            val treeUri = settings.settings.first().externalLocationUri
            val started = ArrayList<String>()
            for (episode in current.episodes()) {
                val response = if (episode.number == current.episode?.number && current.sources != null) current.sources
                else runCatching { api.fetchSources(animeId, current.info?.malId, episode.number, server, type, false).data }.getOrNull()
                val source = response?.sources?.firstOrNull()
                if (response == null || source == null) {
                    sheet.update { it.copy(message = R.string.external_download_not_available) }
                    continue
                }
                val subtitle = current.subtitle?.takeIf { episode.number == current.episode?.number }
                    ?: response.tracks?.firstOrNull { it.default }
                if (!external) {
                    session.addInternal("$animeId-${episode.number}", metadata(current.info, episode, server, type, response, source, subtitle, DownloadStorageType.INTERNAL))
                    started += "$animeId-${episode.number}"
                    continue
                }
                ExternalDownloadStore(session.context).addDownload(
                    ExternalDownloadRequest(
                        "$animeId-${episode.number}", metadata(current.info, episode, server, type, response, source, subtitle),
                        emptyList<ExternalStreamKey>(), subtitle?.let { ExternalSubtitleRequest(it.url, "${it.lang ?: it.id}.vtt", it.lang, it.label, it.default, it.id, null) },
                        treeUri, com.soltetor.model.download.DownloadSettings.DEFAULT_EXTERNAL_LOCATION,
                    ),
                )
                session.enqueue("$animeId-${episode.number}")
                started += "$animeId-${episode.number}"
            }
            if (current.bulkEpisodes.isNotEmpty()) {
                bulkRun.value = started
                dismiss()
            }
        }
    }

    private fun metadata(
        info: AnimeInfo?, episode: Episode, server: String, type: String, response: SourcesResponse,
        source: com.soltetor.model.watch.Source, subtitle: Track?, storage: DownloadStorageType = DownloadStorageType.EXTERNAL,
    ) = OfflineDownloadMetadata(
        1, animeId, info?.anilistId ?: 0, info?.malId, info?.title?.let { it.english ?: it.romaji ?: it.userPreferred } ?: animeId,
        episode.title ?: "Episode ${episode.number}", episode.number, info?.coverImage?.large, episode.image, info?.bannerImage,
        episode.filler, episode.description, episode.length, info?.seasonYear, info?.format, server, type, storage,
        source.quality, source.url, if (source.type.contains("hls", true) || source.url.contains(".m3u8")) "application/x-mpegURL" else "video/mp4",
        response.headers ?: emptyMap<String, String>(),
        subtitle?.let { OfflineSubtitleMetadata(127, "${it.lang ?: it.id}.vtt", it.lang, it.label, it.default, it.id, null) },
        response.skips ?: Skips(), episode.airedAt, System.currentTimeMillis(), null, type, response.playback, response.punchPlayback, null, "legacy-clear", null, 0,
    )
}
