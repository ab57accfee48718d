package unnamed

/**
 * The cloud sync state the repository publishes (no file in the first commit; the members WorkspaceSyncJob and
 * syncNow use): the account being synced, whether it has a cloud backup, its last upload and the last refresh.
 */
data class SettingsState(
    val accountId: String? = null,
    val hasCloudBackup: Boolean = false,
    val lastUploadedAt: Long? = null,
    val lastSyncedAt: Long? = null,
)
