/*
 * Dispatches on kind to one of three emit paths. Kinds 0 and 1 promote legacy identity rows in the
 * watch progress DAO, then stream either all watched progress or the last watched progress into
 * the emitter. Any other kind emits LoadingState, fetches suggestions from the API and then emits
 * one SuccessState or ErrorState. On that path every Exception except cancellation becomes an
 * ErrorState.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlin.reflect.typeOf

class WatchProgressSuspendLambda(
    private val kind: Byte,
    private val source: Any,
    private val identity: String,
    private val pageIndex: Int,
) {
    suspend operator fun invoke(emitter: FlowCollector2) {
        when (kind) {
            0.toByte() -> {
                val source = source as WatchProgressRepository
                val dao = source.watchProgressDao
                // The legacy promotion finishes before the progress flow is created and collected.
                dao.promoteLegacyIdentity(identity, pageIndex)
                val progress = DataFlow(dao.getAllWatchedProgress(identity, pageIndex), 9)
                // An ErrorEmitter aborts with its stored cause instead of collecting, after the
                // promotion has already run.
                if (emitter is ErrorEmitter) throw emitter.cause
                progress.collect(emitter)
            }
            1.toByte() -> {
                val source = source as WatchProgressRepository
                source.watchProgressDao.promoteLegacyIdentity(identity, pageIndex)
                val progress = DataFlow(source.watchProgressDao.getLastWatchedProgress(identity, pageIndex), 10)
                if (emitter is ErrorEmitter) throw emitter.cause
                progress.collect(emitter)
            }
            else -> {
                // LoadingState is emitted before the request, so the collector sees it even when
                // the fetch fails.
                emitter.emit(LoadingState)
                val result = try {
                    val response = (source as ApiService).api.fetchSuggestions(identity, pageIndex)
                    // Only status OK yields SuccessState; any other status becomes an ErrorState
                    // that carries that status.
                    if (response.status == ResponseCode.OK) {
                        SuccessState(response.data)
                    } else {
                        // Messages that expose the backend address are replaced by a generic one.
                        var message = response.message
                        if (message != null && message.contains("https://api.service.example")) {
                            message = "Something went wrong. Hang tight, we're on it!"
                        }
                        ErrorState(message ?: "Unknown Error", response.status)
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the generic Exception handler below does not
                    // turn it into an ErrorState.
                    throw e
                } catch (e: ApiResponseException) {
                    // The error response body is decoded as Response<Unit> to reuse its message
                    // and status; if decoding fails, the result is a generic SERVER_ERROR state.
                    try {
                        val responseType = try {
                            typeOf<Response<Unit>>()
                        } catch (t: Throwable) {
                            // A typeOf failure leaves the type info null rather than aborting the
                            // decode.
                            null
                        }
                        val body = e.response.call.receiveNullable(
                            BodyTypeInfo(Response::class, false, responseType)
                        ) as Response<Unit>
                        var message = body.message
                        if (message != null && message.contains("https://api.service.example")) {
                            message = "Something went wrong. Hang tight, we're on it!"
                        }
                        ErrorState(message ?: "Unknown Error", body.status)
                    } catch (inner: CancellationException) {
                        throw inner
                    } catch (inner: Exception) {
                        ErrorState("Something went wrong. Hang tight, we're on it!", ResponseCode.SERVER_ERROR)
                    }
                } catch (e: Exception) {
                    val localizedMessage = e.localizedMessage
                    // Unlike the other error paths, a null localized message stays null here
                    // instead of becoming Unknown Error.
                    val message = if (localizedMessage == null ||
                        !localizedMessage.contains("https://api.service.example")
                    ) {
                        e.localizedMessage
                    } else {
                        "Something went wrong. Hang tight, we're on it!"
                    }
                    ErrorState(message, ResponseCode.SERVER_ERROR)
                }
                // Whichever state the try produced is emitted here, after LoadingState.
                emitter.emit(result)
            }
        }
    }
}
