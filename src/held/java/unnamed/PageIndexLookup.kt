/*
 * Scrolls the cache to targetId's item in items, or to index 0 when absent.
 */
package unnamed

internal suspend fun pageIndexLookup(cache: PageCache, items: List<DownloadInfo>, targetId: Int) {
    val pos = items.indexOfFirst { it.id == targetId }.takeIf { it >= 0 } ?: 0
    cache.dispatch(ScrollPriority.Default) {
        cache.snapToItem(pos, 0)
    }
}
