package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaItemStatus
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.MediaStatus
import com.soltetor.download.data.model.OfflinePlayback
import com.soltetor.model.Episode
import com.soltetor.model.Server
import com.soltetor.model.watch.Source
import com.soltetor.model.watch.SourcesResponse
import com.soltetor.model.watch.Track
import com.soltetor.model.watch.WatchSession
import com.soltetor.model.watch.shiro.ShiroPlaybackPlan
import com.soltetor.remote.BackendOverride
import java.util.Base64
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject

/**
 * The playback side of the player (the view model's `playbackState`), LockState.copy's eleven fields in their order:
 * playing, buffering (`waiting`), full screen (`locked`: WatchCommandAdapter kinds 20 and 27, LockScreenTapHandler,
 * ScreenOrientationController), the position and duration, an error, a seek under way (kind 19), the gesture shown,
 * loading (PlaybackSourceLoader), casting and the Cast device.
 */
data class LockState(
    @JvmField val isPlaying: Boolean = false,
    @JvmField val waiting: Boolean = false,
    @JvmField val locked: Boolean = false,
    @JvmField val positionMs: Long = 0L,
    @JvmField val durationMs: Long = 0L,
    @JvmField val error: String? = null,
    @JvmField val seeking: Boolean = false,
    @JvmField val gesture: Any? = null,
    @JvmField val isLoading: Boolean = false,
    @JvmField val isCasting: Boolean = false,
    @JvmField val castDeviceName: String? = null,
    /** PlayerScreen's reads: the controls shown (kind 24), the episode played to its end, the subtitle cues showing. */
    @JvmField val controlsShown: Boolean = true,
    @JvmField val ended: Boolean = false,
    @JvmField val subtitleCues: List<androidx.media3.common.text.Cue> = emptyList(),
) {
    companion object {
        /** The first commit's copy: a set bit of [keep] keeps that field (in order), a clear one takes the argument. */
        @JvmStatic
        fun copy(
            state: LockState, isPlaying: Boolean, waiting: Boolean, locked: Boolean, positionMs: Long, durationMs: Long, error: String?,
            seeking: Boolean, gesture: Any?, isLoading: Boolean, isCasting: Boolean, castDeviceName: String?, keep: Int,
        ) = LockState(
            if (keep and 1 != 0) state.isPlaying else isPlaying, if (keep and 2 != 0) state.waiting else waiting,
            if (keep and 4 != 0) state.locked else locked, if (keep and 8 != 0) state.positionMs else positionMs,
            if (keep and 16 != 0) state.durationMs else durationMs, if (keep and 32 != 0) state.error else error,
            if (keep and 64 != 0) state.seeking else seeking, if (keep and 128 != 0) state.gesture else gesture,
            if (keep and 256 != 0) state.isLoading else isLoading, if (keep and 512 != 0) state.isCasting else isCasting,
            if (keep and 1024 != 0) state.castDeviceName else castDeviceName, state.controlsShown, state.ended, state.subtitleCues,
        )
    }
}

/**
 * UiState's copy with names, for Kotlin (the first commit's Java bodies use the masked `UiState.copy`). Besides the 38
 * fields it takes the names OfflineEpisodeOpener uses for some of them (server, isDub, subtitleLanguage, audioLanguage,
 * streamSource, quality, qualityOptions, subDownload and dubDownload for the two download slots); `animeSettings` and
 * `hasChapters` have no field in the 38 (the opener reads autoPlay from the former).
 */
fun UiState.copy(
    engagement: EngagementState = this.engagement, session: WatchSession? = this.session, currentEpisode: Episode? = this.currentEpisode,
    sourcesResponse: SourcesResponse? = this.sourcesResponse, selectedServer: String? = this.selectedServer,
    selectedQuality: String? = this.selectedQuality, selectedScale: String? = this.selectedScale, dubEnabled: Boolean = this.dubEnabled,
    playbackSpeed: Float = this.playbackSpeed, subtitlesEnabled: Boolean = this.subtitlesEnabled,
    selectedSubtitleTrack: Track? = this.selectedSubtitleTrack, preferredSubtitleLanguage: String? = this.preferredSubtitleLanguage,
    subtitlePreferences: SubtitlePreferences = this.subtitlePreferences, embeddedAudioTracks: List<AudioTrack> = this.embeddedAudioTracks as List<AudioTrack>,
    selectedEmbeddedAudioTrack: AudioTrack? = this.selectedEmbeddedAudioTrack, preferredAudioLanguage: String? = this.preferredAudioLanguage,
    autoPlay: Boolean = this.autoPlay, autoSkip: Boolean = this.autoSkip, autoNext: Boolean = this.autoNext,
    availableServers: Server? = this.availableServers, availableQualities: List<String> = this.availableQualities as List<String>,
    activeDownload: EpisodeDownload? = this.activeDownload, activeExternalDownload: EpisodeDownload? = this.activeExternalDownload,
    isOfflinePlayback: Boolean = this.isOfflinePlayback, hasOfflineSubtitle: Boolean = this.hasOfflineSubtitle, isIntroSkipped: Boolean = this.isIntroSkipped,
    isOutroSkipped: Boolean = this.isOutroSkipped, isLoading: Boolean = this.isLoading,
    server: String? = selectedServer, isDub: Boolean = dubEnabled, subtitleLanguage: String? = preferredSubtitleLanguage,
    audioLanguage: String? = preferredAudioLanguage, streamSource: SourcesResponse? = sourcesResponse, quality: String? = selectedQuality,
    qualityOptions: List<String> = availableQualities, subDownload: EpisodeDownload? = activeDownload,
    dubDownload: EpisodeDownload? = activeExternalDownload, animeSettings: AnimeSettings? = null, hasChapters: Boolean = false,
    episodes: PlaybackState<*> = this.episodes,
): UiState = UiState(
    engagement, session, currentEpisode, watchProgressList, streamSource, server, quality, selectedScale, isDub, playbackSpeed,
    subtitlesEnabled, selectedSubtitleTrack, subtitleLanguage, subtitlePreferences, embeddedAudioTracks, selectedEmbeddedAudioTrack,
    audioLanguage, autoPlay, autoSkip, autoNext, subtitleStyle, episodes, info, availableServers, qualityOptions, subDownload, dubDownload,
    isOfflinePlayback, hasOfflineSubtitle, isDownloadPreparing, animeListItem, isSavedToList, isIntroSkipped, isOutroSkipped, isLoading,
    isServersLoading, isQualitiesLoading, isAudioTracksLoading,
)

/** OfflineEpisodeOpener's names for the state's session and audio. */
val UiState.anime: WatchSession? get() = session
val UiState.isDub: Boolean get() = dubEnabled
val UiState.server: String? get() = selectedServer
val UiState.subDownload: EpisodeDownload? get() = activeDownload
val UiState.dubDownload: EpisodeDownload? get() = activeExternalDownload

/** The session as OfflineEpisodeOpener reads its anime: a download's source type marks it offline. */
val WatchSession.downloadKey: String? get() = offlineSourceType
val WatchSession.id: Int get() = anilistId
val WatchSession.externalId: String? get() = soltetorId?.trim()?.takeIf(String::isNotEmpty)
val WatchSession.mappingId: Int? get() = malId
val WatchSession.title: String get() = episodeTitle
fun WatchSession.progressKey(): String = animeId
fun WatchSession.preferenceKey(): String = animeId

