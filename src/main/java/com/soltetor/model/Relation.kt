package com.soltetor.model

import kotlinx.serialization.Serializable

/** A related anime on the details page: the 11 elements of RelationSerializer (`id`, `seasonYear`, `genres` optional). */
@Serializable
data class Relation(
    val id: String? = null,
    val anilistId: Int,
    val title: Title,
    val relationType: String?,
    val coverImage: CoverImage,
    val color: String?,
    val format: MediaFormat,
    val status: MediaStatus,
    val seasonYear: Int? = null,
    val genres: List<String>? = null,
    val adult: Boolean,
)
