/*
 * Models one request's state as the shared Loading object, Active with its data, and Error with
 * message, status and optional title. The interface is covariant, so Loading and Error, typed as
 * PlaybackState<Nothing>, fit any PlaybackState<T>; it is not sealed, so a when over it needs an
 * else branch.
 */
package unnamed

import com.soltetor.model.Status

/**
 * The app's load state of one request, as the fetch helpers emit it (FetchSuspendLambda,
 * FetchResponseSuspend): loading first, then the data or an error with the server's status.
 * A key with no entry yet is idle.
 */
interface PlaybackState<out T>

object PlaybackStateLoading : PlaybackState<Nothing>

data class PlaybackStateActive<out T>(@JvmField val data: T) : PlaybackState<T>

/** The screens show [title] above [message]; the fetch helpers set none, so the error views show their generic heading. */
data class PlaybackStateError(
    @JvmField val message: String?,
    @JvmField val errorCode: Status,
    @JvmField val title: String? = null,
) : PlaybackState<Nothing>
