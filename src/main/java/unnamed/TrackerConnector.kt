/*
 * Coordinates tracker linking for the signed-in profile. It keeps the connected apps store keyed
 * to one profile, opens a tracker's authorize page, saves the linked account once the callback
 * completes, and mirrors progress in connectionState through ConnectionStateUpdate (1 busy, 0
 * idle). The profile is read again through profileSource at each step, and syncProfile stops a
 * flow whose profile changed in between. Store writes go through updateStorage with the current
 * value, so each one starts from the latest stored state.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import androidx.work.WorkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * The dataStore delegate gives one DataStore per process for this file name; the serializer is
 * cast to the store's Event2 type.
 */
@Suppress("UNCHECKED_CAST")
val Context.connectedAppsStore: DataStore<Event2> by dataStore("connected_apps", ConnectedAppsSerializer.INSTANCE as Serializer<Event2>)

/**
 * Links the list trackers (missing class; members from OAuthSignInCoroutine, AuthorizationCoroutine and the tracker sync):
 * the vault API, the tracker client, the encrypted connected apps store, the signed-in profile and the local list.
 */
class TrackerConnector(
    val trackerApi: TrackerVaultApi,
    val accountResolver: MediaSyncClient,
    val storage: TrackerStorageRepository,
    private val profileSource: suspend () -> String,
    private val localEntries: suspend () -> List<SyncEntry>,
    private val context: Context,
) {
    // WorkManager is looked up from the context on every access rather than held.
    val workManager: WorkManager get() = WorkManager.getInstance(context)

    val connectionState = MutableStateFlow(ConnectionState())
    val notifications = MessageTarget(context)

    /** The messages of [notifications] while the host collects them. */
    val events: kotlinx.coroutines.flow.Flow<String> get() = notifications.events

    /** The signed-in profile with the sign-in waiting for its callback. */
    suspend fun loadSyncRequest(): PendingSyncRequest = PendingSyncRequest(profileSource(), storage.dataFlow.first().pendingAuth)

    /** Stops a sign-in whose profile is no longer the signed-in one. */
    suspend fun syncProfile(profileId: String) {
        // Throwing CancellationException ends the caller like a cancel, so callers that rethrow
        // cancellation, such as TrackerCallbackTask, show no failure message.
        if (profileSource() != profileId) throw CancellationException("The signed-in account changed")
    }

    suspend fun loadEntries(): List<SyncEntry> = localEntries()

    fun indexEntries(entries: List<SyncEntry>, tracker: TrackerService): Map<String, SyncEntry> = toMap(entries, tracker)

    suspend fun hasTrackerHistory(profileId: String): Boolean = profileId in storage.dataFlow.first().historyProfiles

    /** Saves the linked account; a first connection starts from an empty list state so the whole list is pushed. */
    suspend fun updateTrackerState(profileId: String, tracker: TrackerService, update: TrackerStateUpdate) {
        storage.updateStorage { current ->
            // Another profile's trackers are dropped: the store holds the signed-in profile's links only.
            val same = current.userId == profileId
            current.copy(
                userId = profileId,
                trackers = (if (same) current.trackers else emptyMap()) + (tracker to update.account.element),
                pendingAuth = null,
                syncedEntries = (if (same) current.syncedEntries else emptyMap()) +
                    (tracker to if (update.isFirstConnection) emptyMap() else update.entries),
                historyProfiles = current.historyProfiles + profileId,
            )
        }
    }

    /**
     * When the store holds another profile's links (after signing in or out, or on a new device), they are replaced by
     * the signed-in profile's trackers from the vault (none for the guest); the list state starts empty.
     */
    suspend fun refreshProfile() {
        val profileId = profileSource()
        // Checked before the vault call so an unchanged profile costs no request; the update below
        // checks again because the store may change in between.
        if (storage.dataFlow.first().userId == profileId) return
        // The guest profile never reaches the vault.
        val accounts = if (profileId == "guest") emptyList() else trackerApi.getTrackers(profileId)
        // A pending sign-in survives only when it belongs to the new profile, and historyProfiles
        // carries over. Trackers are keyed by service, so when the vault lists a service twice,
        // the last account is kept.
        storage.updateStorage { current ->
            if (current.userId == profileId) current
            else Event2(
                userId = profileId, trackers = accounts.associateBy { it.service },
                pendingAuth = current.pendingAuth?.takeIf { it.profileId == profileId }, historyProfiles = current.historyProfiles,
            )
        }
    }

    /** A connection finished (or a tracker was unlinked): the screen leaves its busy state. */
    fun setConnected(profileId: String, value: Boolean) {
        connectionState.value = ConnectionStateUpdate(0).invoke(connectionState.value)
    }

    /** The signed-in profile with its linked trackers (ClientDisconnectCoroutine). */
    suspend fun next(): TrackerSnapshot {
        val profileId = profileSource()
        val stored = storage.dataFlow.first()
        // Links stored for another profile are reported as none instead of being returned.
        return TrackerSnapshot(profileId, if (stored.userId == profileId) stored.trackers else emptyMap())
    }

    /** A profile's tracker was unlinked: no sync runs for it until a tracker is linked again. */
    fun notifyDisconnected(profileId: String) = setConnected(profileId, false)

    /** Before a (re)connection: the profile must still be the signed-in one. */
    suspend fun prepareConnection(profileId: String) = syncProfile(profileId)

    /** Starts a tracker's sign-in: the waiting request is stored and its authorize address opens in the browser. */
    suspend fun connectTracker(profileId: String, service: TrackerService, onOpened: () -> Unit) {
        // AuthorizationCoroutine builds the address first. The profile is checked after that
        // suspension and before the browser opens, so a sign-in for a profile that changed in the
        // meantime never opens.
        val url = AuthorizationCoroutine(this, service).invoke()
        syncProfile(profileId)
        // NEW_TASK is needed because this context need not be an activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        onOpened()
    }

    /** AuthorizationCoroutine's session: the profile the sign-in belongs to, with the screen marked busy until the address is ready. */
    suspend fun openSession(): PendingSyncRequest {
        connectionState.value = ConnectionStateUpdate(1).invoke(connectionState.value)
        return loadSyncRequest()
    }

    fun closeSession(profileId: String) {
        connectionState.value = ConnectionStateUpdate(0).invoke(connectionState.value)
    }

    /** Keeps the periodic tracker sync in step with the linked trackers (FlowCollector kind 13). */
    fun watchLinkedTrackers(scope: CoroutineScope): Job = scope.launch { storage.dataFlow.collect(FlowCollector(this@TrackerConnector, 13)) }

    fun cancelSync(subject: String) {
        // Cancels the unique work named tracker-periodic- followed by subject; a name with no work
        // behind it changes nothing.
        workManager.cancelUniqueWork("tracker-periodic-$subject")
    }

    companion object {
        /** The local list entries that carry an id on this tracker, keyed by that id. */
        @JvmStatic
        fun toMap(entries: List<SyncEntry>, tracker: TrackerService): Map<String, SyncEntry> =
            entries.mapNotNull { entry -> entry.idFor(tracker)?.let { it.toString() to entry } }.toMap()
    }
}
