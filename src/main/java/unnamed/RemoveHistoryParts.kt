/*
 * Gives the watch-history screen its removal flow. SaveableState, ScaffoldBox and ConfirmDialog
 * take a Composer and change masks as plain arguments and run a composable body on that Composer
 * through the compose helper. StateInitLambda makes the two remembered states the flow shares: the
 * ids waiting for confirmation and a visibility flag. ConfirmRemoveAction and StateResetAction
 * write those states. RemoveHistoryContent draws the screen from a FilterStateData and hands the
 * same two states on to the selection header.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.text.format.DateUtils

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soltetor.android.R

/**
 * Calls a composable lambda directly on this Composer by casting it to the form the Compose
 * compiler gives composable lambdas, a function of the composer and a change mask, here always 1;
 * every bridge below runs its body through it.
 */
private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/** rememberSaveable with no inputs' effect beyond the key, as RemoveHistoryDialog calls it (inputs, init). */
object SaveableState {
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, init: Function0<Any?>, composer: Composer, changed: Int): Any? {
        var result: Any? = null
        // The block runs synchronously inside this call, so result holds rememberSaveable's value
        // by the return. rememberSaveable keeps the state that init made at this call site across
        // recompositions and makes a new one when any of inputs changes. init must yield a
        // MutableState, as StateInitLambda's kinds do, or the cast throws ClassCastException.
        composer.compose { result = rememberSaveable(*inputs) { init() as MutableState<Any?> } }
        return result
    }
}

/** material3 Surface in the shape the screens call it: modifier, shape, colour, content colour, elevations, border, content. */
object ScaffoldBox {
    @JvmStatic
    fun render(
        modifier: Modifier, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: Any?, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int, mask: Int,
    ) = composer.compose {
        // A null shape falls back to RectangleShape, and color carries a Color's packed ULong
        // bits, so a caller passes Color.value reinterpreted as a Long.
        Surface(modifier, shape ?: RectangleShape, Color(color.toULong())) { content(androidx.compose.runtime.currentComposer, 1) }
    }
}

/**
 * The app's confirmation dialog: shown while [visible], with the title, the description and the confirm label (the
 * dismiss button reads the dismiss label, else "Cancel"); the confirm button runs onConfirm, dismissing runs onDismiss and onCancel.
 */
