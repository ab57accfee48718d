/*
 * Makes sure a download record ends with a file. A non-empty file that matches the record's name
 * is reused. Otherwise, an eligible record's source is resolved again within 60 seconds, its old
 * files are deleted and the record is updated. Before deleting, completing or failing, it checks
 * that generation is still current for the id. Errors mark the download failed with code 10001,
 * while cancellation is rethrown.
 */
package unnamed

import com.soltetor.download.service.ExternalDownloadService
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

internal suspend fun fileDownloadCoroutine(
    service: ExternalDownloadService,
    record: ExternalDownloadRecord,
    generation: Long
) {
    val info = record.info
    var current = record
    try {
        val downloadId = info.id
        val list = service.findFiles(downloadId)
        // Files that are missing or zero-length never count as a match.
        var file = list
            .firstOrNull { f ->
                f.name == record.fileName &&
                    f.exists() &&
                    f.length() > 0L
            }
        // A missing file on a record that is not eligible skips resolving and goes straight to
        // resolveTargetFile.
        if (file == null && record.isEligible()) {
            service.records().update(
                info.id,
                Event4(14)
            )
            val resolver = service.resolver.value
            val source = info.source
            val requestId = info.id
            val client = resolver.client
            val resolved = withTimeout(60.seconds) {
                resolveDownload(source, requestId, client)
            }
            val checkId = info.id
            // A superseded run stops here, before it deletes any files.
            if (!service.isCurrent(generation, checkId)) return
            withContext(Dispatchers.IO) {
                deleteFiles(list)
            }
            // A null update result ends the run without completing.
            current = service.records().update(
                info.id,
                ResolvedUpdate(resolved, 15)
            ) ?: return
        }
        // Holds either the matched file or a target picked from list on the IO dispatcher.
        val job = file ?: withContext(Dispatchers.IO) {
            resolveTargetFile(list, service)
        }
        val finalId = info.id
        if (!service.isCurrent(generation, finalId)) return
        if (file != null) {
            service.completeWithFile(
                info.id,
                file,
                generation
            )
            return
        }
        service.completeDownload(
            current,
            job,
            generation
        )
    } catch (e: TimeoutCancellationException) {
        // TimeoutCancellationException is a CancellationException, so this handler must come
        // before the rethrow below. A resolve timeout counts as a failure, not a cancellation.
        val timedOutId = info.id
        if (!service.isCurrent(generation, timedOutId)) return
        service.fail(10001, info.id)
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation propagates instead of being reported as a
        // failure.
        throw e
    } catch (e: Exception) {
        val failedId = info.id
        if (!service.isCurrent(generation, failedId)) return
        service.fail(10001, info.id)
    }
}
