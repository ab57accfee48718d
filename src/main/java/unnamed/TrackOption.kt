package unnamed

import kotlinx.serialization.Serializable

/** A selectable track: TrackRow matches the selection against its number, else its id. */
@Serializable
data class TrackOption(
    val id: String,
    val number: Int = 0,
)
