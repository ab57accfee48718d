package unnamed

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import com.soltetor.android.R
import com.soltetor.download.service.InternalDownloadService
import com.soltetor.model.download.EpisodeDownloadState
import com.soltetor.model.download.OfflineDownloadMetadataKt.getAudioTrackKey
import com.soltetor.model.download.OfflineDownloadMetadataKt.getAudioTrackLabel
import java.util.Locale
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/** DownloadListScreens' sort order: its two chips in their order, Oldest by default. */
enum class SortOrder { Oldest, Newest }

/**
 * The DownloadList route's content (DownloadListScreenLambda), on the rules of the first commit's DownloadListScreens
 * (held): with more than one audio language a language row filters the list (one chip a language, labelled from its
 * latest download); with more than 100 episodes in it, ranges of 100 by episode number; Oldest / Newest order the
 * range by episode number. Select starts selection mode (leaving it clears the selection; so does back), a tap then
 * puts an episode in or out of it and a long press flips the mode, adding the episode when it turns on; Delete, with
 * a selection, asks before removing the selected downloads. Outside selection mode each episode has offline play
 * (once downloaded in the app), Pause / Resume, and Cancel while running or Delete once finished. The header's button
 * continues or plays a downloaded episode; the route leaves once the anime has no downloads.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DownloadListRoute(downloadManager: ChannelOwner, animeId: String, onPlay: Function1<Any?, Unit>, onBack: Function0<Unit>) {
    val state by downloadManager.state.collectAsState()
    val activity = ResultObserver.findActivity(LocalContext.current) as ViewModelStoreOwner
    val progressDao = koinInject<WatchProgressDao>()
    val watched by remember(progressDao) { progressDao.getAllLastWatchedProgress() }.collectAsState(emptyList())
    val group = state.downloads.firstOrNull { it.animeId == animeId }
    val all = group?.downloads.orEmpty()
    // The selection and its mode start again with each anime; sort, range and language are saved per anime.
    var selectionMode by remember(animeId) { mutableStateOf(false) }
    var selected by remember(animeId) { mutableStateOf(emptySet<String>()) }
    var sortOrder by rememberSaveable(animeId) { mutableStateOf(SortOrder.Oldest) }
    var range by rememberSaveable(animeId) { mutableStateOf("100") }
    var language by rememberSaveable(animeId) { mutableStateOf("") }
    var showDelete by remember { mutableStateOf(false) }
    // On equal times the earliest download in the list keeps the label; a label several languages share gets the key.
    val labels = all.groupBy { getAudioTrackKey(it.metadata) }
        .map { (key, list) -> key to getAudioTrackLabel(list.reduce { a, b -> if (a.metadata.createdAt < b.metadata.createdAt) b else a }.metadata) }
        .sortedBy { it.second }
    val languages = labels.map { (key, label) ->
        key to if (labels.count { it.second.equals(label, true) } > 1) "$label (${key.uppercase(Locale.ROOT)})" else label
    }
    val languageKey = (languages.firstOrNull { it.first == language } ?: languages.firstOrNull())?.first
    val languageEpisodes = if (languageKey == null) all else all.filter { getAudioTrackKey(it.metadata) == languageKey }
    val chunks = languageEpisodes.sortedBy { it.metadata.episodeNumber }.chunked(100)
    val ranges = chunks.map { chunk ->
        val (first, last) = chunk.first().metadata.episodeNumber to chunk.last().metadata.episodeNumber
        if (first == last) "$first" else "$first-$last"
    }
    val selectedRange = if (range in ranges) range else ranges.firstOrNull() ?: ""
    val chunked = languageEpisodes.size > 100
    val visible = if (chunked) chunks.getOrElse(ranges.indexOf(selectedRange)) { chunks.first() } else languageEpisodes
    val episodes = if (sortOrder == SortOrder.Newest) visible.sortedByDescending { it.metadata.episodeNumber } else visible.sortedBy { it.metadata.episodeNumber }
    // DownloadHeader's play target: the latest watched episode that is downloaded continues where it was left, else
    // the first downloaded episode plays from the start; with none downloaded the button is off.
    val completed = languageEpisodes.filter { it.isCompleted() }.sortedBy { it.metadata.episodeNumber }
    val resume = watched.firstNotNullOfOrNull { p -> completed.firstOrNull { p.animeId == animeId && it.metadata.episodeNumber == p.episodeNumber }?.let { it to p.positionMs } }
    val playTarget = resume?.first ?: completed.firstOrNull()
    val totalBytes = languageEpisodes.sumOf { if (it.contentLength > 0L) it.contentLength else it.bytesDownloaded }
    fun play(download: EpisodeDownload, position: Long?) {
        // OfflineEpisodeOpener: no download of the engine's to open (an export, or its details lost) says so.
        downloadManager.service.loadDownload(download.id)?.let { onPlay(it.session().copy(resumable = position != null, position = position ?: 0L)) }
            ?: Toast.makeText(activity as Context, "This episode is not available offline.", Toast.LENGTH_SHORT).show()
    }
    fun toggleSelectionMode() {
        selectionMode = !selectionMode
        if (!selectionMode) selected = emptySet()
    }
    fun toggleInSet(id: String) {
        selected = if (id in selected) selected - id else selected + id
    }
    BackHandler(selectionMode) { toggleSelectionMode() }
    // DownloadListScreens' effect on its request: once the anime has no downloads left (all deleted), the route leaves.
    LaunchedEffect(group == null, state.loading) { if (group == null && !state.loading) onBack() }
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton({ onBack() }) { Text(stringResource(R.string.back)) }
            Text(group?.animeTitle ?: stringResource(R.string.downloads), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            if (selectionMode && selected.isNotEmpty()) {
                IconButton({ showDelete = true }) { Icon(painterResource(R.drawable.delete), stringResource(R.string.delete)) }
            }
            TextButton({ toggleSelectionMode() }) { Text(stringResource(if (selectionMode) R.string.cancel else R.string.select)) }
        }
        Text("Downloaded \u2022 ${languageEpisodes.size} episode${if (languageEpisodes.size > 1) "s" else ""} \u2022 ${InternalDownloadService.formatSize(totalBytes)}",
            Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodyMedium)
        Button({ playTarget?.let { play(it, resume?.second) } }, Modifier.padding(horizontal = 16.dp), enabled = playTarget != null) {
            Text(stringResource(if (resume != null) R.string.continue_watch else R.string.play_all))
        }
        Row(Modifier.padding(horizontal = 16.dp)) {
            for (order in SortOrder.entries) FilterChip(sortOrder == order, { sortOrder = order }, { Text(order.name) }, Modifier.padding(end = 6.dp))
        }
        if (languages.size > 1) {
            Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
                for ((key, label) in languages) FilterChip(key == languageKey, { language = key }, { Text(label) }, Modifier.padding(end = 6.dp))
            }
        }
        if (chunked) {
            Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
                for (label in ranges) FilterChip(label == selectedRange, { range = label }, { Text(label) }, Modifier.padding(end = 6.dp))
            }
        }
        LazyColumn {
            items(episodes, key = { it.id }) { download ->
                Row(
                    Modifier.fillMaxWidth().combinedClickable(
                        onClick = { if (selectionMode) toggleInSet(download.id) },
                        onLongClick = {
                            selectionMode = !selectionMode
                            if (selectionMode) selected = selected + download.id
                        },
                    ).padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (selectionMode) Checkbox(download.id in selected, { toggleInSet(download.id) })
                    Column(Modifier.weight(1f)) {
                        Text("${download.metadata.episodeNumber}. ${download.metadata.episodeTitle}")
                        Text("Episode ${download.metadata.episodeNumber} \u2022 ${download.metadata.quality} \u2022 ${download.metadata.server}", style = MaterialTheme.typography.bodySmall)
                        Text(statusText(download), style = MaterialTheme.typography.labelSmall)
                        // The restart notice shows for an unfinished download whose source restarted at least once.
                        if (!download.isCompleted() && download.metadata.sourceRestartCount > 0) Text(stringResource(R.string.source_restarted), style = MaterialTheme.typography.bodySmall)
                        // DownloadEpisodeItem's progress track: how far the episode was watched, from its watch history.
                        watched.firstOrNull { it.animeId == animeId && it.episodeNumber == download.metadata.episodeNumber }?.let { p ->
                            LinearProgressIndicator({ (p.positionMs.toFloat() / p.durationMs).coerceIn(0f, 1f) }, Modifier.fillMaxWidth())
                        }
                    }
                    if (!selectionMode) {
                        if (download.isInternal && download.isCompleted()) {
                            IconButton({ play(download, null) }) { Icon(painterResource(R.drawable.play), stringResource(R.string.viewing_offline)) }
                        }
                        if (download.state.canPause) TextButton({ downloadManager.service.pause(download.id) }) { Text(stringResource(R.string.pause)) }
                        if (download.state.canResume) TextButton({ downloadManager.service.resume(download.id) }) { Text(stringResource(R.string.resume)) }
                        TextButton({ downloadManager.service.removeDownload(download.id) }) {
                            Text(stringResource(if (download.isFinished()) R.string.delete else R.string.cancel))
                        }
                    }
                }
            }
        }
    }
    DialogState.show(
        showDelete, stringResource(R.string.delete_episodes),
        stringResource(R.string.delete_episodes_desc, if (selected.size > 1) "episodes" else "episode"), null, null, null, false, false,
        0L, 0L, 0L, 0L, {
            showDelete = false
            downloadManager.removeDownloads(selected.toList())
            toggleSelectionMode()
        }, { showDelete = false }, null, currentComposer, 0, 3072, 20472,
    )
}

/** DownloadEpisodeItem's status line: waiting for Wi-Fi first, else the state (a running one its percentage and bytes). */
@Composable
private fun statusText(download: EpisodeDownload): String = when {
    download.isWaitingForWifi -> stringResource(R.string.waiting_for_wifi)
    download.state == EpisodeDownloadState.QUEUED -> stringResource(R.string.queued)
    download.state == EpisodeDownloadState.STOPPED -> stringResource(R.string.paused)
    download.state == EpisodeDownloadState.COMPLETED ->
        "Downloaded \u2022 " + InternalDownloadService.formatSize(if (download.contentLength > 0L) download.contentLength else download.bytesDownloaded)
    download.state == EpisodeDownloadState.FAILED -> stringResource(R.string.download_failed)
    download.state == EpisodeDownloadState.REMOVING -> "Deleting"
    download.state == EpisodeDownloadState.RESTARTING -> "Restarting"
    else -> "${download.percentDownloaded.coerceAtLeast(0f).toInt()}% \u2022 " + InternalDownloadService.formatSize(download.bytesDownloaded)
}
