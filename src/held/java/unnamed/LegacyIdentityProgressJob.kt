/*
 * Promotes the legacy identity for key and index first, then reads watch progress for that
 * version, turning it into button content or null when none exists.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class LegacyIdentityProgressJob(
    private val owner: BackupManagerDb,
    private val key: String,
    private val index: Int,
    private val version: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val dao = owner.dao
        dao.promoteLegacyIdentity(key, index)
        val progress = dao.getProgress(key, index, version) as WatchProgress?
        return if (progress != null) ButtonContent.fromProgress(progress) else null
    }
}
