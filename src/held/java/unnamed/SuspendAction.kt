/*
 * Works out what is needed to download one episode. resolveSource takes the first non-status state
 * of the page-load flow as the SourceSet, combines task fields with stored per-show preferences
 * from Config, picks a server and track type, and then calls fetchSource. fetchSource tries
 * candidate servers in order until one returns a SourcesResponse that contains a playlist source.
 * Failures come back as Result.failure instead of being thrown. A successful result is packed into
 * DownloadParams together with language options and the subtitle choice.
 */
package unnamed

import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class SuspendAction(
    val api: CachedSource,
    val provider: Config
) {
    suspend fun fetchSource(
        task: SuspendScope,
        sources: SourceSet,
        server: String,
        trackType: String
    ): Result<Pair<String, SourcesResponse>> {
        // Direct tasks try a candidate list, while other tasks try only the given server.
        val servers = if (task.isDirect) {
            val tracks = if (trackType == "dub") sources.dubs.orEmpty() else sources.subs.orEmpty()
            // Requested server first, then the default one, then every other server, without case-insensitive duplicates
            buildList {
                // A blank server is skipped. With server "Alpha", default track "beta" and tracks
                // [beta, ALPHA, gamma], the list is [Alpha, beta, gamma], because distinctBy keeps
                // the first spelling.
                if (!server.isBlank()) add(server)
                tracks.firstOrNull { it.isDefault }?.server?.let { add(it) }
                addAll(tracks.map { it.server })
            }.distinctBy { it.lowercase(Locale.ROOT) }
        } else {
            listOf(server)
        }
        // The list can be empty only for a direct task with a blank server and no tracks.
        if (servers.isEmpty()) return Result.failure(IllegalStateException("No servers available for this episode yet."))
        var lastError: Throwable = IllegalStateException("No servers available for this episode yet.")
        for (candidateServer in servers) {
            // If the flow ends without a non-status state, state is null, no branch matches, and
            // the previous error is kept.
            val state = api.resolveSourceFlow(task.episodeId, task.number, task.index, trackType, candidateServer, false).firstOrNull { it !is PlaybackStateStatus }
            when (state) {
                is PlaybackStateActive -> {
                    val payload = state.payload as SourcesResponse?
                    if (payload != null && findPlaylistSource(payload) != null) {
                        return Result.success(Pair(candidateServer, payload))
                    }
                    // An active state without a usable playlist source records this error and
                    // moves on to the next server.
                    lastError = IllegalStateException("Download source is unavailable.")
                }
                is PlaybackStateError -> {
                    lastError = IllegalStateException(state.message ?: "No servers available for this episode yet.")
                }
            }
        }
        // The error reported is the one from the last server that produced one.
        return Result.failure(lastError)
    }

    suspend fun resolveSource(task: SuspendScope): Result<DownloadParams> {
        val state = api.pageLoadFlow(task.episodeId, task.number, task.index).firstOrNull { it !is PlaybackStateStatus }
        val sources = when (state) {
            is PlaybackStateActive -> state.payload as SourceSet? ?: return Result.failure(IllegalStateException("No servers available for this episode yet."))
            is PlaybackStateError -> return Result.failure(IllegalStateException(state.message ?: "No servers available for this episode yet."))
            else -> return Result.failure(IllegalStateException("No servers available for this episode yet."))
        }
        // Values on the task take priority over the stored per-show preferences.
        val subtitleLang = task.language?.let { it.languageCode } ?: provider.observeSubtitle(task.showId).first()
        val selectedServer = task.quality ?: provider.observeQuality(task.showId).first().orEmpty()
        val mode = provider.observeSource(task.showId).first() ?: "en"
        val stored = provider.observeAudioTrack(task.showId).first()
        // forcedOverride wins when set. Otherwise the result is the negation of
        // stored.forcedDefault, and when that is null, noSkip is true only if observeAll's first
        // value is exactly false.
        val noSkip = task.forcedOverride ?: !(stored.forcedDefault ?: (provider.observeAll().first() != false))
        // A non-direct task fails with NoSourceException when its requested server is not among
        // the distinct tracks.
        if (!task.isDirect && sources.distinctTracks().none { it.server.equals(selectedServer, ignoreCase = true) }) return Result.failure(NoSourceException())
        val serverInfo = sources.selectTrack(selectedServer, subtitleLang) ?: return Result.failure(IllegalStateException("No servers available for this episode yet."))
        val effectiveTrackType = task.language?.trackType ?: if (serverInfo.isDub) "dub" else "sub"
        // This second check is narrower: the requested server must appear in the dub or sub list
        // that matches the chosen track type.
        if (!task.isDirect && (if (effectiveTrackType == "dub") sources.dubs.orEmpty() else sources.subs.orEmpty()).none { it.server.equals(selectedServer, ignoreCase = true) }) return Result.failure(NoSourceException())
        // Direct tasks use the server that selectTrack chose, and other tasks keep the requested
        // name.
        val selectedServerName = if (task.isDirect) serverInfo.server else selectedServer
        // getOrElse returns fetchSource's failure directly from resolveSource.
        val (resolvedServer, response) = fetchSource(task, sources, selectedServerName, effectiveTrackType).getOrElse { return Result.failure(it) }
        val source = findPlaylistSource(response) ?: return Result.failure(IllegalStateException("Download source is unavailable."))
        // When the resolved server's track is marked current, the audio is locked and no language
        // options are offered.
        val lockedAudio = sources.distinctTracks().firstOrNull { it.server.equals(resolvedServer, ignoreCase = true) }?.current ?: false
        val languageOptions = if (lockedAudio) emptyList() else buildAudioOptions(sources)
        // The task's saved language is kept only if its id is among the options. Otherwise a match
        // for the subtitle language is searched.
        val resolvedLanguage = task.language?.takeIf { savedLang -> languageOptions.any { it.id == savedLang.id } } ?: findMatchingLanguage(subtitleLang, languageOptions)
        val responseTracks = response.tracks.orEmpty()
        val trackOption = task.remote ?: stored.toTrackOption(resolvedServer, mode)
        // When noSkip is set, no subtitle is chosen for download.
        val trackToDownload = if (noSkip) null else MediaUtils.findTrackWithFallback(responseTracks, trackOption, resolvedServer, mode)
        // requestedServerUnavailable is true when a non-blank requested server differs, ignoring
        // case, from the server that actually succeeded.
        return Result.success(
            DownloadParams(
                sources = sources,
                server = resolvedServer,
                trackType = effectiveTrackType,
                playback = response,
                audioSource = source,
                languageOptions = languageOptions,
                selectedLanguage = resolvedLanguage,
                subtitles = responseTracks,
                subtitleToDownload = trackToDownload,
                availableLanguages = getFilteredLanguages(response),
                audioLocked = lockedAudio,
                requestedServerUnavailable = !selectedServer.isBlank() && selectedServer.equals(resolvedServer, ignoreCase = true).not(),
                subtitleLanguage = subtitleLang,
                noSkip = noSkip,
                trackOption = trackOption
            )
        )
    }
}
