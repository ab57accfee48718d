/*
 * Drives DownloadViewModel, taken from Koin, against a local stub server through the episode
 * download sheet and the bulk "download all" path. Each test starts the stub server, points the
 * backend property at it, sets up WorkManager on a single-thread executor, and starts Koin with
 * the network, ad and download modules. close undoes all three so the next test can start Koin
 * again. The first test shows a locked sheet refusing to export until the unlock flag is set, then
 * checks the stored export request and the started service. The other tests run the bulk worker
 * into exports or in-app downloads, stop a batch, and try a batch with nothing picked.
 */
package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.soltetor.download.service.ExternalDownloadService
import com.soltetor.model.Episode
import com.soltetor.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The Details route's download sheet on the stub server: the ad gate, then an unlocked export; "download all". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadSheetTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Port 0 takes any free port. The property is set here, before koin below starts its modules,
     * and it is cleared in close.
     */
    private val server = StubServer.start(0).also { System.setProperty("soltetor.backend", it.baseUrl()) }
    private val koin = run {
        // One executor serves as both WorkManager's work executor and its task executor, so queued
        // work runs one job at a time on that thread while the tests poll from the main thread.
        val direct = java.util.concurrent.Executors.newSingleThreadExecutor()
        freshWorkManager(context, Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).setDefaultProcessName(Application.getProcessName()).build())
        startKoin {
            androidContext(context)
            modules(AppModuleSetup.networkModule, AppModuleSetup.adModule, DownloadModule.module)
        }.koin
    }

    @After
    fun close() {
        // Koin's global context has to be stopped here, or the next test's startKoin fails because
        // an app is already started.
        stopKoin()
        System.clearProperty("soltetor.backend")
        server.stop()
    }

    /** The sheet as DownloadScreenContent2 binds it: the unlock gate, then the view model's members by kind. */
    private fun show(vm: DownloadViewModel) = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
        val state by vm.state.collectAsState()
        val unlocked by vm.isRefreshing.collectAsState()
        fun ref(arity: Int, name: String, kind: Int) = DownloadViewModelReference(arity, vm, DownloadViewModel::class.java, name, name, 0, kind.toByte())
        fun action(name: String, kind: Int) = ActionFunction(0, vm, DownloadViewModel::class.java, name, "$name()V", 0, kind.toByte())
        val actions = DetailsUi.createActions(unlocked, action("unlockDownloads", 15), DownloadActionLambda(vm, mutableStateOf(state), 0),
            state.download.episodes(), action("retainDownloadRequest", 16), currentComposer)
        DownloadStatusUi.bindState(state.download.entry, currentComposer, 0)
        EpisodeDownloadUi.EpisodeDownloadScreen(
            state.download, unlocked, action("dismiss", 11), ref(1, "selectServer", 6), ref(1, "selectAudio", 7), ref(1, "selectSubtitle", 8),
            ListenerLambda(actions, 0), ListenerLambda(actions, 1), ref(1, "delete", 9), ref(2, "setPaused", 4), null, action("cancelBulkDownload", 12),
            ref(1, "selectBulkEpisode", 10), currentComposer, 8, 1024,
        )
    }

    @Test
    fun aDownloadWaitsForTheRewardedAdAndAnUnlockedOneGoesToTheExportService() {
        val vm = koin.get<DownloadViewModel> { parametersOf("starlit-harbor") }
        show(vm)
        // Invoking the source with a single episode and a last argument of 0 opens the
        // single-episode sheet for episode 2. The batch tests pass 1 instead.
        SourceLambda(emptyList<Any>(), null, vm, 0).invoke(Episode("e2", 2, "The Lighthouse", null, false, null, 24, null, "2026-01-01"))
        fun sheet() = ShadowDialog.getLatestDialog()?.window?.decorView
        // The sheet is a dialog, so its texts are read from the latest dialog's decor view. The
        // sheet counts as ready once the title, both servers and the English subtitle are shown.
        Screen.await { sheet()?.let { Screen.texts(it).containsAll(listOf("Download episode 2", "mimi", "shiro", "English")) } == true }
        Screen.click(sheet()!!, "shiro")
        // Picking a server reloads the download parameters. The export click below waits until
        // that load has finished.
        Screen.await { vm.uiState.value.downloadParams?.server == "shiro" && !vm.uiState.value.isLoading }

        Screen.click(sheet()!!, "Download to folder")
        // The sheet is still locked, so the export button shows the ad message and nothing reaches
        // the export store.
        Screen.await { "Ads are not set up in this build." in Screen.texts(sheet()!!) }
        assertTrue(ExternalDownloadStore(context).downloads.isEmpty())

        // Setting refreshingState unlocks the sheet. Idling the main looper lets the composition
        // pick up the change before the second click.
        vm.refreshingState.value = true
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        Screen.click(sheet()!!, "Download to folder")
        // The export is stored under the anime id and the episode number joined by a hyphen.
        Screen.await { ExternalDownloadStore(context).findById("starlit-harbor-2") != null }
        val request = ExternalDownloadStore(context).findById("starlit-harbor-2")!!.request
        // The stored request keeps the picked server, a source URL under that server's path, and
        // the English subtitle as "en".
        assertEquals("shiro", request.metadata.server)
        assertTrue(request.metadata.sourceUrl.startsWith("https://media.example/shiro/"))
        assertEquals("en", request.subtitle!!.lang)
        // Storing the export also starts ExternalDownloadService with the enqueue action. The
        // sheet then shows the download's progress at 0%.
        val started = shadowOf(context).nextStartedService
        assertEquals(ExternalDownloadService.ACTION_ENQUEUE, started.action)
        Screen.await { "Downloading 0%" in Screen.texts(sheet()!!) }
    }

    @Test
    fun downloadAllRunsTheBulkWorkerOnThePickedEpisodesAndStopCancelsTheBatch() {
        val vm = koin.get<DownloadViewModel> { parametersOf("starlit-harbor") }
        show(vm)
        // The sheet is unlocked first, as in the single-episode case.
        vm.refreshingState.value = true
        // Episode 99 has not aired: the batch skips it and says so.
        val episodes = listOf(1, 2, 3, 99).map { Episode("e$it", it, null, null, false, null, 24, null, "2026-01-01") }
        // A last argument of 1 opens the batch with all four episodes picked.
        SourceLambda(episodes, null, vm, 1).invoke(null)
        Screen.await { vm.uiState.value.downloadParams != null }
        // selectBulkEpisode toggles episode 2 out of the batch, which is why the queued ids below
        // are only 1 and 3.
        DownloadViewModelReference(1, vm, DownloadViewModel::class.java, "selectBulkEpisode", "", 0, 10).invoke(episodes[1])
        Screen.await { vm.uiState.value.downloadParams != null }
        // The work needs a network: the active one is validated.
        val connectivity = context.getSystemService(android.net.ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // true sends the batch to folder exports. The last part of this test passes false to get
        // in-app downloads instead.
        DownloadActionLambda(vm, mutableStateOf(null), 0).invoke(true, null)
        // The worker takes the picked episodes into exports, then the batch waits for them.
        Screen.await { vm.state.value.download.entry?.status == DownloadState4.WAITING_FOR_DOWNLOADS }
        val entry = vm.state.value.download.entry!!
        assertEquals(listOf("starlit-harbor-1", "starlit-harbor-3"), entry.queuedIds)
        // No server was picked for the batch, so episode 3's export went out on mimi.
        assertEquals("mimi", ExternalDownloadStore(context).findById("starlit-harbor-3")!!.request.metadata.server)
        assertTrue(WorkManager.getInstance(context).getWorkInfosByTag("bulk-download").get().isNotEmpty())
        // errorState carries this success message too.
        assertEquals("Download all queued.", vm.errorState.value)
        // The checkpoint holds what is done: a manager started again reads the batch back.
        val saved = BulkDownloadManager(context, koin.get(), koin.get()).loadDownload(entry.id)
        assertEquals(3, saved.nextIndex)
        Screen.await { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Episode 99 skipped: no download source found." }
        assertEquals(entry.queuedIds, saved.queuedIds)

        // Stop cancels what the download list holds: the list has both exports by then.
        Screen.await { koin.get<DownloadService>().downloads.value.map { it.id }.containsAll(entry.queuedIds) }
        ActionFunction(0, vm, DownloadViewModel::class.java, "cancelBulkDownload", "", 0, 12).invoke()
        Screen.await { vm.state.value.download.entry == null }
        // The stored exports are not deleted at once. Every one of them is moved to REMOVING.
        Screen.await { ExternalDownloadStore(context).downloads.all { (it as ExternalDownloadRecord).state == com.soltetor.model.download.EpisodeDownloadState.REMOVING } }
        // The cancel lands on WorkManager's executor a moment later.
        Screen.await { WorkManager.getInstance(context).getWorkInfosForUniqueWork(entry.id).get().all { it.state == WorkInfo.State.CANCELLED || it.state == WorkInfo.State.SUCCEEDED } }

        // In-app downloads are listed once their service takes them (not started here): the batch waits for them too.
        SourceLambda(episodes.take(1), null, vm, 1).invoke(null)
        Screen.await { vm.uiState.value.downloadParams != null && !vm.uiState.value.isLoading }
        DownloadActionLambda(vm, mutableStateOf(null), 0).invoke(false, null)
        // The batch waits on the in-app download's id, which has the same anime-and-episode form
        // as the exports.
        Screen.await { vm.state.value.download.entry?.let { it.status == DownloadState4.WAITING_FOR_DOWNLOADS && it.queuedIds == listOf("starlit-harbor-1") } == true }
    }

    @Test
    fun downloadAllWithNoEpisodePickedSaysItCouldNotQueue() {
        // No sheet is shown in this test; the view model is driven directly.
        val vm = koin.get<DownloadViewModel> { parametersOf("starlit-harbor") }
        vm.refreshingState.value = true
        val episode = Episode("e1", 1, null, null, false, null, 24, null, "2026-01-01")
        SourceLambda(listOf(episode), null, vm, 1).invoke(null)
        Screen.await { vm.uiState.value.downloadParams != null }
        // With only one episode in the batch, toggling it out leaves nothing picked, so queuing
        // fails with the retry message.
        DownloadViewModelReference(1, vm, DownloadViewModel::class.java, "selectBulkEpisode", "", 0, 10).invoke(episode)
        Screen.await { vm.uiState.value.downloadParams != null }
        DownloadActionLambda(vm, mutableStateOf(null), 0).invoke(true, null)
        Screen.await { vm.errorState.value == "Could not queue downloads. Please try again." }
    }
}
