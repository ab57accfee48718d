/*
 * Runs one of three account-data tasks picked by kind, casting the untyped started and ky to
 * whatever that task needs.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RestoreBackupJob(
    private val started: Any, // BackupManager | CloudSyncApi | BackupManagerDb
    private val kx: Long, // checked against the account state for kinds 0 and 2
    private val ky: Any,    // backup Uri | preference key | ids to hide
    private val kind: Byte  // 0 = restore backup, 1 = store update, else = hide from watch history
) : suspend () -> Any? {

    /**
     * Builds a kind 1 job, reordering arguments so kx and the key land in their matching fields.
     */
    constructor(api: CloudSyncApi, key: PreferenceKey, kx: Long) : this(api, kx, key, 1)

    override suspend fun invoke(): Any? = when (kind.toInt()) {
        0 -> {
            val e = started as BackupManager
            // A restore whose account state is no longer current for kx throws
            // IllegalStateException instead of running.
            if (!e.accountState.isCurrent(kx)) {
                error("Account data is changing. Please restore the backup again after it finishes.")
            }
            val a = CompletionListener(e, ky as Uri?, null)
            withContext(Dispatchers.IO, a)
        }
        1 -> {
            val cs = started as CloudSyncApi
            cs.store.update(ky as PreferenceKey, StyleDispatchLambda(8, kx))
        }
        else -> {
            val d = started as BackupManagerDb
            // Unlike kind 0, a stale account state here is skipped silently and the job still
            // returns Unit.
            if (d.accountState.isCurrent(kx)) {
                val libraryRepository = d.dao
                @Suppress("UNCHECKED_CAST")
                val urls = (ky as List<String>).map { KeyRef(it) }
                libraryRepository.hideFromWatchHistory(urls)
            }
            Unit
        }
    }
}
