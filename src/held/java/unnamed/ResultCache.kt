/*
 * Caches search results per query in an access-ordered LRU map and publishes the blank-query
 * result as a StateFlow. fetchItems queries the remote API on the IO dispatcher and drops titles
 * that repeat after normalization. It then stores the list and, for a blank query, also saves it
 * through the syncer. A coroutine started at construction watches the syncer's pending queries and
 * refetches entries that are missing or stale. A mutex skips queries that arrive while one is
 * held, and a separate lock guards the map.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

internal class ResultCache(
    private val api: RemoteApi,
    private val settings: WatchListSyncer,
    private val scope: CoroutineScope,
) : CachedSource {
    private val updates = MutableStateFlow<List<AnimeListItem2>>(emptyList())

    override val state: StateFlow<List<AnimeListItem2>> = updates.asStateFlow()

    // Access-ordered map, so the least recently used entries come first
    private val entries = LruMap<String, CacheEntry>(16, 0.75f, true)
    private val lock = Any()
    private val tracker = RequestTracker()
    private val mutex = Mutex()

    init {
        scope.launch { observeUpdates() }
    }

    override fun getCachedItems(name: String): List<AnimeListItem2>? {
        val entry = getEntry(normalizeQuery(name))
        // 8.coerceIn(1, 10) is always 8, so at most eight cached items are returned.
        return entry?.items?.take(8.coerceIn(1, 10))
    }

    override suspend fun fetchItems(name: String, maxPreviews: Int): ResultCacheResult<List<AnimeListItem2>> {
        val result = flow { emitAll(api.search(name, maxPreviews)) }
            .flowOn(Dispatchers.IO)
            .first { it !is LoadingResult }
        if (result !is SuccessResult2) return result
        val raw = result.items ?: emptyList()
        val items = buildList {
            val seen = mutableSetOf<String>()
            // Only the first item for each normalized title is kept, and the preview limit applies
            // after this.
            raw.forEach { item -> if (seen.add(normalizeQuery(item.title))) add(item) }
        }.take(maxPreviews)
        // An empty result for a blank query keeps the earlier default list instead of overwriting
        // it with nothing.
        if (name.isBlank() && items.isEmpty()) {
            val cached = getEntry(name)
            return SuccessResult2(items = cached?.items?.take(maxPreviews) ?: emptyList())
        }
        val now = System.currentTimeMillis()
        putEntry(name, items, maxPreviews, now)
        if (name.isBlank()) {
            // Saved in the background, so the caller gets its result without waiting for the
            // write.
            scope.launch { settings.saveDefaults(items, now) }
        }
        return SuccessResult2(items = items)
    }

    internal fun getEntry(name: String): CacheEntry? = synchronized(lock) { entries[name] }

    private fun putEntry(name: String, items: List<AnimeListItem2>, maxPreviews: Int, timestamp: Long) {
        val e = CacheEntry(items, maxPreviews, timestamp)
        synchronized(lock) { entries[name] = e }
        // Only the blank-query entry drives the public state.
        if (name.isBlank()) {
            updates.value = items
        }
    }

    suspend fun prefetch() {
        flow { emit(fetchItems("", 10)) }.collect { }
    }

    private suspend fun observeUpdates() {
        settings.pendingRequests.collectLatest { query ->
            if (!mutex.tryLock()) return@collectLatest
            try {
                val entry = getEntry(query)
                // The fetch is skipped only when the cached entry holds at least ten previews and
                // is still within its lifetime.
                if (entry != null && isFresh(entry, query, 10)) return@collectLatest
                fetchItems(query, 10)
            } finally {
                mutex.unlock()
            }
        }
    }

    companion object {
        private fun isFresh(entry: CacheEntry, query: String, maxPreviews: Int): Boolean {
            // Blank queries live 15 minutes, others 5. An entry stored 6 minutes ago is fresh for
            // a blank query but stale for any other.
            val ttl = if (query.isBlank()) 15 * 60 * 1000L else 5 * 60 * 1000L
            val age = System.currentTimeMillis() - entry.timestampMillis
            // A negative age, from a clock set backwards, counts as stale.
            return entry.maxPreviews >= maxPreviews && age in 0L until ttl
        }
    }
}
