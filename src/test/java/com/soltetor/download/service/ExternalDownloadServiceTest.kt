/*
 * Tests ExternalDownloadService's exports to shared storage. The tests cover a full export through
 * the app's Koin modules into TestMediaStore, a subtitle body cut short by the server, and pause,
 * resume and remove while offline. TestMediaStore answers for the "media" authority, numbering
 * inserted rows from 7 and recording display names. Output streams registered for those row URIs
 * capture the bytes written. Results are read back through ExternalDownloadStore and polled with
 * main-looper idles up to a deadline, since the work runs off the main thread.
 */
package com.soltetor.download.service

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.soltetor.model.download.EpisodeDownloadState
import com.soltetor.model.Episode
import com.soltetor.remote.BackendOverride
import com.soltetor.stubs.StubServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.ByteArrayOutputStream
import unnamed.AppModuleSetup
import unnamed.DownloadModule
import unnamed.DownloadViewModel
import unnamed.SourceLambda
import unnamed.ExternalDownloadRequest
import unnamed.ExternalDownloadStore
import unnamed.ResolvedStream
import unnamed.Screen
import unnamed.decode
import unnamed.metadataJson
import java.net.URL
import java.io.IOException
import java.net.ServerSocket
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

/** MediaStore as far as an export uses it: rows 7, 8, ... inserted (their display names kept), updates and deletes accepted. */
class TestMediaStore : ContentProvider() {
    override fun onCreate() = true
    /**
     * Starts at 6, so the pre-increment gives the first insert row 7 and the second row 8.
     */
    private var rows = 6
    val names = ArrayList<String?>()
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Display names are kept in insert order, and a null is kept when the values hold none.
        names += values?.getAsString("_display_name")
        return Uri.withAppendedPath(uri, (++rows).toString())
    }
    /**
     * Updates and deletes report one affected row without changing anything.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 1
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExternalDownloadServiceTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own server on a free port,
     * pointed at by the backend property until tearDown.
     */
    private val server = StubServer.start(0).also { System.setProperty("soltetor.backend", it.baseUrl()) }

    @After
    fun tearDown() {
        // Each test starts Koin itself. Stopping it here lets the next startKoin run, since Koin
        // refuses to start twice.
        stopKoin()
        System.clearProperty("soltetor.backend")
        server.stop()
    }

    /** What the stub server answers for one of the app's addresses (through the backend setting). */
    private fun fetch(url: String) = URL(BackendOverride.rewrite(url)).readBytes()

    @Test
    fun anEpisodeSentToTheFolderIsExportedWithItsSubtitleToTheDownloadsFolder() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val koin = startKoin {
            androidContext(context)
            modules(AppModuleSetup.networkModule, AppModuleSetup.adModule, DownloadModule.module)
        }.koin
        // MediaStore's Downloads collection: the subtitle is saved first (row 7), then the video (row 8).
        val savedSubtitle = ByteArrayOutputStream()
        val savedVideo = ByteArrayOutputStream()
        val mediaStore = Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
        // Rows 7 and 8 are the URIs the first two inserts return. The bytes written to them land
        // in these streams.
        shadowOf(context.contentResolver).registerOutputStream(Uri.parse("content://media/external_primary/downloads/7"), savedSubtitle)
        shadowOf(context.contentResolver).registerOutputStream(Uri.parse("content://media/external_primary/downloads/8"), savedVideo)
        // The Details route's "Download to folder" (unlocked) on the default server's HLS stream.
        val vm = koin.get<DownloadViewModel> { parametersOf("starlit-harbor") }
        vm.refreshingState.value = true
        // Picks episode 2, whose stored export is then found under "starlit-harbor-2".
        SourceLambda(emptyList<Any>(), null, vm, 0).invoke(Episode("e2", 2, "The Lighthouse", null, false, null, 24, null, "2026-01-01"))
        Screen.await { vm.uiState.value.downloadParams != null }
        // Takes the first format offered. The wait below expects the view model to start the
        // export service.
        vm.prepareDownload(vm.uiState.value.downloadParams!!.formats.first(), null, true)
        Screen.await { shadowOf(context).peekNextStartedService() != null }
        // Builds the service from the exact intent the app started and gives it one start command.
        Robolectric.buildService(ExternalDownloadService::class.java, shadowOf(context).nextStartedService).create().startCommand(0, 1)

        // Polls for up to 10 s until the stored entry finishes. The assertion below then requires
        // COMPLETED rather than some other finished state.
        val deadline = System.currentTimeMillis() + 10_000
        while (!ExternalDownloadStore(context).findById("starlit-harbor-2")!!.state.isFinished() &&
            System.currentTimeMillis() < deadline
        ) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val request = ExternalDownloadStore(context).findById("starlit-harbor-2")!!.request
        assertEquals(EpisodeDownloadState.COMPLETED, ExternalDownloadStore(context).findById("starlit-harbor-2")!!.state)
        assertArrayEquals(fetch(request.subtitle!!.url), savedSubtitle.toByteArray())
        // The subtitle is named after its episode's video, so another episode's stays apart from it in the folder.
        val (subtitleName, videoName) = mediaStore.names
        // For example, a video named "X - 2.mp4" needs the subtitle "X - 2.en.vtt". takeLast(8)
        // checks that the video name ends with " - 2.mp4".
        assertEquals(listOf(videoName!!.removeSuffix(".mp4") + ".en.vtt", " - 2.mp4"), listOf(subtitleName, videoName.takeLast(8)))
        // The video holds the stream's MPEG-TS segments in playlist order.
        val segments = String(fetch(request.metadata.sourceUrl)).lines().filter { it.isNotBlank() && !it.startsWith("#") }
        assertEquals(3, segments.size)
        // The saved video must equal the fetched segments joined in order, with no extra bytes.
        assertArrayEquals(segments.map(::fetch).reduce(ByteArray::plus), savedVideo.toByteArray())
    }

    @Test
    fun aSubtitleCutOffMidwayFailsItsExportInsteadOfHangingIt() {
        // For this test, Koin holds only an OkHttpClient.
        startKoin { modules(module { single { OkHttpClient() } }) }
        val host = ServerSocket(0)
        // The reply promises 1000 body bytes but sends 8 and closes, so the body ends early.
        thread { host.accept().use { it.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\nWEBVTT\n\n".toByteArray()) } }
        val service = Robolectric.buildService(ExternalDownloadService::class.java).create().get()
        val error = runCatching {
            // A hang becomes a timeout after 5 s, and that exception is not an IOException, so the
            // assertion tells a hang apart from the expected failure.
            runBlocking { withTimeout(5_000) { service.downloadSubtitle("ep:1", ResolvedStream("http://localhost:${host.localPort}/en.vtt"), emptyMap()) } }
        }.exceptionOrNull()
        host.close()
        // The message shows what was thrown, or null if the call returned normally.
        assertTrue(error.toString(), error is IOException)
    }

    @Test
    fun offlinePauseResumeAndRemoveChangeOnlyTheStoredEntries() {
        startKoin { modules(module { single { OkHttpClient() } }) }
        val context = ApplicationProvider.getApplicationContext<Application>()
        // With no active network, queued exports wait instead of starting.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val store = ExternalDownloadStore(context)
        for (id in listOf("ep-1", "ep-2")) {
            // Two entries are stored directly, with no export running.
            store.addDownload(ExternalDownloadRequest(id, decode(metadataJson("op", 1, 1L)), emptyList<Any>(), null, null, "Downloads/SolteTor"))
        }
        val service = Robolectric.buildService(ExternalDownloadService::class.java).create()
        // Delivers one action for one id as a start command, then runs whatever it posted to the
        // main looper.
        fun send(action: String, id: String) {
            service.withIntent(Intent(context, ExternalDownloadService::class.java).setAction(action).putExtra(ExternalDownloadService.EXTRA_ID, id))
                .startCommand(0, 1)
            ShadowLooper.idleMainLooper()
        }

        send(ExternalDownloadService.ACTION_PAUSE, "ep-1")
        assertEquals(EpisodeDownloadState.STOPPED, store.findById("ep-1")!!.state)
        // Resume only queues the entry again, since there is still no network.
        send(ExternalDownloadService.ACTION_RESUME, "ep-1")
        assertEquals(EpisodeDownloadState.QUEUED, store.findById("ep-1")!!.state)
        send(ExternalDownloadService.ACTION_REMOVE, "ep-2")
        // Removal completes asynchronously, so the entry is polled for up to 5 s.
        val deadline = System.currentTimeMillis() + 5_000
        while (store.findById("ep-2") != null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(null, store.findById("ep-2"))
        // Removing ep-2 left ep-1 untouched.
        assertEquals(EpisodeDownloadState.QUEUED, store.findById("ep-1")!!.state)
        // Back online, the waiting export starts.
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // The registered network callbacks are called by hand, so the service learns the network
        // is back.
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // Allows 5 s more beyond the removal deadline.
        while (store.findById("ep-1")!!.state == EpisodeDownloadState.QUEUED && System.currentTimeMillis() < deadline + 5_000) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // Only leaving QUEUED is checked, not how the export ends.
        assertTrue(store.findById("ep-1")!!.state != EpisodeDownloadState.QUEUED)
    }
}
