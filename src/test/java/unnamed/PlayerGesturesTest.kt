/*
 * Drives the player's gesture handler with real touch events on a Robolectric activity and checks
 * the callbacks it fires. The test puts a full-screen Box on screen whose pointerInput hands every
 * gesture to the lambda that playerGestures returns. Seek amounts are collected in seeks and speed
 * changes in speeds, and the volume is read back from the AudioManager. The three gestures run in
 * a fixed order, with the main looper idled between them so one gesture's timers cannot run into
 * the next.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.media3.exoplayer.ExoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Double tap skips 10 s, a long press holds 2x, a vertical swipe on the right sets the volume. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerGesturesTest {
    /**
     * Seek amounts in milliseconds, as passed to the seek callback; one double tap must add
     * exactly one entry.
     */
    private val seeks = mutableListOf<Long>()
    /**
     * Speeds as passed to the speed callback; a null entry marks the return to normal speed.
     */
    private val speeds = mutableListOf<Float?>()
    private lateinit var view: View

    /**
     * All events of one gesture share the given down time, while the event time is the current
     * clock. Idling afterwards lets Compose handle the event before the next one is sent.
     */
    private fun touch(action: Int, x: Float, y: Float, down: Long) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, now, action, x, y, 0))
        ShadowLooper.idleMainLooper()
    }

    @Test fun doubleTapHoldAndSwipe() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Starting from volume zero makes the swipe's effect show as a rise all the way to the
        // maximum.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        val player = ExoPlayer.Builder(activity).build()
        val ui = mutableStateOf(PlayerUiState(controlsVisible = false))
        val holdActive = mutableStateOf(false)
        activity.setContent {
            val scope = rememberCoroutineScope()
            val gesture = playerGestures(
                false, {}, false, true, PlaybackHolder(player), false, 0f, true, true, ui.value, false,
                audio, activity, activity, scope, { speed, _ -> speeds += speed }, { ui.value = ui.value.copy(controlsVisible = it) },
                mutableStateOf(null), mutableLongStateOf(0L), mutableStateOf(null), mutableStateOf(null),
                mutableLongStateOf(-9223372036854775807L), { seeks += it }, holdActive, ui, true, SpeedPreferences(),
                mutableStateOf(false), mutableStateOf(null),
            )
            Box(Modifier.fillMaxSize().pointerInput(Unit) { awaitEachGesture { gesture() } })
        }
        // This first idle lays out the composition, so the decor view has a real width and height
        // before coordinates are taken from them.
        ShadowLooper.idleMainLooper()
        view = activity.window.decorView
        val w = view.width.toFloat(); val h = view.height.toFloat()

        // Two quick taps on the right half: one seek of +10 s.
        for (i in 0..1) {
            // Each tap gets its own down time, with down and up at the same point; w * 0.5f + 10f
            // lands just right of the centre line.
            val t = SystemClock.uptimeMillis()
            touch(MotionEvent.ACTION_DOWN, w * 0.5f + 10f, h / 2, t)
            touch(MotionEvent.ACTION_UP, w * 0.5f + 10f, h / 2, t)
        }
        // A single entry shows the second tap completed the double tap instead of counting as
        // another tap.
        assertEquals(listOf(10_000L), seeks)

        // Long press in the middle: 2x while held, back to normal on release.
        ShadowLooper.idleMainLooper(2000L, java.util.concurrent.TimeUnit.MILLISECONDS)
        val t = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, w / 2, h / 2, t)
        // The hold delay runs on the coroutines' default delay thread, in real time.
        val until = System.currentTimeMillis() + 5_000
        // Polls for up to 5 s of wall-clock time, sleeping 20 ms and idling the looper each round,
        // because advancing the looper alone does not move a real-time delay.
        while (!holdActive.value && System.currentTimeMillis() < until) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        assertTrue(holdActive.value)
        touch(MotionEvent.ACTION_UP, w / 2, h / 2, t)
        // The order 2f then null shows the speed was raised while the press was held and cleared
        // on release.
        assertEquals(listOf(2f, null), speeds)

        // Swipe up on the right edge (controls hidden, fullscreen): volume goes up.
        ShadowLooper.idleMainLooper(2000L, java.util.concurrent.TimeUnit.MILLISECONDS)
        val s = SystemClock.uptimeMillis()
        // The swipe starts at 90% of the width and height; eight moves of 10% of the height each
        // take it up to 10%, a climb of 80% of the screen.
        touch(MotionEvent.ACTION_DOWN, w * 0.9f, h * 0.9f, s)
        for (step in 1..8) touch(MotionEvent.ACTION_MOVE, w * 0.9f, h * 0.9f - step * h * 0.1f, s)
        touch(MotionEvent.ACTION_UP, w * 0.9f, h * 0.1f, s)
        // The climb is expected to carry the volume from zero to the stream's own maximum, so the
        // check reads getStreamMaxVolume instead of using a fixed number.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        player.release()
    }
}
