package com.soltetor.model

import kotlinx.serialization.Serializable

/** An anime's titles (the first commit's Java copy is MediaTitle: four required, nullable names; toString names the third `native`). */
@Serializable
data class Title(
    val romaji: String?,
    val english: String?,
    val native: String?,
    val userPreferred: String?,
)
