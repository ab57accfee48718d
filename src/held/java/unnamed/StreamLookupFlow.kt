/*
 * Emits lookup results for a normalized query from a cache: a cached entry is shown first and,
 * unless it is fresh, a new fetch follows. Cacheable queries are fetched under the cache lock and
 * rechecked inside it, so concurrent callers reuse one fresh result.
 */
package unnamed

class StreamLookupFlow(
    private val query: String,
    private val cache: ResultCache,
) : suspend (FlowCollector2<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector2<Any?>) {
        val normalized = ViewUtils.normalizeQuery(query)
        val limit = MathUtil.clamp(8, 1, 10)
        if (normalized.isCacheable()) {
            // Cacheable queries wait for the cache warmup before reading, so an entry being loaded
            // is not missed.
            cache.warmup.join()
        }
        val cached = cache.getEntry(normalized)
        if (cached != null) {
            collector.emit(PlaybackStateActive(cached.items.take(limit)))
            if (ResultCache.isFresh(cached, normalized, limit)) {
                return
            }
        } else {
            collector.emit(PlaybackStateLoading)
        }
        val result: PlaybackState = if (!normalized.isCacheable()) {
            cache.fetchItems(normalized, limit)
        } else {
            cache.lock.lock()
            try {
                // Another caller may have filled the cache while we waited for the lock
                val entry = cache.getEntry(normalized)
                if (entry != null && ResultCache.isFresh(entry, normalized, limit)) {
                    PlaybackStateActive(entry.items.take(limit))
                } else {
                    cache.fetchItems(normalized, limit)
                }
            } finally {
                cache.lock.unlock()
            }
        }
        // An error is emitted only when nothing cached was shown, so stale cached items stay on
        // screen; idle and loading results emit nothing.
        when (result) {
            is PlaybackStateActive -> collector.emit(result)
            is PlaybackStateError -> if (cached == null) {
                collector.emit(result)
            }
            is PlaybackStateIdle, PlaybackStateLoading -> {}
        }
    }

}
