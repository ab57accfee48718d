package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class CollectStateCoroutine(private val viewModel: StateViewModel, private val variant: Byte) {
    suspend fun run() {
        when (variant) {
            0.toByte() -> {
                // Combines the stored settings with the UI state and collects the result.
                val storage = (viewModel.repository as StoreProvider).storage
                val data = storage.dataStore(storage.context).data
                // Reading stored settings runs on the IO dispatcher while the combination
                // continues on the caller's context.
                val settings = MappedFlow(data, 17.toByte()).flowOn(Dispatchers.IO)
                val uiState = viewModel.uiState
                // Duplicate consecutive UI states are dropped so the combination does not re-emit
                // for unchanged values.
                val state = distinctFlow(StateFieldFlow(uiState, 1.toByte()))
                val combined = CombinedFlow(settings, state, CombineSelection(1.toByte()), 4.toByte())
                collectFlowSuspend(combined, StateCollector(viewModel, 22.toByte()))
            }
            else -> {
                // Persists the current selection.
                val repository = viewModel.repository
                // Saves the selection as it stands at call time; later changes are not saved.
                val selection = viewModel.uiState.value.selectedItems
                (repository as StoreProvider).storage.saveSelection(selection)
            }
        }
    }
}
