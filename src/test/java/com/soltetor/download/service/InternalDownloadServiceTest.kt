/*
 * Runs the in-app episode download end to end under Robolectric. A stub server stands in for the
 * backend, Koin supplies the view model and the download objects, and each test starts
 * InternalDownloadService itself with the intents the view model queued. Pause, resume and remove
 * take effect only once their intent is delivered through startCommand, so each action is followed
 * by a call with the next start id. close() resets the engine, the media3 managers, Koin, the
 * backend property and the server, so the next test starts clean.
 */
package com.soltetor.download.service

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.soltetor.model.Episode
import com.soltetor.model.download.EpisodeDownloadState
import com.soltetor.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.AppModuleSetup
import kotlinx.coroutines.runBlocking
import unnamed.ChannelOwner
import unnamed.DownloadFactoryConfig
import unnamed.DownloadEngine
import unnamed.DownloadModule
import unnamed.DownloadViewModel
import unnamed.SourceLambda
import unnamed.Screen

/**
 * Each test is a new process with its own Application; the download engine is one per process, and media3's
 * DownloadService keeps its managers in a static map (one per service class), so a test that used them leaves them
 * for the next one.
 */
internal fun forgetDownloadManagers() {
    // Both have to be cleared, or a stale engine or manager would still point at the previous
    // test's Application. The map sits in a non-public static field, so it is reached by
    // reflection with access forced, and get(null) reads it as a static.
    DownloadEngine.instance = null
    (androidx.media3.exoplayer.offline.DownloadService::class.java.getDeclaredField("downloadManagerHelpers")
        .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}

/** The Details route's in-app download: the service the view model starts fetches the Shiro stream from the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InternalDownloadServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Port 0 lets the OS pick a free port. The base URL is published as the backend property
     * before the koin field below starts the modules, because fields initialise in declaration
     * order.
     */
    private val server = StubServer.start(0).also { System.setProperty("soltetor.backend", it.baseUrl()) }
    private val koin = startKoin {
        androidContext(context)
        modules(AppModuleSetup.networkModule, AppModuleSetup.adModule, DownloadModule.module)
    }.koin

    @After
    fun close() {
        // startKoin registers a global container, so it must be stopped here; otherwise the next
        // test's startKoin would fail.
        forgetDownloadManagers()
        stopKoin()
        System.clearProperty("soltetor.backend")
        server.stop()
    }

    @Test
    fun anEpisodeDownloadsIntoTheAppPausedResumedAndIsRemoved() {
        // A validated network, as on a phone online (the downloads' requirement).
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        // The parameter is the anime id. Its downloads are keyed as that id plus the episode
        // number, so episode 2 below becomes starlit-harbor-2.
        val vm = koin.get<DownloadViewModel> { parametersOf("starlit-harbor") }
        val downloads = koin.get<ChannelOwner>()
        vm.refreshingState.value = true
        SourceLambda(emptyList<Any>(), null, vm, 0).invoke(Episode("e2", 2, "The Lighthouse", null, false, null, 24, null, "2026-01-01"))
        Screen.await { vm.uiState.value.downloadParams != null }
        vm.setQuery("shiro")
        Screen.await { vm.uiState.value.downloadParams?.server == "shiro" && !vm.uiState.value.isLoading }
        vm.prepareDownload(vm.uiState.value.downloadParams!!.formats.first(), null, false)
        // Peeking leaves the intent queued, so the first nextStartedService below still consumes
        // it to build the service.
        Screen.await { shadowOf(context).peekNextStartedService() != null }
        // Paused before the service runs: the add and the stop reason reach it in that order.
        vm.session.pause("starlit-harbor-2")
        // Start ids 1 and 2 deliver the two queued intents in turn, each one taken off the queue
        // by nextStartedService.
        val service = Robolectric.buildService(InternalDownloadService::class.java, shadowOf(context).nextStartedService).create()
        service.startCommand(0, 1)
        service.withIntent(shadowOf(context).nextStartedService).startCommand(0, 2)

        Screen.await { vm.episodeDownload(2)?.state == EpisodeDownloadState.STOPPED }
        vm.session.resume("starlit-harbor-2")
        service.withIntent(shadowOf(context).nextStartedService).startCommand(0, 3)
        Screen.await { vm.episodeDownload(2)?.state == EpisodeDownloadState.COMPLETED }
        val download = vm.episodeDownload(2)!!
        assertTrue(download.isInternal && download.bytesDownloaded > 0)
        assertTrue(DownloadEngine.instance!!.offlineStore.cacheSpace > 0)
        // The chosen subtitle is saved with it under the metadata's subtitle name, and removed with it.
        val subtitle = DownloadEngine.instance!!.store.subtitleFile(download.metadata.subtitle!!.fileName)
        assertTrue(subtitle.readText().startsWith("WEBVTT"))
        // The shared download list in ChannelOwner must show exactly one row, and it must belong
        // to this anime.
        Screen.await { downloads.state.value.downloads.singleOrNull()?.animeId == "starlit-harbor" }

        vm.session.removeDownload("starlit-harbor-2")
        // Removal reaches the engine the same way pause and resume do, as another intent for the
        // service.
        service.withIntent(shadowOf(context).nextStartedService).startCommand(0, 4)
        // The list drops the row at once; the engine frees the cache on its own thread.
        Screen.await { vm.episodeDownload(2) == null && DownloadEngine.instance!!.offlineStore.cacheSpace == 0L }
        assertTrue(!subtitle.exists())
        service.destroy()
    }

    @Test
    fun withWifiOnlyADownloadWaitsOnAMeteredNetworkUntilTheSettingIsOff() {
        // Robolectric's network is a validated mobile (metered) one.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        // Wi-Fi only is switched on before the view model exists, so the download is requested
        // under that setting from the start.
        val settings = koin.get<DownloadFactoryConfig>()
        runBlocking { settings.setWifiOnly(true) }
        val vm = koin.get<DownloadViewModel> { parametersOf("starlit-harbor") }
        vm.refreshingState.value = true
        SourceLambda(emptyList<Any>(), null, vm, 0).invoke(Episode("e1", 1, null, null, false, null, 24, null, "2026-01-01"))
        Screen.await { vm.uiState.value.downloadParams != null }
        vm.prepareDownload(vm.uiState.value.downloadParams!!.formats.first(), null, false)
        Screen.await { shadowOf(context).peekNextStartedService() != null }
        val service = Robolectric.buildService(InternalDownloadService::class.java, shadowOf(context).nextStartedService).create()
        service.startCommand(0, 1)
        Screen.await { vm.episodeDownload(1)?.isWaitingForWifi == true }
        // Holding for 1.5 s and then idling once shows that the download stays QUEUED and does not
        // start on the metered network.
        Thread.sleep(1500)
        Screen.await { true }
        assertEquals(EpisodeDownloadState.QUEUED, vm.episodeDownload(1)!!.state)

        // No further startCommand follows, so turning the setting off is by itself enough to let
        // the queued download finish.
        runBlocking { settings.setWifiOnly(false) }
        Screen.await { vm.episodeDownload(1)?.state == EpisodeDownloadState.COMPLETED }
        service.destroy()
    }
}

/** The anime's download of episode [number], read from the download list again. */
private fun DownloadViewModel.episodeDownload(number: Int) = session.also { it.sync() }.downloads.value.firstOrNull { it.metadata.episodeNumber == number }
