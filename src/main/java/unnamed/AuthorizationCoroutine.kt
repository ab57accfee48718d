/*
 * Starts an OAuth authorization with PKCE for a tracker service. It opens a session, makes a
 * random state and code verifier, and stores them as a pending authorization. It then derives the
 * challenge, asks the tracker API for the start URL and closes the session before returning that
 * URL.
 */
package unnamed

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64

class AuthorizationCoroutine(private val auth: TrackerConnector, private val provider: TrackerService) {
    suspend operator fun invoke(): String {
        val session = auth.openSession()
        val stateEncoder = Base64.getUrlEncoder().withoutPadding()
        // 48 random bytes encode to exactly 64 unpadded characters.
        val stateBytes = ByteArray(48)
        SecureRandom().nextBytes(stateBytes)
        val state = stateEncoder.encodeToString(stateBytes)
        val verifierEncoder = Base64.getUrlEncoder().withoutPadding()
        val verifierBytes = ByteArray(48)
        SecureRandom().nextBytes(verifierBytes)
        val codeVerifier = verifierEncoder.encodeToString(verifierBytes)
        val pending = PendingAuthorization(provider, session.profileId, state, codeVerifier, System.currentTimeMillis())
        auth.storage.updateStorage(StorePendingAuthorization(pending))
        // PKCE challenge: URL-safe Base64 of the SHA-256 of the verifier.
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val digest = MessageDigest.getInstance("SHA-256")
        val challenge = encoder.encodeToString(digest.digest(pending.verifier.toByteArray(Charsets.UTF_8)))
        // A null URL throws NullPointerException here, before the session is closed.
        val url = auth.trackerApi.startOAuth(provider, pending.state, challenge)!!
        auth.closeSession(session.profileId)
        return url
    }
}
