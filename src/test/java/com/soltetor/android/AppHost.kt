package com.soltetor.android

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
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
 * runs no work. The phone's "AndroidKeyStore" is there too (FakeAndroidKeyStore).
 */
class AppHostSpec : TestEnvironmentSpec(AppHostEnvironment::class.java)

class AppHostEnvironment(
    @Named("runtimeSdk") runtimeSdk: Sdk, @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>, plugins: Array<TestEnvironmentLifecyclePlugin>,
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, plugins) {
    override fun pickInstrumentation() = object : RoboMonitoringInstrumentation() {
        override fun callApplicationOnCreate(app: Application) {
            app.applicationInfo.processName = app.applicationInfo.processName ?: app.packageName
            // The phone's key store, which the session store's encryption needs (the JVM has none).
            unnamed.FakeAndroidKeyStore.install()
            // The test before this one ran in the same JVM: its WorkManager and start-up initializers are not this process's.
            WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
            WorkManagerImpl.setDelegate(null)
            AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
            val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            for (info in providers.sortedByDescending { it.initOrder }) {
                val provider = Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider
                provider.attachInfo(app, info)
                info.authority.split(';').forEach { ShadowContentResolver.registerProviderInternal(it, provider) }
            }
            super.callApplicationOnCreate(app)
        }
    }
}
