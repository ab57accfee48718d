package com.soltetor.model.library

/**
 * Playback position for one episode; positionMs and durationMs are in milliseconds, so 90000 of
 * 1440000 is 1.5 of 24 minutes.
 */
data class WatchProgress(
    val id: String,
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
) {
    // Trimmed SolteTor id if present, otherwise the AniList id as text
    val animeId: String
        get() = soltetorId?.trim()?.takeIf(String::isNotEmpty) ?: anilistId.toString()
}
