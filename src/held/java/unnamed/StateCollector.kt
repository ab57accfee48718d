package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

// MARK: - StateCollector

// Coroutine bodies of SearchViewModel, picked by stateIndex. Most of them collect a flow
// into a handler; 1, 7 and 25 copy a collected boolean into the UI state.
class StateCollector(private val owner: SearchViewModel, private val stateIndex: Byte) : suspend (Any?) -> Unit {

    /**
     * Only branches 1, 7 and 25 read value, and they cast it to Boolean, so a non-Boolean value
     * throws ClassCastException there. Every other branch ignores value and suspends until its
     * flow ends or the coroutine is cancelled.
     */
    override suspend fun invoke(value: Any?) {
        when (stateIndex) {
            // collectLatest cancels a handler that is still running when a newer value arrives, so
            // only the latest value is guaranteed to be handled completely.
            0.toByte() -> owner.prefs.state.collectLatest(StateValueCollector(owner, 0.toByte()))

            1.toByte() -> owner.uiState.update { state ->
                state.copy(showPlayer = value as Boolean)
            }

            // The collected showPlayer flag is forwarded to a StateCollector with index 1, which
            // copies it into uiState. Branches 8 and 26 pair with 7 and 25 in the same way.
            2.toByte() -> owner.settingsStore.display.showPlayer.collectLatest(StateCollector(owner, 1.toByte()))

            3.toByte() -> (owner.authStore as AuthAndSettingsPrefsRepository).observeAll(null)
                .collectLatest(StateValueCollector(owner, 1.toByte()))

            4.toByte() -> (owner.authStore as AuthAndSettingsPrefsRepository).observeSource(null)
                .collectLatest(StateValueCollector(owner, 2.toByte()))

            5.toByte() -> (owner.authStore as AuthAndSettingsPrefsRepository).observeQuality(null)
                .collectLatest(StateValueCollector(owner, 3.toByte()))

            6.toByte() -> {
                // The casts assume these concrete store types. Any other implementation throws
                // ClassCastException here, and the coroutine fails.
                val storage = (owner.listStore as LocalListStore).storage
                // flowOn moves the DataStore read and the mapping upstream onto Dispatchers.IO.
                // The handler still runs in the collecting coroutine's context.
                MappedFlow(storage.listDataStore(storage.context).data, 11.toByte()).flowOn(Dispatchers.IO)
                    .collectLatest(StateValueCollector(owner, 4.toByte()))
            }

            7.toByte() -> owner.uiState.update { state ->
                state.copy(isSearchLoading = value as Boolean)
            }

            8.toByte() -> {
                val storage = (owner.listStore as LocalListStore).storage
                // distinctUntilChanged drops repeated equal values, so isSearchLoading is only
                // rewritten when the mapped value actually changes.
                MappedFlow(storage.listDataStore(storage.context).data, 12.toByte()).distinctUntilChanged()
                    .flowOn(Dispatchers.IO).collectLatest(StateCollector(owner, 7.toByte()))
            }

            9.toByte() -> {
                val storage = (owner.listStore as LocalListStore).storage
                MappedFlow(storage.listDataStore(storage.context).data, 13.toByte()).flowOn(Dispatchers.IO)
                    .collectLatest(StateValueCollector(owner, 5.toByte()))
            }

            10.toByte() -> {
                val storage = (owner.listStore as LocalListStore).storage
                MappedFlow(storage.collabDataStore(storage.context).data, 14.toByte()).flowOn(Dispatchers.IO)
                    .collectLatest(StateValueCollector(owner, 6.toByte()))
            }

            11.toByte() -> {
                val storage = (owner.listStore as LocalListStore).storage
                MappedFlow(storage.collabDataStore(storage.context).data, 15.toByte()).flowOn(Dispatchers.IO)
                    .collectLatest(StateValueCollector(owner, 7.toByte()))
            }

            12.toByte() -> {
                val storage = (owner.listStore as LocalListStore).storage
                MappedFlow(storage.listDataStore(storage.context).data, 16.toByte()).flowOn(Dispatchers.IO)
                    .collectLatest(StateValueCollector(owner, 8.toByte()))
            }

            13.toByte() -> {
                val storage = (owner.listStore as LocalListStore).storage
                MappedFlow(storage.listDataStore(storage.context).data, 18.toByte()).flowOn(Dispatchers.IO)
                    .collectLatest(StateValueCollector(owner, 9.toByte()))
            }

            14.toByte() -> {
                val storage = (owner.listStore as LocalListStore).storage
                MappedFlow(storage.listDataStore(storage.context).data, 19.toByte()).flowOn(Dispatchers.IO)
                    .collectLatest(StateValueCollector(owner, 10.toByte()))
            }

            15.toByte() -> {
                val storage = (owner.listStore as LocalListStore).storage
                MappedFlow(storage.listDataStore(storage.context).data, 20.toByte()).distinctUntilChanged()
                    .flowOn(Dispatchers.IO).collectLatest(StateValueCollector(owner, 11.toByte()))
            }

            16.toByte() -> {
                val storage = (owner.listStore as LocalListStore).storage
                MappedFlow(storage.listDataStore(storage.context).data, 21.toByte()).flowOn(Dispatchers.IO)
                    .collectLatest(StateValueCollector(owner, 12.toByte()))
            }

            17.toByte() -> {
                val storage = (owner.listStore as LocalListStore).storage
                MappedFlow(storage.listDataStore(storage.context).data, 22.toByte()).flowOn(Dispatchers.IO)
                    .collectLatest(StateValueCollector(owner, 13.toByte()))
            }

            18.toByte() -> {
                val storage = (owner.listStore as LocalListStore).storage
                // Unlike MappedFlow, BoundMappedFlow is also handed the storage object along with
                // its index.
                BoundMappedFlow(storage.listDataStore(storage.context).data, storage, 5.toByte())
                    .flowOn(Dispatchers.IO).collectLatest(StateValueCollector(owner, 14.toByte()))
            }

            19.toByte() -> {
                val storage = (owner.listStore as LocalListStore).storage
                MappedFlow(storage.listDataStore(storage.context).data, 24.toByte()).flowOn(Dispatchers.IO)
                    .collectLatest(StateValueCollector(owner, 15.toByte()))
            }

            20.toByte() -> {
                // Cloud sync settings come from their own store, which is reached through the
                // settings context of the auth repository.
                val data = CloudSyncSettings.of((owner.authStore as AuthAndSettingsPrefsRepository).settings.context).data
                TransformedFlow(data, 6.toByte()).flowOn(Dispatchers.IO)
                    .collectLatest(StateValueCollector(owner, 16.toByte()))
            }

            21.toByte() -> {
                val storage = (owner.listStore as LocalListStore).storage
                MappedFlow(storage.listDataStore(storage.context).data, 25.toByte()).distinctUntilChanged()
                    .flowOn(Dispatchers.IO).collectLatest(StateValueCollector(owner, 17.toByte()))
            }

            22.toByte() -> {
                val storage = (owner.listStore as LocalListStore).storage
                MappedFlow(storage.listDataStore(storage.context).data, 26.toByte()).flowOn(Dispatchers.IO)
                    .collectLatest(StateValueCollector(owner, 18.toByte()))
            }

            23.toByte() -> {
                val settings = owner.settingsStore
                // This chain has no flowOn, so mapping the lava colour runs in the caller's
                // context. distinctUntilChanged is applied after mapping, so it compares the
                // mapped values.
                BoundMappedFlow(settings.display.lavaColor, settings, 0.toByte()).distinctUntilChanged()
                    .collectLatest(StateValueCollector(owner, 19.toByte()))
            }

            24.toByte() -> owner.settingsStore.display.lavaSpeed.collectLatest(StateValueCollector(owner, 20.toByte()))

            25.toByte() -> owner.uiState.update { state ->
                state.copy(isAmbientPlaying = value as Boolean)
            }

            26.toByte() -> owner.settingsStore.display.ambientPlaying.collectLatest(
                StateCollector(
                    owner,
                    25.toByte()
                )
            )

            27.toByte() -> (owner.eventRepository as EventRepositoryImpl).events
                .collectLatest(StateValueCollector(owner, 21.toByte()))

            // Only changes in the mapped content flag reach the handler, because repeats are
            // filtered out.
            28.toByte() -> MappedFlow((owner.sessionCloser as SessionCloserImpl).contentTracker.hasAnyContent(), 28.toByte())
                .distinctUntilChanged().collectLatest(StateValueCollector(owner, 22.toByte()))

            else -> {
                // Any earlier sync error is cleared before the attempt starts. A failure below is
                // swallowed, so this branch itself never sets a new error.
                owner.uiState.update { state -> state.copy(syncError = null) }
                // Every index not listed above, including negative ones, falls through to this
                // one-off sync.
                try {
                    owner.prefs.syncNow()
                } catch (e: CancellationException) {
                    // Coroutine cancellation must be rethrown, because the generic Exception catch
                    // below would otherwise swallow it and leave the cancelled coroutine running.
                    // On the JVM this is the same type that kotlinx.coroutines throws.
                    throw e
                } catch (e: Exception) {
                    // a failed sync is ignored
                }
            }
        }
    }
}
