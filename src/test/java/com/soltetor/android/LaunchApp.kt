package com.soltetor.android

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: starts the app as a phone would (Application, then MainActivity),
 * optionally with a deep link (-Dapp.url=...) or the open_connected_apps extra
 * (-Dapp.openConnectedApps=true), prints what the screen shows and saves a PNG of it (-Dapp.png=...).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @Test fun start() {
        val intent = AppLauncher.intent(System.getProperty("app.url"), System.getProperty("app.openConnectedApps") == "true")
        val activity = AppLauncher.launch(intent).get()
        println("Screen of ${activity.javaClass.simpleName}:")
        AppLauncher.texts(activity).forEach { println("  $it") }
        val png = File(System.getProperty("app.png") ?: "target/screen.png")
        AppLauncher.savePng(activity, png)
        println("Screenshot: ${png.absolutePath}")
    }
}
