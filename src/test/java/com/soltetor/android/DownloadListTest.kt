/*
 * Seeds ExternalDownloadStore with One Piece episode records before launching, then drives the
 * Downloads screen: language filter and sort, pausing, deleting a selection, per-episode status
 * texts and the empty state. Started services are read from Robolectric's shadow of the
 * application. The test can therefore check which actions the screen sends to
 * ExternalDownloadService without that service running. Screen.await waits on the app's texts, and
 * Screen.texts and Screen.click reach into the confirmation dialog's view tree.
 */
package com.soltetor.android

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.soltetor.download.service.ExternalDownloadService
import com.soltetor.model.download.external.ExternalStreamKey
import com.soltetor.remote.BackendOverride
import com.soltetor.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.soltetor.model.download.EpisodeDownloadState
import unnamed.ExternalDownloadRecord
import unnamed.ExternalDownloadRequest
import unnamed.ExternalDownloadStore
import unnamed.Screen
import unnamed.decode
import unnamed.metadataJson

/** From MainActivity: an anime's download list filters by audio language, sorts, pauses, and deletes a selection. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class DownloadListTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Started at construction on a free port, with its URL set as the backend before the app
     * launches; each test gets a new instance and so a new server.
     */
    private val server = StubServer.start(0).also { System.setProperty(BackendOverride.PROPERTY, it.baseUrl()) }

    @After
    fun close() {
        AppLauncher.closeAll()
        System.clearProperty(BackendOverride.PROPERTY)
        server.stop()
    }

    /**
     * Builds a request from metadataJson for the episode, given as both Int and Long, with the
     * "sub" token swapped for type so records differ in audio language; each has one stream key
     * and the Downloads/SolteTor folder.
     */
    private fun store(id: String, episode: Int, type: String) = ExternalDownloadStore(context).addDownload(
        ExternalDownloadRequest(id, decode(metadataJson("op", episode, episode.toLong()).replace("\"sub\"", "\"$type\"")),
            listOf(ExternalStreamKey(0, 0, 0)), null, null, "Downloads/SolteTor"),
    )

    @Test
    fun theListFiltersSortsPausesAndDeletesTheSelection() {
        // Stored out of episode order, with a2 as the only dub.
        store("a1", 1, "sub")
        store("a3", 3, "sub")
        store("a2", 2, "dub")
        val activity = AppLauncher.launch(AppLauncher.intent()).get()
        // Keeps only texts like "EP 1"; the regex takes a single digit.
        fun episodes() = AppLauncher.texts(activity).filter { it.matches(Regex("EP \\d")) }
        AppLauncher.click(activity, "Downloads")
        Screen.await { "One Piece" in AppLauncher.texts(activity) }
        AppLauncher.click(activity, "One Piece")
        // The first language (English, by label) is shown until another is picked.
        Screen.await { episodes() == listOf("EP 2") }
        AppLauncher.click(activity, "Japanese")
        Screen.await { episodes() == listOf("EP 1", "EP 3") }
        AppLauncher.click(activity, "Newest")
        Screen.await { episodes() == listOf("EP 3", "EP 1") }
        // Drains the services started so far, so the next one read is the one Pause sends.
        generateSequence { shadowOf(context).nextStartedService }.toList()
        AppLauncher.click(activity, "Pause")
        assertEquals(ExternalDownloadService.ACTION_PAUSE, shadowOf(context).nextStartedService.action)

        AppLauncher.click(activity, "Select")
        AppLauncher.click(activity, "EP 1")
        Screen.await { "Delete" in AppLauncher.texts(activity) }
        AppLauncher.click(activity, "Delete")
        Screen.await { ShadowDialog.getLatestDialog() != null }
        assertEquals(true, "Delete the selected episode?" in Screen.texts(ShadowDialog.getLatestDialog().window!!.decorView))
        Screen.click(ShadowDialog.getLatestDialog().window!!.decorView, "OK")
        Screen.await { episodes() == listOf("EP 3") && "Select" in AppLauncher.texts(activity) }
        // Of all services started since, only the remove actions count, and there must be exactly
        // one, for a1.
        val removed = generateSequence { shadowOf(context).nextStartedService }.filter { it.action == ExternalDownloadService.ACTION_REMOVE }
        assertEquals(listOf("a1"), removed.map { it.getStringExtra(ExternalDownloadService.EXTRA_ID) }.toList())
    }

    @Test
    fun eachEpisodeShowsItsSourceAndDownloadState() {
        store("a1", 1, "sub")
        store("a2", 2, "sub")
        // Marks a2 as downloading at 42.7f with 3L * 1_048_576 bytes, shown below as "42% • 3 MB";
        // the other copy arguments, the last mask included, are passed as they stand.
        ExternalDownloadStore(context).updateById("a2") { ExternalDownloadRecord.copy(it as ExternalDownloadRecord, null,
            EpisodeDownloadState.DOWNLOADING, 42.7f, 3L * 1_048_576, 0L, 0, null, null, null, 0L, null, 0, 0, 0x1fff and (2 or 4 or 8).inv()) }
        store("a3", 3, "sub")
        // Marks a3 as completed at 100f; the rest of the arguments are passed as they stand.
        ExternalDownloadStore(context).updateById("a3") { ExternalDownloadRecord.copy(it as ExternalDownloadRecord, null,
            EpisodeDownloadState.COMPLETED, 100f, 0L, 0L, 0, null, null, null, 0L, null, 0, 0, 0x1fff and (2 or 4).inv()) }
        val activity = AppLauncher.launch(AppLauncher.intent()).get()
        AppLauncher.click(activity, "Downloads")
        Screen.await { "One Piece" in AppLauncher.texts(activity) }
        AppLauncher.click(activity, "One Piece")
        Screen.await { AppLauncher.texts(activity).containsAll(listOf("Episode 1 \u2022 720p \u2022 mimi", "Queued", "42% \u2022 3 MB")) }
        // A finished export is no download of the app's own: Play all says it cannot play offline.
        AppLauncher.click(activity, "Play all")
        Screen.await { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "This episode is not available offline." }
    }

    @Test
    fun deletingTheLastEpisodeLeavesTheList() {
        store("a1", 1, "sub")
        val activity = AppLauncher.launch(AppLauncher.intent()).get()
        AppLauncher.click(activity, "Downloads")
        Screen.await { "One Piece" in AppLauncher.texts(activity) }
        AppLauncher.click(activity, "One Piece")
        Screen.await { "EP 1" in AppLauncher.texts(activity) }
        AppLauncher.click(activity, "Select")
        AppLauncher.click(activity, "EP 1")
        Screen.await { "Delete" in AppLauncher.texts(activity) }
        AppLauncher.click(activity, "Delete")
        Screen.await { ShadowDialog.getLatestDialog() != null }
        Screen.click(ShadowDialog.getLatestDialog().window!!.decorView, "OK")
        Screen.await { "Episodes you download appear here." in AppLauncher.texts(activity) }
    }
}
