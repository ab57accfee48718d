package com.soltetor.download.data.model

import androidx.media3.exoplayer.source.MediaSource
import unnamed.OfflineDownloadMetadata

/**
 * A media source for an offline download together with that download's metadata.
 */
data class OfflinePlayback(
    val mediaSource: MediaSource,
    val metadata: OfflineDownloadMetadata,
)
