/*
 * Opens starlit-harbor's Details page through a site deep link, plays Episode 1 from the stub
 * server, and checks the player overlay. The checks cover servers, subtitles, minimise and
 * maximise, the history write, double-tap skipping, the skip toast, the sign-in dialog, video
 * scaling, the hold action and the episode order. playEpisodeOne waits for Episode 1, clicks it,
 * and returns the PlayerViewModel from the activity's store, which every test then reads or
 * drives. Touch tests send MotionEvents to the decor view at points worked out from its width.
 * Each instance starts its own server, and close removes the activities and the override.
 */
package com.soltetor.android

import android.os.SystemClock
import android.view.MotionEvent
import androidx.media3.common.C
import com.soltetor.remote.BackendOverride
import com.soltetor.stubs.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import java.util.concurrent.TimeUnit
import com.soltetor.model.settings.HoldAction
import unnamed.PlayerViewModel
import unnamed.WatchCommandAdapter
import unnamed.Screen
import unnamed.SettingsStore
import unnamed.WatchProgressDao

/** From MainActivity: an episode tapped on its anime's Details page plays in the player overlay from the stub server's stream. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class PlayerStartTest {
    /**
     * Started when the test instance is built, so the override is in place before the activity
     * launches.
     */
    private val server = StubServer.start(0).also { System.setProperty(BackendOverride.PROPERTY, it.baseUrl()) }

    @After
    fun close() {
        AppLauncher.closeAll()
        System.clearProperty(BackendOverride.PROPERTY)
        server.stop()
    }

    /** From the Details page the link opened, Episode 1 plays (each frame lays the screen out: AppHost); the player's view model. */
    private fun playEpisodeOne(activity: MainActivity): PlayerViewModel {
        // Details lists its episodes only after loading them from the server.
        Screen.await { "Episode 1" in AppLauncher.texts(activity) }
        AppLauncher.click(activity, "Episode 1")
        return activity.viewModelStore.keys().firstNotNullOf { activity.viewModelStore[it] as? PlayerViewModel }
    }

    @Test
    fun anEpisodeFromDetailsPlaysInTheOverlayWhichMinimisesMaximisesAndCloses() {
        // The deep link lands directly on starlit-harbor's Details page, above Home.
        val activity = AppLauncher.launch(AppLauncher.intent("https://streaming.example/anime/starlit-harbor")).get()
        val model = playEpisodeOne(activity)
        // An audio track and the Minimize action together mean the media loaded and the full
        // overlay is shown.
        Screen.await { model.player.currentTracks.containsType(C.TRACK_TYPE_AUDIO) && "Minimize" in AppLauncher.texts(activity) }
        assertEquals(null, model.player.playerError)
        // The first sub server (mimi) serves the stream; the English subtitle is the selected text track.
        assertEquals("mimi", model.uiState.value.selectedServer)
        val uri = model.player.currentMediaItem!!.localConfiguration!!.uri.toString()
        // Only the path and the start of the query are checked; the query value is left out.
        assertTrue(uri, uri.startsWith("https://media.example/anime/stream/starlit-harbor/1/sub/index.m3u8?ast="))
        // It plays: the time moves on as the clock does.
        val started = model.player.currentPosition
        // Each poll also idles 100 ms of looper time, so the player's clock advances. Playback
        // must move more than 500 ms past the start.
        Screen.await { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); model.player.currentPosition > started + 500 }
        Screen.await { model.player.currentTracks.groups.any { it.type == C.TRACK_TYPE_TEXT && it.isSelected } }
        assertEquals("en", model.player.currentTracks.groups.single { it.type == C.TRACK_TYPE_TEXT && it.isSelected }.getTrackFormat(0).language)
        assertTrue(AppLauncher.texts(activity).containsAll(listOf("The Dark Lamp", "mimi", "English")))
        // Another server's chip plays from it in the same audio (shiro serves sub and dub).
        AppLauncher.click(activity, "shiro")
        // The chip switches the media item to the shiro stream, and audio must load again.
        Screen.await { model.player.currentMediaItem!!.localConfiguration!!.uri.toString().startsWith("https://media.example/shiro/") && model.player.currentTracks.containsType(C.TRACK_TYPE_AUDIO) }
        // Dub stays off, so the switch kept the sub audio.
        assertFalse(model.uiState.value.dubEnabled)

        // Minimise to the mini player over the page; a tap on it maximises again.
        AppLauncher.click(activity, "Minimize")
        // The mini player's label is the title and the episode joined by a middle dot.
        Screen.await { "The Dark Lamp · Episode 1" in AppLauncher.texts(activity) }
        AppLauncher.click(activity, "The Dark Lamp · Episode 1")
        Screen.await { "Minimize" in AppLauncher.texts(activity) }

        // Pausing writes the position to the watch history; the mini player's Close takes the overlay away.
        model.seekTo(2_000)
        // Playback was running, so this toggle pauses, and the pause writes the history.
        model.togglePlay()
        val dao = GlobalContext.get().get<WatchProgressDao>()
        // The write is asynchronous; the row's id is the anime id and the episode number.
        Screen.await { runBlocking { dao.getById("starlit-harbor:1") } != null }
        assertEquals("The Dark Lamp", runBlocking { dao.getById("starlit-harbor:1") }!!.episodeTitle)

        // A double tap on the right of the video skips ahead; turned off in the Player settings, it does not.
        // The second tap comes 50 ms after the first: the looper is not run between them, as it would run the first tap's
        // frames (its ripple) to their end at once.
        fun doubleTap() {
            // A second of looper time first, so earlier touches and animations are over.
            ShadowLooper.idleMainLooper(1000L, TimeUnit.MILLISECONDS)
            val t = SystemClock.uptimeMillis()
            val view = activity.window.decorView
            for ((at, action) in listOf(t to MotionEvent.ACTION_DOWN, t to MotionEvent.ACTION_UP, t + 50 to MotionEvent.ACTION_DOWN, t + 50 to MotionEvent.ACTION_UP)) {
                // x is three quarters of the width, on the right side. y is width × 9 / 32, the
                // middle of a 16:9 video at the top: for a width of 1000 px, y is 281.25. The taps
                // are 50 ms apart, inside the platform's double-tap timeout.
                view.dispatchTouchEvent(MotionEvent.obtain(at, at, action, view.width * 0.75f, view.width * 9f / 32f, 0))
            }
            ShadowLooper.idleMainLooper()
        }
        WatchCommandAdapter(model, 10).invoke(false)
        doubleTap()
        // The player is paused, so the position can only pass 2 000 ms through a skip.
        Screen.await { model.playbackState.value.positionMs > 2_000 }
        // A new SettingsStore on the activity writes the setting the player reads.
        runBlocking { SettingsStore(activity).setDoubleTapToSkip(false) }
        model.seekTo(0)
        repeat(20) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        doubleTap()
        // Enough looper time for a skip to show if one happened.
        repeat(20) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        // Still exactly 0 while paused, so the double tap did nothing.
        assertEquals(0L, model.playbackState.value.positionMs)
        AppLauncher.click(activity, "Minimize")
        Screen.await { "Close" in AppLauncher.texts(activity) }
        // Close is on the mini player, so the overlay is minimised first.
        AppLauncher.click(activity, "Close")
        Screen.await { "Minimize" !in AppLauncher.texts(activity) && "The Dark Lamp · Episode 1" !in AppLauncher.texts(activity) }
        // Closing also stops playback, not only the overlay.
        assertFalse(model.player.isPlaying)
    }

    /** A skip shows its toast; a reaction while signed out asks for sign-in, whose action opens the sign-in page. */
    @Test
    fun aSkipShowsItsToastAndASignedOutReactionOpensTheSignInDialog() {
        val activity = AppLauncher.launch(AppLauncher.intent("https://streaming.example/anime/starlit-harbor")).get()
        val model = playEpisodeOne(activity)
        Screen.await { model.uiState.value.sourcesResponse != null && "Minimize" in AppLauncher.texts(activity) }
        // Skips the intro listed in the loaded sources response.
        model.skip(model.uiState.value.sourcesResponse!!.skips!!.intro!!)
        Screen.await { ShadowToast.getTextOfLatestToast() == "Intro skipped" }

        AppLauncher.click(activity, "Minimize")
        Screen.await { "Like episode" in AppLauncher.texts(activity) }
        AppLauncher.click(activity, "Like episode")
        // Signed out, the reaction opens a dialog instead of reacting.
        Screen.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog's Compose root sits in its own window, so its decor view is walked breadth
        // first for the RootForTest.
        val root = ShadowDialog.getLatestDialog().window!!.decorView.let { v -> generateSequence(listOf(v)) { views ->
            views.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().first { it is RootForTest } as RootForTest }
        // Depth-first list of a node and all its descendants.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        val nodes = all(root.semanticsOwner.rootSemanticsNode)
        assertTrue(nodes.any { "Sign in to react" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } })
        // The last node that shows "Sign in" and has a click action is the dialog's button.
        nodes.last { "Sign in" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The sign-in page offers Google sign-in.
        Screen.await { "Sign in with Google" in AppLauncher.texts(activity) }
    }

    /** Full screen: the scale button cycles Fit, Crop, Stretch, and the mode sizes the video surface. */
    @Test
    @Config(qualifiers = "w640dp-h2000dp") // a tablet: full screen there is the player's own state; a phone turns landscape
    fun theScaleButtonSizesTheVideo() {
        val activity = AppLauncher.launch(AppLauncher.intent("https://streaming.example/anime/starlit-harbor")).get()
        val model = playEpisodeOne(activity)
        Screen.await { model.uiState.value.sourcesResponse != null && "Scale" in AppLauncher.texts(activity) }
        model.setPlaybackLocked(true)
        // Laid out first: a frame may not have run yet.
        fun surface() = AppLauncher.root(activity)!!.measureAndLayoutForTest().let { activity.window.decorView }.let { generateSequence(listOf(it)) { views ->
            views.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().first { v -> v is android.view.SurfaceView } }
        val width = activity.window.decorView.width
        // The stream's size is not reported here, so the surface takes 16:9: inside the tall full-screen box, then covering it.
        Screen.await { surface().width == width && surface().height == width * 9 / 16 }
        AppLauncher.click(activity, "Scale")
        // Crop covers the tall box, so both sides grow past the width.
        Screen.await { surface().width > width && surface().height > width }
        // The cropped height is the box's height, kept for the Stretch check.
        val height = surface().height
        AppLauncher.click(activity, "Scale")
        // Stretch fills the box exactly: full width, and the same height as the box.
        Screen.await { surface().width == width && surface().height == height }
    }

    /** The Player settings' hold action Pause: a hold on the video pauses with "Paused while holding", the release plays on. */
    @Test
    fun aHoldWithThePauseActionPausesWhileItLasts() {
        val activity = AppLauncher.launch(AppLauncher.intent("https://streaming.example/anime/starlit-harbor")).get()
        // The hold action is stored before the episode starts.
        runBlocking { SettingsStore(activity).setHoldAction(HoldAction.PAUSE) }
        val model = playEpisodeOne(activity)
        // playWhenReady shows playback is running before the hold.
        Screen.await { model.player.playWhenReady && "Minimize" in AppLauncher.texts(activity) }
        val view = activity.window.decorView
        val t = SystemClock.uptimeMillis()
        // The touch lands at the horizontal centre and halfway down a 16:9 video at the top.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.width * 0.5f, view.width * 9f / 32f, 0))
        // The hold delay runs in real time.
        val until = System.currentTimeMillis() + 5_000
        // Polls on the wall clock for up to 5 s, since the hold delay does not follow the looper.
        while ("Paused while holding" !in AppLauncher.texts(activity) && System.currentTimeMillis() < until) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        assertTrue("Paused while holding" in AppLauncher.texts(activity))
        assertFalse(model.player.playWhenReady)
        // The release keeps t as its down time, so it ends the same gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, view.width * 0.5f, view.width * 9f / 32f, 0))
        // Release resumes playback and removes the hint.
        Screen.await { model.player.playWhenReady && "Paused while holding" !in AppLauncher.texts(activity) }
    }

    /** The episode panel lists the session's episodes oldest first, or newest first. */
    @Test
    fun theEpisodePanelOrdersOldestOrNewestFirst() {
        val activity = AppLauncher.launch(AppLauncher.intent("https://streaming.example/anime/starlit-harbor")).get()
        playEpisodeOne(activity)
        Screen.await { "Minimize" in AppLauncher.texts(activity) }
        // The panel's chips are the last texts "1" to "6" (the overlay is drawn over the page).
        fun panel() = AppLauncher.texts(activity).filter { it in (1..6).map(Int::toString) }.takeLast(6)
        // Oldest first by default.
        assertEquals(listOf("1", "2", "3", "4", "5", "6"), panel())
        val root = AppLauncher.root(activity)!!.semanticsOwner.rootSemanticsNode
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        // The toggle is pressed through its semantics click action, not through a touch.
        all(root).last { "Newest first" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The same six chips now run newest first.
        Screen.await { panel() == listOf("6", "5", "4", "3", "2", "1") }
    }
}
