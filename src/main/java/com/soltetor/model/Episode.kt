/*
 * Holds one episode's data for kotlinx serialization; only id, number and syncedAt cannot be null.
 */
package com.soltetor.model

import kotlinx.serialization.Serializable

@Serializable
data class Episode(
    val id: String,
    val number: Int,
    val title: String?,
    val image: String?,
    val filler: Boolean?,
    val description: String?,
    val length: Int?,
    val airedAt: String?,
    val syncedAt: String
)
