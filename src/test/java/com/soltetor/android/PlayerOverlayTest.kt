package com.soltetor.android

import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.NetworkCapabilities
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.mediarouter.media.MediaItemStatus
import androidx.mediarouter.media.MediaRouter
import androidx.test.core.app.ApplicationProvider
import com.soltetor.stubs.StubServer
import com.soltetor.stubs.cast.StandInCastDevice
import com.soltetor.watch.cast.CastRelayService
import com.soltetor.model.Episode
import com.soltetor.model.watch.WatchSession
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog
import unnamed.ExternalDownloadStore
import unnamed.PlayerViewModel
import unnamed.Screen

/**
 * From Details in MainActivity, an episode playing in the player overlay is cast to the device through the relay and the
 * cast stopped (and the relay's decoding branch); the overlay's download waits for the rewarded ad, which is not set up.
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

    /** The phone is on a Wi-Fi network with this machine's address; the device is on the same network. Returns the address. */
    private fun onWifi(): InetAddress {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val lan = NetworkInterface.getNetworkInterfaces().asSequence().filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.asSequence() }.first { it is Inet4Address && !it.isLinkLocalAddress }
        shadowOf(connectivity).setLinkProperties(connectivity.activeNetwork, LinkProperties().apply { addLinkAddress(LinkAddress(lan, 24)) })
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        MediaRouter.getInstance(app).addProvider(device)
        return lan
    }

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
    fun theEpisodesDownloadWaitsForTheRewardedAdWhichIsNotSetUp() {
        val activity = openPlayer().first
        AppLauncher.click(activity, "Download")
        fun sheet() = ShadowDialog.getLatestDialog()?.window?.decorView
        settle { sheet()?.let { "Download to folder" in Screen.texts(it) && "mimi" in Screen.texts(it) } == true }
        Screen.click(sheet()!!, "Download to folder")
        settle { "Ads are not set up in this build." in Screen.texts(sheet()!!) }
        assertTrue("Ads are not set up in this build." in Screen.texts(sheet()!!))
        assertTrue(ExternalDownloadStore(app).downloads.isEmpty())
    }

    @Test
    fun anEpisodeIsCastThroughTheRelayAndTheCastStops() {
        val lan = onWifi()
        val (activity, model) = openPlayer()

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

    @Test
    fun aShiroStreamReachesTheDeviceDecodedByTheRelay() {
        onWifi()
        val store = ViewModelStore()
        val model = ViewModelProvider.create(store, viewModelFactory { initializer { PlayerViewModel(GlobalContext.get().get(), app) } })[PlayerViewModel::class]
        model.uiState.value = model.uiState.value.copy(preferredServer = "shiro")
        model.startSession(WatchSession("starlit-harbor", 900001, 800001, "Starlit Harbor", listOf(Episode("e1", 1, "The Dark Lamp", null, false, null, 24, null, "0")), 1))
        settle { model.player.isPlaying }
        assertEquals("shiro", model.uiState.value.serverId)
        model.findCastDevices()
        model.castDevices.value.single().onSelect.invoke()
        // The device only plays MPEG-TS: the relay read the encoded playlist and image-wrapped segments through EncryptedDataSource.
        settle { !model.castActive && device.segments > 0 }
        assertEquals(MediaItemStatus.PLAYBACK_STATE_PLAYING, device.state)
        model.stopCasting(false)
        store.clear()
    }
}
