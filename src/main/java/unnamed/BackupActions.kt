/*
 * Backup and sync actions that write a SearchViewModel's state flow and report each outcome
 * through backupMessage. load copies the stored backup settings into the state, and the restores
 * call it again afterwards. The busy flags guard each action: a call made while one of its kind
 * runs returns at once. backUpNow and restoreFromCloud suspend until their work ends. The other
 * actions launch in viewModelScope and return immediately. Restores share one helper that sets
 * isRestoring and turns a failure into the message. Conflict resolution and sync now share
 * isSyncing.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.soltetor.android.R
import com.soltetor.model.backup.BackupFrequency
import com.soltetor.repository.backup.BackupWorker
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The settings view model's backup members the Backup route binds (ComposeSectionLambda case 10: the frequency, back up
 * now and cloud restore of ShowDialogTask, the file restore of TaggedLambda3, keep local / keep cloud; their bodies have
 * no file in the first commit; its setIncludeAnimeList and setSaveLocalBackup are Reference2 kinds 12 and 13).
 * Running work shows in the state (isBackingUp, isRestoring, isSyncing) and its outcome in backupMessage.
 */
object BackupActions {
    /**
     * Lets the actions write the view model's state. It relies on uiState being a MutableStateFlow
     * at runtime; the element type is not checked.
     */
    private val SearchViewModel.state get() = uiState as MutableStateFlow<PlayerState>

    /**
     * The backup settings as stored, into the state: the route runs it on entry and after a restore (the collectors of
     * the list and local-copy settings have no file in the first commit; StateCollector kind 23 reads the frequency once).
     */
    @JvmStatic suspend fun load(vm: SearchViewModel) {
        val prefs = vm.notifications
        val frequency = prefs.backupFrequency()
        val includeAnimeList = prefs.includeAnimeList()
        val saveLocalBackup = prefs.saveLocalBackup()
        // The three values are read first and then applied in one update, so the state never shows
        // a mix of old and new settings.
        vm.state.update { it.copy(backupFrequency = frequency, includeAnimeList = includeAnimeList, saveLocalBackup = saveLocalBackup) }
    }

    /** The frequency is saved and the periodic work follows it (BackupScheduleJob also cancels the legacy cloud work). */
    @JvmStatic fun setBackupFrequency(vm: SearchViewModel, frequency: BackupFrequency) {
        // The state changes first so the route shows the new choice at once. Rescheduling runs on
        // IO without waiting, and nothing reports its failure here.
        vm.state.update { it.copy(backupFrequency = frequency) }
        vm.viewModelScope.launch(Dispatchers.IO) { BackupScheduleJob().runPeriodicBackup(frequency, vm.appPreferences) }
    }

    /** Back up now (ShowDialogTask kind 0): one BackupWorker run (its notification); the file name it hands back, or its failure, is the message. */
    @JvmStatic suspend fun backUpNow(vm: SearchViewModel) {
        // A second tap while a backup runs is ignored and leaves the current message as it is.
        if (vm.state.value.isBackingUp) return
        // Clears the previous outcome so the route does not show a stale message while the work
        // runs.
        vm.state.update { it.copy(isBackingUp = true, backupMessage = null) }
        val context = vm.appPreferences.context
        val workManager = WorkManager.getInstance(context)
        val request = OneTimeWorkRequestBuilder<BackupWorker>().build()
        workManager.enqueue(request)
        // Suspends until the work reaches a finished state (succeeded, failed or cancelled). Null
        // infos are skipped, so the !! only narrows the type.
        val info = workManager.getWorkInfoByIdFlow(request.id).first { it != null && it.state.isFinished }!!
        val fileName = info.outputData.getString(BackupWorker.BACKUP_FILE_NAME_KEY)
        // Any unsuccessful end gives the failure text. A success without a file name gives the
        // cloud text. A success with a name, for example "SolteTor_backup_x.json", gives the text
        // with that name.
        val message = when {
            info.state != WorkInfo.State.SUCCEEDED -> context.getString(R.string.backup_notification_failed_text)
            fileName == null -> context.getString(R.string.backup_notification_complete_cloud)
            else -> context.getString(R.string.backup_notification_complete_text, fileName)
        }
        // Only a successful run moves lastBackupAt; after a failure or cancellation the earlier
        // time stays.
        val done = if (info.state == WorkInfo.State.SUCCEEDED) System.currentTimeMillis() else null
        vm.state.update { it.copy(isBackingUp = false, backupMessage = message, lastBackupAt = done ?: it.lastBackupAt) }
    }

