/*
 * Runs one bulk download as a WorkManager job: it reads a batch id from its input, looks the
 * download up through the BulkDownloadManager from Koin, and keeps a foreground notification up
 * while the download is preparing. Preparation is polled every 300 ms for up to 240 s, and the
 * notification is refreshed on each pass. Afterwards the manager is asked to retry the download,
 * unless the worker was stopped. Exceptions other than cancellation make WorkManager retry on
 * early runs and mark the download failed on later ones.
 */
package com.soltetor.download.data.bulk

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.soltetor.android.R
import kotlinx.coroutines.delay
import org.koin.core.context.GlobalContext
import unnamed.BulkDownloadManager
import unnamed.DownloadEntry
import unnamed.DownloadState4
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds

class BulkDownloadWorker(
    context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        // Without a batch id the job can never succeed, so it fails at once instead of retrying.
        val downloadId = inputData.getString(KEY_BATCH_ID) ?: return Result.failure()
        val manager = GlobalContext.get().get<BulkDownloadManager>()

        return try {
            // A download that is gone, or is no longer meant to continue in the background, ends
            // as success so WorkManager does not schedule the job again.
            val download = manager.getDownloadById(downloadId) ?: return Result.success()
            if (!download.shouldContinueInBackground) return Result.success()

            // Set before the wait so the long polling runs as a data-sync foreground service.
            setForeground(download.toForegroundInfo())
            val deadline = SystemClock.elapsedRealtime() + PREPARATION_TIMEOUT_MS
            var readyDownload = download

            // Poll until the download leaves the preparing state, the worker stops or time runs out
            while (
                !isStopped &&
                SystemClock.elapsedRealtime() < deadline
            ) {
                // Each pass replaces readyDownload with the manager's latest entry, and a null
                // result ends the job.
                readyDownload = manager.prepareDownload(downloadId) ?: return Result.success()
                if (readyDownload.id != downloadId || !readyDownload.shouldContinueInBackground) {
                    return Result.success()
                }

                setForeground(readyDownload.toForegroundInfo())
                // Waiting goes on only while the status is PREPARING and no items are counted yet.
                // Any other status, or a count above zero, breaks out. On timeout the last polled
                // entry is still retried.
                if (readyDownload.status == DownloadState4.PREPARING && readyDownload.itemsByEpisode <= 0) {
                    delay(PREPARATION_POLL_MS.milliseconds)
                } else {
                    break
                }
            }

            // A stopped worker skips the retry but still reports success.
            if (!isStopped) {
                manager.retryDownload(readyDownload)
            }
            Result.success()
        } catch (error: CancellationException) {
            // Rethrown so cancellation propagates instead of being treated as a failed attempt.
            throw error
        } catch (error: Exception) {
            // runAttemptCount starts at 0, so runs 0, 1 and 2 ask for a retry and run 3 marks the
            // download failed.
            if (runAttemptCount < MAX_PREPARATION_ATTEMPTS) {
                Result.retry()
            } else {
                manager.markFailed(downloadId)
                Result.failure()
            }
        }
    }

    fun DownloadEntry.toForegroundInfo(): ForegroundInfo {
        // Runs on every notification refresh, so the channel is registered before any notification
        // is posted.
        val notificationManager = applicationContext.getSystemService(NotificationManager::class.java)!!
        val channel = NotificationChannel(
            PREPARATION_CHANNEL_ID,
            applicationContext.getString(R.string.bulk_download_channel),
            NotificationManager.IMPORTANCE_LOW
        )
        notificationManager.createNotificationChannel(channel)

        // Tapping the notification opens the app's launch activity; with no launch intent, the
        // notification has no content intent.
        val launchIntent = applicationContext.packageManager
            .getLaunchIntentForPackage(applicationContext.packageName)
            ?.let { intent ->
                PendingIntent.getActivity(
                    applicationContext,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        // The stop action cancels this worker by its WorkManager id.
        val notification = NotificationCompat.Builder(applicationContext, PREPARATION_CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(request.animeTitle)
            .setContentText(
                applicationContext.getString(
                    R.string.bulk_download_progress,
                    progressPercent,
                    request.episodes.size
                )
            )
            .setProgress(request.episodes.size, progressPercent, false)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(launchIntent)
            .addAction(
                0,
                applicationContext.getString(R.string.bulk_download_stop),
                WorkManager.getInstance(applicationContext)
                    .createCancelPendingIntent(this@BulkDownloadWorker.id)
            )
            .build()

        // The entry id's hash is masked to 30 bits and offset, so the notification id stays
        // positive and at least 100000. For example, a hash of -1 gives 0x3fffffff + 100000 =
        // 1073841823, below Int.MAX_VALUE.
        return ForegroundInfo(
            (id.hashCode() and 0x3fffffff) + 100000,
            notification,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
        )
    }

    private companion object {
        const val KEY_BATCH_ID = "batch_id"
        const val PREPARATION_CHANNEL_ID = "bulk_download_preparation"
        const val PREPARATION_TIMEOUT_MS = 240_000L
        const val PREPARATION_POLL_MS = 300L
        const val MAX_PREPARATION_ATTEMPTS = 3
    }
}
