/*
 * Reschedules the periodic backup with WorkManager for a chosen frequency, then records that
 * frequency in the preferences. It first cancels a separate cloud-backup work and a notification.
 * It then cancels the periodic backup for NEVER or enqueues it with the UPDATE policy. The first
 * run goes at the next 09:00 local time, delayed further by a stored stagger when an account is
 * signed in. Each WorkManager call blocks on its result future, so every step finishes before the
 * next begins.
 */
package unnamed

import androidx.core.app.NotificationManagerCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import com.soltetor.model.backup.BackupFrequency
import com.soltetor.repository.backup.BackupWorker
import java.time.Duration
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first

internal class BackupScheduleJob {
    suspend fun runPeriodicBackup(frequency: BackupFrequency, manager: BackupManager) {
        val preferences = manager.backupPreferences
        val workManager = manager.workManager
        val context = manager.context
        workManager.cancelUniqueWork("soltetor_periodic_cloud_backup").result.get()
        NotificationManagerCompat.from(context).cancel(4202)
        if (frequency == BackupFrequency.NEVER) {
            workManager.cancelUniqueWork("soltetor_periodic_backup").result.get()
        } else {
            // Signed-in state decides both the extra delay and whether the work needs a network
            // connection.
            val isLoggedIn = manager.accountRepository.observeAccount().first().account != null
            val cloudDelay = if (isLoggedIn) preferences.getCloudStaggerMillis() else 0L
            val days = when (frequency) {
                // Cannot be reached, because NEVER is handled above; the branch only keeps the
                // when exhaustive.
                BackupFrequency.NEVER -> throw IllegalStateException("Never is not a periodic interval")
                BackupFrequency.DAILY -> 1L
                BackupFrequency.WEEKLY -> 7L
                // A month is taken as a fixed 30 days.
                BackupFrequency.MONTHLY -> 30L
            }
            val builder = PeriodicWorkRequest.Builder(BackupWorker::class.java, days, TimeUnit.DAYS)
            // Next run at 09:00 local time, today or tomorrow
            val now = ZonedDateTime.now()
            val todayAtNine = now.toLocalDate().atTime(9, 0).atZone(now.zone)
            // At exactly 09:00 the run moves to tomorrow. At 08:30 the delay is 30 minutes; at
            // 10:00 it is 23 hours, plus any cloud stagger.
            val nextRun = if (!todayAtNine.isAfter(now)) todayAtNine.plusDays(1) else todayAtNine
            val untilNextRun = Duration.between(now, nextRun).toMillis().coerceAtLeast(0L)
            builder.setInitialDelay(untilNextRun + cloudDelay, TimeUnit.MILLISECONDS)
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(if (isLoggedIn) NetworkType.CONNECTED else NetworkType.NOT_REQUIRED)
                .setRequiresBatteryNotLow(true)
                .setRequiresStorageNotLow(true)
                .build()
            builder.setConstraints(constraints)
            // R8 left `builder.d(TimeUnit.MINUTES)`: the backoff of a failed run (policy and delay chosen here).
            val request = builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.MINUTES).build()
            // UPDATE changes the spec of an already enqueued backup rather than adding a second
            // one.
            workManager.enqueueUniquePeriodicWork(
                "soltetor_periodic_backup",
                ExistingPeriodicWorkPolicy.UPDATE,
                request,
            ).result.get()
        }
        // Written last, so the frequency is stored only when none of the scheduling calls above
        // threw.
        preferences.setBackupFrequency(frequency.name)
    }
}
