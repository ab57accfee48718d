// Stand-in for media3-transformer's Composition and its parts (not served): they only carry the media items to the stand-in
// Transformer, and DefaultAssetLoaderFactory the DataSource.Factory that the media source factory given to it reads through.
package androidx.media3.transformer

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.util.BitmapLoader
import androidx.media3.common.util.Clock
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource

class Composition private constructor(val sequences: List<EditedMediaItemSequence>) {
    class Builder(private val sequence: EditedMediaItemSequence) {
        fun build() = Composition(listOf(sequence))
    }
}

class EditedMediaItemSequence private constructor(val editedMediaItems: List<EditedMediaItem>) {
    companion object {
        @JvmStatic
        fun withAudioAndVideoFrom(editedMediaItems: List<EditedMediaItem>) = EditedMediaItemSequence(editedMediaItems)
    }
}

class EditedMediaItem private constructor(val mediaItem: MediaItem) {
    class Builder(private val mediaItem: MediaItem) {
        fun build() = EditedMediaItem(mediaItem)
    }
}

class DefaultDecoderFactory private constructor() {
    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        fun build() = DefaultDecoderFactory()
    }
}

/**
 * The context, decoder factory, clock and bitmap loader are ignored here, whereas the real factory
 * builds its asset loaders from them; only the media source factory is kept, for its
 * DataSource.Factory.
 */
class DefaultAssetLoaderFactory(
    @Suppress("UNUSED_PARAMETER") context: Context,
    @Suppress("UNUSED_PARAMETER") decoderFactory: DefaultDecoderFactory,
    @Suppress("UNUSED_PARAMETER") clock: Clock,
    mediaSourceFactory: MediaSource.Factory,
    @Suppress("UNUSED_PARAMETER") bitmapLoader: BitmapLoader,
) {
    // The real asset loader plays the item through an ExoPlayer built on the media source factory; the stand-in has no muxer
    // for the demuxed samples, so it reads the bytes through the factory's DataSource.Factory (DefaultMediaSourceFactory keeps
    // it in a field with no getter).
    internal val dataSourceFactory = DefaultMediaSourceFactory::class.java.getDeclaredField("dataSourceFactory")
        .apply { isAccessible = true }.get(mediaSourceFactory) as DataSource.Factory
}
