/*
 * Runs one coroutine body of a SearchViewModel, chosen by stateIndex. Most branches map one source
 * (the auth sync state, anime settings preferences, listStore rules or experimental tuple,
 * notification settings or the cache session) to a single value and pass every emission to a
 * StateValueCollector whose own index is numbered separately from stateIndex. Because
 * collectLatest is used, a new emission cancels the handler call still running for the previous
 * one, and invoke stays suspended until the flow completes or the coroutine is cancelled. Branch
 * 26 feeds a second StateCollector with index 25, which writes into uiState.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import com.soltetor.model.settings.HoldAction
import com.soltetor.model.settings.ThemeMode
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

// MARK: - StateCollector

// Coroutine bodies of SearchViewModel, picked by stateIndex. Most of them collect a flow
// into a handler; 1, 7 and 25 copy a collected boolean into the UI state.
class StateCollector(private val owner: SearchViewModel, completion: Continuation<*>?, private val stateIndex: Byte) : suspend (Any?) -> Unit {
    /**
     * Builds an instance with no completion continuation; only stateIndex decides what invoke
     * does.
     */
    constructor(owner: SearchViewModel, stateIndex: Byte) : this(owner, null, stateIndex)

    /**
     * The value argument is read only by branch 25; every other branch ignores it.
     */
    override suspend fun invoke(value: Any?) {
        when (stateIndex) {
            // Handler numbering starts here at 0 and then runs apart from stateIndex, so
            // stateIndex 3 goes to handler 1 and stateIndex 28 to handler 22.
            0.toByte() -> owner.auth.syncState.collectLatest(StateValueCollector(owner, 0.toByte()))

            // 1, 2, 7 and 8 wait: the display store's showPlayer flag and the list store's search-loading flag
            // have no source in this build.
            1.toByte() -> Unit

            2.toByte() -> Unit

            // A missing server key is passed on as null rather than replaced by a default.
            3.toByte() -> owner.authStore.context.animeSettingsDataStore.data.map { it[AnimeSettingsStore.serverKey] }
                .collectLatest(StateValueCollector(owner, 1.toByte()))

            // Falls back to "ja" when no audio language is stored, so the handler never sees null
            // here.
            4.toByte() -> owner.authStore.context.animeSettingsDataStore.data.map { it[AnimeSettingsStore.audioLanguageKey] ?: "ja" }
                .collectLatest(StateValueCollector(owner, 2.toByte()))

            5.toByte() -> owner.authStore.context.animeSettingsDataStore.data.map { it[AnimeSettingsStore.subtitleLanguageKey] }
                .collectLatest(StateValueCollector(owner, 3.toByte()))

            6.toByte() -> {
                val storage = owner.listStore
                // flowOn moves reading the rules and the map step to Dispatchers.IO, while the
                // handler still runs in the collecting coroutine's context.
                storage.rules.map { it.adultEnabled }.flowOn(Dispatchers.IO)
                    .collectLatest(StateValueCollector(owner, 4.toByte()))
            }

            7.toByte() -> Unit

            8.toByte() -> {
                val storage = owner.listStore
                Unit
            }

            9.toByte() -> {
                val storage = owner.listStore
                storage.rules.map { it.anilistUsername }.flowOn(Dispatchers.IO)
                    .collectLatest(StateValueCollector(owner, 5.toByte()))
            }

            10.toByte() -> {
                val storage = owner.listStore
                // Takes the second component of the experimental tuple; branch 26 uses the first,
                // from settingsStore.
                storage.experimental.map { it.second }.flowOn(Dispatchers.IO)
                    .collectLatest(StateValueCollector(owner, 6.toByte()))
            }

            11.toByte() -> {
                val storage = owner.listStore
                storage.experimental.map { it.third }.flowOn(Dispatchers.IO)
                    .collectLatest(StateValueCollector(owner, 7.toByte()))
            }

            12.toByte() -> {
                val storage = owner.listStore
                storage.rules.map { it.doubleTapToSkipEnabled }.flowOn(Dispatchers.IO)
                    .collectLatest(StateValueCollector(owner, 8.toByte()))
            }

            13.toByte() -> {
                val storage = owner.listStore
                storage.rules.map { it.fullscreenSwipeGesturesEnabled }.flowOn(Dispatchers.IO)
                    .collectLatest(StateValueCollector(owner, 9.toByte()))
            }

            14.toByte() -> {
                val storage = owner.listStore
                storage.rules.map { it.hapticsEnabled }.flowOn(Dispatchers.IO)
                    .collectLatest(StateValueCollector(owner, 10.toByte()))
            }

            15.toByte() -> {
                val storage = owner.listStore
                // The default is applied before distinctUntilChanged, so a change from null to
                // FAST_FORWARD is not passed on as a new value.
                storage.rules.map { it.holdAction ?: HoldAction.FAST_FORWARD }.distinctUntilChanged()
                    .flowOn(Dispatchers.IO).collectLatest(StateValueCollector(owner, 11.toByte()))
            }

            16.toByte() -> {
                val storage = owner.listStore
                storage.rules.map { it.holdFastForwardEnabled }.flowOn(Dispatchers.IO)
                    .collectLatest(StateValueCollector(owner, 12.toByte()))
            }

            17.toByte() -> {
                val storage = owner.listStore
                storage.rules.map { it.malUsername }.flowOn(Dispatchers.IO)
                    .collectLatest(StateValueCollector(owner, 13.toByte()))
            }

            18.toByte() -> {
                val storage = owner.listStore
                storage.rules.map { it.selectedStatuses }
                    .flowOn(Dispatchers.IO).collectLatest(StateValueCollector(owner, 14.toByte()))
            }

            19.toByte() -> {
                val storage = owner.listStore
                storage.rules.map { it.showSkipEnabled }.flowOn(Dispatchers.IO)
                    .collectLatest(StateValueCollector(owner, 15.toByte()))
            }

            20.toByte() -> {
                val data = owner.authStore.context.animeSettingsDataStore.data
                // The emitted preferences are not read; each emission only triggers a fresh
                // loadSettings call, whose subtitleStyle is passed on.
                data.map { owner.authStore.loadSettings().subtitleStyle }.flowOn(Dispatchers.IO)
                    .collectLatest(StateValueCollector(owner, 16.toByte()))
            }

            21.toByte() -> {
                val storage = owner.listStore
                // Like branch 15, a null theme becomes SYSTEM before duplicates are dropped.
                storage.rules.map { it.themeMode ?: ThemeMode.SYSTEM }.distinctUntilChanged()
                    .flowOn(Dispatchers.IO).collectLatest(StateValueCollector(owner, 17.toByte()))
            }

            22.toByte() -> {
                val storage = owner.listStore
                storage.rules.map { it.volumeBrightnessGestureEnabled }.flowOn(Dispatchers.IO)
                    .collectLatest(StateValueCollector(owner, 18.toByte()))
            }

            23.toByte() -> {
                val settings = owner.notifications
                // The flow emits exactly once, so the handler receives the backup frequency read
                // at collection time and sees no later change.
                flow { emit(settings.backupFrequency()) }.distinctUntilChanged()
                    .collectLatest(StateValueCollector(owner, 19.toByte()))
            }

            24.toByte() -> owner.notifications.lastBackupAt.collectLatest(StateValueCollector(owner, 20.toByte()))

            // The incoming value must be a Boolean, or the cast throws a ClassCastException; every
            // other field of the state is kept by copy.
            25.toByte() -> (owner.uiState as MutableStateFlow<PlayerState>).update { state ->
                state.copy(ambientMode = value as Boolean)
            }

            // The handler is a StateCollector with index 25, so each first component lands in
            // ambientMode.
            26.toByte() -> owner.settingsStore.experimental.map { it.first }.collectLatest(
                StateCollector(
                    owner,
                    25.toByte()
                )
            )

            // Each emission is rebuilt into a TopicSet from four separate flags.
            27.toByte() -> owner.listStore.getNotificationDataStore(owner.listStore.context).data
                .map { TopicSet(it.newEpisodes, it.announcements, it.appUpdates, it.test) }
                .collectLatest(StateValueCollector(owner, 21.toByte()))

            // The account id is passed on only while a token exists, otherwise null; for example,
            // a new token for the same account emits nothing new.
            28.toByte() -> owner.cacheStore.data.map { session -> session.accountId.takeIf { session.token != null } }
                .distinctUntilChanged().collectLatest(StateValueCollector(owner, 22.toByte()))

            else -> {
                (owner.uiState as MutableStateFlow<PlayerState>).update { state -> state.copy(syncError = null) }
                // Clearing syncError first means an error left from an earlier sync does not stay
                // visible while this one runs.
                try {
                    owner.auth.syncNow()
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that cancelling the coroutine still stops it
                    // instead of being caught by the general handler below.
                    throw e
                } catch (e: Exception) {
                    // a failed sync is ignored
                }
            }
        }
    }
}
