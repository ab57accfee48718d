/*
 * Serves progress as a flow of byte arrays produced on the IO dispatcher. Signing out resets the
 * sync repository's account state, clears stored account data, and releases the primary watch
 * session and then each secondary one.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

public class SessionCloser(
    private val watchSession: SessionState,
    private val scope: AccountProvider,
    private val syncRepository: CloudSyncRepository2
) : SessionController {

    override fun collectProgress(key: String, secondaryKey: String?): Flow<ByteArray?> {
        return flow(ProgressFlowProducer(null, this, key, secondaryKey)).flowOn(Dispatchers.IO)
    }

    override suspend fun signOut() {
        val repository = syncRepository
        repository.accountVersion.incrementAndGet()
        // An auth session still in flight is cancelled before the current account is cleared and
        // the sync state is reset.
        repository.authSession?.cancel(CancellationException("Signed out"))
        repository.currentAccount = null
        repository.syncState.value = BackupUiState2()
        scope.updateData(ClearAccountData())
        release(watchSession.primary)
        for (child in watchSession.secondary) {
            release(child)
        }
    }
}
