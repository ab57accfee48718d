/*
 * Runs a cloud sync for one account as a WorkManager job. The account comes from the "owner"
 * input: if it is missing the work fails, and if it is not the current account the work ends
 * without syncing. Exceptions from syncNow decide between retry and failure.
 */
package com.soltetor.repository.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import org.koin.core.context.GlobalContext
import unnamed.UserPreferences as AccountProvider
import unnamed.BackupException
import unnamed.CloudSyncRepository as CloudSyncRepository2

class CloudRefreshWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val koin = GlobalContext.get()
        val targetAccountId = inputData.getString("owner")
            ?: return Result.failure()

        // Only refresh while the requested account is the current one.
        val currentSession = koin.get<AccountProvider>().data.first()
        // Returning success means a request for an account that is no longer current ends quietly
        // and is not retried.
        if (currentSession.accountId != targetAccountId) {
            return Result.success()
        }

        return try {
            koin.get<CloudSyncRepository2>().syncNow()
            Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: BackupException) {
            when {
                // Statuses 401, 403 and 404 fail at once. Other backup errors are retried while
                // runAttemptCount is below 4, which allows up to five attempts.
                e.statusCode in listOf(401, 403, 404) -> Result.failure()
                runAttemptCount < MAX_RETRIES -> Result.retry()
                else -> Result.failure()
            }
        } catch (e: Exception) {
            if (runAttemptCount < MAX_RETRIES) {
                Result.retry()
            } else {
                Result.failure()
            }
        }
    }

    companion object {
        private const val MAX_RETRIES = 4
    }
}
