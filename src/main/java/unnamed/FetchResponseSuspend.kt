/*
 * Fetches one page of schedules and turns the outcome into a loading-then-result state stream,
 * which a view model then stores under a key in its state map. The repository extension emits a
 * loading value, calls the API, and maps success, a non-OK status, an HTTP error body or any other
 * exception into an active or error state, running on the IO dispatcher. The view model extension
 * marks the key as loading, then writes each value from that flow into the same key.
 */
package unnamed

import com.soltetor.model.Status as ErrorCode
import com.soltetor.remote.model.Response
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException as ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

internal suspend fun ScheduleRepository.fetchResponse(
    offset: Long,
    limit: Long,
): Flow<Any?> = flow {
    emit(PlaybackStateLoading)
    // Every branch, including each catch, yields one state, so the flow emits exactly two values
    // unless it is cancelled.
    val finalState = try {
        val pagingInfo = api.fetchSchedules(offset, limit, 1)
        if (pagingInfo.status == ErrorCode.OK) {
            PlaybackStateActive(
                data = pagingInfo.data
            )
        } else {
            var finalMessage = pagingInfo.message
            // Messages that expose the API host are replaced by the generic text
            if (finalMessage != null && finalMessage.contains("https://open.mediahost.example")) {
                finalMessage = "Something went wrong. Hang tight, we're on it!"
            }
            PlaybackStateError(
                message = finalMessage ?: "Unknown Error",
                errorCode = pagingInfo.status
            )
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown before the broader Exception catch so a cancelled collector
        // stops the flow instead of receiving an error state.
        throw e
    } catch (e: ApiException) {
        // The error body carries the server's message and status
        try {
            // If reading the error body fails, the inner catch falls back to a generic
            // SERVER_ERROR state.
            val errorBody = e.response.body<Response<Unit>>()
            var finalMessage = errorBody.message
            if (finalMessage != null && finalMessage.contains("https://open.mediahost.example")) {
                finalMessage = "Something went wrong. Hang tight, we're on it!"
            }
            PlaybackStateError(
                message = finalMessage ?: "Unknown Error",
                errorCode = errorBody.status
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            PlaybackStateError(
                message = "Something went wrong. Hang tight, we're on it!",
                errorCode = ErrorCode.SERVER_ERROR
            )
        }
    } catch (e: Exception) {
        // Other failures report SERVER_ERROR with the exception's localized text, masked the same
        // way as the API messages.
        val localizedMessage = e.localizedMessage
        PlaybackStateError(
            message = if (localizedMessage != null && localizedMessage.contains("https://open.mediahost.example")) "Something went wrong. Hang tight, we're on it!" else e.localizedMessage,
            errorCode = ErrorCode.SERVER_ERROR
        )
    }
    emit(finalState)
}.flowOn(Dispatchers.IO)

internal suspend fun ScheduleViewModel.fetchResponse(
    key: String,
    offset: Long,
    limit: Long,
) {
    // Adding the pair replaces any earlier entry for the key, so a previous error stored under "a"
    // becomes loading.
    state.update { state ->
        state.copy(
            states = state.states + (key to PlaybackStateLoading)
        )
    }
    val config = cache
    val flow = config.fetchResponse(offset, limit)

    // Each emitted value overwrites the key's entry, so the flow's own loading value repeats the
    // one set above and its final state is what stays stored.
    flow.collectLatest { result ->
        state.update { state ->
            state.copy(
                states = state.states + (key to result)
            )
        }
    }
}
