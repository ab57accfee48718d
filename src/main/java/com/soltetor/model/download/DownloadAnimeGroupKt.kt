@file:JvmName("DownloadAnimeGroupKt")

package com.soltetor.model.download

import unnamed.EpisodeDownload

fun List<DownloadAnimeGroup>.findDownloadGroup(
    reference: String,
    fallbackNumericId: Int? = null,
): DownloadAnimeGroup? {
    // An exact animeId match wins before any numeric lookup is tried.
    find { it.animeId == reference }?.let { return it }

    // Zero or negative ids are never matched, since they mean no numeric id.
    val numericId = (fallbackNumericId ?: reference.toIntOrNull())?.takeIf { it > 0 } ?: return null
    // An ambiguous numeric match yields no group.
    return singleOrNull { it.anilistId == numericId }
}

fun List<EpisodeDownload>.groupEpisodeDownloads(): List<DownloadAnimeGroup> {
    // For each positive anilistId, the single distinct soltetorId its downloads share; null when
    // they have none or several.
    val mediaIdGroupKeys = filter { it.metadata.anilistId > 0 }
        .groupBy { it.metadata.anilistId }
        .mapValues { (_, downloads) ->
            downloads.mapNotNull { it.metadata.soltetorId?.trim()?.takeIf(String::isNotEmpty) }
                .distinct()
                .singleOrNull()
        }

    // Downloads without their own soltetorId join the group their anilistId resolves to, else
    // their own animeId.
    return groupBy { download ->
        download.metadata.soltetorId?.trim()?.takeIf(String::isNotEmpty)
            ?: mediaIdGroupKeys[download.metadata.anilistId]
            ?: download.metadata.resolveSoltetorId()
    }.map { (groupKey, groupDownloads) ->
        val exactMetadata = groupDownloads.filter { it.metadata.resolveSoltetorId() == groupKey }
        // Prefers the newest download whose animeId equals the group key, so group metadata comes
        // from a matching entry.
        val representative = (exactMetadata.ifEmpty { groupDownloads }).maxBy { it.metadata.createdAt }
        DownloadAnimeGroup(
            soltetorId = representative.metadata.soltetorId,
            anilistId = representative.metadata.anilistId,
            animeTitle = representative.metadata.animeTitle,
            coverImage = representative.metadata.coverImage,
            bannerImage = representative.metadata.bannerImage,
            downloads = groupDownloads.sortedBy { it.metadata.episodeNumber },
        )
    }.sortedBy { it.animeTitle.lowercase() }
}
