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
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaItemStatus
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.soltetor.model.Episode
import com.soltetor.model.watch.Source
import com.soltetor.model.watch.SourcesResponse
import com.soltetor.model.watch.Track
import com.soltetor.model.watch.WatchSession
import com.soltetor.model.watch.shiro.ShiroPlaybackPlan
import com.soltetor.remote.BackendOverride
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * What the player shows of the session (WatchScreenKt reads it as the view model's `uiState`: `currentEpisode`,
 * `serverId`, `sourceId`, `sources`, `introSkipped`, `outroSkipped`), with the choices the player's commands change
 * (WatchCommandAdapter: speed, auto skip, auto next, autoplay, subtitle on/off and track, dub, quality).
 */
data class WatchState(
    @JvmField val session: WatchSession? = null,
    @JvmField val episodeNumber: Int = 0,
    @JvmField val currentEpisode: Episode? = null,
    @JvmField val servers: List<StreamServer> = emptyList(),
    @JvmField val serverId: String? = null,
    @JvmField val sources: SourcesResponse? = null,
    @JvmField val sourceId: String? = null,
    @JvmField val selectedSubtitle: Track? = null,
    @JvmField val subtitlesEnabled: Boolean = true,
    @JvmField val preferredSubtitleLanguage: String? = "en",
    @JvmField val preferredServer: String? = null,
    @JvmField val preferredQuality: String = "Auto",
    @JvmField val dubEnabled: Boolean = false,
    @JvmField val playbackSpeed: Float = 1f,
    @JvmField val autoPlay: Boolean = true,
    @JvmField val autoNext: Boolean = true,
    @JvmField val autoSkip: Boolean = false,
    @JvmField val introSkipped: Boolean = false,
    @JvmField val outroSkipped: Boolean = false,
    @JvmField val isLoading: Boolean = false,
    @JvmField val message: String? = null,
    /** The Cast device playing the episode, null while it plays here (WatchScreenKt's castConnected / castDeviceName). */
    @JvmField val castDeviceName: String? = null,
    /** The video's scale mode (PlayerScreen's scale modes: Fit, Crop, Stretch, Fill Width), kept in the player settings. */
    @JvmField val contentScale: String = "Fit",
)

/** One attempt to start playback on a Cast device (MultiTaskSuspendLambda's cast timeout compares it with the current one). */
data class CastRequest(@JvmField val deviceName: String, @JvmField val attempt: Int, @JvmField val generation: Int)

/**
 * The playback side (the view model's `playbackState`, as the first commit's bodies read it): `locked` while the
 * player is locked to full screen (WatchCommandAdapter kinds 20 and 27 report setIsFullscreen and call
 * setPlaybackLocked; LockScreenTapHandler leaves it with setPlaybackLocked(false); ScreenOrientationController reads
 * it), `waiting` buffering, the reported position and duration, whether a seek is under way.
 */
data class LockState(
    @JvmField val locked: Boolean = false,
    @JvmField val waiting: Boolean = false,
    @JvmField val isPlaying: Boolean = false,
    @JvmField val position: Long = 0L,
    @JvmField val duration: Long = 0L,
    @JvmField val seeking: Boolean = false,
    @JvmField val error: String? = null,
)

/**
 * The player overlay's view model (no file in the first commit; its callers are WatchCommandAdapter,
 * PlaybackSourceLoader, LoadEpisodeFunction): a session's episodes, their servers and sources from
 * [AnimeRemoteApi], played by a real ExoPlayer ([player]) through the app's data sources (EncryptedDataSource
 * for the Shiro provider, PunchDataSource for the Punch provider, SubtitleDataSource for side-loaded subtitles).
 */
