/*
 * Tests backups and restores from BackupManager under Robolectric. Periodic work is scheduled
 * through WorkManager, BackupWorker is run for a real file and its notification, a written backup
 * is restored over changed data, and a failed run is retried. Every test shares one in-memory Room
 * database and one manager built on real preference stores, with an account flow that holds no
 * user. setUp installs a WorkManager that runs on a single thread before each test. Tests that run
 * the worker register the manager in Koin first. tearDown stops Koin and closes the database, so
 * the next test starts clean.
 */
package unnamed

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.net.Uri
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.soltetor.local.SolteTorDatabase
import com.soltetor.local.entity.RemovedWatchProgress
import com.soltetor.model.MediaFormat
import com.soltetor.model.MediaStatus
import com.soltetor.model.animelist.WatchStatus
import com.soltetor.model.backup.BackupFrequency
import com.soltetor.model.settings.ThemeMode
import com.soltetor.repository.backup.BackupWorker
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupTest {
    /**
     * The same Application context feeds the database, every preference store and WorkManager, so
     * they all see one app.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The database lives only in memory, so each test instance starts empty.
     * allowMainThreadQueries lets any non-suspending DAO call run on the Robolectric test thread
     * without Room's main-thread check throwing.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, SolteTorDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The flow emits a single AccountState(null) and completes, so the manager is given no
     * signed-in account.
     */
    private val signedOut = BackupManager.AccountRepository { kotlinx.coroutines.flow.flowOf(BackupManager.AccountState(null)) }
    /**
     * The tests later reach these same store instances through manager.backupPreferences,
     * settingsStore, animeSettings and downloadSettings. The values they change are therefore the
     * ones the backup reads and the restore writes.
     */
    private val manager = BackupManager(
        app, db, BackupPreferences(app), signedOut, SettingsStore(app), AnimeSettingsStore(app), DownloadSettingsRepository(app),
        AppUpdatePrefs(app),
    )

    @Before
    fun setUp() {
        // A fresh WorkManager for this test's Application, its work and database off the main thread.
        val direct = java.util.concurrent.Executors.newSingleThreadExecutor()
        // The same single-thread executor serves as both the work executor and the task executor,
        // so queued work and WorkManager's bookkeeping run one at a time, in order. The default
        // process name is this process's own name, so WorkManager treats the test process as the
        // one that schedules and runs work.
        freshWorkManager(app, Configuration.Builder().setExecutor(direct).setTaskExecutor(direct)
            .setDefaultProcessName(Application.getProcessName()).build())
    }

    @After
    fun tearDown() {
        // Koin is global once a test calls startKoin. Stopping it here lets the next test's
        // startKoin succeed instead of finding an application already started.
        stopKoin()
        db.close()
    }

    /**
     * animeId fills the first two fields and every other value is constant. Two items therefore
     * differ only by id and title, and the set comparisons after a restore check all of these
     * fields.
     */
    private fun item(animeId: String, title: String) = AnimeListItem(
        animeId, animeId, 21, 5, title, null, null, 12, 3, MediaStatus.RELEASING,
        WatchStatus.WATCHING, 0, 7, MediaFormat.TV, "note", 1L, 2L,
    )

    /**
     * The first field is "$animeId:$episode", so progress("abc", 2) gets "abc:2". That is the id
     * the restore test hides with RemovedWatchProgress. The flag episode == 1 is true only for
     * episode 1.
     */
    private fun progress(animeId: String, episode: Int) = WatchProgress(
        "$animeId:$episode", animeId, animeId, 21, 5, "Title", "Ep $episode", null, null, episode, 1000L, 2000L, episode == 1, 9L,
    )

    /**
     * Blocks on the future and returns every WorkInfo recorded under the name, cancelled ones
     * included. Later lookups therefore filter by state, or use single() only where one entry is
     * certain.
     */
    private fun uniqueWork(name: String): List<WorkInfo> = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()

    @Test
    fun periodicBackupFollowsTheFrequencyAndCancelsTheLegacyCloudWork() = runBlocking {
        val workManager = WorkManager.getInstance(app)
        // The old unique name is enqueued with a one-day initial delay, so it stays ENQUEUED
        // instead of running. result.get() waits until the enqueue is stored, before
        // runPeriodicBackup looks for it.
        workManager.enqueueUniquePeriodicWork(
            "soltetor_periodic_cloud_backup", androidx.work.ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<BackupWorker>(1, TimeUnit.DAYS).setInitialDelay(1, TimeUnit.DAYS).build(),
        ).result.get()

        // A single call is expected to schedule the new periodic work, cancel the old name's work
        // and save the frequency in backupPreferences.
        BackupScheduleJob().runPeriodicBackup(BackupFrequency.WEEKLY, manager)

        val weekly = uniqueWork("soltetor_periodic_backup").single()
        assertEquals(WorkInfo.State.ENQUEUED, weekly.state)
        // Weekly means a repeat interval of 7 days, which is 604,800,000 ms.
        assertEquals(TimeUnit.DAYS.toMillis(7), weekly.periodicityInfo!!.repeatIntervalMillis)
        assertEquals(WorkInfo.State.CANCELLED, uniqueWork("soltetor_periodic_cloud_backup").single().state)
        assertEquals(BackupFrequency.WEEKLY, manager.backupPreferences.backupFrequency())

        BackupScheduleJob().runPeriodicBackup(BackupFrequency.MONTHLY, manager)
        // The weekly entry can still be listed under the same name once it has been replaced, so
        // only the ENQUEUED entry is read. Monthly is 30 days, which is 2,592,000,000 ms.
        val monthly = uniqueWork("soltetor_periodic_backup").single { it.state == WorkInfo.State.ENQUEUED }
        assertEquals(TimeUnit.DAYS.toMillis(30), monthly.periodicityInfo!!.repeatIntervalMillis)

        BackupScheduleJob().runPeriodicBackup(BackupFrequency.NEVER, manager)
        // all() holds for whatever entries remain, so NEVER must leave nothing enqueued under the
        // name.
        assertTrue(uniqueWork("soltetor_periodic_backup").all { it.state == WorkInfo.State.CANCELLED })
        assertEquals(BackupFrequency.NEVER, manager.backupPreferences.backupFrequency())
    }

    /** Enqueues one BackupWorker and idles the main looper until [done] holds for its WorkInfo. */
    private fun runBackupWorker(done: (WorkInfo) -> Boolean): WorkInfo {
        val request = OneTimeWorkRequestBuilder<BackupWorker>().build()
        // result.get() makes sure the request is stored before its WorkInfo is read. The !! on the
        // next line relies on that.
        WorkManager.getInstance(app).enqueue(request).result.get()
        var info = WorkManager.getInstance(app).getWorkInfoById(request.id).get()!!
        // The loop gives up after 10 s and returns the last WorkInfo it read. The caller's
        // assertions then report the state the worker actually reached.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(info) && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs anything the worker posted to the main thread. The short
            // sleep gives the WorkManager thread time to make progress between polls.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
            info = WorkManager.getInstance(app).getWorkInfoById(request.id).get()!!
        }
        return info
    }

    @Test
    fun backUpNowWritesTheFileAndShowsTheCompleteNotification() {
        // One list entry gives the backup some content to write.
        runBlocking { db.animeListDao().upsert(item("abc", "Title")) }
        // The manager is registered in global Koin before the worker is enqueued. BackupWorker is
        // built by WorkManager, not by this test.
        startKoin { modules(module { single { manager } }) }
        // Without this permission the shadow NotificationManager would record no notification to
        // assert on.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        // isFinished holds for SUCCEEDED, FAILED and CANCELLED. The test then asserts which of
        // these it was.
        val info = runBackupWorker { it.state.isFinished }

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        // The worker reports the name of the file it wrote through its output data under
        // BACKUP_FILE_NAME_KEY. That file must exist in backupDirectory().
        val fileName = info.outputData.getString(BackupWorker.BACKUP_FILE_NAME_KEY)!!
        assertTrue(fileName, File(manager.backupDirectory(), fileName).isFile)
        // single() also asserts that exactly one notification is left once the backup is done.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Backup complete", shadowOf(notification).contentTitle)
        assertEquals("Saved as $fileName", shadowOf(notification).contentText)
    }

    @Test
    fun restoreFromALocalFileReplacesTheListAndProgress() = runBlocking {
        db.animeListDao().upsertAll(listOf(item("abc", "First"), item("def", "Second")))
        db.watchProgressDao().upsertAllProgress(listOf(progress("abc", 1), progress("abc", 2)))
        // Hiding "abc:2" from watch history gives the backup a removed-history row, which must
        // survive the round trip.
        db.watchProgressDao().hideFromWatchHistory(listOf(RemovedWatchProgress("abc:2")))
        // setBackupFrequency takes the enum's name string, not the enum.
        manager.backupPreferences.setBackupFrequency(BackupFrequency.DAILY.name)
        manager.backupPreferences.setIncludeAnimeList(true) // the settings store outlives a test
        manager.settingsStore.setThemeMode(ThemeMode.DARK)
        manager.animeSettings.setQuality("720p")
        manager.downloadSettings.setWifiOnly(true)
        // A manual backup is taken while the DARK, 720p and Wi-Fi-only values are in place. The
        // lines after it change all three, so only a restore can bring them back.
        val backup = manager.backupWithLock(isAutomatic = false)
        manager.settingsStore.setThemeMode(ThemeMode.LIGHT)
        manager.animeSettings.setQuality("1080p")
        manager.downloadSettings.setWifiOnly(false)
        // These snapshots are what the backup holds. The restore must reproduce them exactly.
        val saved = db.animeListDao().getAllOnce().toSet()
        val savedProgress = db.watchProgressDao().getAllOnce().toSet()

        // The data is cleared and "zzz" is added, which is not in the backup. If the restore
        // merged rather than replaced, "zzz" would survive and the assertion below would fail.
        db.animeListDao().clearAll()
        db.animeListDao().upsert(item("zzz", "Local only"))
        db.watchProgressDao().clearAll()
        db.watchProgressDao().clearRemovedWatchHistory()
        val file = File(manager.backupDirectory(), backup.fileName!!)
        // The backup file is passed as a file Uri, with null as the third argument. invoke gets
        // the runBlocking scope and returns the restore result checked below.
        val result = CompletionListener(manager, Uri.fromFile(file), null).invoke(this)

        assertEquals(saved, db.animeListDao().getAllOnce().toSet())
        assertEquals(savedProgress, db.watchProgressDao().getAllOnce().toSet())
        assertEquals(listOf(RemovedWatchProgress("abc:2")), db.watchProgressDao().getAllRemovedOnce())
        // 2 counts "abc" and "def" from the backup. The local "zzz" row is not counted.
        assertEquals(2, result.animeCount)
        assertEquals(BackupFrequency.DAILY, result.backupFrequency)
        assertEquals(ThemeMode.DARK, manager.settingsStore.rules.first().themeMode)
        assertEquals("720p", manager.animeSettings.loadSettings().quality)
        assertEquals(true, manager.downloadSettings.wifiOnly.first())
        // DAILY came back with the restore, so periodic backup work must be enqueued again under
        // the unique name.
        assertNotNull(uniqueWork("soltetor_periodic_backup").single { it.state == WorkInfo.State.ENQUEUED })
    }

    @Test
    fun aFailedBackupIsRetriedAndItsNotificationRemoved() {
        // A file where the backup folder's parent should be makes writing the backup fail.
        File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), "SolteTor").apply { parentFile!!.mkdirs() }.writeText("")
        startKoin { modules(module { single { manager } }) }
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        // A retried worker goes back to ENQUEUED after its first attempt, with runAttemptCount at
        // 1. The loop stops there rather than waiting for a finished state.
        val info = runBackupWorker { it.runAttemptCount == 1 && it.state == WorkInfo.State.ENQUEUED }

        assertEquals(WorkInfo.State.ENQUEUED, info.state)
        assertEquals(1, info.runAttemptCount)
        // The failed attempt must leave no notification behind.
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun aBackupWithoutTheAnimeListLeavesTheListAloneOnRestore() = runBlocking {
        db.animeListDao().upsert(item("abc", "Backed up"))
        db.watchProgressDao().upsertProgress(progress("abc", 1))
        // With the anime list left out, the backup carries watch progress but no list.
        manager.backupPreferences.setIncludeAnimeList(false)
        val backup = manager.backupWithLock(isAutomatic = false)

        db.animeListDao().clearAll()
        db.animeListDao().upsert(item("zzz", "Local only"))
        db.watchProgressDao().clearAll()
        // The restore's result is not needed here. Only the database and preference state are
        // checked.
        CompletionListener(manager, Uri.fromFile(File(manager.backupDirectory(), backup.fileName!!)), null).invoke(this)

        // Only "zzz" is left, so a backup without the list neither clears nor replaces the local
        // list.
        assertEquals(listOf("zzz"), db.animeListDao().getAllOnce().map { it.animeId })
        // Watch progress is restored even though the list was left alone.
        assertEquals(listOf(progress("abc", 1)), db.watchProgressDao().getAllOnce())
        assertEquals(false, manager.backupPreferences.includeAnimeList())
    }
}
