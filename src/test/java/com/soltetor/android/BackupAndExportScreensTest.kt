/*
 * Robolectric tests that drive the Profile tab's screens with AppLauncher clicks. They check the
 * results in the database, WorkManager, notifications, the content resolver and stored
 * preferences. Data is written through DAOs from the Koin container before the screens open.
 * Screen actions finish on background work, so waitUntil polls while idling the main looper. After
 * each test, closeAll ends the activities that test started.
 */
package com.soltetor.android

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.soltetor.model.animelist.WatchStatus
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.AnimeListDao
import unnamed.AnimeListItem
import unnamed.BackupManager
import unnamed.CloudSyncRepository
import unnamed.FakeAndroidKeyStore
import unnamed.Session
import unnamed.UserPreferences
import unnamed.WatchProgress
import unnamed.WatchProgressDao
import com.soltetor.local.entity.RemovedWatchProgress
import com.soltetor.remote.BackendOverride

/** Two routes of the Profile tab: Backup (the frequency, back up now, restore of the file it wrote) and the list export. */
@RunWith(RobolectricTestRunner::class)
class BackupAndExportScreensTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Runs after every test, failed ones included, so no activity or view model outlives its test.
     */
    @After fun close() = AppLauncher.closeAll()

    private fun waitUntil(check: () -> Boolean) {
        // Up to 500 rounds. Each round sleeps 20 ms so background threads can progress, then
        // advances the main looper by 20 ms; that is about 10 s in all. The check after the loop
        // reports the timeout.
        repeat(500) { if (check()) return; Thread.sleep(20); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }
        assertTrue("timed out", check())
    }

    /** Clicks the confirm button of the dialog on top. */
    private fun clickInDialog(label: String) {
        // Searches the latest dialog's views breadth first, one level at a time, for its Compose
        // root. first throws if the dialog has none.
        val root = ShadowDialog.getLatestDialog().window!!.decorView.let { v -> generateSequence(listOf(v)) { views ->
            views.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().first { it is RootForTest } as RootForTest }
        fun all(n: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        // Takes the last clickable node in tree order that shows the label.
        all(root.semanticsOwner.rootSemanticsNode).last {
            label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } && it.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theBackupScreenSetsTheFrequencyBacksUpNowAndRestoresTheFile() {
        // Granted first, so the backup worker can post the notification that is checked below.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = AppLauncher.launch(AppLauncher.intent()).get()
        val dao = GlobalContext.get().get<AnimeListDao>()
        runBlocking { dao.upsert(AnimeListItem("21", "21", 21, 5, "Kept", null, null, 12, 3, null, WatchStatus.WATCHING, 0, 0, null, null, 1L, 1L)) }
        // Its episode 3 watched and removed from the watch history: the restore brings both back and skips nothing.
        val progress = GlobalContext.get().get<WatchProgressDao>()
        runBlocking {
            progress.upsertProgress(WatchProgress("21:3", "21", "21", 21, 5, "Kept", "", null, null, 3, 700L, 1400L, false, 3L))
            progress.hideFromWatchHistory(listOf(RemovedWatchProgress("21")))
        }
        AppLauncher.click(activity, "You")
        AppLauncher.click(activity, "Backup and restore")
        assertTrue(AppLauncher.texts(activity).toString(), "Last backup Never" in AppLauncher.texts(activity))

        // Weekly: the periodic backup runs every 7 days.
        AppLauncher.click(activity, "Weekly")
        val work = WorkManager.getInstance(app)
        // Enqueuing happens off the main thread, so the test polls until the unique work shows up
        // as ENQUEUED.
        waitUntil { work.getWorkInfosForUniqueWork("soltetor_periodic_backup").get().any { it.state == WorkInfo.State.ENQUEUED } }
        // single also proves that only one periodic backup exists under that name.
        assertEquals(TimeUnit.DAYS.toMillis(7), work.getWorkInfosForUniqueWork("soltetor_periodic_backup").get().single().periodicityInfo!!.repeatIntervalMillis)

        // Back up now: the worker writes the file, its notification and the screen name it.
        AppLauncher.click(activity, "Back up now")
        // The backup runs in a worker. The screen reports the file name only once the worker is
        // done.
        waitUntil { AppLauncher.texts(activity).any { it.startsWith("Saved as ") } }
        // The text after the prefix is the file's name inside the backup directory.
        val fileName = AppLauncher.texts(activity).first { it.startsWith("Saved as ") }.removePrefix("Saved as ")
        val file = File(GlobalContext.get().get<BackupManager>().backupDirectory(), fileName)
        assertTrue(file.isFile)
        // single: the backup posted exactly one notification.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Saved as $fileName", shadowOf(notification).contentText)

        // Restore from the file after the confirmation: the list comes back as it was backed up.
        runBlocking { dao.clearAll() }
        // The list was emptied just before this, so any entry found after the restore can only
        // have come from the file.
        AppLauncher.click(activity, "Restore from backup")
        clickInDialog("OK")
        // The confirmed dialog opens the document picker. The test answers it with the backup
        // file's URI, as if the user had picked it.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitUntil { AppLauncher.texts(activity).any { it.startsWith("Restore complete") } }
        assertTrue(AppLauncher.texts(activity).toString(), "Restore complete: 2 restored, 0 skipped" in AppLauncher.texts(activity))
        // Only the entry from the backup, with no duplicate.
        assertEquals(listOf("21"), runBlocking { dao.getAllOnce() }.map { it.animeId })

        // Include anime list (the screen's one switch) turned off is stored.
        fun includeList(a: MainActivity): androidx.compose.ui.semantics.SemanticsNode {
            fun all(n: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> = listOf(n) + n.children.flatMap(::all)
            // single: the screen has exactly one toggleable node, which is the switch.
            return all(AppLauncher.root(a)!!.semanticsOwner.rootSemanticsNode).single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        }
        includeList(activity).config[SemanticsActions.OnClick].action!!.invoke()
        // Clicking turns the switch off, and the stored value is read back from BackupPreferences
        // until it reads false.
        waitUntil { runBlocking { GlobalContext.get().get<unnamed.BackupPreferences>().includeAnimeList() } == false }

        // The last backup time and the anime list switch are kept: a new start of the screen shows them, not "Never".
        AppLauncher.closeAll()
        // A new activity after closeAll, so whatever it shows must come from storage, not from the
        // old screen's state.
        val again = AppLauncher.launch(AppLauncher.intent()).get()
        AppLauncher.click(again, "You")
        AppLauncher.click(again, "Backup and restore")
        waitUntil { AppLauncher.texts(again).any { it.startsWith("Last backup ") && it != "Last backup Never" } }
        waitUntil { includeList(again).config[SemanticsProperties.ToggleableState] == androidx.compose.ui.state.ToggleableState.Off }
    }

    @Test
    fun theListExportWritesTheChosenDocumentAndCountsEntriesWithoutMalIdAsSkipped() {
        val activity = AppLauncher.launch(AppLauncher.intent()).get()
        runBlocking {
            GlobalContext.get().get<AnimeListDao>().upsertAll(listOf(
                AnimeListItem("21", "21", 21, 5, "Listed", null, null, 12, 3, null, WatchStatus.WATCHING, 0, 0, null, null, 1L, 1L),
                AnimeListItem("mine", null, 0, null, "No MAL id", null, null, 1, 1, null, WatchStatus.DROPPED, 0, 0, null, null, 1L, 1L),
            ))
            // Episode 4 played in the app: the export counts it as My list does.
            GlobalContext.get().get<WatchProgressDao>().upsertProgress(WatchProgress("21::4", "21", null, 21, 5, "Listed", "Ep 4", null, null, 4, 0L, 1000L, false, 2L))
        }
        AppLauncher.click(activity, "You")
        AppLauncher.click(activity, "Import list")
        AppLauncher.click(activity, "Export list")
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        // The shadow resolver sends writes to this URI into an in-memory stream, so the written
        // XML can be read back afterwards.
        val uri = Uri.parse("content://documents/animelist.xml")
        val out = java.io.ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(uri, out)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        // One entry is exported. The entry without a MAL id is counted as skipped, not written.
        waitUntil { "1 exported, 1 skipped (no MyAnimeList id)" in AppLauncher.texts(activity) }
        // The XML holds the entry's series id, 5, and 4 watched episodes, the count that the
        // in-app progress gives.
        assertTrue(out.toString("UTF-8").let { it.contains("<series_animedb_id>5</series_animedb_id>") && it.contains("<my_watched_episodes>4</my_watched_episodes>") })
    }

    /** Signed in, the status card shows the last cloud sync; Sync now reads the account's cloud state again. */
    @Test
    fun syncNowReadsTheCloudStateAndTheScreenShowsIt() = runBlocking {
        // The session written below is encrypted with this key store.
        FakeAndroidKeyStore.install()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val stub = com.soltetor.stubs.StubServer.start(0)
        // Points BackendOverride at the stub's address before the launch. The finally block clears
        // the property and stops the stub.
        System.setProperty(BackendOverride.PROPERTY, stub.baseUrl())
        try {
            val activity = AppLauncher.launch(AppLauncher.intent()).get()
            // Stores a session for user-1, which is the account the sync state must report further
            // down.
            GlobalContext.get().get<UserPreferences>().updateData(Session("user-1", token = "t"))
            AppLauncher.click(activity, "You")
            AppLauncher.click(activity, "Backup and restore")
            val repository = GlobalContext.get().get<CloudSyncRepository>()
            waitUntil { repository.syncState.value.lastSyncedAt != null && AppLauncher.texts(activity).any { it.startsWith("Last synced ") } }
            val before = repository.syncState.value.lastSyncedAt!!
            // A short pause, so the next sync's timestamp can be strictly later than the one
            // before.
            Thread.sleep(5)
            AppLauncher.click(activity, "Sync now")
            waitUntil { repository.syncState.value.lastSyncedAt!! > before }
            assertEquals("user-1", repository.syncState.value.accountId)

            // Signed in, Back up now is the cloud copy (the cloud sync) and the local file.
            val synced = repository.syncState.value.lastSyncedAt!!
            AppLauncher.click(activity, "Back up now")
            waitUntil { AppLauncher.texts(activity).any { it.startsWith("Saved as ") } }
            val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
            // When signed in, the notification names both copies instead of the file name.
            assertEquals("Saved to the cloud and on this device", shadowOf(notification).contentText)
            // Backing up also ran a new cloud sync, as the later timestamp shows.
            assertTrue(repository.syncState.value.lastSyncedAt!! > synced)
        } finally {
            stub.stop()
            System.clearProperty(BackendOverride.PROPERTY)
        }
    }
}
