package com.soltetor.android

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import unnamed.DiscordPresenceManager
import java.io.File

/** Starts MainActivity as the launcher would, and reads back what its screen shows. */
object AppLauncher {
    /** The few definitions MainActivity resolves, until the app's own Koin module is in the build. */
    fun startDi() {
        stopKoin()
        startKoin { modules(module { single { DiscordPresenceManager() } }) }
    }

    fun intent(url: String? = null, openConnectedApps: Boolean = false): Intent {
        val intent = if (url != null) Intent(Intent.ACTION_VIEW, Uri.parse(url))
        else Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        intent.setClassName(ApplicationProvider.getApplicationContext<android.content.Context>(), MainActivity::class.java.name)
        if (openConnectedApps) intent.putExtra("open_connected_apps", true)
        return intent
    }

    fun launch(intent: Intent): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        return controller
    }

    fun root(activity: MainActivity): RootForTest? = find(activity.window.decorView)

    private fun find(view: View): RootForTest? {
        if (view is RootForTest) return view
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
        root(activity)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    fun savePng(activity: MainActivity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
