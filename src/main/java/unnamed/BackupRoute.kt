package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.soltetor.android.R
import com.soltetor.model.backup.BackupFrequency
import java.text.DateFormat
import java.util.Date

/**
 * The Backup route (ComposeSectionLambda case 10, which the navigation host's ScreenContentLambda kind 10 calls), as
 * the first commit's held BackupSettingsKt.BackupSettingsContent lays it out on the settings view model's state: the
 * status card (the last backup, or when signed in the last cloud sync, "Never" without one; back up now, sync now),
 * the backup settings (frequency, the local copy when signed in, the anime list, the location) and restore, each
 * restore after its confirmation. Back up now and a frequency other than never first ask for the notification
 * permission (the backup's notification); a denial shows backup_notification_permission_denied.
 * Signed in, restore from the cloud runs after its confirmation (ConfirmRestoreAction); when the last sync flagged
 * entries changed on both sides, the status card offers the conflict dialog: keep this device's data or the cloud's.
 */
@Composable
fun BackupRoute(viewModel: SearchViewModel, onBack: () -> Unit) {
    val context = LocalContext.current
    val state = viewModel.uiState.collectAsState().value as PlayerState
    val signedIn = state.visible
    val denied = stringResource(R.string.backup_notification_permission_denied)
    var afterPermission by remember { mutableStateOf<(() -> Unit)?>(null) }
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (!granted) Toast.makeText(context, denied, Toast.LENGTH_LONG).show()
        afterPermission?.invoke()
        afterPermission = null
    }
    val withPermission = { action: () -> Unit ->
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            afterPermission = action
            permission.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            action()
        }
    }
    val openFile = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) BackupActions.restoreFromFile(viewModel, context, uri)
    }
    var restoreDialog by remember { mutableStateOf(false) }
    var conflictDialog by remember { mutableStateOf(false) }
    var cloudRestoreDialog by remember { mutableStateOf(false) }
    LaunchedEffect(viewModel) { BackupActions.load(viewModel) }
    // Any pending conflict, running sync or restore marks the screen busy.
    val conflictPending = signedIn && state.syncState.conflictCount > 0
    val busy = conflictPending || state.isSyncing || state.isRestoring || state.isBackingUp
    val lastTime = if (signedIn) state.syncState.lastSyncedAt else state.lastBackupAt
    val lastText = lastTime?.let { DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(it)) }
        ?: stringResource(R.string.never)

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(15.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onBack) { Text(stringResource(R.string.back)) }
            Text(stringResource(R.string.backup_and_restore), style = MaterialTheme.typography.titleLarge)
        }
        Surface(Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.large, tonalElevation = 1.dp) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(if (signedIn) R.string.tracker_last_synced else R.string.last_backup, lastText))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button({ withPermission { BackupActions.backUpNow(viewModel, context) } }, enabled = !busy) {
                        Text(stringResource(R.string.back_up_now))
                    }
                    if (signedIn) Button({ BackupActions.syncNow(viewModel) }, enabled = !busy) { Text(stringResource(R.string.sync_now)) }
                }
                (state.backupMessage as? String)?.let { Text(it) }
                if (conflictPending) {
                    Text(stringResource(R.string.cloud_conflict_description))
                    Button({ conflictDialog = true }, enabled = !state.isSyncing) { Text(stringResource(R.string.cloud_conflict_title)) }
                }
            }
        }
        SettingsSection(stringResource(R.string.backup_settings_title)) {
            StatusRow(stringResource(R.string.frequency), stringResource(if (signedIn) R.string.cloud_automatic_backup_summary else R.string.automatic_backup_summary))
            Row(Modifier.padding(horizontal = 14.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                for ((frequency, label) in listOf(
                    BackupFrequency.NEVER to R.string.never, BackupFrequency.DAILY to R.string.daily,
                    BackupFrequency.WEEKLY to R.string.weekly, BackupFrequency.MONTHLY to R.string.monthly,
                )) {
                    FilterChip(state.backupFrequency == frequency, {
                        if (frequency == BackupFrequency.NEVER) BackupActions.setBackupFrequency(viewModel, frequency)
                        else withPermission { BackupActions.setBackupFrequency(viewModel, frequency) }
                    }, { Text(stringResource(label)) }, enabled = !busy)
                }
            }
            if (signedIn) {
                StatusRow(stringResource(R.string.cloud_save_local_title), stringResource(R.string.cloud_save_local_description)) {
                    Switch(state.saveLocalBackup, { BackupActions.setSaveLocalBackup(viewModel, it) }, enabled = !busy)
                }
            }
            StatusRow(
                stringResource(R.string.include_anime_list),
                stringResource(if (signedIn) R.string.cloud_include_anime_list_summary else R.string.include_anime_list_summary),
            ) { Switch(state.includeAnimeList, { BackupActions.setIncludeAnimeList(viewModel, it) }, enabled = !busy) }
            StatusRow(
                stringResource(R.string.backup_location_title),
                if (signedIn && !state.saveLocalBackup) stringResource(R.string.cloud_local_disabled)
                else stringResource(R.string.backup_location_path) + "\n" + stringResource(R.string.backup_location_retention),
            )
        }
        SettingsSection(stringResource(R.string.restore_section_title)) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(if (signedIn) R.string.restore_account_summary else R.string.restore_section_summary))
                if (signedIn) {
                    // RestoreSyncContent: the cloud restore waits for the account's cloud backup.
                    val available = state.syncState.hasCloudBackup
                    Button({ cloudRestoreDialog = true }, Modifier.fillMaxWidth(), enabled = available && !busy) { Text(stringResource(R.string.restore_from_cloud)) }
                    if (!available) Text(stringResource(R.string.cloud_restore_unavailable))
                }
                Button({ restoreDialog = true }, Modifier.fillMaxWidth(), enabled = !busy) {
                    Text(stringResource(if (signedIn) R.string.restore_from_local_file else R.string.restore_from_backup))
                }
            }
        }
    }
    if (conflictDialog) {
        AlertDialog(
            { conflictDialog = false },
            confirmButton = {
                TextButton({ conflictDialog = false; viewModel.resolveCloudConflicts(true) }) { Text(stringResource(R.string.cloud_keep_local)) }
            },
            dismissButton = {
                TextButton({ conflictDialog = false; viewModel.resolveCloudConflicts(false) }) { Text(stringResource(R.string.cloud_keep_cloud)) }
            },
            title = { Text(stringResource(R.string.cloud_conflict_title)) },
            text = { Text(stringResource(R.string.cloud_conflict_description)) },
        )
    }
    if (cloudRestoreDialog) {
        AlertDialog(
            { cloudRestoreDialog = false },
            confirmButton = {
                TextButton({ cloudRestoreDialog = false; BackupActions.restoreFromCloud(viewModel, context) }) {
                    Text(stringResource(R.string.restore_from_cloud))
                }
            },
            dismissButton = { TextButton({ cloudRestoreDialog = false }) { Text(stringResource(R.string.cancel)) } },
            title = { Text(stringResource(R.string.restore_from_cloud)) },
            text = { Text(stringResource(R.string.restore_from_cloud_warning)) },
        )
    }
    if (restoreDialog) {
        AlertDialog(
            { restoreDialog = false },
            confirmButton = {
                TextButton({ restoreDialog = false; openFile.launch(arrayOf("application/json", "*/*")) }) { Text(stringResource(R.string.restore_backup)) }
            },
            dismissButton = { TextButton({ restoreDialog = false }) { Text(stringResource(R.string.cancel)) } },
            title = { Text(stringResource(R.string.restore_backup)) },
            text = { Text(stringResource(R.string.restore_backup_warning)) },
        )
    }
}

/** BackupSettingsKt.SettingsSection: a title over a large-shape surface holding the body. */
@Composable
private fun SettingsSection(title: String, content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(title, style = MaterialTheme.typography.titleSmall)
        Surface(Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.large, tonalElevation = 1.dp) { Column(content = content) }
    }
}

/** BackupSettingsKt.StatusRow: a title with its subtitle, then the optional trailing content. */
@Composable
private fun StatusRow(title: String, subtitle: String, trailing: (@Composable () -> Unit)? = null) {
    Row(Modifier.fillMaxWidth().padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
        trailing?.invoke()
    }
}
