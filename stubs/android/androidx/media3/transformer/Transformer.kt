// Stand-in for media3-transformer's Transformer (not served). An export reads the media item through the asset loader
// factory's DataSource (the app's, with the episode's headers) and writes its bytes to the output file as they come: no
// re-encoding and no remux to MP4. For an HLS item that is the chosen stream's MPEG-TS segments, concatenated in playlist
// order (the stream keys' variants, of those the highest bitrate, as the real exporter's track selection picks); for any
// other item, the file itself. Completion or the error goes to the listeners on the thread that built the Transformer.
package androidx.media3.transformer

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UriUtil
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSourceUtil
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicBoolean

class Transformer private constructor(private val listeners: List<Listener>, private val dataSourceFactory: DataSource.Factory) {
    interface Listener {
        fun onCompleted(composition: Composition, exportResult: ExportResult) {}
        fun onError(composition: Composition, exportResult: ExportResult, exportException: ExportException) {}
    }

    class Builder(context: Context) {
        private val listeners = mutableListOf<Listener>()
        private var dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(context)
        fun setAssetLoaderFactory(factory: DefaultAssetLoaderFactory) = apply { dataSourceFactory = factory.dataSourceFactory }
        /**
         * Output MIME types are ignored here; the real builder uses them to pick the encoded
         * formats.
         */
        fun setVideoMimeType(@Suppress("UNUSED_PARAMETER") mimeType: String) = this
        fun setAudioMimeType(@Suppress("UNUSED_PARAMETER") mimeType: String) = this
        fun addListener(listener: Listener) = apply { listeners += listener }
        fun build() = Transformer(listeners.toList(), dataSourceFactory)
    }

    private val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    private val cancelled = AtomicBoolean(false)
    @Volatile private var progress = -1
    @Volatile private var running = false

    fun start(mediaItem: MediaItem, path: String) =
        export(Composition.Builder(EditedMediaItemSequence.withAudioAndVideoFrom(listOf(EditedMediaItem.Builder(mediaItem).build()))).build(), path)

    /**
     * The old file path is ignored and the export starts over, while the real resume reuses what
     * the old output already holds.
     */
    fun resume(composition: Composition, outputFilePath: String, @Suppress("UNUSED_PARAMETER") oldFilePath: String) =
        export(composition, outputFilePath)

    /**
     * The flag is never cleared, so after a cancel every later export on this Transformer stops at
     * its first read; the real Transformer can start a new export after a cancel.
     */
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
        val item = composition.sequences.first().editedMediaItems.first().mediaItem.localConfiguration
            ?: throw IllegalStateException("The media item has no URI")
        // There is no check for an export already running, whereas the real start throws
        // IllegalStateException in that case.
        running = true
        Thread {
            try {
                FileOutputStream(File(path)).use { output ->
                    val parts = if (Util.inferContentTypeForUriAndMimeType(item.uri, item.mimeType) == C.CONTENT_TYPE_HLS) {
                        segments(item)
                    } else {
                        listOf(DataSpec(item.uri))
                    }
                    val buffer = ByteArray(8192)
                    parts.forEachIndexed { index, spec ->
                        val source = dataSourceFactory.createDataSource()
                        try {
                            val length = source.open(spec)
                            var copied = 0L
                            while (true) {
                                if (cancelled.get()) return@Thread
                                val read = source.read(buffer, 0, buffer.size)
                                if (read == C.RESULT_END_OF_INPUT) break
                                output.write(buffer, 0, read)
                                copied += read
                                val part = if (length > 0) copied.toFloat() / length else 0f
                                progress = ((index + part) * 100 / parts.size).toInt()
                            }
                        } finally {
                            DataSourceUtil.closeQuietly(source)
                        }
                    }
                }
                handler.post { if (!cancelled.get()) listeners.forEach { it.onCompleted(composition, ExportResult()) } }
            } catch (e: Exception) {
                handler.post {
                    if (!cancelled.get()) listeners.forEach { it.onError(composition, ExportResult(), ExportException(e.message, e)) }
                }
            } finally {
                running = false
            }
        }.start()
    }

    /** The chosen stream's media segments, in playlist order. */
    private fun segments(item: MediaItem.LocalConfiguration): List<DataSpec> {
        var playlist = parse(item.uri)
        if (playlist is HlsMultivariantPlaylist) {
            val variants = if (item.streamKeys.isEmpty()) playlist.variants else playlist.copy(item.streamKeys).variants
            playlist = parse(variants.maxBy { it.format.bitrate }.url)
        }
        val media = playlist as HlsMediaPlaylist
        return media.segments.map {
            DataSpec.Builder().setUri(UriUtil.resolveToUri(media.baseUri, it.url))
                .setPosition(it.byteRangeOffset).setLength(it.byteRangeLength).build()
        }
    }

    private fun parse(uri: Uri): HlsPlaylist {
        val source = dataSourceFactory.createDataSource()
        try {
            source.open(DataSpec(uri))
            val text = DataSourceUtil.readToEnd(source)
            return HlsPlaylistParser().parse(source.uri ?: uri, text.inputStream())
        } finally {
            DataSourceUtil.closeQuietly(source)
        }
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
