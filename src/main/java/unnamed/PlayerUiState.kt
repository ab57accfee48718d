package unnamed

/** The player overlay's own UI state (controls shown, gestures blocked by a sheet or dialog). */
data class PlayerUiState(
    @JvmField val controlsVisible: Boolean = true,
    @JvmField val blocksGestures: Boolean = false,
)
