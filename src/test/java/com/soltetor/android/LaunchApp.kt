/*
 * Runs the app once under Robolectric: it launches MainActivity, waits until the screen settles,
 * prints the shown texts and writes a PNG. A StubServer is started only when no backend is set,
 * and that server is stopped at the end.
 */
package com.soltetor.android

import com.soltetor.remote.BackendOverride
import com.soltetor.stubs.StubServer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The README's start command: starts the app as a phone would (Application, then MainActivity),
 * optionally with a deep link (-Dapp.url=...) or the open_connected_apps extra
 * (-Dapp.openConnectedApps=true), prints what the screen shows and saves a PNG of it (-Dapp.png=...).
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @After fun close() = AppLauncher.closeAll()

    @Test fun start() {
        // The app's hosts are the stub server unless -Dsoltetor.backend names another.
        val server = if (System.getProperty(BackendOverride.PROPERTY) == null) StubServer.start(0).also { System.setProperty(BackendOverride.PROPERTY, it.baseUrl()) } else null
        val intent = AppLauncher.intent(System.getProperty("app.url"), System.getProperty("app.openConnectedApps") == "true")
        val activity = AppLauncher.launch(intent).get()
        // Lets the screen's loads finish: waits until what it shows stays the same for a second (at most 15 s).
        var shown = AppLauncher.texts(activity)
        var still = 0
        // 150 rounds of a 100 ms sleep plus 100 ms of looper; once ten rounds in a row show the
        // same list, the rest do nothing. If the list last changes in round 40, still reaches 10
        // in round 50 and rounds 51 to 150 are skipped.
        repeat(150) {
            if (still < 10) {
                Thread.sleep(100)
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                val now = AppLauncher.texts(activity)
                // A screen of nine texts or fewer never counts as settled, so a half-loaded screen
                // does not end the wait early.
                still = if (now == shown && now.size > 9) still + 1 else 0
                shown = now
            }
        }
        println("Screen of ${activity.javaClass.simpleName}:")
        AppLauncher.texts(activity).forEach { println("  $it") }
        // Without -Dapp.png the image goes to target/screen.png.
        val png = File(System.getProperty("app.png") ?: "target/screen.png")
        AppLauncher.savePng(activity, png)
        println("Screenshot: ${png.absolutePath}")
        server?.let { System.clearProperty(BackendOverride.PROPERTY); it.stop() }
    }
}
