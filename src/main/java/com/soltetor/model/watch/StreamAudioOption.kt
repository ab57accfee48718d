/*
 * Wraps a single audio type string. Every other property is computed from it on each read, so the
 * type is the only stored state.
 */
package com.soltetor.model.watch

import kotlinx.serialization.Serializable

/** An audio choice of the download sheet (DownloadViewModel.selectAudio): the servers reply's type (sub, dub, raw); kept in a bulk download request as its audio. */
@Serializable
data class StreamAudioOption(val type: String) {
    /** As DownloadViewModel names an audio (its Language): the type is its id, name and the servers' source; sub and raw are Japanese audio, dub English. */
    val id: String get() = type
    val name: String get() = type
    /**
     * Only the exact, case-sensitive string dub gives en; sub, raw, Dub or any other type gives
     * ja.
     */
    val code: String get() = if (type == "dub") "en" else "ja"
    val sourceId: String get() = type
}
