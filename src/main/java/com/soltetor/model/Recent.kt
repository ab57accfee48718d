package com.soltetor.model

import kotlinx.serialization.Serializable

/** A recently aired episode on the home page: the 19 elements of RecentSerializer, only `id` optional. */
@Serializable
data class Recent(
    val id: String? = null,
    val anilistId: Int,
    val malId: Int?,
    val title: Title,
    val coverImage: CoverImage,
    val thumbnailImage: String?,
    val logo: String?,
    val color: String?,
    val format: MediaFormat,
    val status: MediaStatus,
    val averageScore: Int?,
    val popularity: Int?,
    val trending: Int?,
    val season: String?,
    val seasonYear: Int?,
    val genres: List<String>?,
    val adult: Boolean,
    val episodeNumber: Int,
    val airedAt: Long,
)
