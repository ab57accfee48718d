package com.soltetor.model.watch

import kotlinx.serialization.Serializable

/** An audio choice of the download sheet (DownloadViewModel.selectAudio): the servers reply's type (sub, dub, raw); kept in a bulk download request as its audio. */
@Serializable
data class StreamAudioOption(val type: String)
