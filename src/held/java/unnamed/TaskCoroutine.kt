/*
 * Runs one of four suspending jobs picked by a variant byte: completing a download's deferred with
 * a fetch result, reading a file through a serializer, waiting a bounded time before releasing
 * input, or merging two database tables. The three untyped fields carry each job's arguments, and
 * run casts them back to the types its branch expects, so a value of the wrong type throws there.
 */
package unnamed

import com.soltetor.local.SolteTorDatabase
import java.io.FileInputStream
import java.io.FileNotFoundException
import kotlin.coroutines.coroutineContext

class TaskCoroutine private constructor(
    private val variant: Byte,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) {
    constructor(sink: ActionSink, schedule: ScheduleSource, mode: InputMode) : this(2, sink, schedule, mode)

    constructor(action: DownloadAction, key: DownloadKey) : this(0, null, action, key)

    /**
     * With variant 1 the value must be a FileRead; any byte other than 0, 1 or 2 makes it a
     * DatabaseHolder.
     */
    constructor(value: Any?, variant: Byte) : this(variant, null, null, value)

    suspend fun run(): Any? {
        return when (variant) {
            0.toByte() -> downloadAction(second as DownloadAction, third as DownloadKey)
            1.toByte() -> readFile(third as FileRead)
            2.toByte() -> preventInput(first as ActionSink, second as ScheduleSource, third as InputMode)
            else -> mergeLists((third as DatabaseHolder).database)
        }
    }

    private suspend fun downloadAction(action: DownloadAction, key: DownloadKey): Any? {
        val holder = key.deferred
        // runCatching also catches cancellation, so every outcome is handed to the deferred
        // instead of being thrown to the caller.
        val result = runCatching {
            // The caller's context elements replace any matching ones from the key's context.
            val ctx = key.context + coroutineContext
            CoroutineLauncher.runWithContext(ctx, FetchBlock(action, key, null, null))
        }
        // Returns whatever complete or completeExceptionally returns.
        return result.fold(
            onSuccess = { data -> holder.complete(data) },
            onFailure = { error -> holder.completeExceptionally(error) }
        )
    }

    private suspend fun readFile(read: FileRead): Any? {
        val reader = read.serializer
        val file = read.file
        try {
            // use closes the stream even when readFrom throws.
            FileInputStream(file).use { input ->
                return reader.readFrom(input)
            }
        } catch (error: FileNotFoundException) {
            // The file may have appeared meanwhile; read it once more before falling back to the default.
            if (file.exists()) {
                try {
                    FileInputStream(file).use { input ->
                        return reader.readFrom(input)
                    }
                } catch (failure: Exception) {
                    // A second missing-file error is wrapped together with the parent directory;
                    // any other failure is rethrown unchanged.
                    throw if (failure is FileNotFoundException) {
                        Observers.wrapMissingFile(file.parent, failure)
                    } else {
                        failure
                    }
                }
            }
            // Reached only when the file still does not exist.
            return reader.getDefaultValue()
        }
    }

    private suspend fun preventInput(sink: ActionSink, schedule: ScheduleSource, mode: InputMode): Any? {
        try {
            // Waits at most 1500 ms for the schedule block.
            DelayUtil.runWithTimeout(1500L, DelayBlock(schedule, null, 2))
        } finally {
            // Inside finally, so the sink is released after a timeout, a failure or cancellation
            // too; in PreventUserInput mode it stays held.
            if (mode != InputMode.PreventUserInput) {
                sink.release()
            }
        }
        return Unit
    }

    private suspend fun mergeLists(db: SolteTorDatabase): Any? {
        val merger = ListMerger
        // Each DAO is read once, the anime list first, then watch progress.
        return merger.merge(
            db.animeListDao().getAllOnce(),
            db.watchProgressDao().getAllOnce()
        )
    }
}
