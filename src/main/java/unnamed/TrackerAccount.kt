package unnamed

import kotlinx.serialization.Serializable

/** A linked tracker account as the token vault stores it (missing class; fields from TrackerVaultApi, MediaSyncClient and TrackerCredentialSerializer). */
@Serializable
data class TrackerAccount(
    val service: TrackerService,
    val accessToken: String,
    val refreshToken: String? = null,
    val tokenType: String = "Bearer",
    val expiresAt: Long = 0L,
    val userId: String = "",
    val userName: String = "",
    val lastSyncAt: Long = 0L,
    val revision: Long = 0L,
)
