/*
 * Streams an HTTP response into a temporary file in the cache, reporting whole-number progress as
 * it goes. After the download it hashes the file with SHA-256 and compares the hex result with the
 * expected checksum. A mismatch deletes the file and throws; a match replaces any earlier target
 * file and returns it. A failed status or a failed rename is reported and returns null.
 */
package unnamed

import android.content.Context
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.contentLength
import io.ktor.http.isSuccess
import io.ktor.utils.io.readAvailable
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

class ApkDownloader(
    private val context: Context,
    private val expectedChecksum: String,
    private val onProgress: (Int) -> Unit
) {
    suspend fun download(response: HttpResponse): File? {
        if (!response.status.isSuccess()) {
            SerializationUtils.reportFailure("APK download failed: HTTP ${response.status.value}")
            return null
        }
        // Missing directories are created, so the files below can always be opened.
        val updatesDir = File(context.cacheDir, "updates").apply { mkdirs() }
        val tempFile = File(updatesDir, "app-update.apk.tmp")
        val targetFile = File(updatesDir, "app-update.apk")
        // A leftover partial file from an earlier run is removed before writing.
        if (tempFile.exists()) {
            tempFile.delete()
        }
        // Minus one marks an unknown length, which turns off progress updates.
        val contentLength = response.contentLength() ?: -1L
        var downloadedBytes = 0L
        val channel = response.bodyAsChannel()
        tempFile.outputStream().use { output ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            while (!channel.isClosedForRead) {
                // Checked on each pass, so a cancelled coroutine stops between reads.
                currentCoroutineContext().ensureActive()
                val bytesRead = channel.readAvailable(buffer, 0, buffer.size)
                // A read of zero or fewer bytes ends the loop, even if the channel is not yet
                // closed.
                if (bytesRead <= 0) break

                output.write(buffer, 0, bytesRead)
                downloadedBytes += bytesRead

                if (contentLength > 0) {
                    // With 512 of 2048 bytes read this gives 25; the clamp keeps it within 0 to
                    // 100 if more bytes arrive than announced.
                    val progress = ((downloadedBytes * 100) / contentLength).toInt().coerceIn(0, 100)
                    onProgress(progress)
                }
            }
        }
        val digest = MessageDigest.getInstance("SHA-256")
        tempFile.inputStream().use { input ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var bytesRead = input.read(buffer)
            while (bytesRead != -1) {
                digest.update(buffer, 0, bytesRead)
                bytesRead = input.read(buffer)
            }
        }
        // Each byte becomes two lowercase hex digits, so the result has 64 characters.
        val checksum = digest.digest().joinToString(separator = "") { byte ->
            "%02x".format(byte.toInt() and 0xff)
        }
        // Case is ignored, so an expected checksum in uppercase hex also matches.
        if (!checksum.equals(expectedChecksum, ignoreCase = true)) {
            tempFile.delete()
            throw SecurityException("APK checksum mismatch")
        }
        if (targetFile.exists()) {
            targetFile.delete()
        }
        // Rename moves the checked file into place; on failure the temporary file stays.
        if (!tempFile.renameTo(targetFile)) {
            SerializationUtils.reportFailure("Unable to prepare APK file")
            return null
        }
        // Sent last, so 100 is reported even when the length was unknown.
        onProgress(100)
        return targetFile
    }
}
