/*
 * Serializable bundle of sources, tracks, skips, headers, downloads and two playback plans.
 */
package com.soltetor.model.watch

import com.soltetor.model.watch.shiro.ShiroPlaybackPlan
import kotlinx.serialization.Serializable
import unnamed.PunchPlayback

/**
 * Only downloads, playback and punchPlayback have default values, so input may leave them out.
 */
@Serializable
data class SourcesResponse(
    val sources: List<Source>?,
    val tracks: List<Track>?,
    val skips: Skips?,
    val downloads: List<DownloadSource>? = null,
    val headers: Map<String, String>?,
    val playback: ShiroPlaybackPlan? = null,
    val punchPlayback: PunchPlayback? = null,
)
