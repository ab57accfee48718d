/*
 * Runs a user-started backup as a WorkManager job and reports progress through one notification
 * that each post replaces. doWork first posts an ongoing "running" notification, gets
 * BackupManager from Koin and turns its result into success, retry or failure.
 * showBackupNotification creates the low-importance channel when it is absent and posts under a
 * fixed id. Retries happen only while runAttemptCount is below MAX_RETRIES, and the running
 * notification is cancelled before each retry so it does not stay up during backoff.
 */
package com.soltetor.repository.backup

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.soltetor.android.R
import java.util.concurrent.CancellationException
import org.koin.core.context.GlobalContext
import unnamed.BackupManager

class BackupWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        showBackupNotification(
            title = applicationContext.getString(R.string.backup_notification_running_title),
            text = applicationContext.getString(R.string.backup_notification_running_text),
            ongoing = true,
        )

        return try {
            // The worker takes only a context and parameters, so the manager is looked up in
            // Koin's global container at run time.
            val backupManager = GlobalContext.get().get<BackupManager>()
            val backupResult = backupManager.backupWithLock(isAutomatic = false)

            // A non-null errorMessage means failure. With MAX_RETRIES = 2, a retryable error is
            // retried on attempts 0 and 1, and attempt 2 ends in failure with the error text
            // shown.
            backupResult.errorMessage?.let { errorText ->
                if (backupResult.retryable && runAttemptCount < MAX_RETRIES) {
                    NotificationManagerCompat.from(applicationContext).cancel(BACKUP_NOTIFICATION_ID)
                    Result.retry()
                } else {
                    showBackupNotification(
                        title = applicationContext.getString(R.string.backup_notification_failed_title),
                        text = errorText,
                        ongoing = false,
                    )
                    Result.failure()
                }
            } ?: run {
                val backupFileName = backupResult.fileName
                // Picks the completion text: both cloud and a local file, cloud only, or the local
                // file name formatted into the message.
                val completionText = if (backupResult.cloudBackedUp) {
                    if (backupFileName != null) {
                        applicationContext.getString(R.string.backup_notification_complete_both)
                    } else {
                        applicationContext.getString(R.string.backup_notification_complete_cloud)
                    }
                } else {
                    applicationContext.getString(R.string.backup_notification_complete_text, backupFileName)
                }

                showBackupNotification(
                    title = applicationContext.getString(R.string.backup_notification_complete_title),
                    text = completionText,
                    ongoing = false,
                )

                // The file name, which may be null, goes into the output data under
                // BACKUP_FILE_NAME_KEY so observers of this work can read it.
                Result.success(workDataOf(BACKUP_FILE_NAME_KEY to backupFileName))
            }
        } catch (e: CancellationException) {
            // Cancellation clears the running notification and is rethrown, so the job is seen as
            // stopped and not turned into a failure result.
            NotificationManagerCompat.from(applicationContext).cancel(BACKUP_NOTIFICATION_ID)
            throw e
        } catch (e: Exception) {
            // Unexpected exceptions get the same retry budget as retryable errors, but show a
            // generic failure text once that budget is used up.
            if (runAttemptCount < MAX_RETRIES) {
                NotificationManagerCompat.from(applicationContext).cancel(BACKUP_NOTIFICATION_ID)
                Result.retry()
            } else {
                showBackupNotification(
                    title = applicationContext.getString(R.string.backup_notification_failed_title),
                    text = applicationContext.getString(R.string.backup_notification_failed_text),
                    ongoing = false,
                )
                Result.failure()
            }
        }
    }

    /**
     * The POST_NOTIFICATIONS grant is checked at runtime below, which is why the lint warning is
     * suppressed.
     */
    @SuppressLint("MissingPermission")
    fun showBackupNotification(
        title: String,
        text: String,
        ongoing: Boolean,
    ) {
        val notificationManager = applicationContext.getSystemService(NotificationManager::class.java)!!

        // The channel is created only when it is missing, so repeated calls reuse the existing
        // one.
        if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                applicationContext.getString(R.string.backup_notification_channel_name),
                NotificationManager.IMPORTANCE_LOW,
            ).apply {
                description = applicationContext.getString(R.string.backup_notification_channel_description)
            }
            notificationManager.createNotificationChannel(channel)
        }

        // Before Android 13 no runtime permission is needed. From 13 on, without the grant no
        // notification is posted and nothing is reported.
        if (
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val launchIntent = applicationContext.packageManager
                .getLaunchIntentForPackage(applicationContext.packageName)
            // Tapping opens the app's launch activity. If the package has no launch intent, the
            // notification has no tap action. FLAG_UPDATE_CURRENT refreshes any existing
            // PendingIntent for request code 0.
            val contentIntent = launchIntent?.let { intent ->
                PendingIntent.getActivity(
                    applicationContext,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
            }

            // setOnlyAlertOnce keeps replacements under the same id from alerting again. Ongoing
            // notifications can't be swiped away, and final ones auto-cancel when tapped.
            val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.backup)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOnlyAlertOnce(true)
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing)
                .setContentIntent(contentIntent)
                .build()

            // Errors from posting are swallowed, so a notification problem cannot change the
            // work's result.
            runCatching {
                NotificationManagerCompat.from(applicationContext)
                    .notify(BACKUP_NOTIFICATION_ID, notification)
            }
        }
    }

    companion object {
        const val BACKUP_FILE_NAME_KEY = "backup_file_name"

        private const val CHANNEL_ID = "soltetor_backup"
        /**
         * Every post and cancel in this worker uses this id, so there is only ever one backup
         * notification.
         */
        private const val BACKUP_NOTIFICATION_ID = 4201
        private const val MAX_RETRIES = 2
    }
}
