package com.soltetor.model.download

import unnamed.EpisodeDownload

data class DownloadAnimeGroup(
    val soltetorId: String? = null,
    val anilistId: Int,
    val animeTitle: String,
    val coverImage: String?,
    val bannerImage: String? = null,
    val downloads: List<EpisodeDownload>,
) {
    /**
     * A blank or whitespace-only soltetorId counts as absent, so the id falls back to the
     * numeric anilistId.
     */
    val animeId: String
        get() = soltetorId?.trim()?.takeIf(String::isNotEmpty) ?: anilistId.toString()
}
