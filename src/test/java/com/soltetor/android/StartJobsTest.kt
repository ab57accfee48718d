/*
 * Runs SolteTorApplication's start against a WorkManager built beforehand, then checks the jobs
 * the start leaves behind: the periodic backup, push topics, tracker syncs and the cloud state
 * read. start() builds WorkManager on a single-thread executor, attaches the Application to the
 * test context by reflection, and calls onCreate once. Before calling it, tests store what an
 * earlier launch would have left: a session, linked trackers, settings. The results arrive in the
 * background, so waitFor polls while idling the main looper until a query gives a value.
 * Activities are closed and the Application terminated after each test.
 */
package com.soltetor.android

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.DefaultWorkerFactory
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.soltetor.model.backup.BackupFrequency
import com.soltetor.repository.sync.CloudRefreshWorker
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import com.soltetor.model.animelist.WatchStatus
import unnamed.AnimeListDao
import unnamed.AnimeListItem
import com.soltetor.local.SolteTorDatabase
import com.soltetor.remote.BackendOverride
import unnamed.BackupPreferences
import unnamed.CloudSyncRepository
import unnamed.SettingsState
import unnamed.Event2
import unnamed.Loopback
import unnamed.Session
import unnamed.SessionSerializer
import unnamed.Topic
import unnamed.TrackerAccount
import unnamed.TrackerService
import unnamed.UserPreferences
import unnamed.connectedAppsStore
import unnamed.freshWorkManager

