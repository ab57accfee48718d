/*
 * Fetches playback sources for one episode identity from the remote API and returns the payload,
 * raising errors for failed or empty responses.
 */
package unnamed

import com.soltetor.model.Status
import com.soltetor.model.watch.SourcesResponse
import java.io.IOException

class PlaybackSourceResolver(val api: AnimeRemoteApi) {
    suspend fun resolveSource(
        source: PlaybackSourceIdentity,
        force: Boolean
    ): SourcesResponse {
        val response = api.fetchSources(
            source.animeId, source.malId, source.episodeNumber,
            source.sourceType, source.providerId, force
        )
        // A success flag alone is not enough, since the status must also be Status.OK.
        if (!response.success || response.status != Status.OK) {
            // The server message is used when present, otherwise a fixed text.
            throw IOException(response.message ?: "Unable to renew playback source.")
        }
        // A successful response with null data throws IllegalStateException through error().
        return response.data ?: error("Playback source is unavailable.")
    }
}
