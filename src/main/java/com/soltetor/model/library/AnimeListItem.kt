package com.soltetor.model.library

import com.soltetor.model.MediaFormat
import com.soltetor.model.MediaStatus
import com.soltetor.model.animelist.WatchStatus

/**
 * Library entry keyed by AniList id. Blank or whitespace-only soltetorId falls back to the
 * AniList id in animeId, so "  " and null both give e.g. "21". Defaults: PLAN_TO_WATCH, score 0,
 * importedProgress 0.
 */
data class AnimeListItem(
    val soltetorId: String? = null,
    val anilistId: Int,
    val malId: Int?,
    val title: String,
    val coverImage: String?,
    val bannerImage: String?,
    val totalEpisodes: Int?,
    val currentAiredEpisodes: Int,
    val mediaStatus: MediaStatus?,
    val watchStatus: WatchStatus = WatchStatus.PLAN_TO_WATCH,
    val importedProgress: Int = 0,
    val score: Int = 0,
    val format: MediaFormat?,
    val notes: String? = null,
    val createdAt: Long,
    val updatedAt: Long
) {
    // Trimmed SolteTor id if present, otherwise the AniList id as text
    val animeId: String
        get() = soltetorId?.trim()?.takeIf(String::isNotEmpty) ?: anilistId.toString()
}