class PlayerViewModel(
    private val api: AnimeRemoteApi, @JvmField val context: Context, private val progress: WatchProgressDao? = null, reactions: ReactionProcessor? = null,
) : ViewModel() {
    @JvmField val uiState = MutableStateFlow(WatchState())
    @JvmField val playbackState = MutableStateFlow(LockState())
    @JvmField val player: ExoPlayer = ExoPlayer.Builder(context).setLooper(Looper.getMainLooper()).build()

    /** Bumped by every load; a result for an older load changes nothing (PlaybackSourceLoader). */
    @JvmField var sessionEpoch = 0L
    private var pendingJob: Job? = null
    private var ticker: Job? = null
    private val failedServers = mutableSetOf<String>()
    /** The load is the other audio's, tried once the chosen audio's servers all failed (PlaybackSourceLoader's flag). */
    private var audioFallback = false
    private val segments = ConcurrentHashMap<String, SegmentInfo>()
    private val client = OkHttpClient.Builder().addInterceptor(BackendOverride.interceptor()).build()
    private val cdn: DataSource.Factory = OkHttpDataSource.Factory(client)

    // Cast: the playing stream is registered with the relay, which serves it to the device on the local network.
    private val relayLazy = lazy { CastMediaRelay(context, client) }
    private val relay by relayLazy
    private var castSource: CastSource? = null
    // The devices that play a URL sent to them (MediaRouter's remote playback). The Cast SDK's own session (CastContext)
    // needs Google Play services, and its category for this app's receiver id (a placeholder) is refused as invalid.
    private val castSelector = MediaRouteSelector.Builder().addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK).build()
    /** The Cast devices the picker offers (WatchScreenKt's castDevicePicker). */
    @JvmField val castDevices = MutableStateFlow<List<CastDevice2>>(emptyList())
    /** A load sent to the device whose status has not yet shown it playing (CastCallbackDispatcher kind 0). */
    @JvmField var castActive = false
    @JvmField var castGeneration = 0
    @JvmField var currentCastRequest: CastRequest? = null
    private var castPoll: Job? = null
    private var pendingTimeout: Job? = null
    private var castRouter: MediaRouter? = null

    init {
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                playbackState.update { it.copy(isPlaying = isPlaying) }
                if (isPlaying) startTicker()
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                if (!playWhenReady) saveProgress(false)
            }

            override fun onPlaybackStateChanged(state: Int) {
                playbackState.update { it.copy(waiting = state == Player.STATE_BUFFERING, duration = player.duration.coerceAtLeast(0L)) }
                if (state == Player.STATE_ENDED) {
                    saveProgress(true)
                    if (uiState.value.autoNext) playNext()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                reportSourceError(error.message ?: "Failed to prepare video source")
            }
        })
    }

    /**
     * WatchCommandAdapter kind 6: a new session starts at its episode; the same session again (the player closed and
     * opened on the same episode) keeps its media item and plays on where it was paused.
     */
    fun startSession(session: WatchSession) {
        if (uiState.value.session == session) {
            player.playWhenReady = uiState.value.autoPlay
            return
        }
        uiState.update { WatchState(session = session, preferredServer = it.preferredServer, subtitlesEnabled = it.subtitlesEnabled,
            preferredSubtitleLanguage = it.preferredSubtitleLanguage, dubEnabled = it.dubEnabled, playbackSpeed = it.playbackSpeed,
            autoPlay = it.autoPlay, autoNext = it.autoNext, autoSkip = it.autoSkip, contentScale = it.contentScale) }
        // The player settings' default audio, server and subtitle language (the anime's own first, as LocaleEmitter reads
        // them; the audio language picks sub for "ja" and dub for "en", region dropped, as WatchCommandAdapter kind 11 reads
        // it), and the quality, autoplay, autoplay next, auto skip and scale choices the player stored.
        pendingJob?.cancel()
        pendingJob = viewModelScope.launch {
            val prefs = context.animeSettingsDataStore.data.first()
            var server: String? = null
            var subtitle: String? = null
            var audio: String? = null
            LocaleEmitter({ audio = it }, session.animeId, AnimeSettingsStore(context), 0).emit(prefs)
            LocaleEmitter({ server = it }, session.animeId, AnimeSettingsStore(context), 1).emit(prefs)
            LocaleEmitter({ subtitle = it }, session.animeId, AnimeSettingsStore(context), 2).emit(prefs)
            val dub = when (audio?.substringBefore('-')?.lowercase(java.util.Locale.ROOT)) { "en" -> true; "ja" -> false; else -> null }
            uiState.update { it.copy(preferredServer = server ?: it.preferredServer, preferredSubtitleLanguage = subtitle ?: it.preferredSubtitleLanguage,
                dubEnabled = dub ?: it.dubEnabled, preferredQuality = prefs[AnimeSettingsStore.qualityKey] ?: it.preferredQuality,
                autoPlay = prefs[AnimeSettingsStore.autoPlayKey] ?: it.autoPlay, autoNext = prefs[AnimeSettingsStore.autoNextKey] ?: it.autoNext,
                autoSkip = prefs[AnimeSettingsStore.autoSkipKey] ?: it.autoSkip, contentScale = prefs[AnimeSettingsStore.scaleKey] ?: it.contentScale) }
            loadEpisode(session.startEpisodeNumber, null)
        }
    }

    fun playEpisode(number: Int) = loadEpisode(number, null)

    /**
     * OfflineEpisodeOpener: a downloaded episode plays from the offline store on the download's own session, so the
     * player opened on that session keeps this media; a forced restart starts from the beginning.
     */
    fun playOffline(details: com.soltetor.download.data.model.OfflinePlayback, startPosition: Long?, forceRestart: Boolean) {
        val session = details.session()
        ++sessionEpoch
        pendingJob?.cancel()
        uiState.update {
            it.copy(session = session, episodeNumber = session.startEpisodeNumber, currentEpisode = session.episodes.first(),
                sources = null, serverId = details.metadata.server, sourceId = details.metadata.sourceUrl, isLoading = false)
        }
        player.setMediaSource(details.mediaSource)
        player.prepare()
        if (!forceRestart && startPosition != null && startPosition > 0L) player.seekTo(startPosition)
        player.playWhenReady = uiState.value.autoPlay
    }

    /** Loads an episode's servers, then the sources of the first server that answers, and plays them from [position] (ms). */
    fun loadEpisode(number: Int, position: Long?, fallback: Boolean = false) {
        val session = uiState.value.session ?: return
        val epoch = ++sessionEpoch
        audioFallback = fallback
        pendingJob?.cancel()
        if (number != uiState.value.episodeNumber) {
            // The episode being left keeps where it was (an ended one was written at its end).
            if (player.playbackState != Player.STATE_ENDED) saveProgress(false)
            failedServers.clear()
        }
        uiState.update {
            it.copy(episodeNumber = number, currentEpisode = session.episodes.firstOrNull { e -> e.number == number },
                isLoading = true, sources = null, sourceId = null, message = null, introSkipped = false, outroSkipped = false)
        }
        playbackState.update { it.copy(position = position ?: 0L, error = null) }
        pendingJob = viewModelScope.launch {
            // OfflineEpisodeOpener: a stream with no position given starts where the watch history left the episode (the
            // Room query takes the anime's key, its AniList id and the episode; a watched one starts over).
            val start = position ?: progress?.getProgress(session.animeId, session.anilistId, number)?.takeUnless { it.completed }?.positionMs
            if (epoch != sessionEpoch) return@launch
            playbackState.update { it.copy(position = start ?: 0L) }
            val servers = try {
                api.fetchServers(number, session.malId, session.animeId).takeIf { it.success }?.data
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            val list = servers?.let { if (uiState.value.dubEnabled) it.dub else it.sub }.orEmpty()
            if (epoch != sessionEpoch) return@launch
            uiState.update { it.copy(servers = list) }
            while (epoch == sessionEpoch) {
                val server = chooseServer(list, uiState.value.preferredServer, failedServers)
                    ?: return@launch giveUp(number, start, servers?.let { if (uiState.value.dubEnabled) it.sub else it.dub }.orEmpty())
                val reply = try {
                    api.fetchSources(session.animeId, session.malId, number, server.name, if (uiState.value.dubEnabled) "dub" else "sub", false)
                        .takeIf { it.success }?.data
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                if (epoch != sessionEpoch) return@launch
                if (reply != null && !reply.sources.isNullOrEmpty()) {
                    try {
                        playSource(reply, server.name, start)
                        return@launch
                    } catch (e: Exception) {
                        // falls through to the next server
                    }
                }
                failedServers += server.name
            }
        }
    }

    /** The given episode's sources on the chosen server go to the player; the subtitle follows the preferred language. */
    private fun playSource(response: SourcesResponse, server: String, position: Long?) {
        val state = uiState.value
        val source = chooseSource(response.sources.orEmpty(), state.preferredQuality) ?: error("No playable source")
        val tracks = response.tracks.orEmpty()
        val subtitle = chooseSubtitle(tracks, state.preferredSubtitleLanguage)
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
        player.setMediaSource(DefaultMediaSourceFactory(factory).createMediaSource(item))
        player.prepare()
        if (position != null && position > 0L) player.seekTo(position)
        player.setPlaybackSpeed(state.playbackSpeed)
        player.playWhenReady = state.autoPlay && state.castDeviceName == null
        // The source the relay may serve to a Cast device; one the app decodes itself is read through its data source.
        castSource?.let { relay.sourcesById.remove(it.id); relay.sourcesByUrl.remove(it.mediaSource.localConfiguration!!.uri.toString()) }
        castSource = CastSource(UUID.randomUUID().toString(), item, if (plan != null || punch != null) upstream else null,
            plan?.maxPlaylistBytes ?: response.punchPlayback?.maxBytes ?: MAX_PLAYLIST_BYTES, response.headers.orEmpty())
            .also { relay.sourcesByUrl[source.url] = it; relay.sourcesById[it.id] = it }
        uiState.update { it.copy(sources = response, serverId = server, sourceId = source.url, selectedSubtitle = subtitle, isLoading = false) }
        applySubtitle()
        if (state.castDeviceName != null) syncCastMedia()
    }

    /** PlaybackSourceLoader.reportSourceError: the failed server is set aside and the next one tried, else a message. */
    fun reportSourceError(message: String) {
        val failed = uiState.value.serverId ?: return
        playbackState.update { it.copy(error = message) }
        failedServers += failed
        loadEpisode(uiState.value.episodeNumber, player.currentPosition.takeIf { it > 0L }, audioFallback)
    }

    /** No server of the audio left: the other audio is tried once when it has servers (quality back to "Auto"), else a message. */
    private fun giveUp(number: Int, position: Long?, otherAudio: List<StreamServer>) {
        if (!audioFallback && otherAudio.isNotEmpty()) {
            failedServers.clear()
            uiState.update { it.copy(dubEnabled = !it.dubEnabled, preferredQuality = "Auto") }
            return loadEpisode(number, position, true)
        }
        val message = if (audioFallback) "Japanese and English audio sources are unavailable." else "No servers available for this episode yet."
        uiState.update { it.copy(isLoading = false, preferredQuality = "Auto", message = message) }
    }

    fun togglePlay() {
        player.playWhenReady = !player.playWhenReady
    }

    /** WatchCommandAdapter kind 26. */
    fun seekTo(position: Long) {
        player.seekTo(position.coerceAtLeast(0L))
        playbackState.update { it.copy(position = position.coerceAtLeast(0L)) }
    }

    /** Kind 8: the speed goes to the player before the state (the hold for 2x passes through here too). */
    fun setPlaybackSpeed(speed: Float) {
        player.setPlaybackSpeed(speed)
        uiState.update { it.copy(playbackSpeed = speed) }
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

    /** Kinds 9, 10 and 22: the state first, then the player settings keep the choice (FlagUpdateLambda). */
    fun setAutoSkip(value: Boolean) {
        uiState.update { it.copy(autoSkip = value) }
        viewModelScope.launch { AnimeSettingsStore(context).setAutoSkip(value) }
    }

    fun setAutoNext(value: Boolean) {
        uiState.update { it.copy(autoNext = value) }
        viewModelScope.launch { AnimeSettingsStore(context).setAutoNext(value) }
    }

    /** Kind 21: the scale mode, kept in the player settings. */
    fun upsertSelectedContentScale(mode: String) {
        uiState.update { it.copy(contentScale = mode) }
        viewModelScope.launch { context.animeSettingsDataStore.edit { it[AnimeSettingsStore.scaleKey] = mode } }
    }

    fun setAutoPlay(value: Boolean) {
        uiState.update { it.copy(autoPlay = value) }
        viewModelScope.launch { AnimeSettingsStore(context).setAutoPlay(value) }
    }

    /** Kind 12: a quality of the episode's sources, kept in the player settings; another source reloads the episode where it was. */
    fun selectTrackQuality(quality: String) {
        val state = uiState.value
        uiState.update { it.copy(preferredQuality = quality) }
        viewModelScope.launch { AnimeSettingsStore(context).setQuality(quality) }
        val source = chooseSource(state.sources?.sources.orEmpty(), quality)
        if (source != null && source.url != state.sourceId) loadEpisode(state.episodeNumber, player.currentPosition.takeIf { it > 0L })
    }

    /** Kind 11: another server; the episode reloads where it was. */
    fun setServer(name: String) {
        failedServers.clear()
        uiState.update { it.copy(preferredServer = name) }
        loadEpisode(uiState.value.episodeNumber, player.currentPosition.takeIf { it > 0L })
    }

    /** Kind 5 for a source's audio: sub or dub, kept in the player settings (for the anime), reloaded at the same spot. */
    fun setDub(dub: Boolean) {
        if (dub == uiState.value.dubEnabled) return
        failedServers.clear()
        uiState.update { it.copy(dubEnabled = dub) }
        uiState.value.session?.let { session -> viewModelScope.launch { AnimeSettingsStore(context).setDub(session.animeId, dub) } }
        loadEpisode(uiState.value.episodeNumber, player.currentPosition.takeIf { it > 0L })
    }

    /** Kind 13: a subtitle track, or null for subtitles off. */
    fun selectSubtitleTrack(track: Track?) {
        if (track == null) return setSubtitleEnabled(false)
        uiState.update { it.copy(selectedSubtitle = track, subtitlesEnabled = true, preferredSubtitleLanguage = track.lang ?: it.preferredSubtitleLanguage) }
        applySubtitle()
    }

    /** Kind 23. */
    fun setSubtitleEnabled(enabled: Boolean) {
        uiState.update { it.copy(subtitlesEnabled = enabled) }
        applySubtitle()
    }

    private fun applySubtitle() {
        val state = uiState.value
        val track = state.selectedSubtitle
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !state.subtitlesEnabled || track == null)
            .setPreferredTextLanguage(track?.lang)
            .build()
    }

    /** Skip intro / skip outro: to the end of the range the position is in. */
    fun skip(range: SkipRange) {
        val intro = uiState.value.sources?.skips?.intro == range
        seekTo((range.end * 1000).toLong())
        uiState.update { if (intro) it.copy(introSkipped = true) else it.copy(outroSkipped = true) }
    }

    /** The next episode of the session, when there is one (autoplay next and the next button). */
    fun playNext() {
        val state = uiState.value
        val next = state.session?.episodes?.map { it.number }?.filter { it > state.episodeNumber }?.minOrNull() ?: return
        loadEpisode(next, null)
    }

    /** WatchCommandAdapter kind 25 as a clock: the position is reported while playing, and auto skip acts on it. */
    private fun startTicker() {
        if (ticker?.isActive == true) return
        ticker = viewModelScope.launch {
            var ticks = 0
            while (isActive && player.isPlaying) {
                reportPlaybackState()
                if (++ticks % 20 == 0) saveProgress(false)
                delay(500)
            }
        }
    }

    fun reportPlaybackState() {
        val position = player.currentPosition.coerceAtLeast(0L)
        playbackState.update { it.copy(position = position, duration = player.duration.coerceAtLeast(0L)) }
        val state = uiState.value
        val range = activeSkip(state.sources?.skips?.intro, state.sources?.skips?.outro, position) ?: return
        val intro = range == state.sources?.skips?.intro
        if (state.autoSkip && !(if (intro) state.introSkipped else state.outroSkipped)) skip(range)
    }

    /**
     * The watch history row of the playing episode (WatchProgressUpdater's steps: the legacy row re-keyed, the anime
     * shown in the history again, the row upserted under `animeId:episode`); the episode counts as watched once playback
     * ends or its outro has begun.
     */
    fun saveProgress(ended: Boolean) {
        val dao = progress ?: return
        val state = uiState.value
        val session = state.session ?: return
        if (state.sourceId == null) return
        val position = player.currentPosition.coerceAtLeast(0L)
        val duration = player.duration.takeIf { it > 0L } ?: return
        val outro = state.sources?.skips?.outro
        val completed = ended || (outro != null && position >= (outro.start * 1000).toLong())
        val episode = state.currentEpisode
        val row = WatchProgress(
            makeIndexedKey(state.episodeNumber, session.animeId), session.animeId, session.soltetorId, session.anilistId,
            session.malId ?: 0, session.episodeTitle, episode?.title ?: "Episode ${state.episodeNumber}", null, episode?.image,
            state.episodeNumber, position, duration, completed, System.currentTimeMillis(),
        )
        viewModelScope.launch {
            dao.promoteLegacyIdentity(session.animeId, session.anilistId)
            dao.unhideFromWatchHistory(session.animeId)
            dao.upsertProgress(row)
        }
    }

    /**
     * The episode's like/dislike row (UiState.engagement): whoever shows the row sets its source (`updateSource`: the
     * episode, the anime id, the signed-in owner or null). Its handlers: sign-in needed (the overlay's sign-in dialog), a
     * reaction not saved.
     */
    @JvmField val signInRequested = MutableStateFlow(false)

    @JvmField val votes: VoteViewModel? = reactions?.let {
        VoteViewModel(it, viewModelScope, { signInRequested.value = true }, { uiState.update { s -> s.copy(message = "Couldn't save your reaction.") } })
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
        uiState.update { it.copy(castDeviceName = route.name) }
        player.pause()
        currentCastRequest = CastRequest(route.name, 1, ++castGeneration)
        syncCastMedia()
    }

    private fun castRoute(): MediaRouter.RouteInfo? =
        MediaRouter.getInstance(context).selectedRoute.takeIf { !it.isDefault && it.name == uiState.value.castDeviceName }

    /** The playing episode goes to the device through the relay, at the current position (its subtitle and audio language chosen). */
    fun syncCastMedia() {
        val route = castRoute() ?: return
        val item = castSource?.mediaSource ?: return
        val state = uiState.value
        val prepared = relay.prepareCastItem(item, state.selectedSubtitle?.lang.takeIf { state.subtitlesEnabled }, null)
        if (prepared is Failure) {
            uiState.update { it.copy(message = prepared.cause.message) }
            return
        }
        castActive = true
        val play = Intent(MediaControlIntent.ACTION_PLAY).addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
            .setData((prepared as MediaItem).localConfiguration!!.uri)
            .putExtra(MediaControlIntent.EXTRA_ITEM_CONTENT_POSITION, player.currentPosition.coerceAtLeast(0L))
        route.sendControlRequest(play, castStatus)
        val request = currentCastRequest
        pendingTimeout?.cancel()
        pendingTimeout = viewModelScope.launch {
            // 30 s for the device to start playing; then the cast is tried again, or given up while the device is still there.
            delay(30_000L)
            pendingTimeout = null
            if (request != null && request == currentCastRequest && request.generation == castGeneration && uiState.value.castDeviceName != null) {
                if (castRoute() == null) retryCast(request, player.currentPosition) else stopCasting(true)
            }
        }
        if (castPoll?.isActive != true) {
            castPoll = viewModelScope.launch {
                while (isActive && uiState.value.castDeviceName != null) {
                    castRoute()?.sendControlRequest(Intent(MediaControlIntent.ACTION_GET_STATUS).addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK), castStatus)
                    delay(500)
                }
            }
        }
    }

    /** The device's status: playing or paused confirms the load; its position is the player's; an error brings playback back here. */
    private val castStatus = object : MediaRouter.ControlRequestCallback() {
        override fun onResult(data: Bundle?) {
            val status = data?.getBundle(MediaControlIntent.EXTRA_ITEM_STATUS)?.let(MediaItemStatus::fromBundle) ?: return
            if (uiState.value.castDeviceName == null) return
            when (status.playbackState) {
                MediaItemStatus.PLAYBACK_STATE_PLAYING, MediaItemStatus.PLAYBACK_STATE_PAUSED -> {
                    castActive = false
                    pendingTimeout?.cancel()
                }
                MediaItemStatus.PLAYBACK_STATE_ERROR -> return stopCasting(true)
            }
            playbackState.update { it.copy(position = status.contentPosition, isPlaying = status.playbackState == MediaItemStatus.PLAYBACK_STATE_PLAYING) }
        }

        override fun onError(error: String?, data: Bundle?) {
            uiState.update { it.copy(message = error ?: "Cast playback failed") }
        }
    }

    /** The cast timed out without a device session: the device is selected again and the load sent once more. */
    fun retryCast(request: CastRequest, position: Long) {
        val route = MediaRouter.getInstance(context).routes.firstOrNull { it.name == request.deviceName && it.matchesSelector(castSelector) } ?: return stopCasting(true)
        currentCastRequest = request.copy(attempt = request.attempt + 1)
        route.select()
        player.seekTo(position)
        syncCastMedia()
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
        currentCastRequest = null
        castGeneration++
        if (relayLazy.isInitialized()) relay.stopRelayService()
        uiState.update { it.copy(castDeviceName = null) }
        player.seekTo(playbackState.value.position)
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
