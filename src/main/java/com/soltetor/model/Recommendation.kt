package com.soltetor.model

import kotlinx.serialization.Serializable

/**
 * A recommended anime of Info.recommendations: what its More like this cell draws (title, cover) and the id it opens
 * (`id`, else the AniList id, as a watch-order entry); only id may be absent (unknown keys are ignored).
 */
@Serializable
data class Recommendation(
    val id: String? = null,
    val anilistId: Int,
    val title: Title,
    val coverImage: CoverImage,
)
