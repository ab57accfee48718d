package unnamed

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soltetor.android.R
import com.soltetor.model.animelist.AnimeListImportProvider
import com.soltetor.model.animelist.WatchStatus
import kotlinx.coroutines.launch

/**
 * The ImportExport route's body (SettingsScreenLambda kind 5; the first commit's ImportExportContent.show has no file):
 * the list import by user name on the import view model: the provider, its user name, a clean import, the statuses
 * to import, Import list, then the imported count or the import's error; and Export list, which writes My list to
 * the document the user names (ImportViewModel.exportList) and shows how many entries went out and how many were
 * skipped for lack of a MAL id.
 */
@Composable
fun ImportExportRoute(viewModel: ImportViewModel, onBack: () -> Unit) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var exported by remember { mutableStateOf<String?>(null) }
    val exportTo = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/xml")) { uri: Uri? ->
        if (uri != null) scope.launch {
            exported = try {
                val result = viewModel.exportList(context, uri, uri.lastPathSegment ?: EXPORT_FILE_NAME)
                context.getString(R.string.export_list_result, result.exportedCount, result.skippedNoMalIdCount)
            } catch (e: Exception) {
                e.message ?: context.getString(R.string.something_went_wrong)
            }
        }
    }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onBack) { Text(stringResource(R.string.back)) }
            Text(stringResource(R.string.import_list), style = MaterialTheme.typography.titleLarge)
        }
        Text(stringResource(R.string.import_point1))
        Text(stringResource(R.string.import_point2))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(state.source == AnimeListImportProvider.ANILIST, { viewModel.setImportProvider(AnimeListImportProvider.ANILIST) }, { Text(stringResource(R.string.anilist)) })
            FilterChip(state.source == AnimeListImportProvider.MAL, { viewModel.setImportProvider(AnimeListImportProvider.MAL) }, { Text(stringResource(R.string.myanimelist)) })
        }
        OutlinedTextField(
            state.username, { viewModel.setImportUsername(it) }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(if (state.source == AnimeListImportProvider.MAL) R.string.mal_username else R.string.anilist_username)) },
        )
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(stringResource(R.string.clean_import))
                Text(stringResource(R.string.delete_your_existing_anime), style = MaterialTheme.typography.bodySmall)
            }
            Switch(state.replaceExisting, { viewModel.toggleErase() })
        }
        Text(stringResource(R.string.status_filter))
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (status in WatchStatus.values()) FilterChip(status in state.statuses, { viewModel.toggleStatus(status) }, { Text(status.label) })
        }
        Button({ viewModel.importList() }, enabled = !state.importEnabled && state.username.isNotBlank()) { Text(stringResource(R.string.import_list)) }
        state.importedCount?.let { Text("$it") }
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Button({ exportTo.launch(EXPORT_FILE_NAME) }) { Text(stringResource(R.string.export_list)) }
        exported?.let { Text(it) }
    }
}

private const val EXPORT_FILE_NAME = "animelist.xml"