/** The audio language's choice of sub or dub: English is dub, anything else sub (the region dropped). */
fun isDubLanguage(language: String): Boolean = language.substringBefore('-').lowercase(Locale.ROOT) == "en"

/** A message for the player's screen (the overlay shows it; OfflineEpisodeOpener and PlaybackSourceLoader send them). */
data class ErrorEvent(@JvmField val message: String)

/** Where a watch history row lets an episode start (a watched one starts over) and its length. */
data class ResumePoint(val positionMs: Long?, val durationMs: Long)

fun WatchProgress?.toResumePoint() = ResumePoint(this?.takeUnless { it.completed }?.positionMs, this?.durationMs ?: 0L)

/** The per-anime player settings OfflineEpisodeOpener reads: autoplay is the player's own (none per anime). */
data class AnimeSettings(val autoPlay: Boolean?)

/** The player settings as OfflineEpisodeOpener reads them for an anime (LocaleEmitter: the anime's own choice first). */
private fun AnimeSettingsStore.choice(key: String?, variant: Int): Flow<String?> = flow {
    context.animeSettingsDataStore.data.collect { LocaleEmitter(this, key, this@choice, variant.toByte()).emit(it) }
}

fun AnimeSettingsStore.audioLanguage(key: String?) = choice(key, 0)
fun AnimeSettingsStore.preferredServer(key: String?) = choice(key, 1)
fun AnimeSettingsStore.subtitleLanguage(key: String?) = choice(key, 2)
fun AnimeSettingsStore.animeSettings(key: String?) = context.animeSettingsDataStore.data.map { AnimeSettings(null) }
fun AnimeSettingsStore.autoPlay() = context.animeSettingsDataStore.data.map { it[AnimeSettingsStore.autoPlayKey] }

/** The downloads as OfflineEpisodeOpener looks one up: the anime's episode downloaded with that audio (source type). */
fun DownloadService.findDownload(animeKey: String, anilistId: Int, episode: Int, sourceType: String, title: String): EpisodeDownload? {
    sync()
    return downloads.value.firstOrNull {
        val m = it.metadata
        (m.resolveSoltetorId() == animeKey || (anilistId > 0 && m.anilistId == anilistId)) && m.episodeNumber == episode &&
            m.sourceType.equals(sourceType, true) && it.isCompleted()
    }
}

/** The download's chapter marks (OfflineEpisodeOpener's hasChapters): its intro and outro. */
val OfflineDownloadMetadata.chapters: com.soltetor.model.watch.Skips? get() = skips

/**
 * An episode's sources on a server as the player follows them (OfflineEpisodeOpener's stream repository): loading, then
 * the reply's data (none when the server has no sources for it), or the error of a request that failed.
 */
fun AnimeRemoteApi.sources(animeId: String, malId: Int?, episode: Int, audio: String, server: String, refresh: Boolean): Flow<PlaybackState<SourcesResponse?>> = flow {
    emit(PlaybackStateLoading)
    val reply = try {
        PlaybackStateActive(fetchSources(animeId, malId, episode, server, audio, refresh).let { if (it.success) it.data else null })
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // A reply it cannot read or a request that failed: no text of the exception for the screen (the loader says what failed).
        PlaybackStateError(null, com.soltetor.model.Status.SERVER_ERROR)
    }
    emit(reply)
}

val EpisodeDownload.isDub: Boolean get() = metadata.sourceType.equals("dub", true)
val EpisodeDownload.info: OfflineDownloadMetadata get() = metadata

/**
 * The watch history as the player writes it (WatchProgressUpdater's repository): the DAO, the cloud sync that carries
 * a history entry shown again ("UNHIDE|<anime>", CloudSyncRepository.syncRemovals), and the rule that a save from an
 * older load never overwrites one from a newer load of the same episode.
 */
internal class WatchProgressRepository(@JvmField val stored: WatchProgressDao?, @JvmField val syncQueue: CloudSyncRepository?) {
    private val latest = ConcurrentHashMap<String, Long>()
    val dao: WatchProgressDao get() = stored ?: error("No watch history")

    fun shouldSave(entryId: Long, title: String?, seasonNumber: Int, episodeNumber: Int): Boolean {
        val key = "$title:$seasonNumber:$episodeNumber"
        return entryId >= (latest.merge(key, entryId) { old, new -> maxOf(old, new) } ?: entryId)
    }

    suspend fun getProgress(animeKey: String, anilistId: Int, episode: Int) = stored?.getProgress(animeKey, anilistId, episode)
}

/** Source step of one load (OfflineEpisodeOpener's stream collector): each state of the sources goes to PlaybackSourceLoader. */
class StreamCollector(
    private val requestId: Long, private val viewModel: PlayerViewModel, private val callback: EpisodeDownload?, private val index: Int,
    private val position: kotlin.jvm.internal.Ref.ObjectRef<Long?>, private val forceRestart: Boolean, private val streamUrl: String,
    private val dub: Boolean, private val server: String?, private val keepCache: Boolean, private val completion: kotlin.coroutines.Continuation<Any?>?,
) : suspend (PlaybackState<*>) -> Unit {
    override suspend fun invoke(state: PlaybackState<*>) {
        val ui = viewModel.uiState.value
        val episode = ui.session?.episodes?.firstOrNull { it.number == index }
        PlaybackSourceLoader(requestId, viewModel, episode, index, position, keepCache, streamUrl, dub, ui.availableServers,
            viewModel.audioFallback, null).invoke(state, null)
    }
}

/** A load sent to a Cast device: its stream, episode, request and number (OfflineEpisodeOpener, flushCastRequest). */
data class CastEpisodeInfo(@JvmField val episodeNumber: Int, @JvmField val dub: Boolean)
data class CastLoadRequest(@JvmField val streamUrl: String, @JvmField val episode: CastEpisodeInfo, @JvmField val requestId: Long, @JvmField val counter: Int)

/** The episode playing on the Cast device and where its load started (currentTrackKey). */
data class ProgressSnapshot(@JvmField val episodeNumber: Int, @JvmField val position: Long)

/** The audio track the Cast device reported active, and where (WatchCommandAdapter kind 5). */
data class TrackRef(@JvmField val castTrackId: Long, @JvmField val itemId: Int, @JvmField val contentId: String?)

/** The episode and subtitle switch remembered while casting when the server changes (kind 11). */
data class StateKey(@JvmField val episodeNumber: Int, @JvmField val subtitlesEnabled: Boolean)

/** A resumed session's position only moves forward (kind 6). */
class SeekGuard { @JvmField var minPosition = 0L }

/** The play time clock the progress saves follow; a seek stops it (kind 19). */
class WatchTimeTracker {
    @JvmField var lastTimestamp: Long? = null
    @JvmField var playing = false
}

/** The loads that played from a download, by request (kind 6 asks whether the playing one did). */
class LocalProgressStore {
    private val offline = ConcurrentHashMap<Long, Triple<String?, Int, Int>>()

    fun record(requestId: Long, session: WatchSession, episode: Int) = offline.put(requestId, Triple(session.soltetorId, session.anilistId, episode))

