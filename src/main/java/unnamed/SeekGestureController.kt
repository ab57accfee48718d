/*
 * Builds the pointer handler for the player surface, and each call of the returned block handles
 * one gesture from first down to release. A gesture becomes one of the following: a locked tap, an
 * ignored touch, a double-tap or repeated-tap seek, a vertical brightness or volume swipe, a hold
 * that changes speed, or a single tap that toggles the controls. Tap memory lives in the passed
 * MutableState and MutableLongState objects, so it carries over from one gesture to the next. A
 * single tap records its time, side and the earlier controls visibility, and a following tap on
 * the same side reads them back.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.os.SystemClock
import android.provider.Settings
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

internal fun playerGestures(
    lockedTapOnly: Boolean,
    onLockedTap: () -> Unit,
    gesturesDisabled: Boolean,
    doubleTapSeekEnabled: Boolean,
    playerHolder: PlaybackHolder,
    ignoreTopArea: Boolean,
    topAreaHeight: Float,
    swipeAdjustEnabled: Boolean,
    isFullscreen: Boolean,
    uiSnapshot: PlayerUiState,
    isLocked: Boolean,
    audioManager: AudioManager,
    activity: Activity?,
    context: Context,
    coroutineScope: CoroutineScope,
    onHoldSpeedChanged: (Float?, Boolean) -> Unit,
    onControlsVisibilityChange: (Boolean) -> Unit,
    lastSeekTap: MutableState<SkipState?>,
    lastTapTime: MutableLongState,
    lastTapSide: MutableState<Boolean?>,
    previousControlsVisible: MutableState<Boolean?>,
    seekTarget: MutableLongState,
    onSeek: (Long) -> Unit,
    holdActive: MutableState<Boolean>,
    uiState: MutableState<PlayerUiState>,
    holdToSpeedUp: Boolean,
    speedPreferences: SpeedPreferences,
    isAdjusting: MutableState<Boolean>,
    adjustIndicator: MutableState<AdjustIndicator?>,
): suspend AwaitPointerEventScope.() -> Unit = gesture@{
    // Both the down and the waits below use the Initial pass, so this handler sees events before
    // child elements do, even if they are already consumed.
    val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
    val width = size.width.toFloat()
    val height = size.height.toFloat().coerceAtLeast(1f)

    if (lockedTapOnly) {
        // A null result means the gesture was cancelled, and then no locked tap fires.
        val up = waitForUpOrCancellation(PointerEventPass.Initial)
        if (up != null && !up.isConsumed) {
            up.consume()
            onLockedTap()
        }
        return@gesture
    }

    if (gesturesDisabled) {
        // Leave the gesture untouched until every pointer is up.
        do {
            val event = awaitPointerEvent(PointerEventPass.Initial)
        } while (event.changes.any { it.pressed })
        return@gesture
    }

    val now = SystemClock.elapsedRealtime()
    val position = down.position
    // The exact middle counts as forward. With a width of 1000, x = 500 seeks forward.
    val isForward = position.x >= width / 2f
    val lastTap = lastSeekTap.value
    // A repeat is a tap on the same side within 800 ms of the last seek, so quick taps keep
    // chaining without needing a new double tap.
    val isRepeat = lastTap != null && lastTap.isForward == isForward && now - lastTap.triggerTime <= 800L
    // A lastTapTime of 0 means no first tap is pending.
    val isDoubleTap = doubleTapSeekEnabled && lastTapTime.longValue != 0L &&
        now - lastTapTime.longValue <= viewConfiguration.doubleTapTimeoutMillis &&
        lastTapSide.value == isForward

    if (isDoubleTap || isRepeat) {
        down.consume()
        var seconds = 10
        if (isRepeat) {
            // This count is only for display and grows by 10 per repeat (10, 20, 30...). The
            // actual jump is always 10000 ms.
            seconds = 10 + lastTap!!.seconds
        }
        if (isDoubleTap) {
            // Undo the visibility toggle made by the first tap.
            previousControlsVisible.value?.let { onControlsVisibilityChange(it) }
            // A fresh double tap starts from the playback position. Repeats build on the stored
            // target, so rapid taps add up even before the player catches up.
            seekTarget.longValue = playerHolder.player.currentPosition.coerceAtLeast(0L)
        }
        val player = playerHolder.player
        // -9223372036854775807 marks an unset time.
        val base = seekTarget.longValue.takeIf { it != -9223372036854775807L }
            ?: player.currentPosition.coerceAtLeast(0L)
        val target = if (isForward) base + 10000L else base - 10000L
        val duration = player.duration
        // For example, base 5000 going back gives -5000, which clamps to 0. Base 55000 going
        // forward with a duration of 60000 gives 65000, which clamps to 60000. With no known
        // duration, only the lower bound applies.
        val clamped = if (duration != -9223372036854775807L && duration > 0L) {
            target.coerceIn(0L, duration)
        } else {
            target.coerceAtLeast(0L)
        }
        seekTarget.longValue = clamped
        lastSeekTap.value = SkipState(seconds, now, isForward)
        onSeek(clamped)
        // Clearing the tap memory stops the next tap from also counting as a double tap, which
        // would reset the target to the player position.
        lastTapTime.longValue = 0L
        lastTapSide.value = null
        previousControlsVisible.value = null
        // The rest of the gesture is swallowed until every pointer lifts.
        do {
            val event = awaitPointerEvent(PointerEventPass.Initial)
            event.changes.forEach { it.consume() }
        } while (event.changes.any { it.pressed })
        return@gesture
    }

    if (holdActive.value) {
        holdActive.value = false
    }
    // Touches in the top band are waited out and then do nothing.
    if (ignoreTopArea && position.y <= topAreaHeight) {
        waitForUpOrCancellation(PointerEventPass.Initial)
        return@gesture
    }

    val adjustEnabled = swipeAdjustEnabled && isFullscreen && !uiState.value.controlsVisible &&
        !uiSnapshot.blocksGestures && !isLocked
    // Left part of the screen adjusts brightness, right part the volume.
    val type = if (adjustEnabled) {
        when {
            // With a width of 1000, x ≤ 350 controls brightness and x ≥ 650 controls volume. The
            // middle band turns off swipe adjusting for this gesture.
            position.x <= 0.35f * width -> GestureType.Brightness
            position.x >= width * 0.65f -> GestureType.Volume
            else -> null
        }
    } else {
        null
    }
    // Keeping this at least 1 prevents division by zero below.
    val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).coerceAtLeast(1)
    val startLevel = when (type) {
        null -> 0f
        // For example, volume 5 of a maximum of 15 gives a start level of about 0.333.
        GestureType.Volume -> audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / maxVolume
        GestureType.Brightness -> if (activity != null) {
            val brightness = activity.window.attributes.screenBrightness
            // A negative window brightness means no override is set.
            if (brightness >= 0f) {
                brightness.coerceIn(0.02f, 1f)
            } else {
                // No window override: fall back to the system brightness (0..255).
                val system = runCatching {
                    // If the setting can't be read, 128 is used instead.
                    Settings.System.getInt(context.contentResolver, "screen_brightness")
                }.getOrDefault(128)
                (system / 255f).coerceIn(0.02f, 1f)
            }
        } else {
            0.02f
        }
    }

    var heldSpeed: Float? = null
    var swiping = false
    // Runs beside the drag tracking below and is cancelled once the pointer moves or lifts.
    val holdJob = coroutineScope.launch {
        // A null speed means no hold speed-up applies. A swipe that has already started also wins
        // over the hold.
        val speed = awaitHoldSpeed(holdToSpeedUp, isLocked, speedPreferences, context) ?: return@launch
        if (swiping) return@launch
        heldSpeed = speed
        onHoldSpeedChanged(speed, true)
        setHoldActive(holdActive, true)
    }
    var released = false
    var releaseConsumed = false
    try {
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            // The gesture ends if the first pointer no longer appears in the event.
            val change = event.changes.firstOrNull { it.id == down.id } ?: break
            val drag = change.position - down.position
            val pastSlop = drag.getDistance() > viewConfiguration.touchSlop
            // The hold is cancelled at half the touch slop, before a swipe can start at full slop.
            if (drag.getDistance() > viewConfiguration.touchSlop * 0.5f) {
                holdJob.cancel()
            }
            if (!swiping && pastSlop && type != null) {
                // Only a mostly vertical drag starts adjusting.
                if (abs(drag.y) > abs(drag.x) * 1.15f) {
                    swiping = true
                    isAdjusting.value = true
                    // A hold speed that was already applied is undone when the swipe takes over.
                    if (heldSpeed != null) {
                        heldSpeed = null
                        onHoldSpeedChanged(null, true)
                    }
                    lastTapTime.longValue = 0L
                    lastTapSide.value = null
                    previousControlsVisible.value = null
                    setHoldActive(holdActive, false)
                }
            }
            if (swiping && type != null) {
                event.changes.forEach { it.consume() }
                val range = (height * 0.65f).coerceAtLeast(1f)
                // Dragging up by 65% of the height moves the level across the full range. For
                // example, with height 1000, range 650 and start 0.3, a drag.y of -325 gives 0.8.
                val level = (startLevel - drag.y / range).coerceIn(0f, 1f)
                val percent = when (type) {
                    GestureType.Volume -> {
                        val steps = maxVolume.toFloat()
                        // The level is rounded to a whole volume step, and the indicator shows the
                        // real step. With a maximum of 15, a level of 0.8 gives 12, which shows as
                        // 80%.
                        val volume = (level * steps).roundToInt().coerceIn(0, maxVolume)
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
                        volume / steps
                    }
                    GestureType.Brightness -> {
                        val brightness = level.coerceIn(0.02f, 1f)
                        if (activity != null) {
                            applyWindowBrightness(activity, brightness)
                        }
                        brightness
                    }
                }
                adjustIndicator.value =
                    AdjustIndicator(type, (percent * 100f).roundToInt(), SystemClock.elapsedRealtime())
            }
            if (change.pressed) {
                // A press consumed by something else before this handler rules out the hold.
                if (change.isConsumed && !swiping) {
                    holdJob.cancel()
                }
                continue
            }
            released = true
            // In the Main pass, children see the release first, so a consumed release means
            // another element handled it.
            releaseConsumed = change.isConsumed
            break
        }
    } finally {
        // This cleanup also runs when the coroutine is cancelled. If a hold was active and no
        // release was seen, its speed is reverted with the flag set to false.
        holdJob.cancel()
        if (!released && heldSpeed != null) {
            heldSpeed = null
            onHoldSpeedChanged(null, false)
            setHoldActive(holdActive, false)
        }
    }

    // A swipe never counts as a tap.
    if (swiping) {
        isAdjusting.value = false
        return@gesture
    }
    // After a hold, the release does not toggle the controls.
    if (heldSpeed != null) {
        onHoldSpeedChanged(null, released)
        if (!released) {
            setHoldActive(holdActive, false)
        }
        return@gesture
    }
    if (released && !holdActive.value) {
        if (!releaseConsumed) {
            // Single tap toggles the controls and remembers the tap for a following double tap.
            val controlsVisible = uiState.value.controlsVisible
            // The earlier visibility is saved so that a double tap can restore it before seeking.
            previousControlsVisible.value = controlsVisible
            onControlsVisibilityChange(!controlsVisible)
            lastTapTime.longValue = now
            lastTapSide.value = isForward
            return@gesture
        }
        // A release handled elsewhere clears the tap memory, so it can't pair into a double tap.
        lastTapTime.longValue = 0L
        lastTapSide.value = null
        previousControlsVisible.value = null
    }
}
