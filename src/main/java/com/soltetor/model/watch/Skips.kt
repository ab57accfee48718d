package com.soltetor.model.watch

import kotlinx.serialization.Serializable
import unnamed.SkipRange

/** The intro and outro of an episode (the `skips` of a sources response, kept in a download's metadata). */
@Serializable
data class Skips(
    val intro: SkipRange? = null,
    val outro: SkipRange? = null,
)
