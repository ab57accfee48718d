package com.soltetor.android

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.soltetor.local.SolteTorDatabase
import com.soltetor.model.animelist.WatchStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import unnamed.AnimeListDao
import unnamed.AnimeListItem
import unnamed.AnimeSettingsStore
import unnamed.SettingsStore
import unnamed.announcements
import com.soltetor.remote.BackendOverride
import com.soltetor.stubs.StubServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The Profile tab's settings as MainActivity shows them. */
@RunWith(RobolectricTestRunner::class)
class SettingsFromMainActivityTest {
    @After fun close() = AppLauncher.closeAll()

    private fun settle() = repeat(5) { Thread.sleep(20); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }

    private fun openPlayerSettings(): MainActivity {
        val activity = AppLauncher.launch(AppLauncher.intent()).get()
        AppLauncher.click(activity, "You")
        AppLauncher.click(activity, "Player settings")
        settle()
        return activity
    }

    private fun root(v: View): RootForTest? =
        v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    /**
     * Clicks [label]'s row in a showing dialog (its own window) or else in the activity, and lets its animations end
     * (AppLauncher.click idles without moving the clock).
     */
    private fun click(activity: MainActivity, label: String) {
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } && n.config.getOrNull(SemanticsActions.OnClick) != null) n
            else n.children.firstNotNullOfOrNull(::find)
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        listOfNotNull(dialog, activity.window.decorView).firstNotNullOf { w -> root(w)?.let { find(it.semanticsOwner.rootSemanticsNode) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun switchOf(activity: MainActivity, label: String): ToggleableState? {
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }) n else n.children.firstNotNullOfOrNull(::find)
        val row = find(AppLauncher.root(activity)!!.semanticsOwner.rootSemanticsNode)
        return generateSequence(row) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }
    }

    /** Player settings: a switch and a default language set there are stored and shown again by a new activity. */
    @Test fun playerSettingsAreStoredAndShownAfterARestart() {
        var activity = openPlayerSettings()
        assertTrue(AppLauncher.texts(activity).containsAll(listOf("Language and server", "Japanese", "Auto", "Gesture controls", "Fast forward")))
        assertEquals(ToggleableState.On, switchOf(activity, "Double tap to skip"))
        click(activity, "Double tap to skip")
        click(activity, "Japanese")
        click(activity, "Korean")
        // The setter writes on an IO thread: wait up to 10 s for the store to have it.
        var stored: String? = null
        for (i in 0 until 100) { settle(); stored = runBlocking { GlobalContext.get().get<AnimeSettingsStore>().loadSettings() }.audioLanguage; if (stored == "ko") break }
        assertEquals("ko", stored)

        AppLauncher.closeAll()
        activity = openPlayerSettings()
        assertTrue(AppLauncher.texts(activity).contains("Korean"))
        assertEquals(ToggleableState.Off, switchOf(activity, "Double tap to skip"))
    }

    /** Subtitle settings: the preview shows; a colour picked is stored, Reset stores the default style again. */
    @Test fun subtitleStyleIsStoredAndReset() {
        val activity = AppLauncher.launch(AppLauncher.intent()).get()
        AppLauncher.click(activity, "You")
        click(activity, "Subtitle settings")
        assertTrue(AppLauncher.texts(activity).contains("This is how subtitles will look."))
        // The list's later items are composed once scrolled to.
        fun scrollDown() {
            fun list(n: SemanticsNode): SemanticsNode? =
                if (n.config.getOrNull(SemanticsActions.ScrollToIndex) != null) n else n.children.firstNotNullOfOrNull(::list)
            list(AppLauncher.root(activity)!!.semanticsOwner.rootSemanticsNode)!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(4)
            settle()
        }
        scrollDown()
        click(activity, "Yellow")
        val store = GlobalContext.get().get<AnimeSettingsStore>()
        // The store is written off the main thread: wait for it.
        repeat(100) { if (runBlocking { store.loadSettings() }.subtitleStyle.textColor != 0xFFFFEB3B.toInt()) settle() }
        assertEquals(0xFFFFEB3B.toInt(), runBlocking { store.loadSettings() }.subtitleStyle.textColor)
        scrollDown()
        click(activity, "Reset")
        repeat(100) { if (runBlocking { store.loadSettings() }.subtitleStyle != unnamed.StyleSettings.DEFAULT) settle() }
        assertEquals(unnamed.StyleSettings.DEFAULT, runBlocking { store.loadSettings() }.subtitleStyle)
    }

    /**
     * Notification settings: opened with a topic on and no notification permission, the screen asks for it; a topic
     * switch tapped without it asks again. The change waits while the system's prompt covers the activity (paused, then
     * stopped) and, once granted, is made, stored and shown.
     */
    @Test fun aTopicChangeWaitsForTheNotificationPermissionAndIsMadeOnceGranted() {
        val controller = AppLauncher.launch(AppLauncher.intent())
        val activity = controller.get()
        AppLauncher.click(activity, "You")
        click(activity, "Notification settings")
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
        // The system's prompt answers (declined) before a switch can be tapped.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_DENIED)))
        assertEquals(ToggleableState.On, switchOf(activity, "Announcements"))
        // The change reaches the topic call after the start's refresh: the messaging stand-in refuses it, which is logged.
        fun calls() = ShadowLog.getLogsForTag("NotificationSettings").count { "topic announcements;" in it.msg }
        repeat(100) { if (calls() == 0) settle() }
        val before = calls()
        click(activity, "Announcements")
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        assertEquals(ToggleableState.On, switchOf(activity, "Announcements"))
        controller.pause().stop()
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        controller.start().resume()
        val store = GlobalContext.get().get<SettingsStore>()
        fun stored() = runBlocking { store.getNotificationDataStore(store.context).data.first().announcements }
        repeat(100) { if (stored() || switchOf(activity, "Announcements") != ToggleableState.Off || calls() == before) settle() }
        assertFalse(stored())
        assertEquals(before + 1, calls())
        assertEquals(ToggleableState.Off, switchOf(activity, "Announcements"))
        runBlocking { store.setAnnouncementsEnabled(true) } // the store outlives the test in this process
    }

    /** Clear data, once confirmed, empties the local database (My list). */
    @Test fun clearDataEmptiesTheLocalDatabase() {
        val dao = GlobalContext.get().get<AnimeListDao>()
        runBlocking { dao.upsert(AnimeListItem("21", "21", 21, null, "Title", null, null, 12, 3, null, WatchStatus.WATCHING, 0, 0, null, null, 1L, 1L)) }
        val activity = AppLauncher.launch(AppLauncher.intent()).get()
        AppLauncher.click(activity, "You")
        AppLauncher.click(activity, "Clear data")
        settle()
        // The clear waits for a free IO thread (each is busy here until OK has been handled); it is not called off meanwhile.
        val release = java.util.concurrent.CountDownLatch(1)
        repeat(maxOf(64, Runtime.getRuntime().availableProcessors())) { GlobalScope.launch(Dispatchers.IO) { release.await(10, TimeUnit.SECONDS) } }
        click(activity, "OK")
        release.countDown()
        for (i in 0 until 400) if (runBlocking { dao.getAllOnce() }.isNotEmpty()) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
        assertEquals(0, runBlocking { dao.getAllOnce() }.size)
    }

    /** Check for updates: when the stub server's latest version is the one installed, "You're up to date" shows. */
    @Test fun checkForUpdatesSaysUpToDate() {
        val stub = StubServer.start(0)
        System.setProperty(BackendOverride.PROPERTY, stub.baseUrl())
        try {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 360
            val activity = AppLauncher.launch(AppLauncher.intent()).get()
            AppLauncher.click(activity, "You")
            click(activity, "Check for updates")
            repeat(100) { if ("You're up to date" !in AppLauncher.texts(activity)) settle() }
            assertTrue(AppLauncher.texts(activity).contains("You're up to date"))
        } finally {
            stub.stop()
            System.clearProperty(BackendOverride.PROPERTY)
        }
    }

    /** A forced update (the installed version is below the supported one): back on its offer neither closes it nor skips the version. */
    @Test fun aForcedUpdateCantBeDismissed() {
        val stub = StubServer.start(0)
        System.setProperty(BackendOverride.PROPERTY, stub.baseUrl())
        try {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 250
            val activity = AppLauncher.launch(AppLauncher.intent()).get()
            AppLauncher.click(activity, "You")
            AppLauncher.click(activity, "Check for updates")
            unnamed.Screen.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { "Download" in unnamed.Screen.texts(it.window!!.decorView) } == true }
            ShadowDialog.getLatestDialog().onBackPressed()
            repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            assertEquals(null, runBlocking { GlobalContext.get().get<unnamed.AppUpdatePrefs>().skippedVersionCode.first() })
        } finally {
            stub.stop()
            System.clearProperty(BackendOverride.PROPERTY)
        }
    }

    /** A newer version: the offer shows what's new; dismissed, that version is skipped; Download fetches the APK, asks for the install permission, and back from its page the installer opens. */
    @Test fun checkForUpdatesOffersTheNewVersionAndInstallsIt() {
        val stub = StubServer.start(0)
        System.setProperty(BackendOverride.PROPERTY, stub.baseUrl())
        try {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 350
            val controller = AppLauncher.launch(AppLauncher.intent())
            val activity = controller.get()
            fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            fun await(text: String) = unnamed.Screen.await { dialog()?.let { text in unnamed.Screen.texts(it) } == true }
            AppLauncher.click(activity, "You")
            AppLauncher.click(activity, "Check for updates")
            await("Faster search")
            assertTrue(unnamed.Screen.texts(dialog()!!).containsAll(listOf("What's new", "v3.6.0")))
            ShadowDialog.getLatestDialog().onBackPressed()
            unnamed.Screen.await { runBlocking { GlobalContext.get().get<unnamed.AppUpdatePrefs>().skippedVersionCode.first() } == 360 }
            AppLauncher.click(activity, "Check for updates")
            await("Download")
            unnamed.Screen.click(dialog()!!, "Download")
            await("Allow SolteTor to install apps to update itself.")
            unnamed.Screen.click(dialog()!!, "Settings")
            assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", shadowOf(activity).nextStartedActivity.action)
            shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
            controller.pause().resume()
            ShadowLooper.idleMainLooper()
            assertEquals("application/vnd.android.package-archive", shadowOf(activity).nextStartedActivity.type)
            // Back from the installer without installing: the prompt closes.
            controller.pause().resume()
            unnamed.Screen.await { dialog() == null }
        } finally {
            stub.stop()
            System.clearProperty(BackendOverride.PROPERTY)
        }
    }
}
