/*
 * Refreshes stale cache entries from two remote sources while holding the shared data source,
 * returning true only when the pass finishes. It reads one snapshot of the cache, picks the
 * entries whose age exceeds their TTL, and fetches fresh values for them. Entries with a positive
 * count are fetched in batches, the rest one at a time. Each result is written with the current
 * time. The data source is released on every exit path.
 */
package unnamed

import java.util.concurrent.CancellationException

class CacheSyncCoroutine(
    private val source: SyncContext,
    private val entries: List<CacheItem>,
) {
    suspend fun run(): Boolean {
        source.dataSource.acquire()
        try {
            val currentTime = System.currentTimeMillis()
            val cacheMap = source.cacheStore.flow.first()

            // Later entries with the same key are dropped, so only the first is checked and
            // fetched.
            val uniqueEntries = entries.distinctBy { it.key() }

            // Entries with a known value stay fresh for 30 days, the rest for 6 hours.
            val expiredEntries = uniqueEntries.filterNot { entry ->
                val cacheEntry = cacheMap[entry.key()]
                val ttl = if (cacheEntry?.value?.number() != null) {
                    2592000000L
                } else {
                    21600000L
                }
                // An entry stamped later than now counts as expired, so it is fetched again.
                cacheEntry != null && currentTime >= cacheEntry.time && currentTime - cacheEntry.time < ttl
            }

            if (expiredEntries.isEmpty()) {
                return true
            }

            // lastSyncTime is a wait-until time set from a TaskException, and no fetching happens
            // before it.
            if (currentTime < source.lastSyncTime) {
                return false
            }

            val (malBased, nonMalBased) = expiredEntries.partition { it.count > 0 }

            // For example, 120 entries make requests of 50, 50 and 20, and each batch is stored
            // before the next one starts.
            for (batch in malBased.chunked(50)) {
                val malIds = batch.map { it.count }
                val results = source.mediaSync.fetchReleaseDates(malIds)
                val updates = mutableMapOf<String, CacheEntry>()
                for (entry in batch) {
                    // An id missing from the results keeps its old value but still gets a fresh
                    // timestamp.
                    val value = results[entry.count] ?: cacheMap[entry.key()]?.value
                    updates[entry.key()] = CacheEntry(value, currentTime)
                }
                source.cacheStore.store(updates)
            }

            for (entry in nonMalBased) {
                val result = source.remoteApi.fetchInfo(entry.lookupId())
                // A not-found result still stores an entry instead of aborting the pass.
                val shouldContinue =
                    result.errorCode == ErrorCode.NOT_FOUND || (result.success && result.data != null)
                if (!shouldContinue) {
                    // Entries already stored by earlier batches or loop steps stay written.
                    return false
                }
                val info = result.data
                val value = SyncContext.toValue(info?.startDate) ?: cacheMap[entry.key()]?.value
                source.cacheStore.store(mapOf(entry.key() to CacheEntry(value, currentTime)))
            }

            return true
        } catch (e: CancellationException) {
            // Rethrown so cancellation is not reported as false, and the finally block still
            // releases the data source.
            throw e
        } catch (e: TaskException) {
            source.lastSyncTime = e.result
            return false
        } catch (_: Exception) {
            return false
        } finally {
            source.dataSource.release()
        }
    }
}
