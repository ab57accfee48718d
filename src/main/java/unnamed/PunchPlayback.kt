package unnamed

import kotlinx.serialization.Serializable

/** The sources response's Punch playback plan; no code reads its fields yet, so none are declared. */
@Serializable
class PunchPlayback
