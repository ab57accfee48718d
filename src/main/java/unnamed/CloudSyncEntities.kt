package unnamed

// Rows of the cloud_sync_* tables, shaped as SolteTorDatabase_Impl creates them and
// CloudSyncDao_Impl binds and reads them (no files in the first commit).

data class CloudSyncEntry(
    @JvmField val key: String,
    @JvmField val recordJson: String,
    @JvmField val conflictJson: String?,
)

data class CloudSyncWorkspace(
    @JvmField val id: Int,
    @JvmField val owner: String?,
    @JvmField val uploadsAllowed: Boolean,
    @JvmField val replacementOwner: String?,
    @JvmField val pendingPreferencesJson: String?,
    @JvmField val lastUploadedAt: Long?,
    @JvmField val lastRefreshedAt: Long?,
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
