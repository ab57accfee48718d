/*
 * Reacts to account changes for as long as the coroutine that launched it keeps running.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The cloud-sync start the Application launches once on the repository's scope (no file in the first commit; kind 5 is
 * the only one called): it follows the signed-in account, and each change goes to WorkspaceSyncJob's workspaceSync
 * (signed out: the workspace's refresh time is cleared; signed in: sync now, or the one-time cloud refresh when that fails).
 */
internal class CloudSyncTask(private val repository: CloudSyncRepository, completion: Continuation<Any?>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The guest account maps to null, the signed-out case. distinctUntilChanged skips repeated
        // ids, so a sequence a, a, guest makes two calls: one for a, then one for null.
        repository.sessions.data.map { it.accountId.takeUnless { id -> id == "guest" } }.distinctUntilChanged()
            .collect { repository.workspaceSync(it) }
    }
}
