/*
 * Helpers for the player's gestures: hold-to-speed waits out the platform's long-press timeout
 * before giving its speed, and brightness changes go through the activity window's attributes.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewConfiguration
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import kotlinx.coroutines.delay

// Types and helpers that SeekGestureController.playerGestures names and no file defines.

/** Holds the player the gestures seek. */
class PlaybackHolder(val player: Player)

enum class GestureType { Brightness, Volume }

/** Brightness or volume level shown while swiping, in percent. */
data class AdjustIndicator(@JvmField val type: GestureType, @JvmField val percent: Int, @JvmField val time: Long)

/** Playback speed a long press holds (2x unless the settings say otherwise). */
class SpeedPreferences(val holdSpeed: Float = 2f)

/** Waits out a long press; the hold speed, or null when holding is off or the screen is locked. */
suspend fun awaitHoldSpeed(holdToSpeedUp: Boolean, isLocked: Boolean, speedPreferences: SpeedPreferences, context: Context): Float? {
    /**
     * With holding off or the screen locked, null comes back at once, with no wait.
     */
    if (!holdToSpeedUp || isLocked) return null
    /**
     * delay can be cancelled, so cancelling the coroutine before the timeout ends it without a
     * speed.
     */
    delay(ViewConfiguration.getLongPressTimeout().toLong())
    return speedPreferences.holdSpeed
}

fun setHoldActive(holdActive: MutableState<Boolean>, active: Boolean) {
    holdActive.value = active
}

fun applyWindowBrightness(activity: Activity, brightness: Float) {
    val window = activity.window
    // The attributes are assigned back, since changing the returned copy alone has no effect;
    // brightness runs from 0 to 1, and a negative value follows the system setting.
    window.attributes = window.attributes.apply { screenBrightness = brightness }
}
