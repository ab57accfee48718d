/*
 * Runs the app signed in against a fresh StubServer per test and checks two-way cloud sync from
 * the Backup and restore screen: merging, conflicts and how they are resolved, an unknown
 * preference value, and restore into an empty database. Koin's global container supplies the DAOs,
 * CloudSyncRepository and CloudSyncApi. The test therefore writes local rows directly and plays
 * the other device by pushing mutations through CloudSyncApi. Each test goes through
 * signedInOnTheBackupRoute, changes one side or both, calls syncNow, then reads back both the
 * local rows and the cloud records.
 */
package com.soltetor.android

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.soltetor.model.animelist.WatchStatus
import com.soltetor.remote.BackendOverride
import com.soltetor.stubs.StubServer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.AnimeListDao
import unnamed.AnimeListItem
import unnamed.CloudAnime
import unnamed.CloudMutation
import unnamed.CloudMutationBatch
import unnamed.CloudRecord
import unnamed.CloudSyncApi
import unnamed.CloudSyncRepository
import unnamed.EntryKind
import unnamed.FakeAndroidKeyStore
import unnamed.PreferenceEntry
import unnamed.Session
import unnamed.UserPreferences
import unnamed.WatchProgress
import unnamed.WatchProgressDao

/**
 * Cloud sync from the Backup route, signed in against the stub server. This app is one device; the other device's
 * changes reach the cloud through the same client the app uses.
 */
@RunWith(RobolectricTestRunner::class)
class CloudSyncTest {
    private lateinit var stub: StubServer
    private lateinit var activity: MainActivity
    /**
     * These getters resolve from GlobalContext on every access, so nothing is looked up while the
     * test class is being built.
     */
    private val koin get() = GlobalContext.get()
    private val list get() = koin.get<AnimeListDao>()
    private val repository get() = koin.get<CloudSyncRepository>()

    @Before fun start() {
        // The fake keystore and the backend property are in place before any test launches the
        // app.
        FakeAndroidKeyStore.install()
        stub = StubServer.start(0)
        System.setProperty(BackendOverride.PROPERTY, stub.baseUrl())
    }

    @After fun close() {
        AppLauncher.closeAll()
        stub.stop()
        System.clearProperty(BackendOverride.PROPERTY)
    }

    /**
     * Checks up to 500 times, with a 20 ms sleep plus 20 ms of looper each, about 20 s in all,
     * then asserts once more so a timeout fails with "timed out".
     */
    private fun waitUntil(check: () -> Boolean) {
        repeat(500) { if (check()) return; Thread.sleep(20); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }
        assertTrue("timed out", check())
    }

    /**
     * Anime 21 with fixed fields; only the status and updatedAt vary, and updatedAt defaults to 1.
     */
    private fun item(status: WatchStatus, updatedAt: Long = 1L) =
        AnimeListItem("21", "21", 21, 5, "Kept", null, null, 12, 3, null, status, 0, 0, null, null, 1L, updatedAt)

    /**
     * single fails unless the list holds exactly one anime.
     */
    private fun status() = runBlocking { list.getAllOnce().single().watchStatus }

    /** The list holds anime 21; signing in runs the first sync, which uploads it; then the Backup route. */
    private fun signedInOnTheBackupRoute(progress: WatchProgress? = null) = runBlocking {
        // The launch comes first because the writes below resolve their DAOs and preferences from
        // the app's Koin context.
        activity = AppLauncher.launch(AppLauncher.intent()).get()
        list.upsert(item(WatchStatus.WATCHING))
        progress?.let { koin.get<WatchProgressDao>().upsertProgress(it) }
        koin.get<UserPreferences>().updateData(Session("user-1", token = "t"))
        // The first sync counts as done once lastSyncedAt is set.
        waitUntil { repository.syncState.value.lastSyncedAt != null }
        AppLauncher.click(activity, "You")
        AppLauncher.click(activity, "Backup and restore")
    }

    private fun syncNow() {
        // Keeps the last sync time; the 5 ms sleep lets the next sync's time differ from it, so
        // waitUntil can tell that a new sync finished.
        val before = repository.syncState.value.lastSyncedAt!!
        Thread.sleep(5)
        AppLauncher.click(activity, "Sync now")
        waitUntil { repository.syncState.value.lastSyncedAt!! > before && !AppLauncher.texts(activity).isEmpty() }
    }

    /**
     * Looks up one record by key and kind, leaving the other CloudRecord fields empty with
     * revision 0; single fails unless exactly one record comes back.
     */
    private suspend fun cloud(key: String, kind: EntryKind): CloudRecord =
        koin.get<CloudSyncApi>().readInBatches("user-1", listOf(CloudRecord(key, kind, null, null, null, 0))).single()

    /** The other device sets anime 21's list status. */
    private fun otherDeviceSets(status: WatchStatus) = runBlocking {
        // The current record supplies the anime to copy and the revision the mutation is based on.
        val current = cloud("ANIME|21", EntryKind.ANIME)
        val anime = current.anime
        // Only the library's watchStatus and an updatedAt of 9 change; the other CloudAnime.copy
        // arguments are passed as they stand.
        val changed = CloudAnime.copy(anime, null, anime.library.copy(watchStatus = status.name, updatedAt = 9L), false, null, null, null, null, null, 0x3feff)
        val result = koin.get<CloudSyncApi>().pushMutations("user-1", CloudMutationBatch(listOf(
            CloudMutation("device-a", CloudRecord(current.key, EntryKind.ANIME, 0L, null, false, changed, null, null), current.revision),
        ))).single()
        // Once accepted, the cloud holds the other device's status before this device syncs.
        assertTrue(result.accepted)
    }

