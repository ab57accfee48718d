/*
 * Holds a linked tracker account, with the secondary constructor as the reading side's entry
 * point: it receives each element's value and a bit mask of the elements actually read.
 * refreshToken, userId and userName are kept only when their bits (4, 16, 32) are set and
 * otherwise fall back to null or empty, while tokenType and lastSyncAt always take their defaults.
 * revision is taken as passed.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * A linked tracker account (missing class; fields from TrackerVaultApi, MediaSyncClient and OAuthSignInCoroutine), read
 * and written by TrackerCredentialSerializer in the vault and the connected apps store. `tokenType` and `lastSyncAt`
 * are not among its elements: read back, they take their defaults.
 */
@Serializable(with = TrackerCredentialSerializer::class)
data class TrackerAccount(
    @JvmField val service: TrackerService,
    @JvmField val accessToken: String,
    @JvmField val refreshToken: String? = null,
    val tokenType: String = "Bearer",
    @JvmField val expiresAt: Long = 0L,
    @JvmField val userId: String = "",
    @JvmField val userName: String = "",
    val lastSyncAt: Long = 0L,
    @JvmField val revision: Long = 0L,
) {
    /** TrackerCredentialSerializer's constructor: bit n of [seen] marks element n as read; provider, accessToken and expiresAt must be. */
    constructor(
        seen: Int, service: TrackerService?, accessToken: String?, refreshToken: String?, expiresAt: Long,
        userId: String?, userName: String?, revision: Long,
    ) : this(
        service.also { required(seen) }!!, accessToken!!, refreshToken.takeIf { seen and 4 != 0 }, "Bearer", expiresAt,
        userId.takeIf { seen and 16 != 0 } ?: "", userName.takeIf { seen and 32 != 0 } ?: "", 0L, revision,
    )

    /**
     * Holds the lazily built serializer for element 0 and the required-field check that the
     * reading constructor runs.
     */
    companion object {
        /** The serializer of element 0, the provider. */
        @JvmField
        val LAZY_SERIALIZERS: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { TrackerService.serializer() })

        // The check runs inside service.also, before the !! casts, so a missing required field
        // raises the serialization exception rather than a NullPointerException.
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        private fun required(seen: Int) {
            // 11 covers bits 0, 1 and 3, the provider, accessToken and expiresAt. Example: seen 11
            // or 63 passes, while seen 3 lacks expiresAt and throws.
            if (seen and 11 != 11) throwMissingFieldException(seen, 11, TrackerCredentialSerializer.INSTANCE.descriptor)
        }
    }
}
