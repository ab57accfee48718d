/*
 * Holds two suspend tasks. runTracker runs a MalApiCoroutine on the session's connector and passes
 * the result to the context. writeFile serializes the value into the file, syncs the descriptor
 * before closing, and rethrows a FileNotFoundException as the exception built by
 * Observers.fileAccessError for the parent directory.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.FileOutputStream

/* Background tasks: passing a tracker result on, and writing a value to a file. */
class FileWriteTask {
    suspend fun runTracker(
        context: ContextAction,
        session: DownloadSession,
        tracker: TrackerService
    ) {
        val connector = session.connector
        val result = connector.execute(false, MalApiCoroutine(connector, tracker, null))
        context.invoke(result)
    }

    suspend fun writeFile(read: FileRead, value: Any?) {
        val file = read.file
        try {
            FileOutputStream(file).use { out ->
                read.serializer.writeTo(value, FileOutput(out))
                // Forces written bytes to the storage device before the stream is closed.
                out.fd.sync()
            }
        } catch (e: Exception) {
            throw if (e is FileNotFoundException) {
                Observers.fileAccessError(file.parent, e)
            } else {
                e
            }
        }
    }
}