    /** Clicks the button of the dialog on top. */
    private fun clickInDialog(label: String) {
        // Walks the latest dialog's view tree level by level, until a level has no children, to
        // the first Compose RootForTest.
        val root = ShadowDialog.getLatestDialog().window!!.decorView.let { v -> generateSequence(listOf(v)) { views ->
            views.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().first { it is RootForTest } as RootForTest }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        // Takes the last clickable node in tree order whose texts include the label.
        all(root.semanticsOwner.rootSemanticsNode).last {
            label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } && it.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun twoDevicesChangesMerge() = runBlocking {
        signedInOnTheBackupRoute(WatchProgress("21:3", "21", "21", 21, 5, "Kept", "", null, null, 3, 700L, 1400L, false, 3L))
        otherDeviceSets(WatchStatus.COMPLETED)
        // This device deleted the synced progress of episode 3.
        koin.get<WatchProgressDao>().deleteById("21:3")
        // This device watched an episode of another anime.
        koin.get<WatchProgressDao>().upsertProgress(WatchProgress("30:1", "30", "30", 30, 0, "Other", "", null, null, 1, 5000L, 20000L, false, 2L))
        // A single sync must take in the cloud's status and send up both the new progress and the
        // local deletion.
        syncNow()
        assertEquals(WatchStatus.COMPLETED, status())
        assertEquals(5000L, cloud("PROGRESS|30|1", EntryKind.PROGRESS).progress.positionMs)
        assertEquals(WatchStatus.COMPLETED.name, cloud("ANIME|21", EntryKind.ANIME).anime.library.watchStatus)
        // The local deletion reaches the cloud as a deleted record, not undone by the cloud's
        // copy.
        assertTrue(cloud("PROGRESS|21|3", EntryKind.PROGRESS).deleted)
        // Episode 3's progress stays gone locally, and only the new row is left.
        assertEquals(listOf("30:1"), koin.get<WatchProgressDao>().getAllOnce().map { it.id })
        assertEquals(0, repository.syncState.value.conflictCount)
    }

    @Test
    fun aStatusChangedOnBothDevicesIsAConflictThatKeepLocalOrKeepCloudResolves() = runBlocking {
        signedInOnTheBackupRoute()
        otherDeviceSets(WatchStatus.COMPLETED)
        // Changes the local status after the other device's push, so both sides now differ from
        // the last synced status.
        list.upsert(item(WatchStatus.DROPPED, 5L))
        syncNow()
        waitUntil { "Choose which data to keep" in AppLauncher.texts(activity) }
        assertEquals(1, repository.syncState.value.conflictCount)
        // Until the conflict is resolved, the local status stays as this device set it.
        assertEquals(WatchStatus.DROPPED, status())
        AppLauncher.click(activity, "Choose which data to keep")
        clickInDialog("Keep this device's data")
        waitUntil { repository.syncState.value.conflictCount == 0 }
        assertEquals(WatchStatus.DROPPED.name, cloud("ANIME|21", EntryKind.ANIME).anime.library.watchStatus)

        // A second round with the same setup, resolved the other way.
        otherDeviceSets(WatchStatus.ON_HOLD)
        list.upsert(item(WatchStatus.PLAN_TO_WATCH, 6L))
        syncNow()
        waitUntil { "Choose which data to keep" in AppLauncher.texts(activity) }
        AppLauncher.click(activity, "Choose which data to keep")
        clickInDialog("Keep cloud data")
        waitUntil { repository.syncState.value.conflictCount == 0 }
        assertEquals(WatchStatus.ON_HOLD, status())
    }

    @Test
    fun aThemeThisVersionDoesNotKnowLeavesTheSyncWorking() = runBlocking {
        signedInOnTheBackupRoute()
        // A newer version on the other device synced a theme this one has no name for.
        val result = koin.get<CloudSyncApi>().pushMutations("user-1", CloudMutationBatch(listOf(
            CloudMutation("device-a", CloudRecord("PREFERENCE|themeMode", EntryKind.PREFERENCE, 0L, null, false, null, null, PreferenceEntry("themeMode", "AMOLED"))),
        ))).single()
        assertTrue(result.accepted)
        // Two syncs: the second runs over the unknown value the first left and must still report
        // no conflict.
        syncNow()
        syncNow()
        assertEquals(0, repository.syncState.value.conflictCount)
    }

    @Test
    fun restoreFromTheCloudFillsAnEmptyDatabase() = runBlocking {
        signedInOnTheBackupRoute(WatchProgress("21:3", "21", "21", 21, 5, "Kept", "", null, null, 3, 700L, 1400L, false, 3L))
        // Empties both local tables after the first sync uploaded them, so the restore has to
        // bring them back.
        list.clearAll()
        koin.get<WatchProgressDao>().clearAll()
        // Until the account has a cloud backup the restore is not offered.
        val synced = repository.syncState.value
        // Overwrites the repository's state to hide the backup, then puts the real state back; the
        // screen must follow both changes.
        repository.syncState.value = synced.copy(hasCloudBackup = false)
        waitUntil { "Cloud restore is not available right now." in AppLauncher.texts(activity) }
        repository.syncState.value = synced
        waitUntil { "Cloud restore is not available right now." !in AppLauncher.texts(activity) }
        AppLauncher.click(activity, "Restore from cloud")
        // OK confirms the restore dialog.
        clickInDialog("OK")
        waitUntil { AppLauncher.texts(activity).any { it.startsWith("Restore complete") } }
        assertEquals(WatchStatus.WATCHING, status())
        assertEquals(700L, koin.get<WatchProgressDao>().getAllOnce().single { it.id == "21:3" }.positionMs)
    }
}
