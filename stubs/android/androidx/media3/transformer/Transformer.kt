// Stand-in for media3-transformer's Transformer (not served): it copies the media item's bytes to the output file as they are.
package androidx.media3.transformer

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean

class Transformer private constructor(private val listeners: List<Listener>) {
    interface Listener {
        fun onCompleted(composition: Composition, exportResult: ExportResult) {}
        fun onError(composition: Composition, exportResult: ExportResult, exportException: ExportException) {}
    }

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private val listeners = mutableListOf<Listener>()
        fun setAssetLoaderFactory(@Suppress("UNUSED_PARAMETER") factory: DefaultAssetLoaderFactory) = this
        fun setVideoMimeType(@Suppress("UNUSED_PARAMETER") mimeType: String) = this
        fun setAudioMimeType(@Suppress("UNUSED_PARAMETER") mimeType: String) = this
        fun addListener(listener: Listener) = apply { listeners += listener }
        fun build() = Transformer(listeners.toList())
    }

    private val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    private val cancelled = AtomicBoolean(false)
    @Volatile private var progress = -1
    @Volatile private var running = false

    fun start(mediaItem: MediaItem, path: String) =
        export(Composition.Builder(EditedMediaItemSequence.withAudioAndVideoFrom(listOf(EditedMediaItem.Builder(mediaItem).build()))).build(), path)

    fun resume(composition: Composition, outputFilePath: String, @Suppress("UNUSED_PARAMETER") oldFilePath: String) =
        export(composition, outputFilePath)

    fun cancel() {
        cancelled.set(true)
    }

    fun getProgress(progressHolder: ProgressHolder): Int {
        if (!running) return PROGRESS_STATE_NOT_STARTED
        if (progress < 0) return PROGRESS_STATE_UNAVAILABLE
        progressHolder.progress = progress
        return PROGRESS_STATE_AVAILABLE
    }

    private fun export(composition: Composition, path: String) {
        val uri = composition.sequences.first().editedMediaItems.first().mediaItem.localConfiguration?.uri
            ?: throw IllegalStateException("The media item has no URI")
        running = true
        Thread {
            try {
                val connection = URL(uri.toString()).openConnection()
                val length = connection.contentLengthLong
                var copied = 0L
                connection.getInputStream().use { input ->
                    FileOutputStream(File(path)).use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            if (cancelled.get()) return@Thread
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            copied += read
                            if (length > 0) progress = (copied * 100 / length).toInt()
                        }
                    }
                }
                handler.post { if (!cancelled.get()) listeners.forEach { it.onCompleted(composition, ExportResult()) } }
            } catch (e: IOException) {
                handler.post {
                    if (!cancelled.get()) listeners.forEach { it.onError(composition, ExportResult(), ExportException(e.message, e)) }
                }
            } finally {
                running = false
            }
        }.start()
    }

    companion object {
        const val PROGRESS_STATE_NOT_STARTED = 0
        const val PROGRESS_STATE_AVAILABLE = 2
        const val PROGRESS_STATE_UNAVAILABLE = 3
    }
}

class ProgressHolder {
    @JvmField var progress: Int = 0
}

class ExportResult

class ExportException(message: String?, cause: Throwable?) : Exception(message, cause)
