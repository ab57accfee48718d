/*
 * Tests BugReportSender over a ReportClient talking to a Loopback server. A whitespace-only title
 * is refused before any request is made. A filled report is posted once, as JSON with its title,
 * app version and report time.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BugReportTest {
    @Test
    fun aReportWithoutTitleIsRefusedAndAFilledOneIsSent() = runBlocking {
        Loopback().use { server ->
            val sender = BugReportSender(ReportClient(server.client))

            // The title "  " is blank after trimming. A failure here together with an empty
            // request log shows the check runs before the client is used.
            assertTrue(sender.send("  ", "It crashes", "3.5.0").isFailure)
            assertTrue(server.requests.isEmpty())

            // Loopback answers requests from its queued list, so the reply is queued before send.
            server.answers += 200 to """{"data":"r-1","success":true,"message":null,"status":"OK"}"""
            val sent = sender.send("Player freezes", "After seeking twice", "3.5.0")
            assertTrue(sent.toString(), sent.isSuccess)
            assertEquals("POST /service.example/reports/new", server.requests[0].line)
            // The request body is parsed as JSON, so the check does not depend on field order or
            // spacing.
            val body = Json.parseToJsonElement(server.requests[0].body).jsonObject
            assertEquals("Player freezes", body["title"]!!.jsonPrimitive.content)
            assertEquals("3.5.0", body["appVersion"]!!.jsonPrimitive.content)
            assertTrue("reportedAt" in body)
        }
    }
}
