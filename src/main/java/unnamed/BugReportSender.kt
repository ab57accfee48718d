/*
 * Builds a report from the user's text plus device facts, submits it through ReportClient, and
 * folds every outcome into a Result instead of throwing.
 */
@file:OptIn(ExperimentalTime::class)

package unnamed

import android.os.Build
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/** ReportClient sends a CrashReport as the report body. */
typealias ReportBody = CrashReport

/**
 * The bug-report send of the settings view model (ComposeBlockLambda case 2 hands it the title, description and
 * app version; the coroutine it launches, ProgressFlowProducer case 4, has no file): a report without a title
 * is refused before anything is sent; otherwise the report goes to `reports/new` with the device, OS and app
 * version and the time, and the server's answer decides success.
 */
class BugReportSender(private val client: ReportClient) {
    suspend fun send(title: String, description: String, appVersion: String): Result<Unit> {
        // isBlank also rejects a title made only of whitespace, so "  " fails here and the client
        // is never called.
        if (title.isBlank()) return Result.failure(IllegalArgumentException("A bug report needs a title"))
        // Title and description are trimmed. The device string is the manufacturer and model
        // joined by a space, the OS string is "Android" plus the release name, and the time is
        // taken at this moment.
        val report = CrashReport(
            title.trim(), description.trim(), "${Build.MANUFACTURER} ${Build.MODEL}", "Android ${Build.VERSION.RELEASE}",
            appVersion, Clock.System.now(),
        )
        return try {
            val response = client.submitReport(report)
            // A reply that arrives but reports failure still becomes a failure, carrying the
            // server's message.
            if (response.success) Result.success(Unit) else Result.failure(IllegalStateException(response.message))
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Rethrown so that a cancelled caller ends properly instead of recording a failed
            // send.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
