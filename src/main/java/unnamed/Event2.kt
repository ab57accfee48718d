package unnamed

import kotlinx.serialization.Serializable

/**
 * The connected apps store's value (missing class; ConnectedAppsSerializer reads and writes it): whose trackers these are
 * (`userId`, as FlowCollector kind 13 reads it), the linked tracker accounts, the sign-in waiting for its callback, and
 * per tracker the list state last pushed.
 */
@Serializable
data class Event2(
    val userId: String = "guest",
    val trackers: Map<TrackerService, TrackerAccount> = emptyMap(),
    val pendingAuth: PendingAuthorization? = null,
    val syncedEntries: Map<TrackerService, Map<String, SyncEntry>> = emptyMap(),
    val historyProfiles: Set<String> = emptySet(),
)

/** A tracker sign-in started in the browser (missing class; fields from AuthorizationCoroutine and OAuthSignInCoroutine). */
@Serializable
data class PendingAuthorization(
    val tracker: TrackerService,
    val profileId: String,
    val state: String,
    val verifier: String,
    val createdAt: Long,
)

/** What OAuthSignInCoroutine checks a callback against: the signed-in profile and the waiting sign-in. */
data class PendingSyncRequest(val profileId: String, val pendingAuth: PendingAuthorization?)

/** Stores a new waiting sign-in (AuthorizationCoroutine). */
class StorePendingAuthorization(private val pending: PendingAuthorization) : (Event2) -> Event2 {
    override fun invoke(current: Event2): Event2 = current.copy(pendingAuth = pending)
}

/** TrackerStorageRepository.updateTrackerLabel's change (kind 9): the store's label, whose trackers these are, is replaced. */
class TrackerEdit(private val label: String, private val kind: Byte) : (Event2) -> Event2 {
    override fun invoke(current: Event2): Event2 = current.copy(userId = label)
}

/**
 * SyncRepository.pushEntries' change (before a My list row is deleted): the entries join each linked tracker's pushed
 * state, so the next tracker sync sends their removal.
 */
class PushedEntries(private val entries: List<SyncEntry>) : (Event2) -> Event2 {
    override fun invoke(current: Event2): Event2 = current.copy(
        syncedEntries = current.syncedEntries + current.trackers.keys.associateWith { service ->
            current.syncedEntries[service].orEmpty() + TrackerConnector.toMap(entries, service)
        },
    )
}

/** A linked account with the list state it starts from (OAuthSignInCoroutine). */
class TrackerStateUpdate(
    val account: kotlin.jvm.internal.Ref.ObjectRef<TrackerAccount>,
    val entries: Map<String, SyncEntry>,
    val isFirstConnection: Boolean,
)

/** A sign-in or tracker step that failed; its message is shown to the user. */
class TrackerConnectionException(message: String) : Exception(message)

/** The Connected apps screen's state: a connection in progress, whether someone is signed in, the trackers linked. */
data class ConnectionState(
    val connecting: Boolean = false,
    val loggedIn: Boolean = false,
    val linked: List<TrackerAccount> = emptyList(),
)

/** connectionState updates: kind 1 marks a connection in progress, kind 0 ends it. */
class ConnectionStateUpdate(private val kind: Int) : (ConnectionState) -> ConnectionState {
    override fun invoke(state: ConnectionState): ConnectionState = state.copy(connecting = kind == 1)
}

/** Where TrackerConnector shows short messages ("AniList connected."); the screen in front sets the target. */
fun interface MessageSink {
    fun show(message: String)
}

class MessageTarget(context: android.content.Context) {
    @Volatile
    var target: Any? = MessageSink { android.widget.Toast.makeText(context, it, android.widget.Toast.LENGTH_SHORT).show() }
}

/** The signed-in profile and its linked trackers, as ClientDisconnectCoroutine reads them. */
class TrackerSnapshot(private val account: String, private val items: Map<TrackerService, TrackerAccount>) {
    fun getAccount(): String = account
    fun getItems(): Map<TrackerService, TrackerAccount> = items
}

/** The store without one tracker: its account and the list state last pushed to it. */
fun Event2.withoutTracker(snapshot: TrackerSnapshot, service: TrackerService): Event2 =
    copy(trackers = trackers - service, syncedEntries = syncedEntries - service)
