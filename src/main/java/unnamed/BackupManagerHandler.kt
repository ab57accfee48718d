/*
 * Turns every emission of the collected flow into a fresh schedule of the periodic backup, and
 * never reads the emitted value itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * StartupChecker's collector of the signed-in account (no file in the first commit; kind 3 is the only one called):
 * on each change the periodic backup is scheduled again at the saved frequency, since its network constraint and
 * cloud stagger depend on whether an account is signed in (BackupScheduleJob.runPeriodicBackup).
 */
class BackupManagerHandler(private val backup: BackupManager, completion: Continuation<Any?>?, private val kind: Byte) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Reads the saved frequency again on each emission, so the newest setting is used;
        // backupFrequency suspends on the DataStore read, which is why emit does the work here.
        BackupScheduleJob().runPeriodicBackup(backup.backupPreferences.backupFrequency(), backup)
    }
}
