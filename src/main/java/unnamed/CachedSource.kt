/*
 * Wraps the shared fetch routine in cold flows, one per request type, so the network call runs
 * anew each time a returned flow is collected.
 */
package unnamed

import com.soltetor.model.Episode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The details view model's source (ContentLambda3 case 26 resolves it): an anime's episodes and its info as
 * FetchSuspendLambda emits them (types 1 and 0), loading first, then the data or the error.
 */
class CachedSource(private val api: AnimeRemoteApi) {
    fun fetchFlow(animeId: String): Flow<PlaybackState<List<Episode>>> = flow { fetch(1, api, animeId) }

    fun fetchDetailsFlow(animeId: String): Flow<PlaybackState<AnimeInfo>> = flow { fetch(0, api, animeId) }
}
