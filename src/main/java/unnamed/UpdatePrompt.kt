package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.soltetor.android.R

/**
 * The app-update prompt (the first commit's Observers.showDownloadState, held): one dialog per [UpdateStatus] of
 * [flows]. The offer (a sheet there, whose layout has no file; a dialog here) shows what's new and Download
 * (downloadAndInstall); dismissing it skips that version unless the update is mandatory (MultiActionTask kind 3). The download shows its progress with Cancel, the installer's opening a
 * full bar, a missing install permission the way to its settings page, an error Retry and Close (dismissError). Its
 * buttons are Observers' bound references, the first commit's ActionFunction cases 5-9.
 * Back in the app (ON_RESUME, DispatchFunction2 kind 12), a download waiting for the permission is installed, and an
 * installer left without installing closes the prompt.
 */
@Composable
fun UpdatePrompt(flows: UpdateFlows) {
    val status by flows.state.collectAsState()
    val owner = LocalLifecycleOwner.current
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) flows.resumeInstall() }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
    when (val current = status) {
        is UpdateProgress -> {
            val update = current.result
            AlertDialog(
                { if (!update.mandatory) update.versionCode?.let(flows::skipVersion) },
                confirmButton = { Button(flows.action("downloadAndInstall", 5)) { Text(stringResource(R.string.download)) } },
                title = {
                    Row(Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.whats_new), Modifier.weight(1f))
                        Text("v" + (update.check.latestVersionName ?: ""), style = MaterialTheme.typography.bodyMedium)
                    }
                },
                text = {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        val notes = update.check.releaseNotes
                        if (notes.isEmpty()) Text(stringResource(R.string.performance_improvements))
                        for (note in notes) {
                            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                                Text("\u2022")
                                Text(note)
                            }
                        }
                    }
                },
            )
        }
        is UpdateFailure -> ProgressDialog(current.progress, stringResource(R.string.downloading_percent, current.progress)) {
            TextButton(flows.action("cancelDownload", 6)) { Text(stringResource(R.string.cancel)) }
        }
        UpdateInstalling -> ProgressDialog(100, stringResource(R.string.opening_installer)) {}
        is AwaitingInstallPermission -> AlertDialog(
            {},
            confirmButton = { TextButton(flows.action("openInstallPermissionSettings", 7)) { Text(stringResource(R.string.settings)) } },
            text = { Text(stringResource(R.string.allow_install_message)) },
        )
        is UpdateError -> AlertDialog(
            flows.action("dismissError", 9),
            confirmButton = {
                if (current.result != null) TextButton(flows.action("downloadAndInstall", 8)) { Text(stringResource(R.string.retry)) }
            },
            dismissButton = { TextButton(flows.action("dismissError", 9)) { Text(stringResource(R.string.close)) } },
            text = { Text(current.message) },
        )
        else -> Unit
    }
}

/** Observers' bound reference to [name] of the update view model: ActionFunction's case [kind]. */
@Suppress("UNCHECKED_CAST")
private fun UpdateFlows.action(name: String, kind: Int) =
    ActionFunction(0, this, UpdateFlows::class.java, name, "$name()V", 0, kind.toByte()) as () -> Unit

/** Observers' progress dialog: the text over a bar at [progress] percent, with its button. */
@Composable
private fun ProgressDialog(progress: Int, text: String, button: @Composable () -> Unit) {
    AlertDialog(
        {},
        confirmButton = button,
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(text)
                LinearProgressIndicator({ progress / 100f }, Modifier.fillMaxWidth())
            }
        },
    )
}
