package unnamed

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import com.soltetor.android.R
import com.soltetor.repository.tracker.TrackerSyncWorker
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

/**
 * The Connected apps screen (Route.ConnectedApps, SimpleScreenLambda kind 2; missing from the first commit): per tracker
 * its linked account and last sync, connect (the browser sign-in), reconnect, disconnect and sync now.
 */
@Composable
fun ConnectedAppsScreen(connector: TrackerConnector, onBack: () -> Unit) {
    val state by connector.connectionState.collectAsState()
    val scope = rememberCoroutineScope()
    LaunchedEffect(connector) {
        try {
            connector.refreshProfile()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            (connector.notifications.target as MessageSink).show(e.message ?: "Unable to access your saved connections.")
        }
        connector.storage.dataFlow.collect(FlowCollector(connector, 13))
    }
    fun run(service: TrackerService, type: Byte) {
        scope.launch {
            try {
                clientDisconnectCoroutine(connector, service, type)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                connector.connectionState.value = ConnectionStateUpdate(0).invoke(connector.connectionState.value)
                (connector.notifications.target as MessageSink).show(e.message ?: "Tracker sign-in is currently unavailable. Please try again later.")
            }
        }
    }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row {
            TextButton(onClick = onBack) { Text("←") }
            Text(stringResource(R.string.connected_apps), style = MaterialTheme.typography.titleLarge)
        }
        for (service in TrackerService.entries) {
            val account = state.linked.firstOrNull { it.service == service }
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(stringResource(if (service == TrackerService.ANILIST) R.string.anilist else R.string.myanimelist), style = MaterialTheme.typography.titleMedium)
                    if (account == null) {
                        Text(stringResource(R.string.tracker_not_connected))
                        Button(onClick = { run(service, 1) }, enabled = !state.connecting) {
                            Text(stringResource(R.string.tracker_connect))
                        }
                    } else {
                        Text(stringResource(R.string.tracker_connected_as, account.userName))
                        if (account.lastSyncAt > 0L) {
                            Text(stringResource(R.string.tracker_last_synced, DateUtils.getRelativeTimeSpanString(account.lastSyncAt).toString()))
                        }
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            OutlinedButton(onClick = { run(service, 0) }, enabled = !state.connecting) { Text(stringResource(R.string.tracker_disconnect)) }
                            TextButton(onClick = { run(service, 1) }, enabled = !state.connecting) { Text(stringResource(R.string.tracker_reconnect)) }
                            TextButton(onClick = {
                                scope.launch {
                                    val owner = connector.loadSyncRequest().profileId
                                    connector.workManager.enqueue(
                                        OneTimeWorkRequest.Builder(TrackerSyncWorker::class.java).setInputData(workDataOf("owner" to owner)).build(),
                                    )
                                }
                            }) { Text(stringResource(R.string.sync_now)) }
                        }
                    }
                }
            }
        }
    }
}
