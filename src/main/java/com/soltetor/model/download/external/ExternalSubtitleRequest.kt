package com.soltetor.model.download.external

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The subtitle file to export next to an episode: where to fetch it and how to name and label it. */
@Serializable
data class ExternalSubtitleRequest(
    val url: String,
    val fileName: String,
    val lang: String?,
    val label: String?,
    @SerialName("default") val isDefault: Boolean,
    val selectionKey: String? = null,
    val role: String? = null,
)
