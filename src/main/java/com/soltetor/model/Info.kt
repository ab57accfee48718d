/*
 * Holds one media entry's metadata as a serializable value, grouping ids, titles, artwork,
 * scheduling, scores, genres, studios, relations, recommendations and watch order.
 */
package com.soltetor.model

import kotlinx.serialization.Serializable

/**
 * Under kotlinx.serialization's default rules, only id and watchOrder may be missing when
 * decoding; every other field, nullable ones included, still needs its key, even if the value is
 * null.
 */
@Serializable
data class Info(
    val id : String? = null,
    val anilistId: Int,
    val malId: Int?,
    val title: Title,
    val coverImage: CoverImage,
    val bannerImage: String?,
    val color: String?,
    val description: String?,
    val startDate: String?,
    val endDate: String?,
    val format: MediaFormat,
    val status: MediaStatus,
    val totalEpisodes: Int?,
    val duration: Int?,
    val averageScore: Int?,
    val popularity: Int?,
    val trending: Int?,
    val season: MediaSeason?,
    val seasonYear: Int?,
    val genres: List<String>,
    val synonyms: List<String>,
    val country: String?,
    val source: MediaSource?,
    val adult: Boolean,
    val nextAiringEpisode: NextAiringEpisode?,
    val studios: List<Studio>,
    val watchOrder: List<AnimeWatchOrderItem> = emptyList(),
    val relations: List<Relation>,
    val recommendations: List<Recommendation>
)
