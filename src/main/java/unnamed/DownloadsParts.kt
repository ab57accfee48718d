/*
 * Builds the Downloads tab's composables and the small function objects that wire its actions.
 * DownloadsContent lays out SelectionBar and the list of anime groups. The action classes flip
 * selection mode, show or hide confirmation dialogs and run deletion, branching on a kind byte
 * given at construction. Dialog visibility and the selection live in MutableState values shared
 * between these objects and the screen, so changing them recomposes the dialogs. Each show method
 * takes an explicit Composer and runs its content through the file's compose helper.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soltetor.android.R
import com.soltetor.model.download.DownloadAnimeGroup

/**
 * Invokes the composable block as a two-argument function on the given composer with changed value
 * 1, so the show methods below can be called with an explicit Composer.
 */
private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/**
 * The Downloads tab's bar (no file in the first commit; DownloadsScreen calls it): the title with the back action; when
 * there are downloads, "Select" (or "Cancel" in selection mode) runs onSelect; in selection mode with a selection,
 * "Delete" runs onDelete.
 */
object SelectionBar {
    @JvmStatic
    fun show(
        selectionMode: Boolean, hasSelection: Boolean, hasDownloads: Boolean, modifier: Modifier?, onSelect: Function0<Unit>,
        onDelete: Function0<Unit>, onBack: Function0<Unit>, composer: Composer, changed: Int,
    ) = composer.compose {
        // A non-null modifier replaces the default full-width, padded one entirely.
        Row(modifier ?: Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { onBack() }) { Text(stringResource(R.string.back)) }
            Text(stringResource(R.string.downloads), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            // Delete needs both selection mode and at least one selected anime.
            if (selectionMode && hasSelection) TextButton(onClick = { onDelete() }) { Text(stringResource(R.string.delete)) }
            // The toggle is shown only when there are downloads; it reads Cancel in selection mode
            // and uses the select-all label otherwise.
            if (hasDownloads) {
                TextButton(onClick = { onSelect() }) {
                    Text(if (selectionMode) stringResource(R.string.cancel) else stringResource(R.string.watch_history_select_all))
                }
            }
        }
    }
}

