package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException

/**
 * Suspend block launched by several owners, selected by [kind]; only the kinds whose callers are in the build are
 * here. Kind 6 is WatchHistoryViewModel.loadHistory's load: it follows the watch history (the last-played episode
 * of each anime not removed from the history, newest first) and keeps the state's items and selection in step.
 */
class DelayBlock(private val owner: Any, completion: Continuation<*>?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            6 -> {
                val viewModel = owner as WatchHistoryViewModel
                @Suppress("UNCHECKED_CAST")
                val state = viewModel._state as kotlinx.coroutines.flow.MutableStateFlow<FilterStateData>
                try {
                    viewModel.parent.getAllLastWatchedProgress()
                        .map { rows -> rows.map { FilterItem(it.animeId, it) } }
                        .collect { list ->
                            val initial = state.value
                            // Selected keys missing from the new list are dropped; selection mode stays on only while
                            // the list is non-empty.
                            while (true) {
                                val filter = state.value
                                var selected = filter.selectedIds
                                if (selected.isNotEmpty()) {
                                    val keys = list.map { it.key() }.toHashSet()
                                    selected = selected.filterTo(mutableSetOf()) { keys.contains(it) }
                                }
                                if (state.compareAndSet(
                                        filter,
                                        FilterStateData.copy(filter, list, false, false, filter.selectionMode && list.isNotEmpty(), selected, false, 32),
                                    )
                                ) break
                            }
                            val updated = state.value
                            if (initial.selectionMode != updated.selectionMode || initial.selectedIds != updated.selectedIds) {
                                viewModel.persistSelection()
                            }
                        }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    state.value = FilterStateData.copy(state.value, null, false, true, false, null, false, 57)
                }
            }
            else -> error("DelayBlock kind $kind")
        }
    }
}
