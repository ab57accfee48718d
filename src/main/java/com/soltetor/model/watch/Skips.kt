package com.soltetor.model.watch

import kotlinx.serialization.Serializable

/** Intro and outro ranges of an episode, in seconds; either may be missing. */
@Serializable
data class Skips(
    @JvmField val intro: SkipRange? = null,
    @JvmField val outro: SkipRange? = null,
)

/** Half-open range [start, end) in seconds. */
@Serializable
data class SkipRange(
    @JvmField val start: Double,
    @JvmField val end: Double,
)
