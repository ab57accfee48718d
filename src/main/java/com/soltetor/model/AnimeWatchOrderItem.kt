/*
 * Serializable record of one anime's two ids, title, cover, start date, format, episode count and
 * duration.
 */
package com.soltetor.model

import kotlinx.serialization.Serializable

/**
 * Only id has a default value, so encoded input may omit it.
 */
@Serializable
data class AnimeWatchOrderItem(
    val id: String? = null,
    val anilistId: Int,
    val malId: Int,
    val title: Title,
    val coverImage: CoverImage,
    val startDate: String?,
    val format: MediaFormat,
    val totalEpisodes: Int?,
    val duration: Int?
)
