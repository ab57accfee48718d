package com.soltetor.model.animelist

import com.soltetor.model.MediaFormat
import com.soltetor.model.MediaStatus
import kotlinx.serialization.Serializable

/**
 * One imported anime list entry: the anime's metadata together with the user's
 * watch status, progress, score and notes.
 */
@Serializable
data class ImportedAnime(
    val id: String? = null,
    val anilistId: Int,
    val malId: Int?,
    val title: String,
    val coverImage: String?,
    val bannerImage: String?,
    val totalEpisodes: Int?,
    val currentAiredEpisodes: Int,
    val mediaStatus: MediaStatus?,
    val status: WatchStatus,
    val progress: Int,
    val score: Int?,
    val format: MediaFormat?,
    val notes: String?,
)
