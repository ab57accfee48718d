package unnamed

import kotlinx.serialization.Serializable

/** A provider's stored subtitle choice (AnimeSettingsStore "anime_subtitle_preferences:<id>", JSON). */
@Serializable
data class ServerPreference(
    val language: TrackOption? = null,
    val subtitles: TrackOption? = null,
)
