/*
 * Wraps an HttpClient to read and set a user's reaction to an episode, fetch an episode's
 * engagement and record an episode view, all against one fixed base URL. Each method builds its
 * path from segments, sends a JSON body where one is needed, decodes the reply into a Response
 * envelope and passes it through unwrap. unwrap turns an unsuccessful envelope, or one without
 * data, into a reported failure and a null result.
 */
package unnamed

import com.soltetor.remote.model.Response
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import io.ktor.http.takeFrom

internal class ApiService(private val client: HttpClient) {
    suspend fun setEpisodeReaction(
        owner: String,
        animeId: String,
        episodeNumber: Int,
        request: ReactionRequest,
    ): EpisodeReactionState? = client.put {
        url {
            takeFrom("https://api.streaming.example")
            // For example, animeId "a1" and episode 3 give the path
            // users/me/episode-reactions/a1/3.
            appendPathSegments("users", "me", "episode-reactions", animeId, episodeNumber.toString())
        }
        // Only the two reaction calls send this owner header; the engagement and view calls send
        // none.
        header("X-SolteTor-Owner", owner)
        contentType(ContentType.Application.Json)
        setBody(request)
    }.body<Response<EpisodeReactionState>>().unwrap()

    suspend fun getEpisodeReaction(
        owner: String,
        animeId: String,
        episodeNumber: Int,
    ): EpisodeReactionState? = client.get {
        url {
            takeFrom("https://api.streaming.example")
            appendPathSegments("users", "me", "episode-reactions", animeId, episodeNumber.toString())
        }
        header("X-SolteTor-Owner", owner)
    }.body<Response<EpisodeReactionState>>().unwrap()

    suspend fun getEpisodeEngagement(
        animeId: String,
        episodeNumber: Int,
    ): EpisodeEngagement? = client.get {
        url {
            takeFrom("https://api.streaming.example")
            appendPathSegments("v2", "anime", animeId, "episodes", episodeNumber.toString(), "engagement")
        }
    }.body<Response<EpisodeEngagement>>().unwrap()

    suspend fun recordEpisodeView(
        animeId: String,
        episodeNumber: Int,
        session: Session,
    ): EpisodeViewReceipt? = client.post {
        url {
            takeFrom("https://api.streaming.example")
            appendPathSegments("v2", "anime", animeId, "episodes", episodeNumber.toString(), "views")
        }
        contentType(ContentType.Application.Json)
        // The Session itself is serialized as the JSON body of the view record.
        setBody(session)
    }.body<Response<EpisodeViewReceipt>>().unwrap()

    private fun <T> Response<T>.unwrap(): T? {
        if (!success) {
            SerializationUtils.reportFailure("Episode engagement is unavailable")
            return null
        }
        // A successful envelope with null data still yields null, but reports a different message.
        return data ?: run {
            SerializationUtils.reportFailure("Missing episode engagement response")
            null
        }
    }
}
