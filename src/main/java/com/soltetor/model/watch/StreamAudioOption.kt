package com.soltetor.model.watch

/** An audio choice of the download sheet (DownloadViewModel.selectAudio): the servers reply's type (sub, dub, raw). */
data class StreamAudioOption(val type: String)
