/*
 * Reads the library, episode and removed-episode lists from the manager's DAOs, and runs a
 * download action so that any thrown error becomes an ErrorValue. The two methods share no state.
 */
package unnamed

internal class ItemLoader {
    /** Reads the stored lists; the first one only when [includeLibrary] is set. */
    suspend fun loadAll(includeLibrary: Boolean, manager: BackupManager): OffsetResult {
        val library = if (includeLibrary) manager.libraryDao.getAllOnce() else emptyList()
        val episodes = manager.episodeDao.getAllOnce()
        val removed = manager.episodeDao.getAllRemovedOnce()
        return OffsetResult(library, episodes, removed)
    }

    suspend fun resolveOrError(
        strategy: DownloadAction,
        onFailure: suspend (Boolean) -> Int,
        flag: Boolean,
    ): EntryPair {
        val result: ActionResult = try {
            strategy.perform(true, onFailure)
        } catch (t: Throwable) {
            // The fallback calls onFailure with the caller's flag rather than true. Both paths
            // return an EntryPair whose second value is true.
            ErrorValue(t, onFailure(flag))
        }
        return EntryPair(result, true)
    }
}
