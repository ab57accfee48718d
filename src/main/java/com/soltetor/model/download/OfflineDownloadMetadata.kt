package com.soltetor.model.download

import com.soltetor.model.MediaFormat
import com.soltetor.model.watch.Skips
import unnamed.OfflineSubtitleMetadata
import kotlinx.serialization.Serializable

/**
 * Fields with defaults (version, soltetorId, bannerImage, storageType, audioLanguage,
 * audioLabel) let kotlinx.serialization decode stored JSON that lacks those keys. Every field
 * without a default, including the nullable ones, must be present in the input, or decoding fails
 * with a missing-field error.
 */
@Serializable
data class OfflineDownloadMetadata(
    val version: Int = 1,
    val soltetorId: String? = null,
    val anilistId: Int,
    val malId: Int?,
    val animeTitle: String,
    val episodeTitle: String,
    val episodeNumber: Int,
    val coverImage: String?,
    val thumbnailImage: String?,
    val bannerImage: String? = null,
    val filler: Boolean?,
    val description: String?,
    val length: Int?,
    val seasonYear: Int?,
    val format: MediaFormat?,
    val server: String,
    val sourceType: String,
    val storageType: DownloadStorageType = DownloadStorageType.INTERNAL,
    val quality: String,
    val sourceUrl: String,
    val sourceMimeType: String,
    val headers: Map<String, String>,
    val subtitle: @kotlinx.serialization.Serializable(with = OfflineSubtitleMetadataSerializer::class) OfflineSubtitleMetadata?,
    val skips: Skips?,
    val airedAt: String?,
    val createdAt: Long,
    val audioLanguage: String? = null,
    val audioLabel: String? = null,
) {
    // Falls back to the AniList id when no non-blank SolteTor id is stored
    val animeId: String
        get() = soltetorId?.trim()?.takeIf { it.isNotEmpty() }
            ?: anilistId.toString()
}
