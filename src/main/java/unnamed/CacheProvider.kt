/*
 * Builds the image loader's memory cache or disk cache on demand, picking the builder from a byte
 * kind.
 */
package unnamed

import android.content.Context
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import okio.Path.Companion.toOkioPath

/** The image loader's lazy caches: kind 0 builds the memory cache, any other kind the disk cache (coil3 defaults). */
class CacheProvider<T>(private val context: Context, private val kind: Byte) : () -> T {
    /**
     * Unchecked cast: a kind paired with the wrong T fails only where the caller uses the cache.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind.toInt()) {
        0 -> MemoryCache.Builder().maxSizePercent(context).build()
        else -> DiskCache.Builder().directory(context.cacheDir.resolve("image_cache").toOkioPath()).build()
    } as T
}
