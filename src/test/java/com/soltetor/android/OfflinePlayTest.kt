/*
 * Downloads episode 2 of starlit-harbor from the stub server, stops the server, and then plays the
 * episode from MainActivity's Downloads tab. downloadEpisode2 has to go in order: mark the network
 * validated, get the download parameters, prepare the download, then run the started download
 * service by hand and wait for COMPLETED. Each test instance starts its own server when it is
 * constructed, and close tears down the activities, the download managers and the override. The
 * player's state is read from the PlayerViewModel in the activity's view model store.
 */
package com.soltetor.android

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.media3.common.C
import androidx.test.core.app.ApplicationProvider
import com.soltetor.download.service.InternalDownloadService
import com.soltetor.download.service.forgetDownloadManagers
import com.soltetor.model.Episode
import com.soltetor.model.download.EpisodeDownloadState
import com.soltetor.remote.BackendOverride
import com.soltetor.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import kotlinx.coroutines.runBlocking
import unnamed.DownloadViewModel
import unnamed.SourceLambda
import unnamed.PlayerViewModel
import unnamed.Screen
import unnamed.WatchProgress
import unnamed.WatchProgressDao

/** From MainActivity: the Downloads tab opens an anime's downloaded episodes and one plays offline in the player. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class OfflinePlayTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Started in the field initializer, so the server is up and the override is set before any
     * test body runs. JUnit builds a new instance for each test.
     */
    private val server = StubServer.start(0).also { System.setProperty(BackendOverride.PROPERTY, it.baseUrl()) }

    @After
    fun close() {
        AppLauncher.closeAll()
        forgetDownloadManagers()
        System.clearProperty(BackendOverride.PROPERTY)
        server.stop()
    }

    private fun downloadEpisode2(): DownloadViewModel {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network the VALIDATED capability before any download is asked for.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        // The view model is built by Koin for the anime id starlit-harbor.
        val vm = GlobalContext.get().get<DownloadViewModel> { parametersOf("starlit-harbor") }
        vm.refreshingState.value = true
        // Invoked with episode 2's Episode, after which the view model fills downloadParams.
        SourceLambda(emptyList<Any>(), null, vm, 0).invoke(Episode("e2", 2, "The Lighthouse", null, false, null, 24, null, "2026-01-01"))
        // downloadParams arrives asynchronously, and its formats list supplies the choice passed
        // to prepareDownload.
        Screen.await { vm.uiState.value.downloadParams != null }
        vm.prepareDownload(vm.uiState.value.downloadParams!!.formats.first(), null, false)
        // Robolectric only records a started service, so the test waits for the intent to be
        // recorded.
        Screen.await { shadowOf(context).peekNextStartedService() != null }
        // The service is built by hand from the recorded intent and created.
        val service = Robolectric.buildService(InternalDownloadService::class.java, shadowOf(context).nextStartedService).create()
        // startCommand, with flags 0 and start id 1, is what makes the service run the download.
        service.startCommand(0, 1)
        // episodeDownload syncs the session on every poll, so the state is fresh each time.
        Screen.await { vm.episodeDownload(2)?.state == EpisodeDownloadState.COMPLETED }
        service.destroy()
        // With the server stopped, the later playback can only come from the downloaded files.
        server.stop()
        return vm
    }

    @Test
    fun aDownloadedEpisodePlaysFromTheDownloadListWithTheServerGone() {
        val vm = downloadEpisode2()
        val activity = AppLauncher.launch(AppLauncher.intent()).get()
        AppLauncher.click(activity, "Downloads")
        Screen.await { "starlit-harbor" in AppLauncher.texts(activity) }
        AppLauncher.click(activity, "starlit-harbor")
        Screen.await { "EP 2" in AppLauncher.texts(activity) }
        AppLauncher.click(activity, "EP 2")
        // The player's view model appears in the activity's store once the episode is clicked.
        val player = activity.viewModelStore.keys().firstNotNullOf { activity.viewModelStore[it] as? PlayerViewModel }
        // An audio track means the downloaded media actually loaded.
        Screen.await { "Episode 2" in AppLauncher.texts(activity) && player.player.currentTracks.containsType(C.TRACK_TYPE_AUDIO) }
        assertEquals(null, player.player.playerError)
        // The player picks the server recorded with the download, not a live choice.
        assertEquals(vm.episodeDownload(2)!!.metadata.server, player.uiState.value.selectedServer)
        // The subtitle saved with the download (English, the sheet's pick) is the panel's track, side-loaded and shown.
        Screen.await { player.player.currentTracks.isTypeSelected(C.TRACK_TYPE_TEXT) }
        // The saved subtitle is English and is already the selected text track.
        assertEquals("en", player.player.currentTracks.groups.first { it.type == C.TRACK_TYPE_TEXT && it.isSelected }.getTrackFormat(0).language)
        AppLauncher.click(activity, "Subtitles off")
        // Turning subtitles off deselects every text track.
        Screen.await { !player.player.currentTracks.isTypeSelected(C.TRACK_TYPE_TEXT) }
        AppLauncher.click(activity, "English")
        Screen.await { player.player.currentTracks.isTypeSelected(C.TRACK_TYPE_TEXT) }
    }

    @Test
    fun theHeaderPlaysAllOrContinuesTheLatestWatchedDownloadedEpisode() {
        downloadEpisode2()
        val activity = AppLauncher.launch(AppLauncher.intent()).get()
        AppLauncher.click(activity, "Downloads")
        Screen.await { "starlit-harbor" in AppLauncher.texts(activity) }
        AppLauncher.click(activity, "starlit-harbor")
        Screen.await { "Play all" in AppLauncher.texts(activity) }
        runBlocking {
            // The row's 5_000 ms is the position to resume from, and 331 checks that the player
            // reaches it.
            GlobalContext.get().get<WatchProgressDao>().upsertProgress(WatchProgress("starlit-harbor:2", "starlit-harbor", "starlit-harbor", 0, 0,
                null, "The Lighthouse", null, null, 2, 5_000L, 24_000L, false, 1L))
        }
        // The header switches to Continue watching only after the new progress row is observed.
        Screen.await { "Continue watching" in AppLauncher.texts(activity) }
        AppLauncher.click(activity, "Continue watching")
        val player = activity.viewModelStore.keys().firstNotNullOf { activity.viewModelStore[it] as? PlayerViewModel }
        Screen.await { "Episode 2" in AppLauncher.texts(activity) && player.player.currentPosition >= 5_000L }
    }
}

/** The anime's download of episode [number], read from the download list again. */
private fun DownloadViewModel.episodeDownload(number: Int) = session.also { it.sync() }.downloads.value.firstOrNull { it.metadata.episodeNumber == number }
