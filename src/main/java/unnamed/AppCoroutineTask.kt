@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * SearchViewModel.fetchIfNeeded's load (kind 19) of the signed-in user [accountId]: the profile kept with the
 * session (UserPreferences; the backend's profile endpoint is not in the code) becomes the user state.
 */
class AppCoroutineTask(
    private val owner0: Any?, private val accountId: Any?, completion: Continuation<*>?, private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() != 19) error("AppCoroutineTask kind $kind has no body in the first commit")
        val owner = owner0 as SearchViewModel
        val state = owner.uiState as MutableStateFlow<PlayerState>
        val session = owner.cacheStore.data.first()
        val user: PlaybackState<PlaybackItem> = if (session.accountId == accountId) {
            PlaybackStateActive(
                PlaybackItem(
                    session.accountId, session.displayName ?: session.username ?: "", session.username ?: "",
                    session.email, session.avatarUrl, session.avatarId,
                ),
            )
        } else {
            UpdateIdle
        }
        state.update { it.copy(userState = user, isLoadingUser = false) }
    }
}
