/*
 * A Robolectric test environment whose instrumentation readies the process just before the
 * application's onCreate, as a device start would. The steps run in a fixed order: process name,
 * key store, clearing the WorkManager and AppInitializer singletons left in static fields by
 * earlier tests, starting the providers so the initializer builds fresh ones, one native bitmap
 * call, the frame hook, and only then the application itself. WindowFrames shares nothing across
 * activities; each activity gets its own Picture and listener.
 */
package com.soltetor.android

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Picture
import android.os.Bundle
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import java.nio.ByteBuffer
import javax.inject.Named
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.android.internal.RoboMonitoringInstrumentation
import org.robolectric.internal.AndroidSandbox.TestEnvironmentSpec
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowContentResolver

/**
 * The host's part of an app start as a phone does it, for every Robolectric test (named in
 * META-INF/services/org.robolectric.internal.AndroidSandbox$TestEnvironmentSpec): before Application.onCreate the
 * process is new and named after the package, and the manifest's content providers start (androidx.startup's
 * InitializationProvider starts WorkManager). Robolectric installs no providers by default and leaves
 * ApplicationInfo.processName unset from SDK 28, which makes WorkManager take the process for a secondary one that
 * runs no work. The phone's "AndroidKeyStore" is there too (FakeAndroidKeyStore). Each frame that redraws a window draws it,
 * where Compose lays its content out, as on a phone (WindowFrames below).
 */
class AppHostSpec : TestEnvironmentSpec(AppHostEnvironment::class.java)

/**
 * Robolectric builds this through AppHostSpec, injecting the SDKs, shadow providers and lifecycle
 * plugins, which pass unchanged to the standard environment.
 */
class AppHostEnvironment(
    @Named("runtimeSdk") runtimeSdk: Sdk, @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>, plugins: Array<TestEnvironmentLifecyclePlugin>,
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, plugins) {
    override fun pickInstrumentation() = object : RoboMonitoringInstrumentation() {
        override fun callApplicationOnCreate(app: Application) {
            // This only fills in a missing process name; a name that is already set is kept.
            app.applicationInfo.processName = app.applicationInfo.processName ?: app.packageName
            // The phone's key store, which the session store's encryption needs (the JVM has none).
            unnamed.FakeAndroidKeyStore.install()
            // The test before this one ran in the same JVM: its WorkManager and start-up initializers are not this process's.
            WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
            // The delegate is dropped as well, so getInstance cannot hand back an instance that a
            // previous test installed.
            WorkManagerImpl.setDelegate(null)
            AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
            val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            // Providers with a higher initOrder start first. When the manifest lists none, orEmpty
            // turns the null array into an empty one and nothing starts.
            for (info in providers.sortedByDescending { it.initOrder }) {
                // Each provider needs a public no-argument constructor. attachInfo then runs the
                // provider's onCreate with the app as its context.
                val provider = Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider
                provider.attachInfo(app, info)
                // An authority string may hold several authorities separated by semicolons, and
                // each one resolves to the same provider instance.
                info.authority.split(';').forEach { ShadowContentResolver.registerProviderInternal(it, provider) }
            }
            // Native graphics: libnativehelper caches its Java classes (FileDescriptor, the NIO buffers) once, on the first
            // native call that needs them. Left to the first cover decode (ImageDecoder on an image loader thread), that call
            // once could not load java.nio.LongBuffer there, which aborts the JVM; the host makes that first call here.
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
            // The hook is registered before onCreate, so every activity the app opens gets it, the
            // first one included.
            app.registerActivityLifecycleCallbacks(WindowFrames)
            // This runs last, so the application's own start finds the process name, key store,
            // WorkManager and providers already in place.
            super.callApplicationOnCreate(app)
        }
    }
}

/**
 * A phone's frames: a change to the screen schedules a traversal, whose draw is where Compose measures and lays its
 * content out (SubcomposeLayout content, such as BoxWithConstraints', composes there) and which marks the views drawn, so
 * that their next change schedules the next frame. Robolectric's window has no surface and its traversal stops before
 * the draw; the host draws the window there (into a Picture, with Robolectric's native graphics: robolectric.properties).
 */
private object WindowFrames : Application.ActivityLifecycleCallbacks {
    /**
     * Post-created, so the decor view exists and the activity's content has been set before the
     * listener is attached.
     */
    override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
        val decor = activity.window.decorView
        // One Picture per activity, recorded over again on every pass. Only the draw itself
        // matters here; nothing reads the recording.
        val picture = Picture()
        decor.viewTreeObserver.addOnPreDrawListener {
            decor.draw(picture.beginRecording(decor.width, decor.height))
            picture.endRecording()
            // Returning true lets the traversal continue; false would cancel this draw and
            // schedule it again.
            true
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
