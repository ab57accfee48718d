package com.soltetor.local.entity

import com.soltetor.model.MediaFormat
import com.soltetor.model.MediaStatus
import com.soltetor.model.animelist.WatchStatus

/**
 * Only animeId and anilistId are required identifiers; soltetorId defaults to null and malId may
 * be null. Entries start as PLAN_TO_WATCH with zero score and zero imported progress unless given.
 */
data class AnimeListItem(
    val animeId: String,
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
)
