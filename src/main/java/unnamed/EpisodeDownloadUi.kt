/*
 * Draws the episode download sheet and the bulk-download status. EpisodeDownloadScreen opens a
 * dialog only while the state carries a request, and Sheet fills it. Sheet picks one of two
 * layouts from the state: an existing download's status and controls, or the pickers built by
 * Chips, preceded by the bulk run's episode checkboxes in "download all" mode. Every choice goes
 * back through the callbacks, so the sheet holds no state of its own. DownloadStatusUi turns a
 * run's DownloadEntry into a toast for the newest skip and into a status line.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.soltetor.android.R
import com.soltetor.model.download.EpisodeDownloadState
import com.soltetor.model.watch.StreamAudioOption

/**
 * Runs a composable lambda directly on an existing Composer with changed set to 1, so the plain
 * static entry points below can host composable bodies.
 */
private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/**
 * The download picker's sheet (no file in the first commit; DownloadScreenContent2 calls it with the view model's
 * DownloadState, whether downloads are unlocked, and the actions). For an episode already downloading or downloaded:
 * its state with pause/resume and delete. For "download all" while a run is going: Stop (cancelBulk). Otherwise the
 * audio types, the servers of the chosen one, the subtitles and the quality the load found, then the two download
 * actions (in the app, to the export folder), each called with the state; for "download all" the episodes with a check
 * each. While downloads are locked the rewarded-ad hint shows. Dismissing the sheet runs [dismiss].
 */
object EpisodeDownloadUi {
    @JvmStatic
    fun EpisodeDownloadScreen(
        state: DownloadState, unlocked: Boolean, dismiss: Function0<*>, selectServer: Function1<Any?, *>,
        selectAudio: Function1<Any?, *>, selectSubtitle: Function1<Any?, *>, download: Function1<Any?, *>,
        downloadToFolder: Function1<Any?, *>, delete: Function1<Any?, *>, setPaused: Function2<Any?, Any?, *>,
        modifier: Modifier?, cancelBulk: Function0<*>, selectBulkEpisode: Function1<Any?, *>,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        // With no original request there is nothing to pick, so nothing is drawn and no dialog
        // appears.
        if (state.originalRequest != null) {
            Dialog(onDismissRequest = { dismiss() }) {
                // A null modifier falls back to the empty Modifier.
                Surface(modifier ?: Modifier, shape = MaterialTheme.shapes.large) {
                    Column(Modifier.padding(16.dp)) { Sheet(state, unlocked, selectServer, selectAudio, selectSubtitle, download, downloadToFolder, delete, setPaused, cancelBulk, selectBulkEpisode) }
                }
            }
        }
    }

    @Composable
    private fun Sheet(
        state: DownloadState, unlocked: Boolean, selectServer: Function1<Any?, *>, selectAudio: Function1<Any?, *>,
        selectSubtitle: Function1<Any?, *>, download: Function1<Any?, *>, downloadToFolder: Function1<Any?, *>,
        delete: Function1<Any?, *>, setPaused: Function2<Any?, Any?, *>, cancelBulk: Function0<*>,
        selectBulkEpisode: Function1<Any?, *>,
    ) {
        // In bulk mode (autoPrepare) the single request is ignored. The title then reads "download
        // all", and the reward hint further down takes its bulk wording.
        val episode = state.downloadRequest.takeUnless { state.autoPrepare }
        Text(
            if (episode != null) stringResource(R.string.download_episode_num, episode.number) else stringResource(R.string.download_all),
            style = MaterialTheme.typography.titleMedium,
        )
        // The primary download wins over the secondary one. Outside bulk mode, either one replaces
        // the whole picker with its status and controls, which is why this branch returns early.
        val item = (state.primaryDownload ?: state.secondaryDownload).takeUnless { state.autoPrepare }
        if (item != null) {
            Text(
                when (item.state) {
                    EpisodeDownloadState.COMPLETED -> stringResource(R.string.downloaded)
                    EpisodeDownloadState.STOPPED -> stringResource(R.string.paused)
                    // Any other state is shown as running. Progress is a fraction scaled by 100
                    // and truncated, so 0.42 shows 42 and 0.999 shows 99.
                    EpisodeDownloadState.FAILED -> stringResource(R.string.download_failed)
                    else -> stringResource(R.string.downloading_percent, (item.progress * 100).toInt())
                },
            )
            Row {
                // Pause and resume buttons appear only as the state allows. setPaused gets the
                // download id with true to pause or false to resume.
                if (item.state.canPause) TextButton(onClick = { setPaused(item.id, true) }) { Text(stringResource(R.string.pause)) }
                if (item.state.canResume) TextButton(onClick = { setPaused(item.id, false) }) { Text(stringResource(R.string.resume)) }
                TextButton(onClick = { delete(item.id) }) {
                    // A finished download is labelled delete and any other cancel; both go through
                    // the same delete callback with the id.
                    Text(stringResource(if (item.state == EpisodeDownloadState.COMPLETED) R.string.delete_download else R.string.cancel_download))
                }
            }
            return
        }
        if (state.autoPrepare) {
            // Stop appears only while the run is waiting for its downloads.
            if (state.entry?.status == DownloadState4.WAITING_FOR_DOWNLOADS) {
                TextButton(onClick = { cancelBulk() }) { Text(stringResource(R.string.bulk_download_stop)) }
            }
            Text(stringResource(R.string.bulk_download_options_episode), style = MaterialTheme.typography.labelLarge)
            // The track's items are the episodes already checked. A missing request or track gives
            // an empty list, so every box starts cleared.
            val picked = state.originalRequest?.track?.items.orEmpty()
            for (item in state.originalRequest?.episodes.orEmpty()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Tapping a box hands its episode to selectBulkEpisode. The box shows checked
                    // only once the state comes back with that episode among the picked ones.
                    Checkbox(item in picked, { selectBulkEpisode(item) })
                    Text(stringResource(R.string.episode_num, item.number))
                }
            }
        }
        val params = state.downloadParams
        if (params != null) {
            // Audio chips show each language's type, and the tapped type is wrapped in a
            // StreamAudioOption before it is passed back.
            Chips(stringResource(R.string.download_audio), params.languages.map { it.type }, params.language?.type) { selectAudio(StreamAudioOption(it)) }
            Chips(stringResource(R.string.download_server), params.servers, params.server) { selectServer(it) }
            // Subtitles are shown by label, or by id when a track has no label. A tap maps the
            // shown text back to the first track whose text matches.
            Chips(stringResource(R.string.download_subtitle), params.tracks.map { it.label ?: it.id }, params.meta?.let { it.label ?: it.id }) { label ->
                selectSubtitle(params.tracks.first { (it.label ?: it.id) == label })
            }
            // Only the first format found is shown, as the quality.
            params.formats.firstOrNull()?.let { Text("${stringResource(R.string.download_quality)}: $it") }
        }
        // The preparing text takes precedence, so "not available" appears only once loading and
        // preparing are over and no parameters were found.
        if (state.isLoading || state.isPreparing) Text(stringResource(R.string.preparing_download))
        else if (params == null) Text(stringResource(R.string.download_not_available), color = MaterialTheme.colorScheme.error)
        state.loadError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // While locked, the hint matches the mode: a per-episode hint for a single episode, or the
        // bulk reward hint.
        if (!unlocked) {
            Text(stringResource(if (episode != null) R.string.rewarded_download_visit_hint else R.string.bulk_download_reward_hint))
        }
        // Both download buttons need loading and preparing finished, parameters present and a
        // non-empty episodes() list; each passes the whole state to its callback.
        val ready = !state.isLoading && !state.isPreparing && params != null && state.episodes().isNotEmpty()
        Row {
            TextButton(onClick = { download(state) }, enabled = ready) { Text(stringResource(R.string.download)) }
            TextButton(onClick = { downloadToFolder(state) }, enabled = ready) { Text("Download to folder") }
        }
    }

    @Composable
    private fun Chips(title: String, names: List<String>, selected: String?, onSelect: (String) -> Unit) {
        // An empty list draws nothing, not even its title, so an absent option leaves no empty
        // section.
        if (names.isEmpty()) return
        Text(title, style = MaterialTheme.typography.labelLarge)
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
            // The chip whose name equals the selected one is marked; a null selection marks none.
            for (name in names) FilterChip(name == selected, { onSelect(name) }, { Text(name) }, Modifier.padding(end = 6.dp))
        }
    }
}

