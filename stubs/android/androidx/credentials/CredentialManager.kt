// Stand-in for androidx.credentials (Credential Manager), not served here: answers a Google ID request with the Google account the setting names.
package androidx.credentials

import android.content.Context
import android.os.Bundle
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

/**
 * The phone's Credential Manager: a Google ID request is answered with the account named by the system property
 * `soltetor.google.account` (`email|Display name`), as if the user picked it; without one there is no credential.
 */
interface CredentialManager {
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse

    companion object {
        const val ACCOUNT_PROPERTY = "soltetor.google.account"

        @JvmStatic
        fun create(context: Context): CredentialManager = object : CredentialManager {
            override suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
                val account = System.getProperty(ACCOUNT_PROPERTY)?.takeIf { it.isNotBlank() }
                if (account == null || request.credentialOptions.none { it is GetGoogleIdOption }) {
                    throw NoCredentialException("No credentials available")
                }
                val email = account.substringBefore('|')
                val name = account.substringAfter('|', email)
                return GetCredentialResponse(
                    CustomCredential(
                        GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL,
                        Bundle().apply {
                            putString(GoogleIdTokenCredential.BUNDLE_KEY_ID, email)
                            putString(GoogleIdTokenCredential.BUNDLE_KEY_ID_TOKEN, "stand-in-id-token.$email")
                            putString(GoogleIdTokenCredential.BUNDLE_KEY_DISPLAY_NAME, name)
                        },
                    ),
                )
            }
        }
    }
}

abstract class CredentialOption

class GetCredentialRequest(val credentialOptions: List<CredentialOption>)

class GetCredentialResponse(val credential: Credential)

abstract class Credential(val type: String, val data: Bundle)

class CustomCredential(type: String, data: Bundle) : Credential(type, data)
