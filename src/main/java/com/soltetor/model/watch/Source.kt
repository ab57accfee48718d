package com.soltetor.model.watch

import kotlinx.serialization.Serializable

/** A playable source of a sources response: the three required strings of SourceSerializer. */
@Serializable
data class Source(
    val url: String,
    val quality: String,
    val type: String,
)
