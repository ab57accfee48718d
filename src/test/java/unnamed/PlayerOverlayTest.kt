package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.mediarouter.media.MediaItemStatus
import androidx.mediarouter.media.MediaRouter
import androidx.test.core.app.ApplicationProvider
import com.soltetor.local.SolteTorDatabase
import com.soltetor.local.databaseModule
import com.soltetor.model.Episode
import com.soltetor.model.watch.WatchSession
import com.soltetor.stubs.StubServer
import com.soltetor.stubs.cast.StandInCastDevice
import com.soltetor.watch.cast.CastRelayService
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * An episode plays in the player overlay (as NavGraphContent shows it): its download waits for the rewarded ad, which is
 * not set up; it is cast to the device through the relay and the cast stopped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h2000dp")
class PlayerOverlayTest {
    private val server = StubServer.start(0).also { System.setProperty("soltetor.backend", it.baseUrl()) }
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val koin = startKoin {
        androidContext(app)
        modules(AppModuleSetup.networkModule, databaseModule, AppModuleSetup.playerModule, AppModuleSetup.adModule, DownloadModule.module)
    }.koin
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()

    @After
    fun close() {
        controller.pause().stop().destroy()
        // The library's router outlives the test's framework state; the next test starts a fresh one.
        MediaRouter.resetGlobalRouter()
        koin.get<SolteTorDatabase>().close()
        stopKoin()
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

    @Test
    fun aDownloadWaitsForTheAdAndAnEpisodeIsCastThroughTheRelayAndTheCastStops() {
        val device = StandInCastDevice(app, "Living Room TV")
        val lan = joinCastNetwork(app, device)
        val activity = controller.get()
        val session = WatchSession("starlit-harbor", 900001, 800001, "Starlit Harbor", listOf(Episode("e1", 1, "The Dark Lamp", null, false, null, 24, null, "0")), 1)
        activity.setContent { PlayerOverlay.show(session, null, true, 0f, {}, {}, {}, false, {}, {}, {}, null, {}, currentComposer, 0) }
        var found: PlayerViewModel? = null
        settle { activity.viewModelStore.keys().firstNotNullOfOrNull { activity.viewModelStore[it] as? PlayerViewModel }?.also { found = it }?.player?.isPlaying == true }
        val model = found!!
        val screen = activity.window.decorView

        // The overlay's download waits for the rewarded ad, which is not set up: nothing is downloaded.
        Screen.click(screen, "Download")
        fun sheet() = ShadowDialog.getLatestDialog()?.window?.decorView
        settle { sheet()?.let { "Download to folder" in Screen.texts(it) && "mimi" in Screen.texts(it) } == true }
        Screen.click(sheet()!!, "Download to folder")
        settle { "Ads are not set up in this build." in Screen.texts(sheet()!!) }
        assertTrue("Ads are not set up in this build." in Screen.texts(sheet()!!))
        assertTrue(ExternalDownloadStore(app).downloads.isEmpty())
        ShadowDialog.getLatestDialog().dismiss()

        Screen.click(screen, "Cast")
        settle { "Living Room TV" in Screen.texts(screen) }
        Screen.click(screen, "Living Room TV")
        settle { !model.castActive && device.segments > 0 }
        assertEquals(MediaItemStatus.PLAYBACK_STATE_PLAYING, device.state)
        // The device fetched the playlist and its segments from the relay, not from the server.
        assertTrue(device.fetched.toString(), device.fetched.size >= 2 && device.fetched.all { it.startsWith("http://${lan.hostAddress}:") && "/cast/" in it })
        settle { "Casting to Living Room TV" in Screen.texts(screen) }
        assertTrue(!model.player.isPlaying && "Casting to Living Room TV" in Screen.texts(screen))
        assertEquals(CastRelayService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        Screen.click(screen, "Stop casting")
        assertEquals(MediaItemStatus.PLAYBACK_STATE_CANCELED, device.state)
        assertTrue(MediaRouter.getInstance(app).selectedRoute.isDefault)
        settle { model.player.isPlaying }
        assertTrue(model.player.isPlaying)
    }
}