/**
 * SolteTorApplication.onCreate's starts as a phone runs them: WorkManager is up before the Application starts (here one
 * with direct executors, made after the test has stored what a previous launch left), then the Application starts once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartJobsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The Application is built with its constructor, so the test decides when it is attached and
     * created.
     */
    private val app = SolteTorApplication()

    private fun start() {
        val direct = Executors.newSingleThreadExecutor()
        // One single-thread executor serves as both the executor and the task executor, so
        // WorkManager's bookkeeping and its work run in order on one thread.
        freshWorkManager(context, Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build())
        // Application.attach is not public, so reflection calls it to give the app its base
        // context before onCreate. Without a base context, the app's context calls in onCreate
        // have nothing to delegate to.
        Application::class.java.getDeclaredMethod("attach", Context::class.java).apply { isAccessible = true }.invoke(app, context)
        app.onCreate()
    }

    /**
     * Blocks on the future for the current WorkInfos under one unique name. The list is empty when
     * nothing was ever enqueued under that name.
     */
    private fun uniqueWork(name: String): List<WorkInfo> = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get()

    /**
     * Calls value once, then again every 20 ms after idling the main looper, and returns the first
     * non-null result. After 20 s, withTimeout throws and fails the test.
     */
    private suspend fun <T> waitFor(value: () -> T?): T = withTimeout(20_000) {
        var found = value()
        while (found == null) { shadowOf(Looper.getMainLooper()).idle(); delay(20); found = value() }
        found
    }

    /** A session stored before the start (the store's file, written and closed as a previous launch would). */
    private suspend fun signedInBefore(accountId: String) {
        // A scope of its own on IO, cancelled right after the write, so this DataStore for the
        // "users" file is no longer active when the app opens its own DataStore on the same file.
        // DataStore refuses two active instances on one file.
        val scope = CoroutineScope(Dispatchers.IO + Job())
        DataStoreFactory.create(SessionSerializer, scope = scope) { context.dataStoreFile("users") }.updateData { Session(accountId) }
        scope.cancel()
    }

    @After
    fun tearDown() {
        AppLauncher.closeAll()
        app.onTerminate()
    }

    /**
     * The start command's start (the manifest's Application, MainActivity from the launcher): the host starts WorkManager
     * before Application.onCreate (AppHost), so the start's backup schedule follows the session from the first change on.
     */
    @Test
    @Config(application = SolteTorApplication::class)
    fun theStartFromTheManifestSchedulesThePeriodicBackup() = runBlocking {
        AppLauncher.launch(AppLauncher.intent())
        // The frequency is set after launch, so the schedule must follow this change and then the
        // session change.
        BackupPreferences(context).setBackupFrequency(BackupFrequency.WEEKLY.name)
        GlobalContext.get().get<UserPreferences>().updateData(Session("user-1"))
        // With a predicate, singleOrNull returns null when no entry matches or more than one does.
        // The wait therefore lasts until exactly one CONNECTED backup entry exists.
        val signedIn = waitFor { uniqueWork("soltetor_periodic_backup").singleOrNull { it.constraints.requiredNetworkType == NetworkType.CONNECTED } }
        assertEquals(WorkInfo.State.ENQUEUED, signedIn.state)
    }

    @Test
    fun thePeriodicBackupFollowsTheSettingAndTheSession() = runBlocking {
        BackupPreferences(context).setBackupFrequency(BackupFrequency.WEEKLY.name)
        start()
        // Before any session exists, the start schedules a guest's backup, and that entry needs no
        // network.
        val guest = waitFor { uniqueWork("soltetor_periodic_backup").singleOrNull() }
        assertEquals(NetworkType.NOT_REQUIRED, guest.constraints.requiredNetworkType)

        // Signing in schedules it again: a signed-in account's backup waits for the network.
        GlobalContext.get().get<UserPreferences>().updateData(Session("user-1"))
        val signedIn = waitFor { uniqueWork("soltetor_periodic_backup").singleOrNull { it.constraints.requiredNetworkType == NetworkType.CONNECTED } }
        assertEquals(WorkInfo.State.ENQUEUED, signedIn.state)
    }

    @Test
    fun everyPushTopicIsAppliedAtStart() = runBlocking {
        start()
        // The messaging stand-in refuses each call, which NotificationTopicSettings logs per topic.
        val logged = waitFor {
            // Takes the word between "topic " and ";" from each log line. takeIf keeps the result
            // null until there are as many lines as topics, so waitFor goes on polling.
            ShadowLog.getLogsForTag("NotificationSettings").mapNotNull { Regex("topic (\\w+);").find(it.msg)?.groupValues?.get(1) }
                .takeIf { it.size == Topic.entries.size }
        }
        // Comparing as sets checks that every topic name appears, in any order.
        assertEquals(Topic.entries.map { it.topicName }.toSet(), logged.toSet())
    }

    @Test
    fun aLinkedTrackerGetsItsPeriodicSync() = runBlocking {
        signedInBefore("user-1")
        // Links an AniList account with a token for user-1, the same account as the stored
        // session.
        context.connectedAppsStore.updateData { Event2("user-1", mapOf(TrackerService.ANILIST to TrackerAccount(TrackerService.ANILIST, "token-a"))) }
        start()
        // The unique name of the periodic tracker job carries the account id.
        assertEquals(WorkInfo.State.ENQUEUED, waitFor { uniqueWork("tracker-periodic-user-1").singleOrNull() }.state)

        // A change to My list queues one sync to push it. The start's table watcher may begin after a first write, so the
        // change is written again until the sync is queued.
        val dao = GlobalContext.get().get<AnimeListDao>()
        val sync = waitFor {
            runBlocking { dao.upsert(AnimeListItem("21", "21", 21, null, "Title", null, null, 12, 3, null, WatchStatus.WATCHING, 0, 0, null, null, 1L, 1L)) }
            uniqueWork("tracker-sync-user-1").singleOrNull()
        }
        assertEquals(WorkInfo.State.ENQUEUED, sync.state)
    }

    @Test
    fun theSignedInAccountsCloudStateIsReadAtStart() = runBlocking {
        // StubServer is reached by reflection. start(0) returns the server as an Object, so
        // baseUrl and stop are invoked the same way.
        val stub = Class.forName("com.soltetor.stubs.StubServer").getMethod("start", Int::class.java).invoke(null, 0)
        System.setProperty(BackendOverride.PROPERTY, stub.javaClass.getMethod("baseUrl").invoke(stub) as String)
        try {
            signedInBefore("user-1")
            context.connectedAppsStore.updateData { Event2("user-1") }
            start()
            // Waits until a sync has finished, which shows as lastSyncedAt being set.
            val state = waitFor { GlobalContext.get().get<CloudSyncRepository>().syncState.value.takeIf { it.lastSyncedAt != null } }
            // Only accountId and hasCloudBackup are compared, by copying them into an otherwise
            // default SettingsState.
            assertEquals(SettingsState(accountId = "user-1", hasCloudBackup = true), SettingsState(accountId = state.accountId, hasCloudBackup = state.hasCloudBackup))
            // After the read, the local workspace row names user-1 as its owner.
            assertEquals("user-1", GlobalContext.get().get<SolteTorDatabase>().cloudSyncDao().workspace()?.owner)
            // A successful read leaves no refresh job behind, unlike the failed read in the next
            // test.
            assertEquals(emptyList<WorkInfo>(), uniqueWork("soltetor_cloud_refresh_user-1"))
        } finally {
            stub.javaClass.getMethod("stop").invoke(stub)
            System.clearProperty(BackendOverride.PROPERTY)
        }
    }

    @Test
    fun aFailedCloudSyncLeavesARefreshThatStopsOnAuthErrors() = runBlocking {
        Loopback().use { server ->
            server.answers += 404 to "{}"
            // Each answer is queued before the call that should receive it: 404 for the start's
            // read, then 409 and 401 for the two worker runs.
            signedInBefore("user-1")
            context.connectedAppsStore.updateData { Event2("user-1") }
            start()
            val refresh = waitFor { uniqueWork("soltetor_cloud_refresh_user-1").singleOrNull() }
            assertEquals(WorkInfo.State.ENQUEUED, refresh.state)
            // The start sent exactly one request, and it is the sync state read.
            assertEquals("GET /api.backup.example/users/me/sync/state", server.requests.single().line)

            // Runs CloudRefreshWorker directly with hand-built parameters: input owner user-1,
            // attempt count 0, and updaters that throw. The run therefore must report neither
            // progress nor foreground state.
            fun runRefresh(): ListenableWorker.Result = runBlocking {
                val executor = Executors.newSingleThreadExecutor()
                val params = WorkerParameters(
                    UUID.randomUUID(), workDataOf("owner" to "user-1"), emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
                    executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), DefaultWorkerFactory,
                    ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() }, ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() },
                )
                CloudRefreshWorker(context, params).doWork()
            }
            server.answers += 409 to "{}"
            // A conflict answer makes the worker ask WorkManager to retry.
            assertEquals(ListenableWorker.Result.retry(), runRefresh())
            server.answers += 401 to "{}"
            // An unauthorized answer ends the refresh with failure instead of another retry.
            assertEquals(ListenableWorker.Result.failure(), runRefresh())
        }
    }
}
