/*
 * Emits a loading state, runs one of three API calls, and turns the outcome into a single active
 * or error state on the same collector. Non-OK statuses, HTTP error responses and other exceptions
 * each become error states, while cancellation propagates.
 */
package unnamed

import com.soltetor.model.Status as ErrorCode
import com.soltetor.remote.model.Response
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

// type selects the request: 0 = info, 1 = episodes, anything else = home by genre
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> FlowCollector<PlaybackState<T>>.fetch(
    type: Byte,
    service: AnimeRemoteApi,
    endpoint: String
) {
    // Loading is emitted before the request, so collectors see it ahead of any result.
    emit(PlaybackStateLoading)
    val result = try {
        val res: Response<*> = when (type) {
            0.toByte() -> service.fetchInfo(endpoint)
            1.toByte() -> service.fetchEpisodes(endpoint)
            else -> service.fetchHomeByGenre(endpoint)
        }
        if (res.status == ErrorCode.OK) {
            PlaybackStateActive(res.data as T)
        } else {
            // Messages that expose the backend address are replaced by a generic text
            val msg = res.message?.let {
                if (it.contains("https://api.service.example")) "Something went wrong. Hang tight, we're on it!" else it
            }
            PlaybackStateError(msg ?: "Unknown Error", res.status)
        }
    } catch (e: CancellationException) {
        // Rethrown so that the generic Exception branch below does not turn coroutine cancellation
        // into an error state.
        throw e
    } catch (e: ResponseException) {
        try {
            // The error body is parsed as a Response with no data to recover the server's message
            // and status; if parsing fails, the fallback is a generic SERVER_ERROR.
            val res = e.response.body<Response<Unit>>()
            val m = res.message?.let {
                if (it.contains("https://api.service.example")) "Something went wrong. Hang tight, we're on it!" else it
            }
            PlaybackStateError(m ?: "Unknown Error", res.status)
        } catch (ce: CancellationException) {
            throw ce
        } catch (ex: Exception) {
            PlaybackStateError("Something went wrong. Hang tight, we're on it!", ErrorCode.SERVER_ERROR)
        }
    } catch (e: Exception) {
        // Other failures reuse the exception's message, filtered the same way.
        PlaybackStateError(e.localizedMessage?.let {
            if (it.contains("https://api.service.example")) "Something went wrong. Hang tight, we're on it!" else it
        }, ErrorCode.SERVER_ERROR)
    }
    // One final state follows Loading, and cancellation skips this emit.
    emit(result)
}
