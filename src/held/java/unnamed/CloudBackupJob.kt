/*
 * Runs one cloud backup or restore action for the signed-in account while holding the repository's
 * sync mutex. It reads the session before and after taking the lock, and may reset the shared
 * transaction runner. Progress and errors are published through syncState. The running coroutine
 * job is kept as activeJob until the action ends.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

private class CloudBackupJob(
    private val repository: CloudSyncRepository,
    private val forceSignIn: Boolean,
    private val action: suspend (String, Long) -> Unit,
) {
    /**
     * Throws CloudSyncException with status 401 before locking when forceSignIn is set and nobody
     * is signed in. Otherwise the action receives the user id and the accountVersion read just
     * before it starts.
     */
    suspend operator fun invoke() {
        val accountId = repository.authSession.data.first().currentUserId
        if (forceSignIn && accountId == null) {
            throw CloudSyncException(
                message = "Sign in to restore your cloud backup.",
                statusCode = 401
            )
        }

        val mutex = repository.syncMutex
        mutex.lock()
        try {
            // Read the session again under the lock to notice a sign-out or account switch
            val userId = repository.authSession.data.first().currentUserId?.takeUnless { it.isBlank() }
            // A blank id read under the lock becomes null, so a blank first read compared with it
            // counts as a change and cancels the job. With no user on both reads the job returns
            // quietly.
            if (userId != accountId) {
                throw CancellationException("The signed-in account changed")
            }
            if (userId == null) {
                return
            }

            // Stored so other code can reach this run; the finally below clears it only if no
            // later run has replaced it.
            val job = coroutineContext[Job]
            repository.activeJob = job

            val startAccountVersion = repository.accountVersion.get()
            val state = repository.dao.workspace() ?: WorkspaceState()
            // Worked case: stored currentUserId "a", lastUserId "b" and userId "b" give false;
            // every other combination gives true.
            val accountChanged = !(state.currentUserId != userId && state.lastUserId == userId)
            val clearTransactions = forceSignIn || accountChanged
            if (clearTransactions) {
                val transactionRunner = repository.transactionRunner
                // Holding the runner's monitor keeps the generation bump, the loaded flag and the
                // entry clearing together for any code that synchronizes on the same object.
                synchronized(transactionRunner) {
                    transactionRunner.generation += 1L
                    transactionRunner.loaded = false
                    transactionRunner.entries.clear()
                }
            }
            repository.syncState.update {
                it.copy(
                    currentUserId = userId,
                    isSyncing = true,
                    hasPendingTransactions = clearTransactions,
                    error = null
                )
            }

            try {
                action(userId, startAccountVersion)
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Exception) {
                val message = if (cause is CloudSyncException) cause.message
                else "Cloud backup could not be completed. Check your connection and try again."
                repository.syncState.update { it.copy(error = message) }
                throw cause
            } finally {
                if (repository.activeJob === job) {
                    repository.activeJob = null
                }
                // releaseAfterSync runs only when this run reset the runner. Afterwards
                // hasPendingTransactions stays true only when the account changed and an error was
                // recorded.
                if (clearTransactions) repository.transactionRunner.releaseAfterSync()
                repository.syncState.update {
                    it.copy(
                        isSyncing = false,
                        hasPendingTransactions = accountChanged && it.error != null
                    )
                }
            }
        } finally {
            // Releases the mutex even when the session checks or the action throw.
            mutex.unlock()
        }
    }
}
