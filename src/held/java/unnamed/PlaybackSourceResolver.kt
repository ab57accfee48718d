package unnamed

import java.io.IOException

class PlaybackSourceResolver(val api: RemoteApi) {
    suspend fun resolveSource(
        source: PlaybackSourceIdentity,
        force: Boolean
    ): RequestConfig {
        val response = api.fetchSources(
            source.animeId, source.malId, source.episodeNumber,
            source.sourceType, source.providerId, force
        )
        // A success flag alone is not enough, since the code must also be ErrorCode.OK.
        if (!response.success || response.code != ErrorCode.OK) {
            throw IOException(response.message ?: "Unable to renew playback source.")
        }
        // A successful response without data is still an error, reported separately from the
        // IOException.
        return response.data ?: error("Playback source is unavailable.")
    }
}