    /** Restore from a local file (CompletionListener, RestoreBackupJob kind 0): the list, progress and settings come back. */
    @JvmStatic fun restoreFromFile(vm: SearchViewModel, resources: Resources, uri: Uri) {
        vm.viewModelScope.launch {
            restore(vm, resources) {
                // The listener runs on IO. load is then called because a restore can change the
                // backup settings shown. The count is list plus progress, so 12 anime and 40
                // progress rows give 52, with 0 as the second argument.
                val result = withContext(Dispatchers.IO) { CompletionListener(vm.appPreferences, uri, null).invoke(this) }
                load(vm)
                resources.getString(R.string.backup_restore_complete, result.animeCount + result.watchProgressCount, 0)
            }
        }
    }

    /** Runs one restore at a time; its message, or the failure's, is the outcome the route shows. */
    private suspend fun restore(vm: SearchViewModel, resources: Resources, block: suspend () -> String) {
        // Shared by both restores, so a file restore and a cloud restore never run together from
        // these actions.
        if (vm.state.value.isRestoring) return
        vm.state.update { it.copy(isRestoring = true, backupMessage = null) }
        val message = try {
            block()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine ends as cancelled instead of
            // showing a message.
            throw e
        } catch (e: Exception) {
            // Other failures become the message, or the generic text when the exception has none.
            e.message ?: resources.getString(R.string.something_went_wrong)
        }
        // Success and failure both end here, with the block's string or the failure text as the
        // message.
        vm.state.update { it.copy(isRestoring = false, backupMessage = message) }
    }

    /**
     * Restore from the cloud (ShowDialogTask kind 1, after the route's confirmation): the local list, progress and synced
     * settings are replaced by the account's cloud data; the restored count, or the failure, is the message.
     */
    @JvmStatic suspend fun restoreFromCloud(vm: SearchViewModel) {
        val resources = vm.appPreferences.context.resources
        restore(vm, resources) {
            val repository = vm.auth
            withContext(Dispatchers.IO) {
                // The owner is the accountId of the currently stored session, read once before the
                // restore starts.
                val owner = repository.sessions.data.first().accountId
                val version = repository.accountVersion.get()
                // The cloud restore runs inside the repository's runSync with true.
                repository.runSync(true) { repository.restoreFromCloud(owner, version, true) }
            }
            load(vm)
            // The count is read from the sync state after the restore, so an entryCount of 30
            // gives "30" in the message.
            resources.getString(R.string.backup_restore_complete, repository.syncState.value.entryCount, 0)
        }
    }

    /** Keep local / keep cloud for the entries changed on both sides; the sync state follows (no conflict left). */
    @JvmStatic fun resolveCloudConflicts(vm: SearchViewModel, keepLocal: Boolean) {
        // Uses the same isSyncing flag as syncNow, so conflict resolution and a manual sync from
        // these actions never overlap.
        if (vm.state.value.isSyncing) return
        vm.state.update { it.copy(isSyncing = true, backupMessage = null) }
        vm.viewModelScope.launch {
            try {
                vm.auth.resolveConflicts(keepLocal)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failure without a message sets backupMessage to null, which shows nothing.
                vm.state.update { it.copy(backupMessage = e.message) }
            } finally {
                // Runs on success, failure and cancellation alike, so the flag is never left set
                // by this action.
                vm.state.update { it.copy(isSyncing = false) }
            }
        }
    }

    /** Sync now: StateCollector's one-off sync (kinds 29 and up) on the cloud sync repository; its state follows. */
    @JvmStatic fun syncNow(vm: SearchViewModel) {
        // Unlike resolveCloudConflicts, the old backupMessage is kept here. A failure has no
        // catch, so it leaves the launched coroutine after finally clears the flag.
        if (vm.state.value.isSyncing) return
        vm.state.update { it.copy(isSyncing = true) }
        vm.viewModelScope.launch {
            try {
                StateCollector(vm, null, 29).invoke(null)
            } finally {
                vm.state.update { it.copy(isSyncing = false) }
            }
        }
    }
}
