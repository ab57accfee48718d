package com.soltetor.android

import androidx.mediarouter.media.MediaItemStatus
import androidx.mediarouter.media.MediaRouter
import androidx.test.core.app.ApplicationProvider
import com.soltetor.stubs.StubServer
import com.soltetor.stubs.cast.StandInCastDevice
import com.soltetor.watch.cast.CastRelayService
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowDialog
import unnamed.ExternalDownloadStore
import unnamed.PlayerViewModel
import unnamed.joinCastNetwork
import unnamed.Screen

/**
 * From Details in MainActivity, an episode plays in the player overlay: its download waits for the rewarded ad, which is
 * not set up; it is cast to the device through the relay and the cast stopped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class PlayerOverlayTest {
    private val server = StubServer.start(0).also { System.setProperty("soltetor.backend", it.baseUrl()) }

    @After
    fun close() {
        AppLauncher.closeAll()
        // The library's router outlives the test's framework state; the next test starts a fresh one.
        MediaRouter.resetGlobalRouter()
        System.clearProperty("soltetor.backend")
        server.stop()
    }

    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < end) {
            // The main looper's clock moves as time passes (the view model polls the device every 500 ms).
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val device = StandInCastDevice(app, "Living Room TV")

    /** Details' first episode, playing in the player overlay. */
    private fun openPlayer(): Pair<MainActivity, PlayerViewModel> {
        val activity = AppLauncher.launch(AppLauncher.intent("https://streaming.example/anime/starlit-harbor")).get()
        settle { "Episode 1" in AppLauncher.texts(activity) }
        AppLauncher.click(activity, "Episode 1")
        var model: PlayerViewModel? = null
        settle { activity.viewModelStore.keys().firstNotNullOfOrNull { activity.viewModelStore[it] as? PlayerViewModel }?.also { model = it } != null }
        settle { model!!.player.isPlaying }
        assertTrue(model!!.player.isPlaying)
        return activity to model!!
    }

    @Test
    fun aDownloadWaitsForTheAdAndAnEpisodeIsCastThroughTheRelayAndTheCastStops() {
        val lan = joinCastNetwork(app, device)
        val (activity, model) = openPlayer()
        // The overlay's download waits for the rewarded ad, which is not set up: nothing is downloaded.
        AppLauncher.click(activity, "Download")
        fun sheet() = ShadowDialog.getLatestDialog()?.window?.decorView
        settle { sheet()?.let { "Download to folder" in Screen.texts(it) && "mimi" in Screen.texts(it) } == true }
        Screen.click(sheet()!!, "Download to folder")
        settle { "Ads are not set up in this build." in Screen.texts(sheet()!!) }
        assertTrue("Ads are not set up in this build." in Screen.texts(sheet()!!))
        assertTrue(ExternalDownloadStore(app).downloads.isEmpty())
        ShadowDialog.getLatestDialog().dismiss()
        ShadowLooper.idleMainLooper()

        AppLauncher.click(activity, "Cast")
        AppLauncher.click(activity, "Living Room TV")
        settle { !model.castActive && device.segments > 0 }
        assertEquals(MediaItemStatus.PLAYBACK_STATE_PLAYING, device.state)
        // The device fetched the playlist and its segments from the relay, not from the server.
        assertTrue(device.fetched.toString(), device.fetched.size >= 2 && device.fetched.all { it.startsWith("http://${lan.hostAddress}:") && "/cast/" in it })
        assertTrue(!model.player.isPlaying && "Casting to Living Room TV" in AppLauncher.texts(activity))
        assertEquals(CastRelayService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        AppLauncher.click(activity, "Stop casting")
        assertEquals(MediaItemStatus.PLAYBACK_STATE_CANCELED, device.state)
        assertTrue(MediaRouter.getInstance(app).selectedRoute.isDefault)
        settle { model.player.isPlaying }
        assertTrue(model.player.isPlaying && "Cast" in AppLauncher.texts(activity))
    }
}
