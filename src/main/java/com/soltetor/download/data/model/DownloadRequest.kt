/*
 * Bundles what one episode download needs: session, episode, display details, the chosen server
 * and source with the full sources response, and optional track choices.
 */
package com.soltetor.download.data.model

import com.soltetor.model.Episode
import com.soltetor.model.MediaFormat
import com.soltetor.model.watch.Source
import com.soltetor.model.watch.SourcesResponse
import com.soltetor.model.watch.Track
import com.soltetor.model.watch.WatchSession

/**
 * Subtitle and audio selections default to null, so callers may leave them out.
 */
data class DownloadRequest(
    val session: WatchSession,
    val episode: Episode,
    val animeTitle: String,
    val coverImage: String?,
    val bannerImage: String?,
    val seasonYear: Int?,
    val format: MediaFormat?,
    val airedAt: String?,
    val server: String,
    val sourceType: String,
    val source: Source,
    val response: SourcesResponse,
    val selectedSubtitle: Track? = null,
    val selectedAudioLanguage: String? = null,
    val selectedAudioLabel: String? = null,
)
