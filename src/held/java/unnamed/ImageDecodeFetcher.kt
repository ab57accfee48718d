/*
 * Produces a FetchResult along one of two paths chosen by the constructor. Kind 0 runs a
 * DecodeBlock on the IO dispatcher. Kind 1 decodes a bitmap with ImageDecoder and then closes the
 * given decoder. Both paths acquire the DecodeLock first and release it in finally, so the lock is
 * freed on failure too.
 */
package unnamed

import android.graphics.ImageDecoder

internal class ImageDecodeFetcher : ResultProducer {

    /**
     * Only the constructors set kind, to 0 or 1, and execute branches on it.
     */
    val kind: Byte
    val source: Any
    val options: Options
    val lock: DecodeLock
    /**
     * Holds the DecodeStrategy for kind 0 and the AutoCloseable decoder for kind 1.
     */
    val extra: Any

    // First constructor: image source with options, lock and decoding strategy
    constructor(source: DecodeSource, options: Options, lock: DecodeLock, extra: DecodeStrategy) {
        this.kind = 0
        this.source = source
        this.options = options
        this.lock = lock
        this.extra = extra
    }

    // Second constructor: platform decoder source that is closed after decoding
    constructor(source: ImageDecoder.Source, decoder: AutoCloseable, options: Options, lock: DecodeLock) {
        this.kind = 1
        this.source = source
        this.extra = decoder
        this.options = options
        this.lock = lock
    }

    override suspend fun execute(): FetchResult {
        return if (kind.toInt() == 0) {
            fetchFirst()
        } else {
            decodeSecond()
        }
    }

    private suspend fun fetchFirst(): FetchResult {
        lock.acquire()
        try {
            // The lock stays held until withContext returns, so it covers the whole blocking
            // decode.
            return withContext(Dispatchers2.IO, BlockingCall(DecodeBlock(this, 22), null, 17)) as FetchResult
        } finally {
            lock.release()
        }
    }

    private suspend fun decodeSecond(): FetchResult {
        lock.acquire()
        try {
            val closeable = extra as AutoCloseable
            // use closes the decoder whether decodeBitmap returns or throws, and this happens
            // before the lock is released.
            return closeable.use {
                // The flag goes into the header callback, and its value afterwards becomes
                // isSampled.
                val timing = Flag2()
                val bitmap = ImageDecoder.decodeBitmap(
                    source as ImageDecoder.Source,
                    HeaderDecodedCallback(this, timing, 1)
                )
                FetchResult(
                    dataSource = Bitmap2Holder(bitmap),
                    isSampled = timing.value
                )
            }
        } finally {
            lock.release()
        }
    }
}