/** The empty state (title and message, centred), as DownloadsScreen calls it. */
object EmptyMessage {
    @JvmStatic
    fun show(title: String, message: String, modifier: Modifier?, composer: Composer, changed: Int, mask: Int) = composer.compose {
        // A null modifier falls back to the empty Modifier.
        Column(modifier ?: Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(message, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** A Box holding the screen's content lambda (called with the box scope). */
object ContentBox {
    /**
     * The content is cast to ComposableLambda and called with the Box scope, the current composer
     * and 6.
     */
    @JvmStatic
    fun show(modifier: Modifier, alignment: Any?, content: Any, composer: Composer, changed: Int, mask: Int) =
        composer.compose { Box(modifier) { (content as androidx.compose.runtime.internal.ComposableLambda).invoke(this, currentComposer, 6) } }
}

/** The confirmation dialog in DownloadsScreen's call shape: ConfirmDialog with no cancel action. */
object DialogState {
    /**
     * A null onCancel becomes a no-op lambda, because ConfirmDialog takes a non-null action.
     */
    @JvmStatic
    fun show(
        visible: Boolean, title: String, description: String, a: Any?, confirmLabel: String?, b: Any?, c: Boolean, d: Boolean,
        e: Long, f: Long, g: Long, h: Long, onConfirm: Function0<Unit>, onDismiss: Function0<Unit>, onCancel: Function0<Unit>?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = ConfirmDialog.show(
        visible, title, description, a, confirmLabel, b, c, d, e, f, g, h, onConfirm, onDismiss, onCancel ?: {}, composer, changed, changed1, mask,
    )
}

/** Kind 1: selection mode on or off. */
class SelectionAction(private val onSelectionChange: Function1<Any?, Unit>, private val state: DownloadsState, private val kind: Byte) : Function0<Unit> {
    /**
     * Passes the negation of the current mode, so the same action both enters and leaves selection
     * mode.
     */
    override fun invoke() = onSelectionChange(!state.selectionMode)
}

/**
 * Kind 26 shows the delete confirmation, kind 24 hides it; kinds 9 and 12 show the Backup route's cloud and file restore
 * confirmations; kinds 22 and 23 show the DownloadList's delete confirmation, kind 21 hides it.
 */
class SelectionHandlerFactory(private val visible: MutableState<Any?>, private val kind: Byte) : Function0<Unit> {
    override fun invoke() {
        // Kinds 26, 9, 12, 22 and 23 set true; every other kind, such as 24 or 21, sets false.
        visible.value = kind.toInt() == 26 || kind.toInt() == 9 || kind.toInt() == 12 || kind.toInt() == 22 || kind.toInt() == 23
    }
}

/**
 * Kind 2: the confirmation hides the dialog and deletes the selection. Kind 1 (the DownloadList): it hides the dialog,
 * deletes the selected downloads and ends selection mode.
 */
class DeleteConfirmAction(
    private val onDelete: Function<*>, private val selected: MutableState<Any?>?, private val selectionMode: MutableState<Any?>?,
    private val visible: MutableState<Any?>, private val kind: Byte,
) : Function0<Unit> {
    /**
     * This constructor leaves selected and selectionMode null, which suits only the Function0 path
     * below.
     */
    constructor(onDelete: Function0<Unit>, visible: MutableState<Any?>, kind: Byte) : this(onDelete, null, null, visible, kind)

    override fun invoke() {
        // The dialog is hidden before deleting, so it closes even if the delete throws.
        visible.value = false
        if (kind.toInt() == 1) {
            (onDelete as Function1<Any?, *>)(selected!!.value)
            DownloadListScreens.toggleSelectionMode(selectionMode, selected)
        } else {
            (onDelete as Function0<*>)()
        }
    }
}

/** DownloadsScreen's restart (kinds 0 and 1: the same call with the captured change mask). */
class DownloadsRestartLambda(
    private val state: DownloadsState, private val backEnabled: Boolean, private val onItemClick: Function1<*, *>,
    private val onSelectionChange: Function1<*, *>, private val onItemAction: Function1<*, *>, private val onDeleteSelected: Function0<*>,
    private val onClearSelection: Function0<*>, private val onBack: Function0<*>, private val listState: LazyListState,
    private val changed: Int, private val kind: Byte,
) : Function2<Composer, Int, Unit> {
    /**
     * The composer's int is ignored; the captured changed value is passed with its lowest bit set.
     */
    override fun invoke(composer: Composer, ignored: Int) = DownloadsScreen.DownloadsScreen(
        state, backEnabled, onItemClick, onSelectionChange, onItemAction, onDeleteSelected, onClearSelection, onBack, listState,
        composer, changed or 1,
    )
}

/**
 * The Downloads tab's list (no file in the first commit; DownloadsScreen hands it the layout facts, the list state, the
 * screen state and the actions): the bar, then one row per downloaded anime: its title, how many episodes and how
 * far the running ones are. A tap opens the anime (onItemClick with the group), or in selection mode puts it in or
 * out of the selection (onItemAction with its id); a long press starts selection mode with that anime.
 */
class DownloadsContent(
    private val wideScreen: Boolean, private val landscape: Boolean, private val listState: LazyListState,
    private val state: DownloadsState, private val onSelectionChange: Function1<Any?, Unit>, private val onBack: Function0<Unit>,
    private val onItemClick: Function1<Any?, Unit>, private val onItemAction: Function1<Any?, Unit>,
    private val showDeleteDialog: MutableState<Any?>,
) : Function3<Any?, Composer, Int, Unit> {
    /**
     * The scope argument is not read; the content is composed on the given composer.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.compose { Content() }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun Content() {
        Column(Modifier.fillMaxSize()) {
            // Select flips selection mode through SelectionAction. Delete only shows the
            // confirmation (kind 26) rather than deleting at once.
            SelectionBar.show(
                state.selectionMode, state.selected.isNotEmpty(), state.downloads.isNotEmpty(), null,
                SelectionAction(onSelectionChange, state, 1), SelectionHandlerFactory(showDeleteDialog, 26), onBack, currentComposer, 0,
            )
            LazyColumn(Modifier.fillMaxSize(), listState) {
                // Rows are keyed by animeId, which must be unique in the list, since LazyColumn
                // rejects duplicate keys.
                items(state.downloads, key = { it.animeId }) { group -> GroupRow(group) }
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun GroupRow(group: DownloadAnimeGroup) {
        // Membership is tested by animeId, the same value onItemAction receives.
        val selected = group.animeId in state.selected
        Row(
            Modifier.fillMaxWidth().combinedClickable(
                onClick = { if (state.selectionMode) onItemAction(group.animeId) else onItemClick(group) },
                onLongClick = {
                    if (!state.selectionMode) onSelectionChange(true)
                    onItemAction(group.animeId)
                },
            ).padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The checkbox goes through the same onItemAction as a tap, so both paths toggle the
            // same id.
            if (state.selectionMode) Checkbox(selected, onCheckedChange = { onItemAction(group.animeId) })
            Column(Modifier.weight(1f)) {
                Text(group.animeTitle, style = MaterialTheme.typography.titleMedium)
                // For example, a group of 12 downloads with 8 completed shows 12 episodes and 8
                // downloaded.
                val done = group.downloads.count { it.isCompleted }
                Text("${stringResource(R.string.episodes)}: ${group.downloads.size} · ${stringResource(R.string.downloaded)}: $done")
                val running = group.downloads.filter { !it.isFinished }
                // The bar shows the mean progress of the unfinished downloads (0.2 and 0.6 give
                // 0.4) and disappears once all are finished.
                if (running.isNotEmpty()) LinearProgressIndicator({ running.map { it.progress }.average().toFloat() }, Modifier.fillMaxWidth())
            }
        }
    }
}
