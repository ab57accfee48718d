/*
 * Turns one bulk download request and one episode's info into an updated download entry. It loads
 * a source script for the episode, picks a source by quality name and fetches remote info for it.
 * It builds an EpisodeRequest only when server, source type, audio language, any external track
 * and quality all match, and throws SourceNotFoundException otherwise. If the resolver service
 * returns a state, the entry takes that state and is returned. Otherwise it resolves a URL, waits
 * up to ten seconds for the service to report it started, and returns the entry marked PREPARING.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.ensureActive

class EpisodeSourceResolver(
    private val services: ResolverServices,
    private val request: BulkDownloadRequest,
    private val info: DownloadInfo,
    private val entry: DownloadEntry,
) {

    suspend fun resolve(): DownloadEntry {
        val targetServer = request.server
        val targetSource = request.sourceType
        val targetLanguage = request.audio
        val targetQuality = request.quality
        val dl = entry
        val external = request.external
        // The query carries both the external value and a flag that is true only when it is null;
        // getOrThrow turns a failed result into a thrown exception.
        val loadedScript = services.fetcher.callSuspend(
            SourceQuery(
                request.animeId,
                request.anilistId,
                info.number,
                request.episodeFor(info).key(),
                request.server,
                Language(targetLanguage.id, targetLanguage.label, targetLanguage.url, targetSource),
                external == null,
                external,
                64,
            )
        ).getOrThrow()
        // A null source list counts as empty, so when no source name matches the quality (ignoring
        // case) the script's default source is used.
        val selectedScriptName = (loadedScript.params.sources ?: emptyList())
            .firstOrNull { it.name.equals(targetQuality, ignoreCase = true) }
            ?: loadedScript.defaultSource
        val zSource = services.downloadHandler.fetchRemoteInfo(
            selectedScriptName,
            loadedScript.params.headers ?: emptyMap(),
            loadedScript.params.extras,
            loadedScript.params.options,
        ).getOrThrow()
        var playbackAdjustment: EpisodeRequest? = null
        // Any mismatch in server (case-insensitive) or source type leaves playbackAdjustment null,
        // which makes the throw below fire.
        if (loadedScript.server.equals(targetServer, ignoreCase = true) && loadedScript.sourceType == targetSource) {
            val audiosForMatchedSource = if (loadedScript.useRemoteAudios) zSource.audios else loadedScript.audios
            val matchingAudios = audiosForMatchedSource.filter { candidate ->
                val candidateLanguageCode = LanguageTags.getLanguageCode(candidate)
                val targetLanguageCode = LanguageTags.getLanguageCode(targetLanguage)
                // Language codes are compared when both sides resolve to one; otherwise labels are
                // compared, ignoring case.
                if (candidateLanguageCode != null && targetLanguageCode != null) {
                    LanguageCodes.isSameLanguage(candidateLanguageCode, targetLanguageCode)
                } else {
                    candidate.label.equals(targetLanguage.label, ignoreCase = true)
                }
            }
            // An exact label match wins among same-language audios; for example, with two tracks
            // of one language code, the one whose label equals the target label is chosen over the
            // first.
            val internalUrlString = matchingAudios.firstOrNull { it.label.equals(targetLanguage.label, ignoreCase = true) }
                ?: matchingAudios.firstOrNull()
            if (internalUrlString != null) {
                // An external source needs a matching track, otherwise nothing is selected
                val track = external?.let { PlaybackMatcher.findTrackWithFallback(loadedScript.tracks, it, targetServer) }
                if (external == null || track != null) {
                    val skipOutside = zSource.qualities
                    // Remote qualities are used unless empty, in which case the script's qualities
                    // are used; the target quality must appear among them after
                    // withoutOriginalOrDefault.
                    if (skipOutside.ifEmpty { loadedScript.qualities }.withoutOriginalOrDefault()
                            .any { it.equals(targetQuality, ignoreCase = true) }
                    ) {
                        playbackAdjustment = EpisodeRequest(
                            request.episodeFor(info),
                            info,
                            request.title,
                            request.englishTitle,
                            request.coverUrl,
                            request.episodeTitle,
                            request.episodeThumbnail,
                            info.title,
                            request.server,
                            request.sourceType,
                            selectedScriptName,
                            loadedScript.params,
                            track,
                            internalUrlString.url,
                            internalUrlString.label,
                            external == null,
                        )
                    }
                }
            }
        }
        val selectedSource = playbackAdjustment ?: throw SourceNotFoundException()
        // This check comes after the source is chosen, so a missing source still throws even when
        // the resolver would supply a state.
        val skipOutsideIntro = services.resolver.invoke(request)
        if (skipOutsideIntro != null) {
            return dl.copy(state = skipOutsideIntro)
        }
        // Cancellation is checked before and after the URL call, so a cancelled job stops before
        // waiting or updating the entry.
        coroutineContext.ensureActive()
        // In alternateMode resolveMimeType produces the URL; otherwise resolveSubtitleMimeType
        // does.
        val canResumeFromStartTime = if (request.alternateMode) {
            services.downloadHandler.resolveMimeType(selectedSource, targetQuality)
        } else {
            services.downloadHandler.resolveSubtitleMimeType(selectedSource, targetQuality)
        }.getOrThrow()
        coroutineContext.ensureActive()
        val timeout = 10000L.milliseconds
        DelayUtil.awaitTimeout(timeout) { services.awaitStarted(canResumeFromStartTime) }
        // Both counters rise by exactly one and the resolved URL is appended to the entry's list.
        return dl.copy(
            addedCount = dl.addedCount + 1,
            pendingCount = dl.pendingCount + 1,
            urls = dl.urls + canResumeFromStartTime,
            state = EntryState.PREPARING,
        )
    }

}
