/*
 * Runs one of two actions on the search view model, chosen by variant. With 0 it keeps collecting
 * a selection that merges stored settings with the UI state. Any other value persists the current
 * selection.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
class CollectStateCoroutine(private val viewModel: SearchViewModel, completion: Continuation<*>?, private val variant: Byte) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        when (variant) {
            0.toByte() -> {
                // Combines the stored settings with the UI state and collects the result.
                val storage = viewModel.repository
                val data = storage.rules
                val settings = data.map { it.selectedStatuses }.flowOn(Dispatchers.IO)
                val uiState = viewModel.uiState as MutableStateFlow<PlayerState>
                // Repeated selections are dropped, so unrelated UI state changes do not emit
                // again.
                val state = uiState.map { it.selectedIds }.distinctUntilChanged()
                // Stored statuses win unless they are null; stored null with selected {1, 2}
                // yields {1, 2}.
                val combined = combine(settings, state) { stored, selected -> stored ?: selected }
                // Collection suspends until the scope is cancelled.
                combined.collect { StateValueCollector(viewModel, 14.toByte()).invoke(it) }
            }
            else -> {
                // Persists the current selection.
                val repository = viewModel.repository
                val selection = (viewModel.uiState.value as PlayerState).selectedIds
                repository.setSelectedStatuses(selection)
            }
        }
    }
}
