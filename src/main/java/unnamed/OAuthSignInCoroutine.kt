/*
 * Completes an OAuth sign-in from a callback URL. It loads the pending request and checks the
 * callback against the expected redirect and state. It then exchanges the callback for an account,
 * validates that account, and resolves the profile. The account is saved only for profiles other
 * than guest, after which tracker state, notifications and the connected flag are updated. Every
 * check on the callback runs before completeOAuth is called.
 */
package unnamed

import android.net.Uri
import java.security.MessageDigest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

class OAuthSignInCoroutine(val authRepository: TrackerConnector, val callbackUrl: String) : suspend () -> Unit {

    override suspend fun invoke() {
        val trackerApi = authRepository.trackerApi
        val pendingRequest = authRepository.loadSyncRequest()
        val expectedRequest = pendingRequest.pendingAuth
            ?: throw TrackerConnectionException("This connection request has expired. Please try again.")
        val callbackUri = Uri.parse(callbackUrl)
        val expectedCallback = when (expectedRequest.tracker.ordinal) {
            0 -> "com.soltetor.android://oauth/anilist"
            1 -> "com.soltetor.android://oauth/mal"
            else -> throw NoWhenBranchMatchedException()
        }.let(Uri::parse)
        val callbackState = callbackUri.getQueryParameters("state").firstOrNull().orEmpty()
        // The callback must match the expected redirect exactly and carry only a state parameter.
        // It must belong to the same profile and arrive within 0 to 600000 ms of creation, so a
        // clock that went backwards also fails. Its state is compared in constant time.
        val callbackAccepted = callbackUri.scheme == expectedCallback.scheme &&
            callbackUri.host == expectedCallback.host &&
            callbackUri.path == expectedCallback.path &&
            callbackUri.port == -1 &&
            callbackUri.userInfo == null &&
            callbackUri.fragment == null &&
            callbackUri.queryParameterNames == setOf("state") &&
            pendingRequest.profileId == expectedRequest.profileId &&
            System.currentTimeMillis() - expectedRequest.createdAt in 0L..10L * 60L * 1_000L &&
            MessageDigest.isEqual(callbackState.toByteArray(Charsets.UTF_8), expectedRequest.state.toByteArray(Charsets.UTF_8))
        if (!callbackAccepted) throw TrackerConnectionException("This connection request could not be verified. Please try again.")
        authRepository.connectionState.update(ConnectionStateUpdate(1))
        // Shared with the tracker state update below.
        val account = Ref.ObjectRef<TrackerAccount>()
        account.element = trackerApi.completeOAuth(expectedRequest.tracker, expectedRequest.state, expectedRequest.verifier)
        val received = account.element
        // Rejects an account for a different service, a blank token or one over 8192 characters,
        // and a token that has already expired.
        if (received.service != expectedRequest.tracker || received.accessToken.isBlank() ||
            account.element.accessToken.length > 8192 || account.element.expiresAt <= System.currentTimeMillis()
        ) {
            throw TrackerConnectionException("The tracker returned an incomplete sign-in response. Please try again.")
        }
        account.element = authRepository.accountResolver.fetchProfile(account.element)
        authRepository.syncProfile(pendingRequest.profileId)
        if (pendingRequest.profileId != "guest") {
            // Keeps the stored lastSyncAt for this service, so reconnecting does not reset it;
            // with nothing stored it becomes 0.
            val stored = trackerApi.getTrackers(pendingRequest.profileId).firstOrNull { it.service == expectedRequest.tracker }
            account.element = trackerApi.saveTracker(
                pendingRequest.profileId,
                account.element.copy(lastSyncAt = stored?.lastSyncAt ?: 0L),
            )
        }
        authRepository.syncProfile(pendingRequest.profileId)
        val entries = authRepository.indexEntries(authRepository.loadEntries(), expectedRequest.tracker)
        // Evaluated before updateTrackerState, so it reflects history from before this connection.
        val isFirstConnection = !authRepository.hasTrackerHistory(pendingRequest.profileId)
        authRepository.updateTrackerState(
            pendingRequest.profileId,
            expectedRequest.tracker,
            TrackerStateUpdate(account, entries, isFirstConnection),
        )
        (authRepository.notifications.target as MessageSink).show(expectedRequest.tracker.displayName + " connected.")
        authRepository.setConnected(pendingRequest.profileId, true)
    }
}