    fun isDownloaded(requestId: Long, soltetorId: String?, anilistId: Int, episode: Int): Boolean =
        offline[requestId]?.let { (id, anilist, number) -> number == episode && (id == soltetorId || anilist == anilistId) } == true
}

/** The player and the speed and track choices it is given (kinds 8, 12, 13, 25). */
class PlayerWrapper(@JvmField val player: Player) {
    fun setSpeed(speed: Float) = player.setPlaybackSpeed(speed)

    fun dispatch(parameters: TrackSelectionParameters) {
        player.trackSelectionParameters = parameters
    }
}

/** Kinds 9, 10 and 22: a switch kept in the player settings (0 autoplay next, 1 autoplay, 2 auto skip). */
class FlagUpdateLambda(private val viewModel: PlayerViewModel, private val value: Boolean, completion: Any?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = AnimeSettingsStore(viewModel.context)
        when (kind.toInt()) {
            0 -> store.setAutoNext(value)
            1 -> store.setAutoPlay(value)
            else -> store.setAutoSkip(value)
        }
    }
}

/** Kinds 21 and 12: the scale mode (0) or quality (1) in the state and kept in the player settings. */
class ServerUpdateLambda(private val viewModel: PlayerViewModel, private val value: String, completion: Any?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() == 0) {
            viewModel.uiState.update { it.copy(selectedScale = value) }
            viewModel.context.animeSettingsDataStore.edit { it[AnimeSettingsStore.scaleKey] = value }
        } else {
            viewModel.uiState.update { it.copy(selectedQuality = value) }
            AnimeSettingsStore(viewModel.context).setQuality(value)
        }
    }
}

/** Kind 13's subtitle choice kept for the anime (after the previous one), as the player settings store it. */
class MultiStepCoroutine(
    private val previous: Job?, private val viewModel: PlayerViewModel, private val animeKey: String, private val track: RemoteTracking,
    completion: Any?, kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        previous?.join()
        val store = AnimeSettingsStore(viewModel.context)
        track.language?.let { store.saveSubtitleLanguage(animeKey, it) }
    }
}

/** Kind 6 for a resumed session of the episode playing from a download: it goes on from the session's position. */
class ProgressRefreshJob(private val viewModel: PlayerViewModel, private val session: WatchSession, completion: Any?, kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(session = session) }
        viewModel.seekTo(session.position)
    }
}

/**
 * The player overlay's view model (no file in the first commit; its callers are WatchCommandAdapter (its commands),
 * PlaybackSourceLoader, OfflineEpisodeOpener, CastCallbackDispatcher and WatchProgressUpdater): the state is the
 * first commit's [UiState], an episode's servers and sources come from [AnimeRemoteApi] and play on a real ExoPlayer
 * ([player]) through the app's data sources (EncryptedDataSource for the Shiro provider, PunchDataSource for the
 * Punch provider, SubtitleDataSource for side-loaded subtitles).
 */
