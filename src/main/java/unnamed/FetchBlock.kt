/*
 * Runs the suspend block chosen by kind against the owner and argument; any kind other than 28
 * throws.
 */
package unnamed

import com.soltetor.local.entity.RemovedWatchProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException

/**
 * Suspend block launched by several owners, selected by [kind]; only the kinds whose callers are in the build are
 * here. Kind 28 is WatchHistoryViewModel.removeHistory's removal: the anime are hidden from the watch history
 * (removed_watch_progress); the history flow then drops them. On failure an event goes to the view model's events
 * (MainNavigationHost shows watch_history_remove_error for it).
 */
class FetchBlock(private val owner: Any, private val argument: Any?, completion: Continuation<*>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            28 -> {
                val viewModel = owner as WatchHistoryViewModel
                @Suppress("UNCHECKED_CAST")
                val state = viewModel._state as MutableStateFlow<FilterStateData>
                // The argument must be a list of strings, and a wrong element fails the cast
                // before the try, so no error event is sent.
                val ids = (argument as List<*>).map { it as String }
                try {
                    viewModel.parent.hideFromWatchHistory(ids.map { RemovedWatchProgress(it) })
                    // Mask 7 keeps items, loading and error, and sets selectionMode false,
                    // selectedIds empty and deleting false.
                    state.value = FilterStateData.copy(state.value, null, false, false, false, emptySet(), false, 7)
                    viewModel.persistSelection()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Mask 31 keeps every field except deleting, which turns false, so the
                    // selection stays for another try. The null selectedIds is never read because
                    // bit 16 is set.
                    state.value = FilterStateData.copy(state.value, null, false, false, false, null, false, 31)
                    viewModel._events.send(Unit)
                }
            }
            else -> error("FetchBlock kind $kind")
        }
    }
}
