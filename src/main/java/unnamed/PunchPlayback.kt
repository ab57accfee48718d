package unnamed

import kotlinx.serialization.Serializable

/**
 * The "Punch" playback plan of a sources response (`punchPlayback`), kept in a download's metadata so the
 * download can be played offline; the fields are the ones the plan is issued with.
 */
@Serializable
data class PunchPlayback(
    @JvmField val protocol: String,
    @JvmField val issuedAtEpochSeconds: Long,
    @JvmField val expiresAtEpochSeconds: Long,
    @JvmField val name: String,
    @JvmField val key: String,
    @JvmField val size: Int,
    @JvmField val maxBytes: Int,
    @JvmField val allowedHosts: List<String>,
    @JvmField val flags: Int,
    @JvmField val timestamp: Long,
    @JvmField val fallbackUrl: String,
)
