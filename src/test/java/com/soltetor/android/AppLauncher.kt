/*
 * Drives MainActivity in Robolectric tests. build and launch create the activity and remember
 * every controller, so that closeAll can end them all after a test. texts and click first find the
 * Compose root under the window decor, then walk its semantics tree. Each action idles the main
 * looper afterwards, so posted work and recomposition finish before the next check.
 */
package com.soltetor.android

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Starts MainActivity as the launcher would (the Application is already up), and reads back what its screen shows. */
object AppLauncher {
    fun intent(url: String? = null, openConnectedApps: Boolean = false): Intent {
        // With a URL this is a VIEW intent for that address; without one it is the launcher's MAIN
        // intent.
        val intent = if (url != null) Intent(Intent.ACTION_VIEW, Uri.parse(url))
        else Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        intent.setClassName(ApplicationProvider.getApplicationContext<android.content.Context>(), MainActivity::class.java.name)
        if (openConnectedApps) intent.putExtra("open_connected_apps", true)
        return intent
    }

    /** MainActivity not yet created, with what runs before it on a phone (the credential service; WorkManager is up: AppHost). */
    fun build(intent: Intent): ActivityController<MainActivity> {
        // Robolectric's system Credential Manager answers nothing: as on a phone without it, androidx.credentials
        // then uses the provider the manifest names (the Google ID stand-in).
        org.robolectric.shadows.ShadowServiceManager.setServiceAvailability(android.content.Context.CREDENTIAL_SERVICE, false)
        // Every controller is recorded here, so closeAll can still end the activity when a test
        // fails before ending it itself.
        return Robolectric.buildActivity(MainActivity::class.java, intent).also { built += it }
    }

    private val built = ArrayList<ActivityController<MainActivity>>()

    /** Closes the activities a test started, as the system does when their task ends (their view models stop). */
    fun closeAll() {
        // Activities the test already destroyed are skipped. The others go through pause, stop and
        // destroy, in that order.
        built.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        built.clear()
        // Runs whatever the teardown posted to the main thread before returning.
        ShadowLooper.idleMainLooper()
    }

    fun launch(intent: Intent): ActivityController<MainActivity> {
        // setup creates, starts and resumes the activity and makes it visible. Idling then lets
        // the first composition and its posted work run.
        val controller = build(intent).setup()
        ShadowLooper.idleMainLooper()
        return controller
    }

    fun root(activity: MainActivity): RootForTest? = find(activity.window.decorView)

    private fun find(view: View): RootForTest? {
        if (view is RootForTest) return view
        // Searches depth first and returns the first RootForTest it finds, or null when the window
        // holds no Compose view.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }

    /** The texts and content descriptions of the semantics tree, in tree order. */
    fun texts(activity: MainActivity): List<String> {
        val out = ArrayList<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.let { out += it }
            node.config.getOrNull(SemanticsProperties.Text)?.let { list -> out += list.map { it.text } }
            node.children.forEach(::walk)
        }
        // Lays the tree out first, so it reflects the latest state. The unmerged tree keeps child
        // texts apart instead of folding them into a clickable parent. With no Compose root, the
        // list comes back empty.
        root(activity)?.let { it.measureAndLayoutForTest(); walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /** Clicks the first node whose text or description is [label], then lets the screen settle. */
    fun click(activity: MainActivity, label: String) {
        fun find(node: SemanticsNode): SemanticsNode? {
            val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            if (label in texts && node.config.getOrNull(SemanticsActions.OnClick) != null) return node
            return node.children.firstNotNullOfOrNull(::find)
        }
        // This uses the merged tree, so a button's inner text counts as the button's own. A node
        // that shows the label but has no click action is passed over, and the search goes on into
        // its children.
        val root = root(activity)!!.semanticsOwner.rootSemanticsNode
        val node = find(root) ?: error("nothing clickable shows $label")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    fun savePng(activity: MainActivity, file: File) {
        val view = activity.window.decorView
        // The size is held at 1 by 1 or more, because createBitmap rejects a zero width or height,
        // as a window has before layout.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
