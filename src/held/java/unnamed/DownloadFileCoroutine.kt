/*
 * Runs one external download job: it fetches the optional subtitle, then fetches the media on the
 * IO dispatcher, then records totals and reports completion. Results pass through shared Ref
 * holders that the fetch and cleanup coroutines fill or read. State updates and finishJob happen
 * only while isCurrentJob(lastModified, key) returns true. Cleanup runs even after cancellation.
 */
package unnamed

import com.soltetor.download.service.ExternalDownloadService
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class DownloadFileCoroutine(
    private val request: ExternalDownloadRecord,
    private val service: ExternalDownloadService,
    private val key: String,
    private val lastModified: Long,
    private val file: File
) {
    suspend fun run() {
        val item = request.item
        // The holders are created before the try so the finally block can pass whatever was
        // fetched to cleanup, even after a failure.
        val videoRef = Ref.ObjectRef<FileInfo?>()
        val audioRef = Ref.ObjectRef<FileInfo?>()
        val subtitleRef = Ref.ObjectRef<File?>()
        val completedFlag = Ref.BooleanRef()

        try {
            // The external subtitle, if there is one, is downloaded first.
            subtitleRef.element = item.subtitle?.let {
                service.downloadWithRetry(request, it, lastModified)
            }

            val name = pickName(item.title)
            withContext(
                Dispatchers.IO,
                FetchMediaCoroutine(videoRef, service, file, name, getSanitizedTitle(item.title), request, subtitleRef, audioRef)
            )

            if (service.isCurrentJob(lastModified, key)) {
                // external subtitles are not counted
                val video = requireNotNull(videoRef.element)
                val audio = audioRef.element?.size ?: 0L
                // Missing audio counts as zero, so a 500-byte video alone gives 500.
                val totalBytes = video.size + audio
                service.stateStore().update(key, ExternalDownloadAutoMetadata(totalBytes, video, audioRef.element, name, 1.toByte()))
                // This is set only after the store update returns, so an update that throws leaves
                // it false for cleanup.
                completedFlag.element = true
                service.onDownloadCompleted(request, name)
            }
        } catch (e: DownloadStoppedException) {
            if (service.isCurrentJob(lastModified, key)) service.stateStore().update(key, Event4(12.toByte()))
        } catch (e: CancellationException) {
            // It is rethrown before the generic Exception branch so that cancellation is not
            // recorded as a failure.
            throw e
        } catch (e: Exception) {
            if (service.isCurrentJob(lastModified, key)) service.stateStore().update(key, Event4(13.toByte()))
        } finally {
            // Cleanup must run even when the coroutine was cancelled.
            withContext(
                NonCancellable + Dispatchers.IO,
                CleanupDownloadCoroutine(completedFlag, videoRef, audioRef, subtitleRef, service, key)
            )
            if (service.isCurrentJob(lastModified, key)) service.finishJob(key)
        }
    }
}
