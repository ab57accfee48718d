/*
 * Draws the My list tab from the view model's state: status chips with counts, the sort header,
 * then either the empty state or a lazy list of the chosen status's entries, plus an edit-status
 * sheet for one entry. Taps go to the view model or to onOpen, and the new state flows back
 * through viewModel.state. The only local state is editing, which holds the animeId whose sheet is
 * open and is cleared by the sheet's callbacks.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soltetor.android.R
import com.soltetor.local.entity.AnimeWithProgress
import com.soltetor.model.animelist.WatchStatus

/**
 * The My list tab's body (the first commit has none; its sort header is MyListSortHeader, its empty state
 * DispatchLambda2 kind 11, its edit-status sheet ComposeBlockLambda's last case): the status tabs with their counts, the order menu ("Updating release dates…" while
 * the release dates load), the entries of the chosen status (a tap opens the anime through [onOpen]), and per
 * entry the edit-watch-status sheet, which also removes the entry.
 */
@Composable
fun MyListScreen(viewModel: MyListViewModel, onOpen: (String) -> Unit) {
    // collectAsState recomposes the screen on every new state emitted.
    val state by viewModel.state.collectAsState()
    // Saved as a plain String, so an open sheet survives a configuration change; null means no
    // sheet is open.
    var editing by rememberSaveable { mutableStateOf<String?>(null) }
    Column(Modifier.fillMaxSize()) {
        Text(stringResource(R.string.my_list), style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(16.dp))
        Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // There is one chip per WatchStatus, in enum order, and a status missing from counts
            // shows 0.
            for (status in WatchStatus.values()) {
                FilterChip(
                    selected = status == state.status,
                    onClick = { viewModel.selectStatus(status) },
                    label = { Text("${status.label} (${state.counts[status] ?: 0})") },
                )
            }
        }
        // changed 0 makes the header compare every argument itself, and defaults 0 means the
        // padded modifier is used as given. The callback casts its value to MyListSortOrder.
        MyListSortHeader(state.sortOrder, { viewModel.setSortOrder(it as MyListSortOrder) }, state.updatingReleaseDates, Modifier.padding(horizontal = 16.dp), currentComposer, 0, 0)
        if (state.items.isEmpty()) {
            BoxWithConstraints(Modifier.fillMaxSize().padding(top = 32.dp), contentAlignment = Alignment.TopCenter) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) { DispatchLambda2(this@BoxWithConstraints, 11.toByte()).invoke(this, currentComposer, 0) }
            }
        } else {
            LazyColumn(Modifier.fillMaxSize()) {
                // Rows are keyed by animeId, so a row keeps its place and state when the list
                // reorders. Lazy lists reject duplicate keys, so ids must be unique within
                // state.items.
                items(state.items, key = { it.anime.animeId }) { entry ->
                    EntryRow(entry, { onOpen(entry.anime.animeId) }, { editing = entry.anime.animeId })
                }
            }
        }
    }
    // The entry is looked up afresh on each composition. When it is no longer in state.items, no
    // sheet shows, though editing still holds its id.
    val current = state.items.firstOrNull { it.anime.animeId == editing }
    if (current != null) {
        // Each callback clears editing after calling the view model, which closes the sheet.
        EditStatusSheet(
            current.anime.watchStatus,
            onSelect = { viewModel.changeStatus(current.anime.animeId, it); editing = null },
            onRemove = { viewModel.remove(current.anime.animeId); editing = null },
            onDismiss = { editing = null },
        )
    }
}

@Composable
private fun EntryRow(entry: AnimeWithProgress, onOpen: () -> Unit, onEdit: () -> Unit) {
    val anime = entry.anime
    // Shows the larger of the imported count and the current episode, with a missing current
    // episode counting as 0. Imported 5 and current 7 show 7; imported 5 and no current episode
    // show 5.
    val watched = maxOf(anime.importedProgress, entry.currentEpisode ?: 0)
    // The whole row opens the anime, and the edit button handles its own click.
    Row(Modifier.fillMaxWidth().clickable(onClick = onOpen).padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(anime.title, style = MaterialTheme.typography.titleMedium)
            // An unknown total shows as a question mark, for example 7 / ?.
            Text("$watched / ${anime.totalEpisodes ?: "?"}", style = MaterialTheme.typography.bodySmall)
        }
        TextButton(onClick = onEdit) { Text(stringResource(R.string.edit_watch_status)) }
    }
}

/** The status icons of the edit-status sheet's choices. */
private val STATUS_OPTIONS = listOf(
    StatusOption(WatchStatus.WATCHING, R.drawable.play_outlined),
    StatusOption(WatchStatus.PLAN_TO_WATCH, R.drawable.bookmark),
    StatusOption(WatchStatus.COMPLETED, R.drawable.check_circle),
    StatusOption(WatchStatus.ON_HOLD, R.drawable.pause_outlined),
    StatusOption(WatchStatus.DROPPED, R.drawable.close_circle),
    StatusOption(WatchStatus.REWATCHING, R.drawable.restore),
)

/** The edit-status sheet: its body is the first commit's ComposeBlockLambda (last case); no status means remove. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EditStatusSheet(current: WatchStatus, onSelect: (WatchStatus) -> Unit, onRemove: () -> Unit, onDismiss: () -> Unit) {
    val scroll = rememberScrollState()
    // dragHandle null draws the sheet without a handle, and dismissing it runs onDismiss.
    ModalBottomSheet(onDismissRequest = onDismiss, dragHandle = null) {
        // The selection lambda treats null as removal and casts anything else to WatchStatus,
        // which throws ClassCastException for any other value.
        ComposeBlockLambda(
            scroll, STATUS_OPTIONS, { status: Any? -> if (status == null) onRemove() else onSelect(status as WatchStatus) }, onDismiss, current, 0, 7.toByte(),
        ).invoke(currentComposer, 0)
    }
}
