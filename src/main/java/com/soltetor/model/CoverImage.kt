/*
 * Serializable pair of nullable cover image strings in two sizes.
 */
package com.soltetor.model

import kotlinx.serialization.Serializable

@Serializable
data class CoverImage(
    val extraLarge: String?,
    val large: String?
)
