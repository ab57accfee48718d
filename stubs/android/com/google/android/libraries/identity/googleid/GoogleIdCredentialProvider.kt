// Stand-in for the Play services credential provider that answers Google ID requests (not served): Credential Manager finds it through the manifest's CREDENTIAL_PROVIDER_KEY and it answers with the account the setting names.
package com.google.android.libraries.identity.googleid

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import java.util.concurrent.Executor

/**
 * A Google ID request is answered with the account named by the system property `soltetor.google.account`
 * (`email|Display name`), as if the user picked it; without one there is no credential.
 */
class GoogleIdCredentialProvider(@Suppress("UNUSED_PARAMETER") context: Context) : CredentialProvider {
    /**
     * Always true here; the Play services provider checks that Google Play services is present.
     */
    override fun isAvailableOnDevice() = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val account = System.getProperty(ACCOUNT_PROPERTY)?.takeIf { it.isNotBlank() }
        if (account == null || request.credentialOptions.none { it.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL }) {
            executor.execute { callback.onError(NoCredentialException("No credentials available")) }
            return
        }
        val email = account.substringBefore('|')
        val credential = GoogleIdTokenCredential.createFrom(Bundle().apply {
            putString(GoogleIdTokenCredential.BUNDLE_KEY_ID, email)
            // The token is a fixed prefix plus the email, not a signed Google JWT.
            putString(GoogleIdTokenCredential.BUNDLE_KEY_ID_TOKEN, "stand-in-id-token.$email")
            putString(GoogleIdTokenCredential.BUNDLE_KEY_DISPLAY_NAME, account.substringAfter('|', email))
        })
        executor.execute { callback.onResult(GetCredentialResponse(credential)) }
    }

    /**
     * Every create request fails here; the Play services provider handles password and passkey
     * creation.
     */
    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) = executor.execute { callback.onError(CreateCredentialUnsupportedException("Not supported")) }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) = executor.execute { callback.onResult(null) }

    /** The manifest entry that names the provider (CREDENTIAL_PROVIDER_KEY), as the Play services library's holder service does. */
    class MetadataHolder : Service() {
        override fun onBind(intent: Intent?) = null
    }

    companion object {
        const val ACCOUNT_PROPERTY = "soltetor.google.account"
    }
}