class PlayerViewModel internal constructor(
    private val api: AnimeRemoteApi, @JvmField val context: Context, progress: WatchProgressDao? = null, reactions: ReactionProcessor? = null,
    sync: CloudSyncRepository? = null, downloadService: DownloadService? = null,
) : ViewModel() {
    @JvmField val uiState = MutableStateFlow(
        UiState(
            EngagementState(), null, null, emptyList<WatchProgress>(), null, null, "Auto", "Fit", false, 1f, true, null, "en",
            SubtitlePreferences(), emptyList<AudioTrack>(), null, null, true, false, true,
            StyleSettings(1f, 0.9f, 1f, -1, -16777216, com.soltetor.model.settings.SubtitleFontFamily.entries.first(), false, 0f),
            UpdateIdle, UpdateIdle, null, emptyList<String>(), null, null, false, false, false, null, false, false, false, false, false, false, false,
        ),
    )
    @JvmField val playbackState = MutableStateFlow(LockState())
    @JvmField val player: ExoPlayer = ExoPlayer.Builder(context).setLooper(Looper.getMainLooper()).build()
    @JvmField val playerWrapper = PlayerWrapper(player)

    /** The player's messages (ErrorEvent); the overlay shows the latest. PlaybackSourceLoader sends through [messenger]. */
    @JvmField val events = MutableSharedFlow<Any>(replay = 1, extraBufferCapacity = 16)
    @JvmField val messenger = events

    @JvmField val preferences = AnimeSettingsStore(context)
    @JvmField val streamRepository = api
    @JvmField val downloads = downloadService ?: DownloadService(context)
    internal val progressRepository = WatchProgressRepository(progress, sync)

    /** Completed once the watch history can be read (OfflineEpisodeOpener waits for it before a saved position). */
    @JvmField val historyLoaded = CompletableDeferred<Unit>()
    @JvmField var metadataJob: Job? = null

    /** Bumped by every load; a result for an older load changes nothing (PlaybackSourceLoader, OfflineEpisodeOpener). */
    @JvmField var sessionEpoch = 0L
    var currentRequestId: Long
        get() = sessionEpoch
        set(value) { sessionEpoch = value }

    @JvmField var pendingJob: Job? = null
    @JvmField var trackJob: Job? = null
    @JvmField var positionJob: Job? = null
    private var ticker: Job? = null

    /** The servers set aside after failing (PlaybackSourceLoader, kind 11 clears them). */
    @JvmField val serverFallbacks = mutableSetOf<String>()
    @JvmField var pendingServerName: String? = null
    @JvmField var pendingServerId = 0L
    /** The load is the other audio's, tried once the chosen audio's servers all failed (PlaybackSourceLoader's preferEnglish). */
    @JvmField var audioFallback = false
    @JvmField val excludedLanguages = mutableSetOf<String>()
    @JvmField var lastStateKey: StateKey? = null
    @JvmField var preferredQuality = "Auto"
    @JvmField val languageNotice = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
    @JvmField val seekGuard = SeekGuard()
    @JvmField val progressStore = LocalProgressStore()
    /** The load whose episode is playing. */
    @JvmField var episodeKey = 0L
    @JvmField val progressThrottle = WatchTimeTracker()
    @JvmField var lastPosition = 0L
    @JvmField var seekTarget = C.TIME_UNSET
    @JvmField var seekStartOffset = 0L
    @JvmField var resumePositionMs = 0L
    private var requestedIndex = -1
    private var requestedPosition: Long? = null

    private val segments = ConcurrentHashMap<String, SegmentInfo>()
    private val client = OkHttpClient.Builder().addInterceptor(BackendOverride.interceptor()).build()
    private val cdn: DataSource.Factory = OkHttpDataSource.Factory(client)

    // Cast: the playing stream is registered with the relay, which serves it to the device on the local network.
    private val relayLazy = lazy { CastMediaRelay(context, client) }
    private val relay by relayLazy
    private var castSource: CastSource? = null
    // The devices that play a URL sent to them (MediaRouter's remote playback). The Cast SDK's own session (CastContext)
    // needs Google Play services, and its category for this app's receiver id (a placeholder) is refused as invalid; the
    // device's status reaches the Cast SDK's callback (CastCallbackDispatcher kind 0) as the SDK's MediaStatus.
    private val castSelector = MediaRouteSelector.Builder().addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK).build()
    /** The Cast devices the picker offers (WatchScreenKt's castDevicePicker). */
    @JvmField val castDevices = MutableStateFlow<List<CastDevice2>>(emptyList())
    /** A load sent to the device whose status has not yet shown it playing (CastCallbackDispatcher kind 0). */
    @JvmField var castActive = false
    @JvmField var isReloading = false
    @JvmField var autoplay = false
    @JvmField var castRequestCounter = 0
    @JvmField var pendingCastRequest: CastLoadRequest? = null
    @JvmField var currentTrackKey: ProgressSnapshot? = null
    @JvmField var lastSeekMs: Long? = null
    @JvmField var lastMediaState: TrackRef? = null
    @JvmField var lastTrackSelection: Any? = null
    private var castMediaStatus: MediaStatus? = null
    private val castCallback = CastCallbackDispatcher(this, 0)
    private var castPoll: Job? = null
    private var pendingTimeout: Job? = null
    private var serverSave: Job? = null
    private var castRouter: MediaRouter? = null

    init {
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                playbackState.update { it.copy(isPlaying = isPlaying) }
                if (isPlaying) startTicker()
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                if (!playWhenReady) recordPlayback(false)
            }

            override fun onPlaybackStateChanged(state: Int) {
                playbackState.update {
                    it.copy(waiting = state == Player.STATE_BUFFERING, durationMs = player.duration.coerceAtLeast(0L), ended = state == Player.STATE_ENDED)
                }
                if (state == Player.STATE_ENDED) {
                    recordPlayback(true)
                    if (uiState.value.autoNext) playNext()
                }
            }

            override fun onCues(cueGroup: androidx.media3.common.text.CueGroup) = playbackState.update { it.copy(subtitleCues = cueGroup.cues) }

            override fun onPlayerError(error: PlaybackException) {
                val state = uiState.value
                PlaybackSourceLoader.reportSourceError(this@PlayerViewModel, state.selectedServer, sessionEpoch, state.dubEnabled,
                    state.availableServers, audioFallback, state.currentEpisode?.number ?: 0,
                    kotlin.jvm.internal.Ref.ObjectRef<Long?>().also { it.element = player.currentPosition }, error.message ?: "Failed to prepare video source")
            }
        })
        // The player settings' quality, autoplay next, auto skip and scale (OfflineEpisodeOpener waits for them before a load).
        metadataJob = viewModelScope.launch {
            val prefs = context.animeSettingsDataStore.data.first()
            prefs[AnimeSettingsStore.qualityKey]?.let { preferredQuality = it }
            uiState.update {
                it.copy(selectedQuality = prefs[AnimeSettingsStore.qualityKey] ?: it.selectedQuality, autoNext = prefs[AnimeSettingsStore.autoNextKey] ?: it.autoNext,
                    autoSkip = prefs[AnimeSettingsStore.autoSkipKey] ?: it.autoSkip, selectedScale = prefs[AnimeSettingsStore.scaleKey] ?: it.selectedScale)
            }
        }
        viewModelScope.launch {
            progress?.getAllOnce()?.let { rows -> uiState.update { UiState.copy(it, null, null, null, rows, null, null, null, null, false, 0f, false, null, null, null, null, null, null, false, false, false, null, null, null, null, null, null, null, false, false, false, null, false, false, false, false, false, false, false, -9, 63) } }
            historyLoaded.complete(Unit)
        }
    }

    /** The reported position while nothing is cast, else the device's. */
    fun getCurrentPositionMs(): Long = if (playbackState.value.isCasting) playbackState.value.positionMs else player.currentPosition.coerceAtLeast(0L)

    /**
     * WatchCommandAdapter kind 6 with a new session (or one resumed elsewhere): its episode loads. A session opened without
     * its episodes (a watch history row) loads them first: CoroutineTask4's default case puts them in the session and
     * starts the episode ([onPlaybackReady]).
     */
    fun setMediaItem(session: WatchSession) {
        val fresh = uiState.value.session?.animeId != session.animeId
        uiState.update { it.copy(session = session, currentEpisode = session.episodes.firstOrNull { e -> e.number == session.startEpisodeNumber }) }
        if (fresh) serverFallbacks.clear()
        if (session.episodes.isEmpty()) {
            viewModelScope.launch { CachedSource(api).fetchFlow(session.animeId).collect { CoroutineTask4(this@PlayerViewModel, session.animeId, null, 26).invoke(it, null) } }
            return
        }
        uiState.update { it.copy(episodes = PlaybackStateActive(session.episodes)) }
        onPlaybackReady()
    }

    /** The session's episode loads, from the session's position when it has one. */
    fun onPlaybackReady() {
        val session = uiState.value.session ?: return
        loadEpisode(session.startEpisodeNumber, session.position.takeIf { it > 0L }, isOffline = session.offlineSourceType != null, isLocal = true)
    }

    /** Plays an episode of the session from where its watch history left it. */
    fun playEpisode(number: Int) = loadEpisode(number, null)

    /**
     * One load of an episode (OfflineEpisodeOpener): its saved position or [position], the player settings' choices,
     * then the sources of the server [fetchStreamUrl] picks, or a download's media when [isOffline]; [fallback] marks
     * the other audio's try.
     */
    fun loadEpisode(
        number: Int, position: Long? = null, fallback: Boolean = false, callback: EpisodeDownload? = null, forceRestart: Boolean = false,
        isOffline: Boolean = uiState.value.isOfflinePlayback && uiState.value.session?.offlineSourceType != null, isLocal: Boolean = false,
        keepCache: Boolean = false,
    ) {
        val session = uiState.value.session ?: return
        val requestId = ++sessionEpoch
        audioFallback = fallback
        pendingJob?.cancel()
        if (number != uiState.value.currentEpisode?.number) {
            // The episode being left keeps where it was (an ended one was written at its end).
            if (player.playbackState != Player.STATE_ENDED) recordPlayback(false)
            serverFallbacks.clear()
            lastPosition = 0L
        }
        requestedIndex = number
        requestedPosition = position
        uiState.update {
            it.copy(currentEpisode = session.episodes.firstOrNull { e -> e.number == number }, isLoading = true, sourcesResponse = null,
                isIntroSkipped = false, isOutroSkipped = false, isOfflinePlayback = false)
        }
        playbackState.update { it.copy(positionMs = position ?: 0L, error = null) }
        pendingJob = viewModelScope.launch {
            serverSave?.join()
            OfflineEpisodeOpener(this@PlayerViewModel, position, isOffline, null, number, requestId, forceRestart, isLocal, keepCache, false, callback)()
        }
    }

    /** Where a load of episode [index] starts: the position the load was asked for, else [storedMs] (a saved one), else 0. */
    fun resolveStartPosition(index: Int, storedMs: Long?): Long =
        requestedPosition?.takeIf { index == requestedIndex } ?: storedMs ?: 0L

    /** Where the episode goes on after a failure: the player's position on it, else the load's start. */
    fun resolvePosition(index: Int, target: Long?): Long =
        player.currentPosition.takeIf { index == uiState.value.currentEpisode?.number && player.mediaItemCount > 0 && it > 0L && episodeKey == sessionEpoch }
            ?: target ?: resolveStartPosition(index, null)

    /** A position the watch history still has to give for the episode (kind 25 waits for it). */
    fun findSavedPosition(episode: Int?): Long? = requestedPosition?.takeIf { uiState.value.isLoading && episode == requestedIndex }

    /**
     * The server of the episode's current audio (OfflineEpisodeOpener's stream URL): the episode's servers are fetched,
     * then the chosen one if it has not failed, else the first that has not. Empty when none is left.
     */
    suspend fun fetchStreamUrl(local: Boolean): String {
        val session = uiState.value.session ?: return ""
        val number = uiState.value.currentEpisode?.number ?: session.startEpisodeNumber
        // A server's failure loads the episode again on the next server of the servers already fetched.
        val servers = uiState.value.availableServers.takeIf { isReloading && !local }.also { isReloading = false }
            ?: try {
                api.fetchServers(number, session.malId, session.animeId).takeIf { it.success }?.data
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
        uiState.update { it.copy(availableServers = servers) }
        val list = servers?.let { if (uiState.value.dubEnabled) it.dub else it.sub }.orEmpty()
        return chooseServer(list, uiState.value.selectedServer, serverFallbacks)?.name?.also { name ->
            uiState.update { it.copy(selectedServer = name) }
        } ?: ""
    }

    /**
     * PlaybackSourceLoader's next source: the failed server ([pendingServerName]) is set aside and the episode loads on
     * the next one of its audio; false when none is left.
     */
    fun tryAlternateSource(reason: Any?): Boolean {
        val state = uiState.value
        pendingServerName?.let { serverFallbacks += it }
        val list = state.availableServers?.let { if (state.dubEnabled) it.dub else it.sub }.orEmpty()
        val next = chooseServer(list, null, serverFallbacks) ?: return false
        if (pendingServerId != sessionEpoch) return true
        val number = state.currentEpisode?.number ?: return false
        uiState.update { it.copy(selectedServer = next.name) }
        isReloading = true
        loadEpisode(number, resolvePosition(number, playbackState.value.positionMs.takeIf { it > 0L }), audioFallback)
        return true
    }

    /** The given episode's sources on the chosen server go to the player; the subtitle follows the preferred language. */
    fun playSource(response: SourcesResponse, episode: Episode?, position: Long?, useCache: Boolean) {
        val state = uiState.value
        val source = chooseSource(response.sources.orEmpty(), state.selectedQuality) ?: error("No playable source")
        val tracks = response.tracks.orEmpty()
        val subtitle = state.copy(sourcesResponse = response).createSubtitleTrack(tracks)
        val plan = response.playback?.let(::validatePlan)
        val punch = response.punchPlayback?.let(PunchDataSource::trustedUrlInfo)
        val subtitleUris = LinkedHashSet<Any>(tracks.map { Uri.parse(it.url) })
        val upstream = DataSource.Factory {
            when {
                plan != null -> EncryptedDataSource(cdn, plan, segments)
                punch != null -> PunchDataSource(cdn, punch, subtitleUris)
                else -> cdn.createDataSource()
            }
        }
        val factory = DataSource.Factory { SubtitleDataSource(upstream.createDataSource(), subtitleUris) }
        val item = MediaItem.Builder()
            .setUri(source.url)
            .setMimeType(if (source.type.contains("mpegurl", true) || source.url.substringBefore('?').endsWith(".m3u8")) MimeTypes.APPLICATION_M3U8 else null)
            .setSubtitleConfigurations(tracks.map {
                MediaItem.SubtitleConfiguration.Builder(Uri.parse(it.url)).setId(it.id).setLanguage(it.lang).setLabel(it.label)
                    .setMimeType(MimeTypes.TEXT_VTT).setSelectionFlags(if (it.default) C.SELECTION_FLAG_DEFAULT else 0).build()
            })
            .build()
        val casting = playbackState.value.isCasting
        player.setMediaSource(DefaultMediaSourceFactory(factory).createMediaSource(item))
        player.prepare()
        if (position != null && position > 0L) player.seekTo(position)
        player.setPlaybackSpeed(state.playbackSpeed)
        player.playWhenReady = state.autoPlay && !casting
        episodeKey = sessionEpoch
        // The source the relay may serve to a Cast device; one the app decodes itself is read through its data source.
        castSource?.let { relay.sourcesById.remove(it.id); relay.sourcesByUrl.remove(it.mediaSource.localConfiguration!!.uri.toString()) }
        castSource = CastSource(UUID.randomUUID().toString(), item, if (plan != null || punch != null) upstream else null,
            plan?.maxPlaylistBytes ?: response.punchPlayback?.maxBytes ?: MAX_PLAYLIST_BYTES, response.headers.orEmpty())
            .also { relay.sourcesByUrl[source.url] = it; relay.sourcesById[it.id] = it }
        uiState.update {
            it.copy(availableQualities = listOf("Auto") + response.sources.orEmpty().map(Source::quality).filterNot { q -> q.equals("auto", true) },
                selectedSubtitleTrack = subtitle, isLoading = false)
        }
        applySubtitle()
        if (casting) syncCastMedia()
    }

    /**
     * OfflineEpisodeOpener: a downloaded episode plays from the offline store on the download's own session, so the
     * player opened on that session keeps this media; a forced restart starts from the beginning. A saved subtitle
     * (side-loaded by DownloadService.loadDownload) is the state's "offline_sub" track and the selected one.
     */
    fun playOffline(details: OfflinePlayback, startPosition: Long?, forceRestart: Boolean) {
        val session = uiState.value.session ?: details.session()
        progressStore.record(sessionEpoch, session, details.metadata.episodeNumber)
        episodeKey = sessionEpoch
        val subtitle = details.metadata.subtitle?.takeIf { details.mediaSource.mediaItem.localConfiguration?.subtitleConfigurations.orEmpty().isNotEmpty() }
        uiState.update {
            it.copy(hasOfflineSubtitle = subtitle != null, selectedSubtitleTrack = subtitle?.let { s -> Track("offline_sub", s.fileName, s.lang, s.label ?: "English", s.isDefault) })
        }
        applySubtitle()
        player.setMediaSource(details.mediaSource)
        player.prepare()
        if (!forceRestart && startPosition != null && startPosition > 0L) player.seekTo(startPosition)
        player.playWhenReady = uiState.value.autoPlay
    }

    fun togglePlay() {
        player.playWhenReady = !player.playWhenReady
    }

    /** WatchCommandAdapter kind 26. */
    fun seekTo(position: Long) {
        player.seekTo(position.coerceAtLeast(0L))
        lastPosition = position.coerceAtLeast(0L)
        playbackState.update { it.copy(positionMs = position.coerceAtLeast(0L)) }
    }

    /** The speed while a hold lasts (2x); null ends the hold and brings back the chosen speed. */
    fun setHoldSpeed(speed: Float?) = player.setPlaybackSpeed(speed ?: uiState.value.playbackSpeed)

    private var playingBeforeHold = false

    /** The hold action Pause: playback stops while the hold lasts and goes on after it when it was playing. */
    fun setHoldPaused(paused: Boolean) {
        if (paused) playingBeforeHold = player.playWhenReady
        player.playWhenReady = !paused && playingBeforeHold
    }

    /** Kinds 20 and 27: full screen on or off. */
    fun setPlaybackLocked(locked: Boolean) = playbackState.update { it.copy(locked = locked) }

    /** Kind 24: the controls shown or hidden. */
    fun setIsControlsVisible(visible: Boolean) = playbackState.update { it.copy(controlsShown = visible) }

    /** The hold under way (its action) or none: PlayerScreen's hold indicator. */
    fun setHoldGesture(action: com.soltetor.model.settings.HoldAction?) = playbackState.update { it.copy(gesture = action) }

    /** Kinds 23 and 13: subtitles on or off. */
    fun setSubtitlesOn(enabled: Boolean) {
        uiState.update { it.copy(subtitlesEnabled = enabled) }
        applySubtitle()
        if (playbackState.value.isCasting) syncCastMedia()
    }

    /** Kind 13 on a stream: the track goes to the player. */
    fun selectSubtitle(track: Track) {
        uiState.update { it.copy(preferredSubtitleLanguage = track.lang ?: it.preferredSubtitleLanguage) }
        applySubtitle()
    }

    /** Kind 13 while casting: the device gets the episode again with this subtitle. */
    fun applySubtitleNow(track: Track) = syncCastMedia()

    /** The Cast device plays side-loaded WebVTT subtitles only. */
    fun isSupportedSubtitle(track: Track): Boolean = MediaUtils.formatOf(track).let { it == "vtt" || it == "unknown" }

    private fun applySubtitle() {
        val state = uiState.value
        val track = state.selectedSubtitleTrack
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !state.subtitlesEnabled || track == null)
            .setPreferredTextLanguage(track?.lang)
            .build()
    }

    /** Kind 5: the audio language of the choice, kept for the anime (English and Japanese as the dub choice). */
    fun setAudioLanguage(language: String) {
        val session = uiState.value.session ?: return
        viewModelScope.launch {
            when (language.substringBefore('-').lowercase(Locale.ROOT)) {
                "en" -> preferences.setDub(session.animeId, true)
                "ja" -> preferences.setDub(session.animeId, false)
                else -> preferences.saveAudioKey(session.animeId, language)
            }
        }
    }

    /** Kind 11: the chosen server, kept for the anime; the next load waits for it, as OfflineEpisodeOpener reads it back. */
    fun savePreferredServer(server: String) {
        val session = uiState.value.session ?: return
        serverSave = viewModelScope.launch { context.animeSettingsDataStore.edit { it[AnimeSettingsStore.sourceServerKey(session.animeId)] = server } }
    }

    /** Kind 5 for a stream's own audio tracks: the embedded tracks of the playing media, and one of them chosen. */
    fun updateSubtitleTracks() {
        uiState.update { it.copy(embeddedAudioTracks = embeddedAudio(player.currentTracks)) }
    }

    fun selectTrack(track: AudioTrack) {
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon().setPreferredAudioLanguage(track.language).build()
    }

    private fun embeddedAudio(tracks: Tracks): List<AudioTrack> = tracks.groups.withIndex().filter { it.value.type == C.TRACK_TYPE_AUDIO }
        .flatMap { (group, info) ->
            (0 until info.length).map { i ->
                val format = info.getTrackFormat(i)
                AudioTrack("embedded:$group:$i", format.label ?: format.language ?: "Audio ${i + 1}", format.language, null, null, group, i)
            }
        }

    /** Kind 12: the qualities the playing source offers (its sources' qualities; "Auto" first). */
    fun updateQualityOptions(tracks: Tracks) {
        val response = uiState.value.sourcesResponse ?: return
        val source = chooseSource(response.sources.orEmpty(), preferredQuality)
        if (source != null && source.url != player.currentMediaItem?.localConfiguration?.uri?.toString()) {
            val number = uiState.value.currentEpisode?.number ?: return
            loadEpisode(number, getCurrentPositionMs().takeIf { it > 0L }, audioFallback)
        }
    }

    /** Kind 25's duration, and CastCallbackDispatcher's from the device. */
    fun setDuration(duration: Long?) {
        if (duration != null && duration > 0L) playbackState.update { it.copy(durationMs = duration) }
    }

    /** Skip intro / skip outro: to the end of the range the position is in. */
    fun skip(range: SkipRange) {
        val intro = uiState.value.sourcesResponse?.skips?.intro == range
        seekTo((range.end * 1000).toLong())
        uiState.update { if (intro) it.copy(isIntroSkipped = true) else it.copy(isOutroSkipped = true) }
    }

    /** The next episode of the session, when there is one (autoplay next and the next button). */
    fun playNext() {
        val state = uiState.value
        val current = state.currentEpisode?.number ?: return
        val next = state.session?.episodes?.map { it.number }?.filter { it > current }?.minOrNull() ?: return
        loadEpisode(next, null)
    }

    /** WatchCommandAdapter kind 25 as a clock: the position is reported while playing, and auto skip acts on it. */
    private fun startTicker() {
        if (ticker?.isActive == true) return
        ticker = viewModelScope.launch {
            var ticks = 0
            while (isActive && player.isPlaying) {
                WatchCommandAdapter(this@PlayerViewModel, 25.toByte()).invoke(player.currentPosition)
                reportPlaybackState()
                if (++ticks % 20 == 0) recordPlayback(false)
                delay(500)
            }
        }
    }

    /** Auto skip on the reported position (CastCallbackDispatcher calls it after each device status). */
    fun reportPlaybackState() {
        val position = playbackState.value.positionMs
        val state = uiState.value
        val skips = state.sourcesResponse?.skips
        val range = activeSkip(skips?.intro, skips?.outro, position) ?: return
        val intro = range == skips?.intro
        if (state.autoSkip && !(if (intro) state.isIntroSkipped else state.isOutroSkipped)) skip(range)
    }

    /** The playing episode's watch history row, at the player's position; [ended] marks it watched. */
    fun recordPlayback(ended: Boolean) {
        val state = uiState.value
        val number = state.currentEpisode?.number ?: return
        if (episodeKey != sessionEpoch || player.mediaItemCount == 0) return
        saveProgress(ProgressSnapshot(number, getCurrentPositionMs()), getCurrentPositionMs(), ended)
    }

    /**
     * The watch history row of an episode (WatchProgressUpdater: the legacy row re-keyed, the anime shown in the history
     * again, the row upserted under `animeId:episode`); the episode counts as watched once playback ends or its outro has
     * begun.
     */
    @JvmOverloads
    fun saveProgress(key: ProgressSnapshot, position: Long, ended: Boolean = false) {
        val repository = progressRepository.takeIf { it.stored != null } ?: return
        val state = uiState.value
        val session = state.session ?: return
        val duration = (if (playbackState.value.isCasting) playbackState.value.durationMs else player.duration).takeIf { it > 0L } ?: return
        val outro = state.sourcesResponse?.skips?.outro
        val completed = ended || (outro != null && position >= (outro.start * 1000).toLong())
        val episode = session.episodes.firstOrNull { it.number == key.episodeNumber }
        val save = WatchProgressUpdater(
            repository, sessionEpoch, session.soltetorId, session.anilistId, key.episodeNumber, session.animeId, session.malId ?: 0,
            session.episodeTitle, episode?.title ?: "Episode ${key.episodeNumber}", null, episode?.image, position, duration, completed,
        )
        viewModelScope.launch { save() }
    }

    /**
     * The episode's like/dislike row (UiState.engagement): whoever shows the row sets its source (`updateSource`: the
     * episode, the anime id, the signed-in owner or null). Its handlers: sign-in needed (the overlay's sign-in dialog), a
     * reaction not saved.
     */
    @JvmField val votes: VoteViewModel? = reactions?.let {
        VoteViewModel(it, viewModelScope, { events.tryEmit(SignInRequired) }, { events.tryEmit(ErrorEvent("Couldn't save your reaction.")) })
    }

    init {
        votes?.let { v -> viewModelScope.launch { v.state.collect { s -> uiState.update { it.copy(engagement = s) } } } }
    }

    /**
     * WatchCommandAdapter kinds 7 and 18: like or dislike the episode; the shown reaction again takes it back, signed out
     * asks for sign-in. The wanted reaction shows at once and one ReactionRetryJob at a time sends the latest; the stored
     * reaction is read first (it is the one the loaded counts include).
     */
    fun rate(reaction: ReactionToken) {
        val votes = votes ?: return
        val animeId = votes.sourceId ?: return
        val owner = votes.sourceTag ?: return votes.likeHandler()
        val shown = votes.currentReaction ?: votes.reactionResult?.reaction ?: ReactionToken.NONE
        votes.currentReaction = if (shown == reaction) ReactionToken.NONE else reaction
        votes.publishState()
        if (votes.clearJob?.isActive == true) return
        val generation = votes.generation
        val episode = votes.sourceKind
        votes.clearJob = viewModelScope.launch {
            if (votes.reactionResult == null) {
                val stored = try {
                    votes.repository.adjustLikeCount(animeId, owner, episode)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                if (generation != votes.generation) return@launch
                if (stored == null) {
                    votes.currentReaction = null
                    votes.publishState()
                    return@launch votes.dislikeHandler()
                }
                votes.reactionResult = stored
                votes.reaction = stored.reaction
            }
            ReactionRetryJob(episode, generation, votes, animeId, owner)(this)
        }
    }

    /** The picker's devices: the routes that take this app's Cast category (discovery runs while the picker asks). */
    fun findCastDevices() {
        val router = MediaRouter.getInstance(context).also { castRouter = it }
        router.addCallback(castSelector, routesChanged, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY)
        castDevices.value = router.routes.filter { !it.isDefault && it.matchesSelector(castSelector) }
            .map { route -> CastDevice2(route.name) { castTo(route) } }
    }

    private val routesChanged = object : MediaRouter.Callback() {
        override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) = findCastDevices()

        override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) = findCastDevices()
    }

    /** The picked device plays the episode from where it is here; the phone's player pauses. */
    fun castTo(route: MediaRouter.RouteInfo) {
        route.select()
        playbackState.update { it.copy(isCasting = true, castDeviceName = route.name, positionMs = player.currentPosition.coerceAtLeast(0L)) }
        player.pause()
        castRequestCounter++
        syncCastMedia()
    }

    private fun castRoute(): MediaRouter.RouteInfo? =
        MediaRouter.getInstance(context).selectedRoute.takeIf { !it.isDefault && it.name == playbackState.value.castDeviceName }

    /** OfflineEpisodeOpener's cast load, sent once the episode's source is ready (syncCastMedia sends the playing source). */
    fun flushCastRequest() {
        pendingCastRequest?.let { request -> currentTrackKey = ProgressSnapshot(request.episode.episodeNumber, resolveStartPosition(request.episode.episodeNumber, null)) }
    }

    /** The playing episode goes to the device through the relay, at the current position (its subtitle and audio language chosen). */
    fun syncCastMedia() {
        val route = castRoute() ?: return
        val item = castSource?.mediaSource ?: return
        val state = uiState.value
        val prepared = relay.prepareCastItem(item, state.selectedSubtitleTrack?.lang.takeIf { state.subtitlesEnabled }, null)
        if (prepared is Failure) {
            events.tryEmit(ErrorEvent(prepared.cause.message ?: "Cast playback failed"))
            return
        }
        castActive = true
        val position = getCurrentPositionMs()
        currentTrackKey = ProgressSnapshot(state.currentEpisode?.number ?: 0, position)
        val play = Intent(MediaControlIntent.ACTION_PLAY).addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
            .setData((prepared as MediaItem).localConfiguration!!.uri)
            .putExtra(MediaControlIntent.EXTRA_ITEM_CONTENT_POSITION, position)
        route.sendControlRequest(play, castStatus)
        val counter = castRequestCounter
        pendingTimeout?.cancel()
        pendingTimeout = viewModelScope.launch {
            // 30 s for the device to start playing; then the cast is tried again, or given up while the device is still there.
            delay(30_000L)
            pendingTimeout = null
            if (counter == castRequestCounter && castActive && playbackState.value.isCasting) {
                if (castRoute() == null) reloadCastSource() else restoreCastPlayback(true)
            }
        }
        if (castPoll?.isActive != true) {
            castPoll = viewModelScope.launch {
                while (isActive && playbackState.value.isCasting) {
                    castRoute()?.sendControlRequest(Intent(MediaControlIntent.ACTION_GET_STATUS).addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK), castStatus)
                    delay(500)
                }
            }
        }
    }

    /** The device's last status as the Cast SDK reads it (CastCallbackDispatcher, WatchCommandAdapter kind 5). */
    fun getCastMediaInfo(): MediaStatus? = castMediaStatus

    /** The device's tracks: the side-loaded subtitle it was sent is the one it shows; nothing else to follow. */
    fun syncCastTracks() = Unit

    /**
     * The device's status (MediaRouter's remote playback item status) as the Cast SDK's MediaStatus, handed to the
     * SDK's callback (CastCallbackDispatcher kind 0): playing or paused confirm the load, the end or an error is idle
     * with its reason; its position is the player's.
     */
    private val castStatus = object : MediaRouter.ControlRequestCallback() {
        override fun onResult(data: Bundle?) {
            val status = data?.getBundle(MediaControlIntent.EXTRA_ITEM_STATUS)?.let(MediaItemStatus::fromBundle) ?: return
            if (!playbackState.value.isCasting) return
            val (playerState, idleReason) = when (status.playbackState) {
                MediaItemStatus.PLAYBACK_STATE_PLAYING -> MediaStatus.PLAYER_STATE_PLAYING to MediaStatus.IDLE_REASON_NONE
                MediaItemStatus.PLAYBACK_STATE_PAUSED -> MediaStatus.PLAYER_STATE_PAUSED to MediaStatus.IDLE_REASON_NONE
                MediaItemStatus.PLAYBACK_STATE_BUFFERING, MediaItemStatus.PLAYBACK_STATE_PENDING -> MediaStatus.PLAYER_STATE_BUFFERING to MediaStatus.IDLE_REASON_NONE
                MediaItemStatus.PLAYBACK_STATE_FINISHED -> MediaStatus.PLAYER_STATE_IDLE to MediaStatus.IDLE_REASON_FINISHED
                MediaItemStatus.PLAYBACK_STATE_CANCELED, MediaItemStatus.PLAYBACK_STATE_INVALIDATED -> MediaStatus.PLAYER_STATE_IDLE to MediaStatus.IDLE_REASON_CANCELED
                else -> MediaStatus.PLAYER_STATE_IDLE to MediaStatus.IDLE_REASON_ERROR
            }
            val names = mapOf(MediaStatus.PLAYER_STATE_PLAYING to "PLAYING", MediaStatus.PLAYER_STATE_PAUSED to "PAUSED",
                MediaStatus.PLAYER_STATE_BUFFERING to "BUFFERING", MediaStatus.PLAYER_STATE_IDLE to "IDLE")
            val reasons = mapOf(MediaStatus.IDLE_REASON_FINISHED to "FINISHED", MediaStatus.IDLE_REASON_CANCELED to "CANCELLED",
                MediaStatus.IDLE_REASON_ERROR to "ERROR")
            val json = JSONObject().put("mediaSessionId", castRequestCounter).put("playerState", names[playerState])
                .put("currentTime", status.contentPosition / 1000.0).put("activeTrackIds", JSONArray())
                .put("media", JSONObject().put("contentId", castSource?.id ?: "").put("streamType", "BUFFERED")
                    .put("contentType", MimeTypes.APPLICATION_M3U8).put("duration", status.contentDuration.coerceAtLeast(0L) / 1000.0))
            reasons[idleReason]?.let { json.put("idleReason", it) }
            castMediaStatus = MediaStatus(json)
            if (playerState != MediaStatus.PLAYER_STATE_IDLE) {
                playbackState.update { it.copy(positionMs = status.contentPosition, isPlaying = playerState == MediaStatus.PLAYER_STATE_PLAYING) }
                if (playerState != MediaStatus.PLAYER_STATE_BUFFERING) pendingTimeout?.cancel()
            }
            castCallback.onStatusUpdated()
        }

        override fun onError(error: String?, data: Bundle?) {
            events.tryEmit(ErrorEvent(error ?: "Cast playback failed"))
        }
    }

    /** The cast timed out without a device session: the device is selected again and the load sent once more. */
    fun reloadCastSource() {
        val name = playbackState.value.castDeviceName ?: return
        val route = MediaRouter.getInstance(context).routes.firstOrNull { it.name == name && it.matchesSelector(castSelector) }
            ?: return restoreCastPlayback(true)
        castRequestCounter++
        route.select()
        syncCastMedia()
    }

    /** A device error or a lost device brings playback back here, where the device was ([play]: playing on). */
    fun restoreCastPlayback(play: Boolean) = stopCasting(play)

    /** The server kind 11 was asked for while casting is kept: the relay serves every provider's stream. */
    fun findServerForLanguage(server: String): String? = null

    fun notifyCastIncompatible(requested: String, used: String) {
        events.tryEmit(ErrorEvent("$requested can't be cast; playing $used instead."))
    }

    /** Ends the cast: the device stops, the route and the relay's service are let go, and playback comes back here where the device was. */
    fun stopCasting(resume: Boolean) {
        castRoute()?.let { route ->
            route.sendControlRequest(Intent(MediaControlIntent.ACTION_STOP).addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK), null)
            MediaRouter.getInstance(context).unselect(MediaRouter.UNSELECT_REASON_STOPPED)
        }
        castPoll?.cancel()
        pendingTimeout?.cancel()
        castActive = false
        currentTrackKey = null
        castMediaStatus = null
        castRequestCounter++
        if (relayLazy.isInitialized()) relay.stopRelayService()
        val position = playbackState.value.positionMs
        playbackState.update { it.copy(isCasting = false, castDeviceName = null) }
        player.seekTo(position)
        player.playWhenReady = resume
    }

    override fun onCleared() {
        pendingJob?.cancel()
        player.release()
        // The relay ends once its service has stopped.
        if (relayLazy.isInitialized()) relay.close().also { relay.stopRelayService() }
        castRouter?.removeCallback(routesChanged)
    }

    companion object {
        /** The playlist size the relay reads for a source whose plan names none. */
        private const val MAX_PLAYLIST_BYTES = 8 * 1024 * 1024

        /** LoadEpisodeFunction kinds 3 and default. */
        @JvmStatic
        fun playEpisode(viewModel: PlayerViewModel, number: Int) = viewModel.playEpisode(number)

        /** loadEpisode with its other choices left as they are (WatchCommandAdapter kinds 5 and 11, PlaybackSourceLoader). */
        @JvmStatic
        fun loadEpisodeWithDefaults(viewModel: PlayerViewModel, number: Int, position: Long?, fallback: Boolean, callback: EpisodeDownload?, defaults: Int) =
            viewModel.loadEpisode(number, position, fallback, callback)

        /** Kind 12: whether the playing media has a video track of that quality ("1080p": 1080 lines). */
        @JvmStatic
        fun findByName(tracks: Tracks, quality: String): Tracks.Group? = tracks.groups.firstOrNull { group ->
            group.type == C.TRACK_TYPE_VIDEO && (0 until group.length).any { "${group.getTrackFormat(it).height}p".equals(quality, true) }
        }

        /** The preferred server when the audio offers it and it has not failed; else the first that has not. */
        @JvmStatic
        fun chooseServer(servers: List<StreamServer>, preferred: String?, failed: Set<String>): StreamServer? =
            servers.firstOrNull { preferred != null && it.name.equals(preferred, true) && it.name !in failed }
                ?: servers.firstOrNull { it.name !in failed }

        /** EpisodeSourceResolver's rule: the source whose quality matches (any case), else "auto", else the first. */
        @JvmStatic
        fun chooseSource(sources: List<Source>, quality: String?): Source? =
            sources.firstOrNull { quality != null && it.quality.equals(quality, true) }
                ?: sources.firstOrNull { it.quality.equals("auto", true) } ?: sources.firstOrNull()

        /** Converter.findTrackWithFallback's order: the preferred language, else the default track, else the first. */
        @JvmStatic
        fun chooseSubtitle(tracks: List<Track>, language: String?): Track? =
            tracks.firstOrNull { language != null && it.lang.equals(language, true) }
                ?: tracks.firstOrNull { it.default } ?: tracks.firstOrNull()

        /** The intro or outro the position (ms) is in; a range counts its start, not its end. */
        @JvmStatic
        fun activeSkip(intro: SkipRange?, outro: SkipRange?, positionMs: Long): SkipRange? {
            val seconds = positionMs / 1000.0
            return listOfNotNull(intro, outro).firstOrNull { seconds >= it.start && seconds < it.end }
        }

        /** A reply's Shiro plan as EncryptedDataSource takes it (keys Base64-decoded). */
        @JvmStatic
        fun validatePlan(plan: ShiroPlaybackPlan): ValidatedShiroPlaybackPlan = ValidatedShiroPlaybackPlan(
            Base64.getDecoder().decode(plan.playlist.key), Base64.getDecoder().decode(plan.segment.key),
            plan.playlist.maxBytes, plan.segment.maxBytes, plan.segment.pngHeaderBytes, plan.segment.webpHeaderBytes,
            plan.segment.clearSyncByte, HashSet(plan.allowedHostSuffixes),
        )
    }
}
