/*
 * Shows the download settings screen and handles its folder picker. DownloadSettingsRoute collects
 * the manager's state, registers an OpenDocumentTree launcher, and passes the settings plus the
 * pick, reset, Wi-Fi-only and back actions to SettingsPanels.showPanel, which draws the rows. A
 * picked tree goes to pickedFolder, which must get a persistable grant before it stores the folder
 * on the manager. The panel then redraws from the updated state.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.soltetor.android.R
import com.soltetor.model.download.DownloadSettings

/**
 * Runs the composable block as a plain two-argument function on the given composer with a changed
 * value of 1, so the panel object below can be called with an explicit Composer.
 */
private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/**
 * The DownloadSettings route (the first commit's ComposeSectionLambda case 4, which NavGraphContent's
 * route entry constructs): the download settings of the Downloads view model in SettingsPanels.showPanel. Picking a folder opens
 * the system folder picker (a document tree) at the current folder; the picked tree's permission is kept for good and
 * it becomes the export folder; a folder whose permission can't be kept shows the location error instead.
 */
@Composable
fun DownloadSettingsRoute(downloadManager: ChannelOwner, onBack: () -> Unit) {
    val context = LocalContext.current
    val state by downloadManager.state.collectAsState()
    // Resolved here, during composition, because pickedFolder runs in the picker callback, outside
    // composition, where stringResource can't be called.
    val locationError = stringResource(R.string.download_location_permission_error)
    // A null uri means the picker was dismissed, so the stored folder stays as it is.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri: Uri? ->
        if (uri != null) pickedFolder(context, downloadManager, uri, locationError)
    }
    // The picker opens at the saved folder when one is set, and otherwise with no initial
    // location. Reset is a function object bound to the manager's resetExternalDownloadLocation.
    // The Wi-Fi callback receives Any? and casts it to Boolean.
    SettingsPanels.showPanel(
        state.settings, null, { launcher.launch(state.settings.externalLocationUri?.let(Uri::parse)) },
        ActionFunction(0, downloadManager, ChannelOwner::class.java, "resetExternalDownloadLocation", "resetExternalDownloadLocation()V", 0, 18)
            as Function0<Unit>, { enabled: Any? -> downloadManager.setDownloadOverWifiOnly(enabled as Boolean) },
        onBack, androidx.compose.runtime.currentComposer, 0,
    )
}

/** The folder picker's answer (LauncherCallback kind 13 in the first commit's call). */
internal fun pickedFolder(context: Context, downloadManager: ChannelOwner, uri: Uri, locationError: String) {
    try {
        // Keeps read and write access across restarts. Without a persisted grant, the stored uri
        // could not be used later.
        context.contentResolver.takePersistableUriPermission(
            uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
        )
    } catch (denied: SecurityException) {
        // The grant failed, so a long toast shows the location error and the return leaves the
        // saved folder unchanged.
        Toast.makeText(context, locationError, Toast.LENGTH_LONG).show()
        return
    }
    // A tree id reads "volume:path"; the folder's name is its path (the volume's root when the path is empty).
    val treeId = runCatching { DocumentsContract.getTreeDocumentId(uri) }.getOrNull().orEmpty()
    // For tree id "primary:Movies/Anime" the name is "Movies/Anime", and "primary:" falls back to
    // "primary". A uri for which getTreeDocumentId throws gives an empty id, so the name becomes
    // the uri string.
    val name = treeId.substringAfter(':').ifEmpty { treeId }.ifEmpty { uri.toString() }
    // Reached only after the grant succeeded; the uri is stored as a string together with its
    // display name.
    downloadManager.setExternalDownloadLocation(uri.toString(), name)
}

/**
 * The download settings panel (no file in the first commit; ComposeSectionLambda case 4 calls it with the settings,
 * a second value it does not use here, pick folder, reset folder, the Wi-Fi-only setter and back): the title with back,
 * the Wi-Fi-only switch, the export folder with Change and, for a folder the user picked, Reset.
 */
object SettingsPanels {
    /**
     * Everything drawn comes from settings, so the panel changes only when the caller passes new
     * settings after an action.
     */
    @JvmStatic
    fun showPanel(
        settings: DownloadSettings, extra: Any?, onPickFolder: Function0<Unit>, onResetFolder: Function0<Unit>,
        onWifiOnly: Function1<Any?, Unit>, onBack: Function0<Unit>, composer: Composer, changed: Int,
    ) = composer.compose {
        Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { onBack() }) { Text(stringResource(R.string.back)) }
                Text(stringResource(R.string.download_settings), style = MaterialTheme.typography.titleLarge)
            }
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("Download over Wi-Fi only", Modifier.weight(1f))
                // Shows the stored flag. A toggle passes the new value to onWifiOnly, and the
                // switch moves only once changed settings come back.
                Switch(settings.downloadOverWifiOnly, { onWifiOnly(it) }, Modifier.semantics { contentDescription = "Wi-Fi only" })
            }
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text("Download location")
                    Text(settings.externalLocationName, style = MaterialTheme.typography.bodySmall)
                }
                TextButton(onClick = { onPickFolder() }) { Text("Change") }
                // Reset appears only when a picked folder replaces the default; Change is always
                // shown.
                if (!settings.usesDefaultExternalLocation) TextButton(onClick = { onResetFolder() }) { Text("Reset") }
            }
        }
    }
}
