/*
 * Runs PlayerViewModel against a local StubServer backend and against scripted HTTP answers. The
 * tests check which server, source, subtitle and audio the model picks, how it falls back when
 * servers fail, how it moves on to the next episode, how choices persist, and how a Cast route
 * receives the stream. Each test sends numbered commands through WatchCommandAdapter. Loading
 * finishes asynchronously, so each test then polls with settle or a similar loop that idles the
 * main looper. The server, the system property and the Koin graph are built per test instance and
 * torn down in close.
 */
package unnamed

import android.app.Application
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
import com.soltetor.stubs.cast.StandInCastDevice
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.content.pm.ActivityInfo
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import androidx.activity.ComponentActivity
import androidx.media3.common.C
import androidx.test.core.app.ApplicationProvider
import com.soltetor.model.Episode
import com.soltetor.model.watch.Source
import com.soltetor.model.watch.Track
import com.soltetor.model.watch.WatchSession
import com.soltetor.local.SolteTorDatabase
import com.soltetor.local.databaseModule
import kotlinx.coroutines.runBlocking
import com.soltetor.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The phone is on a Wi-Fi network with this machine's address, and [device] on the same network. Returns the address. */
internal fun joinCastNetwork(app: Application, device: StandInCastDevice): InetAddress {
    // The non-null assertion throws if the application offers no ConnectivityManager.
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    // Takes the first IPv4, non-link-local address of any interface that is up and not loopback.
    // first throws NoSuchElementException when the machine has no such address.
    val lan = NetworkInterface.getNetworkInterfaces().asSequence().filter { it.isUp && !it.isLoopback }
        .flatMap { it.inetAddresses.asSequence() }.first { it is Inet4Address && !it.isLinkLocalAddress }
    // A 24-bit prefix makes every address that shares the first three octets count as part of the
    // phone's network.
    shadowOf(connectivity).setLinkProperties(connectivity.activeNetwork, LinkProperties().apply { addLinkAddress(LinkAddress(lan, 24)) })
    // The link properties and the Wi-Fi transport are both set on the same active network, so it
    // reads as a Wi-Fi link with that address.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
    // Adding the device as a MediaRouter provider makes its route visible to later route
    // discovery.
    MediaRouter.getInstance(app).addProvider(device)
    return lan
}

