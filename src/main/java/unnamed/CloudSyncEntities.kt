/*
 * Plain row and result holders for cloud sync. They carry an entry's stored record and conflict as
 * JSON text, the workspace's owner and upload state, removals by owner and local key, and the
 * merge and plan results passed between sync steps.
 */
package unnamed

// Rows of the cloud_sync_* tables, shaped as SolteTorDatabase_Impl creates them and
// CloudSyncDao_Impl binds and reads them (no files in the first commit).

data class CloudSyncEntry(
    @JvmField val key: String,
    @JvmField val recordJson: String,
    @JvmField val conflictJson: String?,
)

/**
 * Every field has a default, so CloudSyncWorkspace() is an empty workspace: id 0, no owner,
 * uploads off, never uploaded or refreshed.
 */
data class CloudSyncWorkspace(
    @JvmField val id: Int = 0,
    @JvmField val owner: String? = null,
    @JvmField val uploadsAllowed: Boolean = false,
    @JvmField val replacementOwner: String? = null,
    @JvmField val pendingPreferencesJson: String? = null,
    @JvmField val lastUploadedAt: Long? = null,
    @JvmField val lastRefreshedAt: Long? = null,
)

data class CloudSyncRemoval(
    @JvmField val owner: String,
    @JvmField val localKey: String,
)

/**
 * Merge3.merge's answer: the merged record, and [localWrote] when a field changed on both sides and the local value was
 * kept over the cloud's (a conflict).
 */
data class MergeResult(@JvmField val merged: CloudRecord, @JvmField val localWrote: Boolean)

/** SyncEntryMapper.buildPlan's answer: the list rows, the watch progress rows and the anime hidden from the history. */
data class SyncPlan(
    @JvmField val animeList: List<AnimeListItem>,
    @JvmField val watchProgress: List<WatchProgress>,
    @JvmField val hiddenWatchProgressIds: List<com.soltetor.local.entity.RemovedWatchProgress>,
)
