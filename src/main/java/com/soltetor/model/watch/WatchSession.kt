package com.soltetor.model.watch

import com.soltetor.model.Episode

data class WatchSession @JvmOverloads constructor(
    val soltetorId: String? = null,
    val anilistId: Int,
    val malId: Int?,
    val episodeTitle: String,
    val episodes: List<Episode>,
    val startEpisodeNumber: Int,
    val offlineSourceType: String? = null,
    val offlineAudioTrackKey: String? = null,
    // A session opened to go on from a position (WatchCommandAdapter kind 6): the DownloadList's continue.
    val resumable: Boolean = false,
    val position: Long = 0L,
) {
    /**
     * Uses the trimmed soltetorId when it is non-blank; a null, empty or whitespace-only value
     * falls back to anilistId, so " " with anilistId 21 yields "21".
     */
    val animeId: String
        get() = soltetorId?.trim()?.takeIf(String::isNotEmpty) ?: anilistId.toString()
}