/** The player on the stand-in server's sources: the Shiro and Punch streams, Cast, the next episode, a failing server; the choice rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerTest {
    /**
     * Port 0 lets the server pick a free port. Because field initializers run in declaration
     * order, the backend property is set before the Koin graph below is built.
     */
    private val server = StubServer.start(0).also { System.setProperty("soltetor.backend", it.baseUrl()) }
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Koin is started once per test instance; stopKoin in close is needed because startKoin
     * refuses to run while a global instance already exists.
     */
    private val koin = startKoin { androidContext(app); modules(AppModuleSetup.networkModule, databaseModule, AppModuleSetup.playerModule, AppModuleSetup.adModule, DownloadModule.module) }.koin
    /**
     * The session lists two episodes; the tests expect episode 1 to play first and episode 2 to
     * follow it.
     */
    private val session = WatchSession(
        "starlit-harbor", 900001, 800001, "Starlit Harbor",
        listOf(Episode("e1", 1, "The Dark Lamp", null, false, null, 24, null, "0"), Episode("e2", 2, "Nets and Knots", null, false, null, 24, null, "0")), 1,
    )

    @After
    fun close() {
        // The settings reset keeps server, quality and audio choices written by one test out of
        // the next. The database is closed while Koin can still supply it, before stopKoin.
        runBlocking { AnimeSettingsStore(app).resetSettings() }
        koin.get<SolteTorDatabase>().close()
        stopKoin()
        System.clearProperty("soltetor.backend")
        server.stop()
    }

    /**
     * Checks the condition for up to 20 s of wall-clock time, running queued main-looper work and
     * sleeping 10 ms between checks. On timeout it returns without failing, so the assertions that
     * follow report the failure.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /**
     * The Int kind is narrowed to a byte for WatchCommandAdapter; in these tests kind 6 is sent
     * with a WatchSession and kind 5 with an AudioTrack.
     */
    private fun PlayerViewModel.command(kind: Int, value: Any?) = WatchCommandAdapter(this, kind.toByte()).invoke(value)

    private val dub = AudioTrack("source:dub", "English", "en", "dub")

    /**
     * Yields a message only when the last replayed event is an ErrorEvent; null means there is no
     * event yet or the last event is of another type.
     */
    private fun PlayerViewModel.message() = (events.replayCache.lastOrNull() as? ErrorEvent)?.message

    /**
     * Counts as playing only once the player has no error and its current tracks include audio,
     * which means media was actually prepared.
     */
    private fun PlayerViewModel.playing() = player.playerError == null && player.currentTracks.containsType(C.TRACK_TYPE_AUDIO)

    @Test
    fun theShiroAndPunchStreamsPlayThroughTheirDataSources() {
        // The loop variable shadows the server field, so inside the loop server is the name
        // string.
        for (server in listOf("shiro", "punch")) {
            val model = PlayerViewModel(koin.get(), app)
            // The player settings' default server.
            runBlocking { AnimeSettingsStore(app).setServer(server) }
            model.command(6, session)
            settle { model.playing() }
            assertEquals(server, model.uiState.value.selectedServer)
            assertTrue(server, model.playing())
            // Either stream is expected to report a duration of 6,000 ms.
            assertEquals(6000L, model.player.duration)
            // Each player is released before the next iteration builds a new model.
            model.player.release()
        }
        // English audio: the dub list offers only the Shiro server; the episode reloads there.
        val model = PlayerViewModel(koin.get(), app)
        model.command(6, session)
        settle { model.playing() }
        model.command(5, dub)
        settle { model.uiState.value.selectedServer == "shiro" && model.playing() }
        // availableServers is non-null by now because playback has started; the !! would throw
        // otherwise.
        assertEquals(listOf("shiro"), model.uiState.value.availableServers!!.dub.map { it.name })
        assertEquals("shiro", model.uiState.value.selectedServer)
        model.player.release()
    }

    @Test
    fun aShiroStreamReachesACastDeviceDecodedByTheRelay() {
        val device = StandInCastDevice(app, "Living Room TV")
        joinCastNetwork(app, device)
        val store = ViewModelStore()
        // Building the model through ViewModelProvider with a ViewModelStore means store.clear()
        // at the end runs the model's clearing.
        val model = ViewModelProvider.create(store, viewModelFactory { initializer { PlayerViewModel(koin.get(), app) } })[PlayerViewModel::class]
        runBlocking { AnimeSettingsStore(app).setServer("shiro") }
        model.command(6, session)
        settle { model.playing() }
        model.findCastDevices()
        // single() also asserts that discovery found exactly one route, the device that joined the
        // network above.
        model.castDevices.value.single().onSelect.invoke()
        // The device only plays MPEG-TS: the relay read the encoded playlist and image-wrapped segments through EncryptedDataSource.
        val end = System.currentTimeMillis() + 20_000
        // Loops until castActive reads false and the device has counted at least one segment, or
        // 20 s pass; each round advances the looper clock by 10 ms so that scheduled work runs.
        while (!(!model.castActive && device.segments > 0) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertEquals(MediaItemStatus.PLAYBACK_STATE_PLAYING, device.state)
        model.stopCasting(false)
        store.clear()
        // Resetting the global router drops the device's provider, so later tests start with a
        // fresh MediaRouter.
        MediaRouter.resetGlobalRouter()
    }

    @Test
    fun theEndOfAnEpisodePlaysTheNext() {
        val model = PlayerViewModel(koin.get(), app, koin.get())
        val dao = koin.get<WatchProgressDao>()
        // The episode starts where the watch history left it.
        runBlocking { dao.upsertProgress(WatchProgress("starlit-harbor:1", "starlit-harbor", "starlit-harbor", 900001,
            800001, "Starlit Harbor", "The Dark Lamp", null, null, 1, 4_000, 6_000, false, 1L)) }
        model.command(6, session)
        settle { model.playing() }
        // Uses >= because playback may already have moved past the resume point by the time it is
        // checked.
        assertTrue(model.player.currentPosition >= 4_000)
        // Seeking to 5,900 ms leaves 100 ms of the 6,000 ms episode, so the end arrives quickly
        // and the move to the next episode starts.
        model.seekTo(5_900)
        val end = System.currentTimeMillis() + 20_000
        // Waits until the current item's URI holds the second episode's path; the safe calls make
        // a missing item count as not yet switched.
        while (model.player.currentMediaItem?.localConfiguration?.uri?.toString()?.contains("/starlit-harbor/2/") != true && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertEquals(2, model.uiState.value.currentEpisode?.number)
        // The sub segment in the path shows the next episode loaded with the same audio as the
        // first.
        assertTrue(model.player.currentMediaItem!!.localConfiguration!!.uri.toString().contains("/starlit-harbor/2/sub/"))
        // The first episode's end was written to the watch history as watched.
        settle { runBlocking { dao.getById("starlit-harbor:1") }?.completed == true }
        assertTrue(runBlocking { dao.getById("starlit-harbor:1") }!!.completed)
        model.player.release()
    }

    @Test
    fun aServerWithoutSourcesGivesWayToTheNext() {
        // The Loopback answers are used in request order: the server list, a 404 for alpha's
        // sources, beta's sources, then the playlist body.
        Loopback().use { loopback ->
            val ok = """"success":true,"message":null,"status":"OK""""
            loopback.answers += 200 to """{"data":{"sub":[{"name":"alpha"},{"name":"beta"}]},$ok}"""
            loopback.answers += 404 to """{"data":null,"success":false,"message":"gone","status":"NOT_FOUND"}"""
            loopback.answers += 200 to """{"data":{"sources":[{"url":"https://media.example/beta.m3u8","quality":"auto","type":"hls"}],"tracks":null,"skips":null,"headers":null},$ok}"""
            loopback.answers += 200 to "#EXTM3U"
            val model = PlayerViewModel(AnimeRemoteApi(loopback.client), app)
            model.command(6, session)
            settle { model.uiState.value.sourcesResponse != null }
            assertEquals("beta", model.uiState.value.selectedServer)
            // drop(1) skips the server-list request. The next two requests are source requests,
            // and the primary query value in each gives the servers in the order tried.
            assertEquals(listOf("alpha", "beta"), loopback.requests.drop(1).take(2).map { it.line.substringAfter("primary=").substringBefore('&') })
            model.player.release()
        }
    }

    @Test
    fun theOtherAudioIsTriedOnceWhenTheChosenAudiosServersAllFail() {
        Loopback().use { loopback ->
            val ok = """"success":true,"message":null,"status":"OK""""
            val servers = 200 to """{"data":{"sub":[{"name":"alpha"}],"dub":[{"name":"gamma"}]},$ok}"""
            val gone = 404 to """{"data":null,"success":false,"message":"gone","status":"NOT_FOUND"}"""
            // Both audios failing: no third try, a message.
            loopback.answers.addAll(listOf(servers, gone, servers, gone))
            val failing = PlayerViewModel(AnimeRemoteApi(loopback.client), app)
            failing.command(6, session)
            settle { failing.message() != null }
            assertEquals("Japanese and English audio sources are unavailable.", failing.message())
            assertEquals(4, loopback.requests.size)
            failing.player.release()
            // The chosen audio's server failing, the other audio's plays.
            loopback.answers.addAll(listOf(servers, gone, servers))
            loopback.answers += 200 to """{"data":{"sources":[{"url":"https://media.example/gamma.m3u8","quality":"auto","type":"hls"}],"tracks":null,"skips":null,"headers":null},$ok}"""
            val model = PlayerViewModel(AnimeRemoteApi(loopback.client), app)
            model.command(6, session)
            settle { model.uiState.value.sourcesResponse != null }
            assertEquals("gamma", model.uiState.value.selectedServer)
            assertTrue(model.uiState.value.dubEnabled)
            model.player.release()
        }
    }

    @Test
    fun thePlayersChoicesAreKeptForTheNextSession() {
        // The Player settings' default quality.
        runBlocking { AnimeSettingsStore(app).setQuality("1080p") }
        val model = PlayerViewModel(koin.get(), app)
        // These commands are sent before the session starts; the next session is expected to show
        // autoSkip true, autoNext false, autoPlay false and the Crop scale.
        model.command(9, true)
        model.command(10, false)
        model.command(22, false)
        model.command(21, "Crop")
        model.command(6, session)
        model.command(5, dub)
        // A quality the playing source does not offer is refused; the default quality is kept.
        model.command(12, "480p")
        // Waits until the stored settings show every choice saved, including quality still at
        // 1080p after the refused 480p.
        settle { runBlocking { AnimeSettingsStore(app).loadSettings() }.let { it.autoPlay == false && it.scale == "Crop" && it.dub == true && it.quality == "1080p" } }
        model.player.release()
        // A fresh model has only the stored settings to go on, so matching values prove they were
        // persisted.
        val next = PlayerViewModel(koin.get(), app)
        next.command(6, session)
        settle { next.uiState.value.availableServers != null }
        assertEquals(listOf(true, false, false, "Crop", true, "1080p"), next.uiState.value.let { listOf(it.autoSkip, it.autoNext, it.autoPlay, it.selectedScale, it.dubEnabled, it.selectedQuality) })
        next.player.release()
        // The Player settings' default audio language wins over the last choice: Japanese is sub.
        runBlocking { AnimeSettingsStore(app).setAudioLanguage("ja-JP") }
        val third = PlayerViewModel(koin.get(), app)
        third.command(6, session)
        settle { third.uiState.value.availableServers != null }
        assertEquals(false, third.uiState.value.dubEnabled)
        third.player.release()
    }

    @Test
    fun aTapOnTheLockedPlayerAndLeavingFullScreen() {
        val model = PlayerViewModel(koin.get(), app)
        val calls = mutableListOf<String>()
        val unlockShown = mutableStateOf(true)
        val pendingDismiss = mutableStateOf(false)
        val lockState = mutableStateOf(LockState())
        val screenLocked = mutableStateOf(true)
        val panel = SheetStateHolder(mutableStateOf(SheetPosition.Minimized))
        // Each callback records a string, so the order of the calls can be checked against one
        // list.
        val tap = LockScreenTapHandler({ source: Any? -> calls += "unlock $source" }, model, panel, { calls += "expanded" }, { calls += "collapsed" },
            unlockShown, pendingDismiss, lockState, screenLocked)
        // With the unlock hint shown, the tap calls the unlock callback with TapToUnlock.
        tap.invoke()
        unlockShown.value = false
        pendingDismiss.value = true
        tap.invoke() // swallowed: only the pending dismiss is cleared
        tap.invoke() // the screen lock drops the tap
        screenLocked.value = false
        // With the screen unlocked, a tap on the minimised panel records collapsed, and the next
        // tap on the expanded panel records expanded.
        tap.invoke()
        panel.state.value = SheetPosition.Expanded
        tap.invoke()
        assertEquals(listOf("unlock TapToUnlock", "collapsed", "expanded"), calls)
        assertEquals(false, pendingDismiss.value)
        // Full screen is left through the view model, never by expanding or collapsing.
        model.setPlaybackLocked(true)
        lockState.value = model.playbackState.value
        // With playback locked, the tap unlocks it through the view model and adds no call, so
        // calls keeps its three entries.
        tap.invoke()
        assertEquals(false, model.playbackState.value.locked)
        assertEquals(3, calls.size)
        model.player.release()

        // Leaving full screen hands the orientation back to the system after a short pause.
        val orientationController = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = orientationController.get()
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        val releasing = mutableStateOf(true)
        val orientationLocked = mutableStateOf(true)
        @Suppress("UNCHECKED_CAST")
        runBlocking { (ScreenOrientationController(activity, false, releasing, orientationLocked, null) as suspend (CoroutineScope) -> Any?).invoke(this) }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
        assertEquals(false, releasing.value)
        // Robolectric turns the whole device for a landscape request; later tests expect portrait.
        org.robolectric.RuntimeEnvironment.setQualifiers("+port")
    }

    @Test
    fun theCastPermissionsAnswerAndTheAnimePageLink() {
        val castDialog = mutableStateOf(false)
        // Kind 6 copies the given Boolean into the dialog state: false leaves it false and true
        // sets it.
        ValueSetters("Allow nearby devices to cast", castDialog, 6).invoke(false)
        assertEquals(false, castDialog.value)
        ValueSetters("Allow nearby devices to cast", castDialog, 6).invoke(true)
        assertEquals(true, castDialog.value)

        val calls = mutableListOf<String>()
        // Kind 7 calls the first lambda, then the second one with the id, in that order.
        ValueSetters({ calls += "minimise" }, { id: Any? -> calls += "open $id" }, 7).invoke("anime-1")
        assertEquals(listOf("minimise", "open anime-1"), calls)
    }

    @Test
    fun choiceRules() {
        val servers = listOf(StreamServer("mimi"), StreamServer("shiro"), StreamServer("punch"))
        // Server names match regardless of case, so SHIRO picks shiro.
        assertEquals("shiro", PlayerViewModel.chooseServer(servers, "SHIRO", emptySet())!!.name)
        // An excluded preferred server is skipped, and the first remaining server, mimi, is
        // picked.
        assertEquals("mimi", PlayerViewModel.chooseServer(servers, "shiro", setOf("shiro"))!!.name)
        // When every server is excluded, no server is chosen.
        assertNull(PlayerViewModel.chooseServer(servers, null, setOf("mimi", "shiro", "punch")))

        val sources = listOf(Source("a", "1080p", "hls"), Source("b", "auto", "hls"))
        // Quality matches regardless of case; 480p matches nothing, and the auto source b is
        // chosen.
        assertEquals("a", PlayerViewModel.chooseSource(sources, "1080P")!!.url)
        assertEquals("b", PlayerViewModel.chooseSource(sources, "480p")!!.url)

        val tracks = listOf(Track("fr", "f", "fr", "French", false), Track("en", "e", "en", "English", true), Track("es", "s", "es", "Spanish", false))
        // Subtitle language matches regardless of case. An unmatched de falls to the default track
        // en, and with no default and no preference the first track fr is chosen.
        assertEquals("es", PlayerViewModel.chooseSubtitle(tracks, "ES")!!.id)
        assertEquals("en", PlayerViewModel.chooseSubtitle(tracks, "de")!!.id)
        assertEquals("fr", PlayerViewModel.chooseSubtitle(tracks.filter { !it.default }, null)!!.id)

        val intro = SkipRange(60.0, 150.0)
        // Positions are in milliseconds and ranges in seconds: 60,000 ms is the 60.0 s start and
        // counts as inside, while 150,000 ms, the end, does not.
        assertEquals(intro, PlayerViewModel.activeSkip(intro, null, 60_000))
        assertNull(PlayerViewModel.activeSkip(intro, null, 150_000))
    }
}
