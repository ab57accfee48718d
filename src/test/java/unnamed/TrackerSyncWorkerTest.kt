/*
 * Calls TrackerSyncWorker's doWork directly, not through WorkManager. The worker runs on a
 * TrackerConnector wired to a Loopback server, a real TrackerStorageRepository holding an AniList
 * link, and a fixed local list, while Koin supplies an AnimeDataSource built on those same parts.
 * Push tests queue canned AniList answers, then check the Result, the requests sent and what the
 * store records as synced. One test instead starts watchLinkedTrackers with a stored MAL link and
 * polls WorkManager until the owner's periodic work is enqueued.
 */
package unnamed

import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.Configuration
import androidx.work.DefaultWorkerFactory
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.soltetor.model.animelist.WatchStatus
import com.soltetor.repository.tracker.TrackerSyncWorker
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The periodic tracker sync: TrackerSyncWorker pushes the local list's changes to the linked AniList on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrackerSyncWorkerTest {
    private val loopback = Loopback()

    @After
    fun tearDown() {
        stopKoin()
        loopback.close()
    }

    /**
     * Returns the worker's Result together with the store's value after the run, so callers can
     * check what was recorded.
     */
    private fun runWorker(): Pair<ListenableWorker.Result, Event2> = runBlocking {
        FakeAndroidKeyStore.install()
        val store = TrackerStorageRepository(RuntimeEnvironment.getApplication())
        // Owner user-1 with an AniList link: token token-a, user id 5.
        store.updateStorage { Event2("user-1", mapOf(TrackerService.ANILIST to TrackerAccount(TrackerService.ANILIST, "token-a", userId = "5"))) }
        // One local entry, COMPLETED at 12 of 12 episodes, handed to the connector through the
        // lambda below.
        val local = listOf(SyncEntry(anilistId = 21, malId = null, status = WatchStatus.COMPLETED, progress = 12L, totalEpisodes = 12))
        val connector = TrackerConnector(TrackerVaultApi(loopback.client) { "user-1" }, MediaSyncClient(loopback.client), store, { "user-1" }, { local }, RuntimeEnvironment.getApplication())
        // Started on each run and stopped in tearDown, since startKoin fails while another Koin
        // application is running.
        startKoin { modules(module { single { AnimeDataSource(connector, MediaSyncClient(loopback.client)) } }) }
        val executor = Executors.newSingleThreadExecutor()
        // The input data names the owner user-1. The progress and foreground updaters throw, so
        // the worker can use neither here.
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf("owner" to "user-1"), emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), DefaultWorkerFactory,
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() }, ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() },
        )
        // doWork runs on this thread inside runBlocking; dataFlow.first() then reads the store as
        // the run left it.
        TrackerSyncWorker(RuntimeEnvironment.getApplication(), params).doWork() to store.dataFlow.first()
    }

    @Test
    fun aListChangeIsPushedToTheLinkedTracker() {
        // Remote entry 77 is at progress 3, behind the local 12 and COMPLETED.
        loopback.answers += 200 to """{"data":{"Media":{"episodes":12,"mediaListEntry":{"id":77,"progress":3,"status":"CURRENT"}}}}"""
        loopback.answers += 200 to """{"data":{"SaveMediaListEntry":{"id":77}}}"""

        val (result, stored) = runWorker()

        assertEquals(ListenableWorker.Result.success(), result)
        // Two POSTs to the GraphQL endpoint: the lookup, then the save.
        assertEquals(listOf("POST /graphql.anilist.co/", "POST /graphql.anilist.co/"), loopback.requests.map { it.line })
        assertEquals(true, loopback.requests[1].body.contains(""""variables":{"id":77,"mediaId":21,"status":"COMPLETED","progress":12}"""))
        // The entry is recorded as synced under its AniList id, kept as a string.
        assertEquals(setOf("21"), stored.syncedEntries.getValue(TrackerService.ANILIST).keys)
    }

    @Test
    fun aLinkedTrackerKeepsThePeriodicSyncScheduled() = runBlocking {
        FakeAndroidKeyStore.install()
        val context = RuntimeEnvironment.getApplication()
        freshWorkManager(context, Configuration.Builder().build())
        val store = TrackerStorageRepository(context)
        // The local list is empty; only the stored link matters here.
        val connector = TrackerConnector(TrackerVaultApi(loopback.client) { "user-1" }, MediaSyncClient(loopback.client), store, { "user-1" }, { emptyList() }, context)
        // Its own thread: coroutines that earlier tests left on Dispatchers.Default must not starve the watcher.
        val watcherThread = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        // The link is stored before the watcher starts, as at an app start: DataStore's first read of a collector may run
        // while a write is under way, take the file's old value under the write's version, and then skip that write.
        store.updateStorage { Event2("user-1", mapOf(TrackerService.MAL to TrackerAccount(TrackerService.MAL, "token-m"))) }
        val watching = connector.watchLinkedTrackers(CoroutineScope(watcherThread))
        // The store's first value may wait on the main looper, which this blocking test holds.
        val workManager = WorkManager.getInstance(context)
        // Polls every 10 ms for up to 60 s, idling the main looper each time so that work posted
        // there can run.
        withTimeout(60_000) {
            while (workManager.getWorkInfosForUniqueWork("tracker-periodic-user-1").get().isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); delay(10) }
        }

        val work = workManager.getWorkInfosForUniqueWork("tracker-periodic-user-1").get().single()
        // Stops the watcher and its thread so that neither outlives this test.
        watching.cancel()
        watcherThread.close()

        // ENQUEUED: the periodic work is scheduled and waiting for its next run.
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // A MAL link alone makes the connection state logged in.
        assertEquals(true, connector.connectionState.value.loggedIn)
    }

    @Test
    fun aRateLimitedPushIsRetried() {
        // The only answer: the first AniList request gets a 429.
        loopback.answers += 429 to """{"errors":[{"status":429}]}"""

        val (result, stored) = runWorker()

        assertEquals(ListenableWorker.Result.retry(), result)
        // After the 429, no entry is recorded as synced.
        assertEquals(emptyMap<TrackerService, Map<String, SyncEntry>>(), stored.syncedEntries)
    }
}
