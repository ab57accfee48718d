/*
 * Drives UpdateFlows through a full round against a Loopback server. It runs a forced check that
 * reports up to date, then an unforced check that offers version 36, then the APK download and the
 * wait for the install permission. Answers are queued one per request, and the main looper is
 * idled until each expected state appears. It ends by setting states directly and invoking the
 * prompt's actions through ActionFunction.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.soltetor.model.update.AppUpdateCheck
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateCheckTest {
    /**
     * Up to 500 tries, 10 ms apart, idling the main looper each time so that posted work runs;
     * after that it fails with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun saysUpToDateOrOffersTheNewerVersionDownloadsItAndAsksForTheInstallPermission() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        Loopback().use { server ->
            val flows = UpdateFlows(UpdateApi(server.client), AppUpdatePrefs(context), AppInstaller(context), server.client)
            var upToDate = 0

            server.answers += 200 to """{"success":true,"data":{"updateAvailable":false,"currentVersionCode":100}}"""
            // Forced check; the callback counts up-to-date results, so upToDate == 1 confirms
            // exactly one.
            flows.check(force = true) { upToDate++ }
            waitFor { !flows.checking.value && upToDate == 1 }
            assertEquals(UpdateIdle, flows.state.value)
            // The request line doubles as the failure message.
            assertTrue(server.requests[0].line, server.requests[0].line.startsWith("GET /open.media-hub.example/app/updates/check?currentVersionCode=100&platform=android"))

            val apk = "not really an apk"
            // Lowercase hex SHA-256 of the exact bytes served next, so the download matches
            // apkSha256.
            val sha = MessageDigest.getInstance("SHA-256").digest(apk.toByteArray()).joinToString("") { "%02x".format(it) }
            server.answers += 200 to """{"success":true,"data":{"updateAvailable":true,"latestVersionCode":36,"latestVersionName":"3.6.0",
                "apkUrl":"https://open.media-hub.example/app.apk","apkSha256":"$sha"}}"""
            flows.check(force = false)
            waitFor { flows.state.value is UpdateProgress }
            // The offer carries latestVersionCode 36 as its versionCode.
            assertEquals(36, (flows.state.value as UpdateProgress).result.versionCode)

            server.answers += 200 to apk
            flows.downloadAndInstall()
            waitFor { flows.state.value is AwaitingInstallPermission }
            val waiting = flows.state.value as AwaitingInstallPermission
            assertEquals(apk, waiting.apkFile.readText())
            // The third request fetches the apkUrl's host and path.
            assertEquals("GET /open.media-hub.example/app.apk", server.requests[2].line)

            // The prompt's Cancel (ActionFunction case 6) and an error's Close (case 9): a forced update goes back to its offer, any other closes the prompt.
            fun press(name: String, kind: Int) = ActionFunction(0, flows, UpdateFlows::class.java, name, "$name()V", 0, kind.toByte()).invoke()
            val forced = UpdateResult(AppUpdateCheck(updateAvailable = true, forceUpdate = true, latestVersionCode = 37))
            flows.state.value = UpdateFailure(forced, 40)
            press("cancelDownload", 6)
            assertEquals(UpdateProgress(forced), flows.state.value)
            flows.state.value = UpdateError("APK download failed", null)
            press("dismissError", 9)
            assertEquals(UpdateIdle, flows.state.value)
        }
    }
}
