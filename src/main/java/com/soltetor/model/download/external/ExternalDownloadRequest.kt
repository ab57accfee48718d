/*
 * Serializable request for an external download: an id, metadata, the chosen stream keys, an
 * optional subtitle and a destination.
 */
package com.soltetor.model.download.external

import com.soltetor.model.download.OfflineDownloadMetadata
import kotlinx.serialization.Serializable

/**
 * Callers may omit the tree URI, which defaults to null, and the folder name, which defaults to a
 * fixed relative path.
 */
@Serializable
data class ExternalDownloadRequest(
    val id: String,
    val metadata: OfflineDownloadMetadata,
    val streamKeys: List<ExternalStreamKey>,
    val subtitle: ExternalSubtitleRequest?,
    val destinationTreeUri: String? = null,
    val destinationName: String = "Downloads/SolteTor"
)
