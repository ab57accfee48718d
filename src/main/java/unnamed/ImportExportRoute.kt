package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soltetor.android.R
import com.soltetor.model.animelist.AnimeListImportProvider

/**
 * The ImportExport route's body (SettingsScreenLambda kind 5; the first commit's ImportExportContent.show has no file):
 * the list import by user name on the import view model: the provider, its user name, a clean import, Import list,
 * then the imported count or the import's error.
 */
@Composable
fun ImportExportRoute(viewModel: ImportViewModel, onBack: () -> Unit) {
    val state by viewModel.state.collectAsState()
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
        Button({ viewModel.importList() }, enabled = !state.importEnabled && state.username.isNotBlank()) { Text(stringResource(R.string.import_list)) }
        state.importedCount?.let { Text("$it") }
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}
