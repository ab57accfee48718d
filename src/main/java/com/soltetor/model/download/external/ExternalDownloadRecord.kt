/*
 * Holds one external download request together with its serializable progress and outcome,
 * starting queued with zero progress and the creation time as its update stamp.
 */
package com.soltetor.model.download.external

import com.soltetor.model.download.EpisodeDownloadState
import kotlinx.serialization.Serializable

/**
 * Every field except request has a default, so a new record needs only the request; contentLength
 * alone starts at -1 rather than 0.
 */
@Serializable
data class ExternalDownloadRecord(
    val request: ExternalDownloadRequest,
    val state: EpisodeDownloadState = EpisodeDownloadState.QUEUED,
    val percentDownloaded: Float = 0f,
    val bytesDownloaded: Long = 0L,
    val contentLength: Long = -1L,
    val failureReason: Int = 0,
    val videoUri: String? = null,
    val subtitleUri: String? = null,
    val fileName: String? = null,
    val updatedAt: Long = System.currentTimeMillis(),
    val exportedVideoFileName: String? = null,
)
