/*
 * Tracks a player holder and exposes its display size and a visibility flag as Compose state.
 * setPlayer stores the holder, recomputes the size and then recomputes visibility from the
 * holder's tracks. collectPlayer attaches a holder and listens for its updates through
 * TransactionScope.listen with an UpdateBlock. Its finally block resets to null, so the detached
 * state is restored on return, failure or cancellation. The companion registers a module name when
 * it is first initialized.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class PlayerStateHolder(
    @JvmField var autoHideOnNoVideo: Boolean,
) {
    @JvmField
    var player: PlayerHolder? = null
    @JvmField
    var attachment: Any? = null
    @JvmField
    val sizeState = mutableStateOf<DisplaySize?>(null)
    @JvmField
    val visibleState = mutableStateOf(true)

    fun setVisible(visible: Boolean) {
        visibleState.value = visible
    }

    fun updateVisibility(holder: PlayerHolder?) {
        if (holder == null) {
            // With no holder, an autoHideOnNoVideo of false forces visibility to true; when it is
            // true, the current value is kept, since visible or false is unchanged.
            setVisible(visibleState.value || !autoHideOnNoVideo)
            return
        }
        val player = holder.player
        // hasTracks is true only when command 30 is available and the current tracks have at least
        // one group.
        val hasTracks = player.isCommandAvailable(30) && player.currentTracks.groups.isNotEmpty()
        if (!autoHideOnNoVideo && !hasTracks) {
            setVisible(true)
        }
        // Because hasTracks already requires command 30, this branch runs when tracks contain no
        // type 2. It hides if type 3 is present and shows otherwise; when type 2 is present,
        // visibility is left unchanged.
        if (hasTracks && (!player.isCommandAvailable(30) || !player.currentTracks.containsType(2))) {
            if (player.isCommandAvailable(30) && player.currentTracks.containsType(3)) {
                setVisible(false)
                return
            }
            setVisible(true)
        }
    }

    fun setPlayer(holder: PlayerHolder?) {
        this.player = holder
        // A null holder with autoHideOnNoVideo false clears the size to null, while a null holder
        // with autoHideOnNoVideo true keeps the last size.
        if (holder != null || !autoHideOnNoVideo) {
            val displaySize = holder.toDisplaySize()
            sizeState.value = displaySize
        }
        updateVisibility(holder)
    }

    suspend fun collectPlayer(holder: PlayerHolder?) {
        try {
            setPlayer(holder)
            if (holder != null) {
                val listener: UpdateBlock = UpdateBlock(this, holder, 3)
                unnamed.TransactionScope.listen(holder, listener)
            }
        } finally {
            // Resetting to null runs however the listening ends, which also reapplies the
            // no-player visibility rule.
            setPlayer(null)
        }
    }

    companion object {
        init {
            ModuleRegistry.registerModule("media3.ui.compose")
        }

        /**
         * Returns the video size of this player corrected by its pixel aspect ratio, or null if
         * the player is null or either dimension is zero.
         */
        @JvmStatic
        fun PlayerHolder?.toDisplaySize(): DisplaySize? {
            if (this != null) {
                val player = this.player
                val width = player.videoSize.width.toFloat()
                val height = player.videoSize.height.toFloat()
                // The width's float bits go in the upper 32 bits and the height's in the lower 32,
                // and both are read back from there below.
                var packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                val widthBits = (packed shr 32).toInt()
                if (Float.fromBits(widthBits) != 0f) {
                    val heightBits = (packed and 0xffffffffL).toInt()
                    if (Float.fromBits(heightBits) != 0f) {
                        val pixelWidthHeightRatio = player.videoSize.pixelWidthHeightRatio
                        val ratio = pixelWidthHeightRatio.toDouble()
                        // Below 1, the width passed on is scaled down (1920 × 0.75 = 1440); above
                        // 1, the height is divided (1080 / 1.5 = 720); at exactly 1 the raw size
                        // is returned.
                        if (ratio < 1.0) {
                            packed = DisplaySize.copyPacked(Float.fromBits(widthBits) * pixelWidthHeightRatio, 0f, 2, packed)
                        } else if (ratio > 1.0) {
                            packed = DisplaySize.copyPacked(0f, Float.fromBits(heightBits) / pixelWidthHeightRatio, 1, packed)
                        }
                        return DisplaySize(packed)
                    }
                }
            }
            return null
        }
    }
}
