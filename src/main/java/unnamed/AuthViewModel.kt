/*
 * Maps the stored session and a loading flag into one screen state. The state is rebuilt whenever
 * either of them changes. Signing in writes a new session built from the account's credential.
 * Signing out writes a default Session.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** What the Auth screen shows (missing class): the signed-in session, if any, and whether a sign-in is running. */
data class AuthUiState(val session: Session = Session(), val loading: Boolean = false) {
    /**
     * Any accountId other than the literal "guest" counts as signed in.
     */
    val signedIn: Boolean get() = session.accountId != "guest"
}

/**
 * The Auth route's view model (missing class; ComposeSectionLambda case 2 reads `uiState`): a Google account's
 * credential becomes the stored session; signing out stores the guest session again.
 */
class AuthViewModel(private val userPreferences: UserPreferences) : ViewModel() {
    private val loading = MutableStateFlow(false)

    /**
     * Collection starts eagerly when the view model is created, so uiState.value tracks the store
     * even before a screen collects. It holds AuthUiState() until the first combined value
     * arrives.
     */
    val uiState: StateFlow<AuthUiState> = combine(userPreferences.data, loading) { session, busy -> AuthUiState(session, busy) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, AuthUiState())

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    suspend fun signIn(accountId: String, idToken: String, displayName: String?, email: String?) {
        userPreferences.updateData(
            Session(accountId = accountId, token = idToken, displayName = displayName, email = email, username = email?.substringBefore('@')),
        )
    }

    /**
     * Returns at once; the write runs in viewModelScope, so it is dropped if the view model is
     * cleared first.
     */
    fun signOut() {
        viewModelScope.launch { userPreferences.updateData(Session()) }
    }
}
