/*
 * Each call launches sign-in in the given scope. Loading turns on, Credential Manager is asked for
 * a Google ID token, the result goes to the view model, and then onSignedIn runs. Any error other
 * than cancellation shows the given text as a long toast.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The Auth screen's sign-in button (missing class; ComposeSectionLambda case 2 builds it with the screen's scope, the
 * view model, the activity, the after-sign-in step and the "google sign in failed" text): asks Credential Manager for a
 * Google ID (the request of ArrayUtils.getStringByName), stores the session, or shows the failure.
 */
class GoogleSignInAction(
    private val scope: CoroutineScope,
    private val viewModel: AuthViewModel,
    private val context: Context,
    private val onSignedIn: () -> Unit,
    private val errorMessage: String,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            viewModel.setLoading(true)
            try {
                // setFilterByAuthorizedAccounts(false) offers every Google account on the device,
                // not only ones that signed in before.
                val option = GetGoogleIdOption.Builder()
                    .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .setFilterByAuthorizedAccounts(false)
                    .build()
                val credential = CredentialManager.create(context).getCredential(context, GetCredentialRequest(listOf(option))).credential
                // Only a custom credential of the Google ID token type is accepted; anything else
                // throws into the catch below, so the toast shows.
                if (credential !is CustomCredential || credential.type != GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    throw IllegalStateException("Unexpected credential type")
                }
                val google = GoogleIdTokenCredential.createFrom(credential.data)
                // The Google id goes in both the first and the fourth place, with the ID token and
                // display name between them.
                viewModel.signIn(google.id, google.idToken, google.displayName, google.id)
                onSignedIn()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
            } finally {
                // Runs after success, failure and cancellation alike, so loading never stays on.
                viewModel.setLoading(false)
            }
        }
    }
}