/**
 * The "download all" run's status text (DownloadScreenContent2 shows it in place of "Download all" while a run is live;
 * it leaves [bulk] out while the run waits for the network or storage).
 */
object DownloadStatusUi {
    /** CoroutineTask4 kind 7 on the batch: each new skip of the anime's batch is said once ("Episode N skipped: ..."; only the newest of several). */
    @JvmStatic
    fun bindState(entry: DownloadEntry?, composer: Composer, changed: Int) = composer.compose {
        val context = androidx.compose.ui.platform.LocalContext.current
        // The count of skips already announced sits in a remembered one-slot array. It survives
        // recomposition and can be written from the effect without causing a recomposition.
        val reported = androidx.compose.runtime.remember { intArrayOf(0) }
        // The effect restarts whenever the entry changes. A null entry, or one whose skip list is
        // null, does nothing.
        androidx.compose.runtime.LaunchedEffect(entry) {
            val skips = entry?.skipped ?: return@LaunchedEffect
            // Only the last skip is toasted. With 3 skips reported and 5 present, skip 5 is shown,
            // skip 4 never is, and the count becomes 5.
            if (skips.size > reported[0]) {
                val skip = skips.last()
                // Skips caused by unavailable preferences get their own message; every other
                // reason uses the source-skipped text. Both are given the episode number.
                val text = if (skip.reason == SkipReason.PREFERENCES_UNAVAILABLE) R.string.bulk_download_preferences_skipped else R.string.bulk_download_source_skipped
                android.widget.Toast.makeText(context, context.getString(text, skip.episodeNumber), android.widget.Toast.LENGTH_SHORT).show()
                reported[0] = skips.size
            }
        }
    }

    @JvmStatic
    fun statusText(entry: DownloadEntry, bulk: BulkDownloadProgress?, composer: Composer): String {
        var text = ""
        // The text is computed inside a composable block because stringResource needs a composer;
        // the function then returns what the block assigned.
        composer.compose {
            text = when (entry.status) {
                DownloadState4.WAITING_FOR_NETWORK -> stringResource(R.string.waiting_for_wifi)
                DownloadState4.FAILED -> stringResource(R.string.download_failed)
                DownloadState4.COMPLETED -> stringResource(R.string.downloaded)
                // While the run waits for downloads with a known total, the percentage uses
                // integer division: 3 of 8 gives 300 / 8 = 37. A null bulk or a total of 0 shows
                // the preparing text instead, which also avoids dividing by zero.
                DownloadState4.WAITING_FOR_DOWNLOADS ->
                    if (bulk != null && bulk.total > 0) stringResource(R.string.downloading_percent, bulk.downloaded * 100 / bulk.total)
                    else stringResource(R.string.preparing_download)
                else ->
                    if (bulk != null) stringResource(R.string.bulk_download_progress, bulk.downloaded, bulk.total)
                    else stringResource(R.string.preparing_download)
            }
        }
        return text
    }
}
