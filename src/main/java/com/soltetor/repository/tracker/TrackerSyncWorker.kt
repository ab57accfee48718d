/*
 * Syncs trackers for the account named in the "owner" input as a WorkManager job. It retries
 * whenever syncTrackers returns true, times out or throws, and missing input ends the work
 * successfully.
 */
package com.soltetor.repository.tracker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.context.GlobalContext
import unnamed.AnimeDataSource

class TrackerSyncWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        val accountId = inputData.getString("owner")
            ?: return Result.success()

        return try {
            // A timed-out sync counts as true and is retried.
            val result = withTimeoutOrNull(480_000L.milliseconds) {
                // runInterruptible runs the blocking call so that the 480,000 ms (eight-minute)
                // timeout can interrupt its thread.
                runInterruptible {
                    GlobalContext.get().get<AnimeDataSource>().syncTrackers(accountId)
                }
            } ?: true

            // A true result from syncTrackers asks for another run, and false completes the work.
            if (result) Result.retry() else Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Other exceptions are always retried, with no attempt limit in this worker.
            Result.retry()
        }
    }
}
