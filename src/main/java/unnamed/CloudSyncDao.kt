/*
 * Declares the suspending storage operations for cloud sync: entry rows keyed by string, at most
 * one workspace, and removals tracked per owner, which are marked and later acknowledged by local
 * key.
 */
package unnamed

/** The cloud-sync DAO that CloudSyncDao_Impl (first commit) implements; no file in the first commit. */
interface CloudSyncDao {
    suspend fun upsert(entries: List<CloudSyncEntry>)

    suspend fun setWorkspace(workspace: CloudSyncWorkspace)

    suspend fun markRemovals(removals: List<CloudSyncRemoval>)

    suspend fun acknowledgeRemovals(owner: String, localKeys: List<String>)

    suspend fun clear()

    suspend fun clearRemovals()

    suspend fun workspace(): CloudSyncWorkspace?

    suspend fun animeEntries(): List<CloudSyncEntry>

    suspend fun entries(): List<CloudSyncEntry>

    suspend fun entries(keys: List<String>): List<CloudSyncEntry>

    suspend fun removals(owner: String): List<String>
}
