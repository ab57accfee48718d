/*
 * Serializable track entry; only lang and label may be null, and no field has a default.
 */
package com.soltetor.model.watch

import kotlinx.serialization.Serializable

@Serializable
data class Track(
    val id: String,
    val url: String,
    val lang: String?,
    val label: String?,
    val default: Boolean,
)
