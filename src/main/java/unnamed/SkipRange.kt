package unnamed

import kotlinx.serialization.Serializable

/** One skippable part of an episode, in seconds: the player treats it as half-open (start counts, end does not). */
@Serializable
data class SkipRange(
    @JvmField val start: Double,
    @JvmField val end: Double,
)
