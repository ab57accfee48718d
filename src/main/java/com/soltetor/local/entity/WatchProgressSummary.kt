/*
 * Immutable per-anime watch progress record; data class supplies equality, hashing and copy.
 */
package com.soltetor.local.entity

data class WatchProgressSummary(
    val animeId: String,
    val anilistId: Int,
    val highestStartedEpisode: Int,
    val completedEpisodes: Int,
    val updatedAt: Long
)
