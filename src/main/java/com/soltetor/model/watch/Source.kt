package com.soltetor.model.watch

import kotlinx.serialization.Serializable

/** One playable stream of a sources response; every key is required (see SourceSerializer). */
@Serializable
data class Source(
    val url: String,
    val quality: String,
    val type: String,
)
