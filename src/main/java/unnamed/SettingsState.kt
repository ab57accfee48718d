package unnamed

/**
 * The cloud sync state the settings view model shows (PlayerState.syncState; CloudSyncRepository2 keeps it):
 * the nine fields in the order the callers' copy and the R8 reads (`b` = a cloud backup exists, `e` = a
 * navigation reset is due) give.
 */
data class SettingsState(
    @JvmField val accountId: String? = null,
    @JvmField val hasCloudBackup: Boolean = false,
    @JvmField val hasLocalData: Boolean = false,
    @JvmField val needsCleanResync: Boolean = false,
    @JvmField val triggered: Boolean = false,
    @JvmField val cloudRevision: Long? = null,
    @JvmField val lastSyncedAt: Long? = null,
    @JvmField val entryCount: Int = 0,
    @JvmField val restoreAccountId: String? = null,
    /** The repository's last upload (CloudSyncRepository). */
    @JvmField val lastUploadedAt: Long? = null,
    /** The entries changed on both sides since the last sync, waiting for keep local / keep cloud. */
    @JvmField val conflictCount: Int = 0,
) {
    /** The callers' `new SettingsState(null, 511)`: every field at its default. */
    constructor(marker: Any?, mask: Int) : this()
}
