/*
 * Shows the import and export screen. The import view model's state drives the import form and the
 * outcome lines. The export button opens the platform's create-document picker, and once a place
 * is picked, exportList runs in a coroutine; its counts or error then show below the button. The
 * export message lives only in remembered state, so it is gone when the screen leaves composition.
 */
package unnamed

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soltetor.android.R
import com.soltetor.navigation.Route
import kotlinx.coroutines.launch

/**
 * The ImportExport route's body (SettingsScreenContent kind 5; the first commit's ImportExportContent.show has no file):
 * the top bar, the first commit's import screen (SharedUtils.renderImportScreen) on the import view model, the
 * outcome of the last import (a count or the error), and Export list, which writes My list to the document the user
 * names (ImportViewModel.exportList) and shows how many entries went out and how many were skipped for lack of a
 * MAL id.
 */
@Composable
fun ImportExportRoute(viewModel: ImportViewModel, onBack: () -> Unit) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var exported by remember { mutableStateOf<String?>(null) }
    // The picker is typed as text/xml and is launched with EXPORT_FILE_NAME as the suggested
    // title. A cancelled picker gives a null uri, and nothing runs.
    val exportTo = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/xml")) { uri: Uri? ->
        if (uri != null) scope.launch {
            // Any exception from the export is caught, so its message or the fallback string
            // replaces the previous outcome. The scope belongs to this composition.
            exported = try {
                // The file name passed on is the uri's last path segment, or EXPORT_FILE_NAME when
                // the uri has none.
                val result = viewModel.exportList(context, uri, uri.lastPathSegment ?: EXPORT_FILE_NAME)
                // The result string takes two numbers in order: 40 exported and 3 without a MAL id
                // fill it as 40, then 3.
                context.getString(R.string.export_list_result, result.exportedCount, result.skippedNoMalIdCount)
            } catch (e: Exception) {
                e.message ?: context.getString(R.string.something_went_wrong)
            }
        }
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        SettingsTopBar.render(Route.ImportExport, null, null, stringResource(R.string.import_list), 0L, true, false, null, null, onBack, currentComposer, 0, 0)
        Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            SharedUtils.renderImportScreen(
                state, state.username, viewModel::setImportUsername, viewModel::setImportProvider, viewModel::toggleErase,
                viewModel::toggleStatus, viewModel::importList, Modifier, currentComposer, 0,
            )
            // importedCount and error are shown only when they are non-null, and the count appears
            // as a bare number.
            state.importedCount?.let { Text("$it") }
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Button({ exportTo.launch(EXPORT_FILE_NAME) }) { Text(stringResource(R.string.export_list)) }
            exported?.let { Text(it) }
        }
    }
}

private const val EXPORT_FILE_NAME = "animelist.xml"
