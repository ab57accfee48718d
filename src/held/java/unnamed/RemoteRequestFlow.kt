/*
 * Runs one remote call and emits its outcome to a flow collector. Idle is always emitted first,
 * then a single active or error state. The variant byte picks which loader on the api is called.
 * Every error message that contains the server address text is swapped for a generic one before it
 * reaches the collector.
 */
package unnamed

import io.ktor.client.call.body
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

class RemoteRequestFlow(
    private val variant: Byte,
    private val service: SyncRepository,
    private val url: String,
    private val arguments: List<Any>,
) {

    suspend fun collectInto(collector: FlowCollector<PlaybackState<Any?>>) {
        // Idle goes out before the call, so the collector sees a state while waiting.
        collector.emit(PlaybackStateIdle)
        try {
            // Zero selects the first loader; any other byte selects the second.
            val result = when (variant) {
                0.toByte() -> service.api.CompleteUnknownsEvent_Loader(url, arguments)
                else -> service.api.RemoteThemeListSource_Loader(url, arguments)
            }
            // Only an OK status yields an active state with the data; any other status becomes an
            // error carrying that status.
            if (result.status == ErrorCode.OK) PlaybackStateActive(result.data)
            else {
                // Messages that reveal the server address are replaced by a generic one
                val safeMessage = result.message
                    ?.let { if (it.contains("https://open.service.example")) "Something went wrong. Hang tight, we're on it!" else it }
                PlaybackStateError(safeMessage ?: "Unknown Error", result.status)
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not turned into an error state.
            throw e
        } catch (e: ApiException) {
            // API failures carry a response whose body may hold the server's own message and
            // status.
            fetchFallback(e)
        } catch (e: Exception) {
            // Any other failure maps to a server error; its message may still be null.
            PlaybackStateError(
                e.localizedMessage.let {
                    if (it?.contains("https://open.service.example") == true) "Something went wrong. Hang tight, we're on it!" else it
                },
                ErrorCode.SERVER_ERROR
            )
        }.let { collector.emit(it) }
    }

    // Reads the error body carried by the failed response
    private suspend fun fetchFallback(error: ApiException): PlaybackStateError<Nothing> {
        return try {
            // Decodes the failed response body as a response with no data, to reuse its message
            // and status.
            val result = error.response.body<Response<Unit>>()
            PlaybackStateError(
                result.message?.let { if (it.contains("https://open.service.example")) "Something went wrong. Hang tight, we're on it!" else it } ?: "Unknown Error",
                result.status
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // If the body cannot be read, the generic message and a server error are used.
            PlaybackStateError("Something went wrong. Hang tight, we're on it!", ErrorCode.SERVER_ERROR)
        }
    }
}
