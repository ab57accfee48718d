/*
 * Opens one episode for playback, either streamed or from a local download, on behalf of a single
 * request. With no download id online, it first resolves a resume position. It then branches on
 * the anime's download key: without one it reads preferences, fetches a stream URL, queues a cast
 * load when casting and collects stream sources; with one it opens the matching download or
 * reports that none exists. After each suspending step it compares requestId with the view model's
 * current request and returns quietly once a newer request has taken over.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class OfflineEpisodeOpener(private val viewModel: PlayerViewModel, private val position: Long?, private val isOffline: Boolean, private val downloadId: Long?, private val index: Int, private val requestId: Long, private val forceRestart: Boolean, private val isLocal: Boolean, private val keepCache: Boolean, private val isDub: Boolean, private val callback: EpisodeDownload?) {

    suspend operator fun invoke() {
        // Without a loaded anime there is nothing to open, so the call leaves all state untouched.
        val anime = viewModel.uiState.value.anime ?: return
        val name = anime.downloadKey
        // Shared with the stream collector, which reads the resolved start position
        val playbackPositionHolder = Ref.ObjectRef<Long?>()
        playbackPositionHolder.element = position
        // Only online playback without a download id looks up saved progress; otherwise the
        // caller's position stands. History must finish loading before progress is read.
        if (!isOffline && downloadId == null) {
            viewModel.historyLoaded.await()
            val progress = viewModel.progressRepository.getProgress(anime.progressKey(), anime.id, index).toResumePoint()
            // A newer request has started meanwhile
            if (requestId != viewModel.currentRequestId) {
                return
            }
            // The saved position goes through resolveStartPosition before becoming the holder
            // value, the stored resume point and the playback state's position.
            val final_time = viewModel.resolveStartPosition(index, progress.positionMs)
            playbackPositionHolder.element = final_time
            viewModel.resumePositionMs = final_time
            viewModel.playbackState.update { it.copy(positionMs = final_time, durationMs = progress.durationMs) }
        }
        // A null download key selects the streaming path; a non-null key is used to find a stored
        // download.
        if (name == null) {
            viewModel.metadataJob?.join()
            val audioLanguage = viewModel.preferences.audioLanguage(anime.preferenceKey()).first()
            val subtitleLanguage = viewModel.preferences.subtitleLanguage(anime.preferenceKey()).first() ?: "en"
            val animeSettings = viewModel.preferences.animeSettings(anime.preferenceKey()).first()
            // A per-anime autoplay setting wins; otherwise the global one applies, and a null
            // global value counts as enabled because only false turns it off.
            val autoPlay = animeSettings.autoPlay ?: (viewModel.preferences.autoPlay().first() != false)
            // Offline playback skips the server preference, so the state update below keeps the
            // current server.
            val preferredServer = if (isOffline) null else viewModel.preferences.preferredServer(anime.preferenceKey()).first()
            if (requestId != viewModel.currentRequestId) {
                return
            }
            // isDub is recomputed from the audio language only for local playback without
            // keepCache, and that branch requires audioLanguage to be non-null.
            viewModel.uiState.update { state ->
                state.copy(
                    server = if (!isOffline) preferredServer ?: "" else state.server,
                    isDub = if (isLocal && !keepCache) isDubLanguage(audioLanguage!!) else state.isDub,
                    autoPlay = autoPlay,
                    subtitleLanguage = subtitleLanguage,
                    animeSettings = animeSettings,
                    audioLanguage = audioLanguage
                )
            }
            val isDubForLocal = isLocal && !keepCache
            val streamUrl = viewModel.fetchStreamUrl(isDubForLocal)
            if (requestId != viewModel.currentRequestId) {
                return
            }
            val dub = viewModel.uiState.value.isDub
            val server = viewModel.uiState.value.selectedServer
            if (viewModel.playbackState.value.isCasting) {
                val castEpisode = CastEpisodeInfo(index, dub)
                // The counter is incremented before use, so each cast request carries a new,
                // higher number than the one before.
                val counter = ++viewModel.castRequestCounter
                viewModel.pendingCastRequest = CastLoadRequest(streamUrl, castEpisode, requestId, counter)
                viewModel.flushCastRequest()
            }
            // The external id is preferred as the source key, falling back to the numeric id as
            // text; the audio kind is passed as "dub" or "sub".
            val sources = viewModel.streamRepository.sources(anime.externalId ?: anime.id.toString(), anime.mappingId, index, if (dub) "dub" else "sub", streamUrl, isDub)
            // collectLatest cancels the collector's work on an earlier source list whenever a
            // newer one arrives.
            sources.collectLatest(StreamCollector(requestId, viewModel, callback, index, playbackPositionHolder, forceRestart, streamUrl, dub, server, keepCache, null))
            return
        }
        val download = viewModel.downloads.findDownload(anime.progressKey(), anime.id, index, name, anime.title)
        if (requestId != viewModel.currentRequestId) {
            return
        }
        // Details are loaded only for a found download; offline playback needs both.
        val details = if (download == null) null else viewModel.downloads.loadDownload(download.id)
        if (download != null && details != null) {
            viewModel.uiState.update { it.copy(hasChapters = details.metadata.chapters != null) }
            // Cancellation is rethrown so the coroutine still stops; any other failure clears both
            // loading flags and emits an error, with a default message when the exception has
            // none.
            try {
                viewModel.playOffline(details, viewModel.resolveStartPosition(index, playbackPositionHolder.element), forceRestart)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                viewModel.playbackState.update { it.copy(isLoading = false) }
                viewModel.uiState.update { it.copy(isLoading = false) }
                val message = e.message
                viewModel.events.tryEmit(ErrorEvent(message ?: "Failed to open offline episode"))
                return
            }
            viewModel.uiState.update { state ->
                // The opened download replaces the slot of its own audio kind
                val subDownload = if (download.isDub) state.subDownload else download
                val dubDownload = if (download.isDub) download else state.dubDownload
                // Offline playback drops the stream source and offers only Auto plus the
                // download's own quality.
                state.copy(
                    streamSource = null,
                    server = download.info.server,
                    quality = download.info.quality,
                    qualityOptions = listOf("Auto", download.info.quality),
                    subDownload = subDownload,
                    dubDownload = dubDownload,
                    isOfflinePlayback = true,
                    isLoading = false
                )
            }
            return
        }
        // Reached when no download matches or its details could not be loaded.
        viewModel.playbackState.update { it.copy(isLoading = false) }
        viewModel.uiState.update { it.copy(isLoading = false) }
        viewModel.events.tryEmit(ErrorEvent("This episode is not available offline."))
    }
}
