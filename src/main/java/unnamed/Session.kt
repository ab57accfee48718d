package unnamed

import kotlinx.serialization.Serializable

/**
 * The signed-in account as UserPreferences keeps it, encrypted by SessionSerializer (missing class): the backend's
 * tokens and the profile shown and edited in the app; the default is the signed-out guest.
 */
@Serializable
data class Session(
    val accountId: String = "guest",
    val token: String? = null,
    val refreshToken: String? = null,
    val expiresAt: Long = 0L,
    val username: String? = null,
    val displayName: String? = null,
    val email: String? = null,
    val avatarUrl: String? = null,
    val bio: String? = null,
    val avatarId: Int = 0,
)