object ConfirmDialog {
    @JvmStatic
    fun show(
        visible: Boolean, title: String, description: String, a: Any?, confirmLabel: String?, b: Any?, c: Boolean, d: Boolean,
        e: Long, f: Long, g: Long, h: Long, onConfirm: Function0<Unit>, onDismiss: Function0<Unit>, onCancel: Function0<Unit>?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = composer.compose {
        // Nothing is composed while visible is false, and the dialog keeps no state of its own, so
        // its owner has to flip visible from onConfirm, onDismiss or onCancel.
        if (visible) {
            // Both a dismiss request (tap outside or back) and the dismiss button run onDismiss
            // first and then onCancel when one is given; a null confirmLabel falls back to the
            // platform's OK string.
            AlertDialog(
                onDismissRequest = { onDismiss(); onCancel?.invoke() },
                title = { Text(title) },
                text = { Text(description) },
                confirmButton = { TextButton(onClick = { onConfirm() }) { Text(confirmLabel ?: stringResource(android.R.string.ok)) } },
                dismissButton = { TextButton(onClick = { onDismiss(); onCancel?.invoke() }) { Text(b as String? ?: stringResource(R.string.cancel)) } },
            )
        }
    }
}

/** The remembered initial states of RemoveHistoryDialog: kind 20 the ids waiting for the confirmation, 21 whether it shows. */
class StateInitLambda(private val kind: Byte) : Function0<Any?> {
    /**
     * Each call returns a fresh state object, so every call site that remembers through this
     * lambda gets its own. Kind 1 also makes a false flag, and any other kind throws
     * IllegalStateException through error when first remembered.
     */
    override fun invoke(): Any? = when (kind.toInt()) {
        20 -> mutableStateOf(emptyList<String>())
        21, 1 -> mutableStateOf(false)
        else -> error("StateInitLambda kind $kind")
    }
}

/** Kind 4: the back press runs the screen's back action. */
class BackCallback(private val action: Function0<Unit>, private val kind: Byte) : Function0<Unit> {
    override fun invoke() = action()
}

/** Kind 1: the confirmation removes the waiting ids (removeHistory), then hides the dialog and clears them. */
class ConfirmRemoveAction(
    private val remove: Function1<Any?, Unit>, private val pending: MutableState<Any?>, private val visible: MutableState<Any?>, private val kind: Byte,
) : Function0<Unit> {
    override fun invoke() {
        // The ids go to remove before pending is cleared; swapping these steps would pass an empty
        // list. With pending holding ["a", "b"], remove gets that list, the dialog hides and
        // pending becomes empty.
        remove(pending.value)
        visible.value = false
        pending.value = emptyList<String>()
    }
}

/** Kind 16 hides the confirmation; kind 17 clears the ids waiting for it. */
class StateResetAction(private val state: MutableState<Any?>, private val kind: Byte) : Function0<Unit> {
    override fun invoke() {
        // Kind 16 writes false and every other kind, not only 17, writes an empty id list, so the
        // kind must match the state it was built with.
        state.value = if (kind.toInt() == 16) false else emptyList<String>()
    }
}

/** RemoveHistoryDialog's restart: the same call with the captured change mask. */
class RemoveHistoryDialogRestarter(
    private val state: FilterStateData, private val onStateChange: Function1<*, *>, private val onItemToggle: Function1<*, *>,
    private val onSelectAll: Function0<*>, private val onDeselectAll: Function1<*, *>, private val onConfirm: Function0<*>,
    private val onCancel: Function1<*, *>, private val onCloseDetails: Function0<*>, private val showDetails: Boolean,
    private val changed: Int, private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Recomposition calls this with the composer it is restarting; the captured mask goes on with
     * its lowest bit set and the defaults mask as captured.
     */
    override fun invoke(composer: Composer, ignored: Int) = RemoveHistoryDialog.RemoveHistoryDialog(
        state, onStateChange, onItemToggle, onSelectAll, onDeselectAll, onConfirm, onCancel, onCloseDetails, showDetails,
        composer, changed or 1, defaults,
    )
}

/** A position or length as m:ss. */
private fun clock(ms: Long): String = "%d:%02d".format(ms / 60_000, ms / 1000 % 60)

/**
 * The watch history screen's body (no file in the first commit): the title with the back action; in selection mode
 * "Select all" with the selected count and Remove, which asks for the confirmation; then the history, each entry the
 * first commit's row (ScreenItemContent): a tap opens the entry (or toggles it in selection mode), a long press selects it.
 * While loading with no items a progress indicator shows; a failed load offers Retry (loadHistory); an empty history reads "Nothing here yet".
 */
class RemoveHistoryContent(
    private val state: FilterStateData,
    private val onLoad: Function0<Unit>,
    private val onBack: Function0<Unit>,
    private val onSelectAll: Function0<Unit>,
    private val pending: MutableState<Any?>,
    private val confirmVisible: MutableState<Any?>,
    private val onToggle: Function1<Any?, Unit>,
    private val onOpen: Function1<Any?, Unit>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.compose { Content() }

    @Composable
    private fun SelectionHeader(scope: androidx.compose.foundation.layout.ColumnScope) =
        SwitchingComposeLambda(state, onSelectAll, pending, confirmVisible).invoke(scope, currentComposer, 0)

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun Content() {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { onBack() }) { Text(stringResource(R.string.back)) }
                Text(stringResource(R.string.watch_history), style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
            }
            // In selection mode the first commit's header (SwitchingComposeLambda kind 2): select all with the count, and
            // Delete, which asks for the confirmation (MultiActionTask kind 25). Its row fills the size it is given, so it is
            // given no height bound and takes its content's height, leaving the rest to the list.
            if (state.selectionMode) Column(Modifier.fillMaxWidth().wrapContentHeight(Alignment.Top, unbounded = true)) { SelectionHeader(this) }
            when {
                // The branches are tried in order: a spinner only while loading with nothing to
                // show, then Retry after a failed load, then the empty text. Items that are
                // present win over loading and error, so a reload or a failed refresh keeps the
                // old list on screen.
                state.items.isEmpty() && state.loading -> CircularProgressIndicator(Modifier.padding(32.dp).align(Alignment.CenterHorizontally))
                state.items.isEmpty() && state.error -> TextButton(onClick = { onLoad() }, Modifier.align(Alignment.CenterHorizontally)) {
                    Text(stringResource(R.string.retry))
                }
                state.items.isEmpty() -> Text(stringResource(R.string.nothing_here_yet), Modifier.padding(32.dp).align(Alignment.CenterHorizontally))
                else -> LazyColumn(Modifier.fillMaxSize()) {
                    // Rows are keyed by item id, so row state follows an entry when others are
                    // removed; LazyColumn throws IllegalArgumentException if two items share an
                    // id.
                    items(state.items, key = { it.id }) { item ->
                        val progress = item.progress
                        // While state.deleting is true, both tap and long press are disabled.
                        // Outside selection mode a tap opens the entry, and inside it a tap
                        // toggles the id; a long press toggles in either mode.
                        Box(
                            Modifier.fillMaxWidth().combinedClickable(
                                enabled = !state.deleting,
                                onClick = { if (state.selectionMode) onToggle(item.id) else onOpen(item) },
                                onLongClick = { onToggle(item.id) },
                            ).padding(horizontal = 16.dp, vertical = 8.dp),
                        ) {
                            // The thumbnail falls back to the cover image. clock prints whole
                            // minutes and seconds with no hours, so 125,000 ms reads 2:05 and
                            // 3,700,000 ms reads 61:40. The bar is position over duration clamped
                            // to 0..1, so 90,000 of 60,000 gives 1, and a zero duration gives 0
                            // instead of a division by zero. updatedAt is read as epoch
                            // milliseconds and shown relative to now.
                            ScreenItemContent(
                                progress.thumbnailImage ?: progress.coverImage, state.selectionMode, item,
                                "${clock(progress.positionMs)} / ${clock(progress.durationMs)}", clock(progress.durationMs),
                                if (progress.durationMs > 0) (progress.positionMs.toFloat() / progress.durationMs).coerceIn(0f, 1f) else 0f,
                                item.id in state.selectedIds, DateUtils.getRelativeTimeSpanString(progress.updatedAt).toString(),
                            ).invoke(currentComposer, 0)
                        }
                    }
                }
            }
        }
    }
}
