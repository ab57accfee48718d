/*
 * Records playback state for one episode as a position and duration in milliseconds, plus a
 * completed flag and updatedAt; unlike AnimeListItem, malId here is non-null.
 */
package com.soltetor.local.entity

data class WatchProgress(
    val id: String,
    val animeId: String,
    val soltetorId: String? = null,
    val anilistId: Int,
    val malId: Int,
    val animeTitle: String?,
    val episodeTitle: String,
    val coverImage: String?,
    val thumbnailImage: String?,
    val episodeNumber: Int,
    val positionMs: Long,
    val durationMs: Long,
    val completed: Boolean,
    val updatedAt: Long
)
