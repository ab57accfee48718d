/*
 * Builds a BulkDownloadRequest from the selected track, the download params and the captured
 * state, passes it to BulkDownloadManager.enqueue, and maps the outcome to a message in the view
 * model's errorState. It snapshots downloadRequest and originalRequest from uiState first. Both
 * cleanup loops use that pair so they touch only the request this coroutine began with. started
 * separates the first run from the resume after enqueue suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import unnamed.BulkDownloadRequest as Task2
import unnamed.TrackSelection as DownloadQueueItem
import com.soltetor.model.watch.StreamAudioOption as Language

/**
 * Queues a bulk download for one item and always clears the preparing flag afterwards, whether queueing
 * succeeds, fails or throws.
 */
internal class DownloadQueueUpdater(
    private val downloader: BulkDownloadManager,
    private val queueItem: DownloadQueueItem,
    private val download: DownloadParams,
    private val callback: Language,
    private val uiState: DownloadState,
    private val tag: String,
    private val manual: Boolean,
    private val onStateChange: DownloadViewModel,
    completion: kotlin.coroutines.Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Any?>, Any?> {

    private var started: Boolean = false

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<kotlin.Unit> {
        return DownloadQueueUpdater(downloader, queueItem, download, callback, uiState, tag, manual, onStateChange, completion as kotlin.coroutines.Continuation<Any?>)
    }

    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, completion: kotlin.coroutines.Continuation<Any?>): Any? {
        return (create(scope, completion) as DownloadQueueUpdater).invokeSuspend(Result.success(kotlin.Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // Captured before the try so that cleanup, on success or on throw, compares against the
        // starting request pair rather than whatever the state holds later.
        val info = uiState.downloadRequest
        val queued = uiState.originalRequest
        var output: Any?

        if (!started) {
            // Checked outside the try on the first run only. On resume the result is read inside
            // the try, so a failure there still reaches the cleanup.
            result.getOrThrow()
        }
        try {
            if (started) {
                // enqueue yields a Result, so the resumed value is unwrapped through its value
                // field. That field holds either the success value or a Result.Failure.
                output = (result.getOrThrow() as Result<*>).value
            } else {
                val manager = downloader
                val entry = queueItem.track
                val value = download
                var meta: com.soltetor.model.watch.Track? = null
                // A track override is built only when the state is not the original and the params
                // carry an option. Otherwise null goes into that slot of the request.
                if (!uiState.isOriginal && value.option != null) {
                    meta = TrackOptions.from(value.option!!, value.name)
                }
                val task = Task2(
                    entry.key(), entry.id, entry.extra,
                    queueItem.title, queueItem.subtitle, queueItem.description, queueItem.position, queueItem.format,
                    entry.items, value.name, value.label, callback, meta, tag, manual
                )
                started = true
                output = manager.enqueue(task, this)
                if (output === suspended) return suspended
            }

            // Result<Any?>(output) wraps the same raw value again, so exceptionOrNull is non-null
            // exactly when output is a Result.Failure. That means only one of the two messages is
            // ever set.
            if (output !is Result.Failure) {
                onStateChange.errorState.value = "Download all queued."
            }

            if (Result<Any?>(output).exceptionOrNull() != null) {
                onStateChange.errorState.value = "Could not queue downloads. Please try again."
            }
        } catch (e: Throwable) {
            // The queueing flag is cleared even when queueing fails
            val flow = onStateChange.uiState
            // Compare-and-set loop. It clears isPreparing only while both requests still equal the
            // snapshot, and retries if another writer changed the value in between. For example,
            // if downloadRequest was replaced, next equals current and the CAS succeeds with no
            // change.
            while (true) {
                val current = flow.value
                var next = current

                if (current.originalRequest == queued && current.downloadRequest == info) {
                    if (current.isPreparing) {
                        next = current.copy(isPreparing = false)
                    }
                }
                if (flow.compareAndSet(current, next)) {
                    break
                }
            }
            // Rethrown after cleanup so the caller still sees the original failure.
            throw e
        }

        // Same guarded update as in the catch block, run once the outcome message has been set.
        val flow = onStateChange.uiState
        while (true) {
            val current = flow.value
            var next = current

            if (current.originalRequest == queued && current.downloadRequest == info) {
                if (current.isPreparing) {
                    next = current.copy(isPreparing = false)
                }
            }
            if (flow.compareAndSet(current, next)) {
                break
            }
        }
        return kotlin.Unit
    }
}
