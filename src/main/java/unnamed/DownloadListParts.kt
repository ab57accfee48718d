@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.soltetor.android.R
import com.soltetor.model.download.DownloadAnimeGroup
import com.soltetor.model.download.EpisodeDownloadState
import com.soltetor.model.Episode
import kotlinx.coroutines.CoroutineScope

// The pieces of the DownloadList route's first-commit screen (DownloadListScreens, ComposableBlock, DownloadEpisodeItem)
// with no file: its Compose calls that Java cannot reach (value-class parameters, `$default` masks), and the lambdas
// it builds by kind.

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/** DownloadListScreens' sort order: its two chips in their order, Oldest by default. */
enum class SortOrder { Oldest, Newest }

/** A language of the list's downloads: its audio-track key and its label. */
class EpisodeDownloadItem(@JvmField val key: String, @JvmField val label: String)

/** The header's play target: the download to open, and whether it continues where it was left. */
class PlayState(@JvmField val episodeId: String?, @JvmField val resume: Boolean)

/** DownloadListScreens' Compose calls that Java cannot reach. */
object DownloadListUi {
    @JvmStatic fun headline(composer: Composer): TextStyle = style(composer) { MaterialTheme.typography.headlineSmall }
    @JvmStatic fun body(composer: Composer): TextStyle = style(composer) { MaterialTheme.typography.bodyMedium }
    @JvmStatic fun onSurface(composer: Composer): Long {
        var out = 0L
        composer.compose { out = MaterialTheme.colorScheme.onSurface.value.toLong() }
        return out
    }

    private fun style(composer: Composer, pick: @Composable () -> TextStyle): TextStyle {
        var out = TextStyle.Default
        composer.compose { out = pick() }
        return out
    }

    /** PaddingValues in dp; a mask bit set takes 0 for that side. */
    @JvmStatic fun paddingValues(start: Float, top: Float, end: Float, bottom: Float, mask: Int) = PaddingValues(
        if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
        if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp,
    )

    /** LazyColumn on a state with its content padding and content (the other slots take their defaults). */
    @JvmStatic fun lazyColumn(
        modifier: Modifier, state: LazyListState, contentPadding: PaddingValues, a: Any?, b: Any?, c: Any?, d: Boolean, e: Any?,
        content: Function1<LazyListScope, Unit>, composer: Composer, changed: Int, mask: Int,
    ) = composer.compose { LazyColumn(modifier, state, contentPadding) { content(this) } }

    /** A vertical gradient through the colours (packed Color values) over the whole height. */
    @JvmStatic fun verticalGradient(colors: List<Long>): Brush = Brush.verticalGradient(colors.map { Color(it.toULong()) })

    @JvmStatic fun horizontalScroll(modifier: Modifier, state: ScrollState, reverse: Boolean, mask: Int): Modifier =
        modifier.horizontalScroll(state, reverseScrolling = reverse)

    @JvmStatic fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(if (mask and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else min.dp, if (mask and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else max.dp)

    /** The shared header's frame: full width at the top, [height] dp tall, moved up by [offset] dp. */
    @JvmStatic fun header(height: Float, offset: Float): Modifier =
        Modifier.fillMaxWidth().height(height.dp).offset(0.dp, (-offset).dp)

    /** BoxWithConstraints filling the modifier, with the content given its scope. */
    @JvmStatic fun boxWithConstraints(modifier: Modifier, a: Any?, content: Function3<BoxWithConstraintsScope, Composer, Int, Unit>, composer: Composer, changed: Int, mask: Int) =
        composer.compose { BoxWithConstraints(modifier) { content(this, currentComposerOf(), 0) } }

    @Composable private fun currentComposerOf(): Composer = androidx.compose.runtime.currentComposer

    /** A filter chip: its label, whether it is chosen, and the choice. */
    @JvmStatic fun chip(
        label: String, selected: Boolean, onClick: Function1<Any?, Unit>, a: Any?, b: Any?, c: Any?, d: Any?, e: Long, f: Long, g: Boolean,
        composer: Composer, changed: Int, mask: Int,
    ) = composer.compose { FilterChip(selected, { onClick(label) }, { Text(label) }) }

    /** A row of chips, one a label, the selected one chosen; a tap hands its label on. */
    @JvmStatic fun chipRow(
        labels: List<String>, selected: String?, onSelect: Function1<Any?, Unit>, modifier: Modifier?, a: Any?, b: Boolean, c: Boolean, d: Boolean,
        e: Any?, f: Any?, g: Any?, h: Long, i: Long, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = composer.compose {
        Row(modifier ?: Modifier) { for (label in labels) FilterChip(label == selected, { onSelect(label) }, { Text(label) }, Modifier.padding(end = 8.dp)) }
    }

    /** A filled round icon button: the container and content colours (0 takes the default), its click and icon. */
    @JvmStatic fun iconButton(
        modifier: Modifier, a: Boolean, enabled: Boolean, b: Any?, c: Any?, containerColor: Long, contentColor: Long, onClick: Function0<Unit>,
        d: Any?, icon: Function2<Composer, Int, Unit>, composer: Composer, changed: Int, mask: Int,
    ) = composer.compose {
        val defaults = IconButtonDefaults.filledIconButtonColors()
        FilledIconButton(
            onClick, modifier, enabled,
            colors = IconButtonDefaults.filledIconButtonColors(
                containerColor = if (containerColor == 0L) defaults.containerColor else Color(containerColor.toULong()),
                contentColor = if (contentColor == 0L) defaults.contentColor else Color(contentColor.toULong()),
            ),
        ) { icon(currentComposerOf(), 0) }
    }

    /** A small badge: an icon on a background, with padding. */
    @JvmStatic fun badge(
        modifier: Modifier, padding: PaddingValues, background: Long, contentColor: Long, a: Any?, icon: Function2<Composer, Int, Unit>,
        composer: Composer, changed: Int, mask: Int,
    ) = composer.compose {
        Surface(modifier, color = Color(background.toULong()), contentColor = Color.White, shape = MaterialTheme.shapes.small) {
            Box(Modifier.padding(padding)) { icon(currentComposerOf(), 0) }
        }
    }

    /** LinearProgressIndicator on a progress source. */
    @JvmStatic fun progress(progress: Function0<Float>, modifier: Modifier, a: Long, b: Long, composer: Composer, changed: Int) =
        composer.compose { LinearProgressIndicator(progress, modifier) }

    /** The header's icons, the list's closing spacer and the row's badges. */
    @JvmField val PLAY_ICON: Function2<Composer, Int, Unit> = icon(R.drawable.play, null)
    @JvmField val DELETE_ICON: Function2<Composer, Int, Unit> = icon(R.drawable.delete, R.string.delete)
    @JvmField val CANCEL_ICON: Function2<Composer, Int, Unit> = icon(R.drawable.close, R.string.cancel)
    @JvmField val EXTERNAL_ICON: Function2<Composer, Int, Unit> = icon(R.drawable.folder, null)
    @JvmField val SPACER: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, _ -> composer.compose { Spacer(Modifier.height(80.dp)) } }

    private fun icon(drawable: Int, description: Int?): Function2<Composer, Int, Unit> =
        { composer, _ -> composer.compose { Icon(painterResource(drawable), description?.let { stringResource(it) }) } }

    /** The shared-element brush for the anime (the header's scrim), remembered per anime. */
    @JvmStatic fun rememberSharedBrush(key: String, composer: Composer): Brush {
        var out: Brush? = null
        composer.compose { out = remember(key) { Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.6f))) } }
        return out!!
    }

    @JvmStatic fun withBrush(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)

    /** A modifier that applies [block] to the graphics layer (the header following the list's scroll). */
    @JvmStatic fun observe(modifier: Modifier, block: Function1<GraphicsLayerScope, Unit>): Modifier = modifier.graphicsLayer(block)

    /** The coordinates of a text input node (ScreenCallbackAdapter kind 4). */
    @JvmStatic fun coordinates(node: Any): LayoutCoordinates? =
        (node as androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode).layoutCoordinates

    @JvmStatic fun values(matrix: Any): FloatArray = (matrix as Matrix).values

    @JvmStatic fun transformToScreen(coordinates: LayoutCoordinates, values: FloatArray) = coordinates.transformToScreen(Matrix(values))
}

/** Whether the shared-element header is on; nothing provides it, so the list's header is drawn in the list. */
object TransitionLocals {
    @JvmField val SHARED_ENABLED = staticCompositionLocalOf { false }
}

/** The orders the list (and the player's watch content, on its episodes) uses, by kind. */
class EpisodeComparator(private val kind: Byte) : Comparator<Any?> {
    private fun number(item: Any?) = if (item is Episode) item.number else (item as EpisodeDownload).metadata.episodeNumber

    override fun compare(a: Any?, b: Any?): Int = when (kind.toInt()) {
        // 18: Newest first, by episode number.
        18 -> number(b).compareTo(number(a))
        // 19: language labels, ignoring case.
        19 -> String.CASE_INSENSITIVE_ORDER.compare(a as String, b as String)
        // 21: watch progress, the latest watched first.
        21 -> (b as WatchProgress).updatedAt.compareTo((a as WatchProgress).updatedAt)
        // 16, 17, 20: by episode number.
        else -> number(a).compareTo(number(b))
    }
}

/** Kind 3: languages ordered by their labels. */
class ComparatorAdapter(private val comparator: Comparator<Any?>, private val kind: Byte) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?) = comparator.compare((a as EpisodeDownloadItem).label, (b as EpisodeDownloadItem).label)
}

/** The list's saveable states' first values (4 the sort order, 5 the range, 6 the language) and 7, the top bar's title action. */
class StateInitializer(private val kind: Byte) : Function0<Any?> {
    override fun invoke(): Any? = when (kind.toInt()) {
        4 -> mutableStateOf(SortOrder.Oldest)
        5, 6 -> mutableStateOf("")
        else -> Unit
    }
}

/** The sort chips: 2 Oldest, 3 Newest. */
class SortSelectLambda(private val onSortOrderChange: Function1<Any?, Any?>, private val kind: Byte) : Function1<Any?, Unit> {
    override fun invoke(label: Any?) {
        onSortOrderChange(if (kind.toInt() == 2) SortOrder.Oldest else SortOrder.Newest)
    }
}

/** Records a layout's height in pixels (4 the list's content, 5 the top bar). */
class SizeRecorder(private val holder: MutableIntState, private val kind: Byte) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        holder.intValue = (coordinates.size.height)
    }
}

/** Kind 11: once the anime has no downloads (its group is gone), the route leaves. */
class LaunchedBlock(private val request: DownloadAnimeGroup?, private val onBack: Function0<Any?>, continuation: Any?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (request == null) onBack()
    }
}

/** The header's play button: the play target continues where it was left, else plays from the start. */
class PlayStateAction(private val state: PlayState, private val onResume: Function1<Any?, Any?>, private val onPlay: Function1<Any?, Any?>, private val kind: Byte) :
    Function0<Unit> {
    override fun invoke() {
        val id = state.episodeId ?: return
        if (state.resume) onResume(id) else onPlay(id)
    }
}

/** Back: in selection mode it leaves the mode and clears the selection; otherwise the route leaves. */
class SelectionBackAction(private val onBack: Function0<Any?>, private val selectionMode: MutableState<Any?>, private val selectedIds: MutableState<Any?>) :
    Function0<Unit> {
    override fun invoke() {
        if (selectionMode.value == true) DownloadListScreens.toggleSelectionMode(selectionMode, selectedIds) else onBack()
    }
}

/** The header's select button: Select, or Cancel in selection mode. */
class SelectIconContent(private val kind: Byte, private val selectionMode: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        Icon(
            painterResource(if (selectionMode) R.drawable.close else R.drawable.check_circle),
            stringResource(if (selectionMode) R.string.cancel else R.string.select),
        )
    }
}

/** Kind 16: a download's key is its id. */
class KeySelector(private val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = (item as EpisodeDownload).id
}

/** Kind 7: the key of the item at an index. */
class IndexedKey(private val selector: Function1<Any?, Any?>, private val items: List<*>, private val kind: Byte) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = selector(items[index])!!
}

/** Kind 4: every episode row has the same content type. */
class ContentTypeLambda(private val items: List<*>, private val kind: Byte) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = EpisodeDownload::class.java
}

/**
 * An episode's row (DownloadListScreens.addEpisodeItems): the download's row (DownloadEpisodeItem) with how far the
 * episode was watched. In selection mode a tap puts it in or out of the selection; otherwise a tap opens it (once
 * downloaded) and a long press starts selection with it. While it runs, its buttons pause or resume and cancel it.
 */
class EpisodeItemsLambda(
    private val episodes: List<*>, private val progress: List<*>, private val selectedIds: Set<*>, private val onToggle: Function1<Any?, Any?>,
    private val selectionMode: Boolean, private val onClick: Function1<Any?, Any?>, private val onAction: Function2<Any?, Any?, Any?>,
    private val onPlay: Function1<Any?, Any?>, private val onLongClick: Function1<Any?, Any?>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.compose {
        val download = episodes[index] as EpisodeDownload
        val watched = progress.firstOrNull { EpisodeSections.matchesFilter(download, it as WatchProgress) } as WatchProgress?
        Box(
            Modifier.fillMaxWidth().combinedClickable(
                onClick = { if (selectionMode) onToggle(download.id) else if (download.isCompleted()) onClick(download.id) },
                onLongClick = { onLongClick(download.id) },
            ).padding(horizontal = 15.dp, vertical = 5.dp),
        ) {
            DownloadEpisodeItem(
                download, download.metadata.thumbnailImage, selectionMode, watched?.positionMs, watched?.durationMs, download.id in selectedIds,
                { onToggle(download.id) }, { d: Any? -> onAction(d, false) }, { onAction(download, true) },
            ).invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
}

/** EpisodeSections: whether a watch-progress entry is of this download's episode. */
object EpisodeSections {
    @JvmStatic fun matchesFilter(download: EpisodeDownload, progress: WatchProgress): Boolean =
        progress.episodeNumber == download.metadata.episodeNumber && progress.animeId == download.metadata.resolveSoltetorId()
}

/** The wide layout's header list: the header item. */
class SummaryItemsLambda(
    private val request: DownloadAnimeGroup, private val brush: Brush?, private val episodes: List<*>, private val progress: List<*>,
    private val selectionMode: Boolean, private val selectedIds: Set<*>, private val onPlay: Function1<Any?, Any?>, private val onResume: Function1<Any?, Any?>,
    private val onDeleteSelected: Function0<Any?>, private val onToggleSelection: Function0<Any?>, private val modifier: Modifier,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) = scope.item("download-hero") {
        ComposeLambda(request, brush, episodes, progress, selectionMode, selectedIds, onPlay, onResume, onDeleteSelected, onToggleSelection, modifier, 0.toByte())
            .invoke(this, androidx.compose.runtime.currentComposer, 0)
    }
}

/** The wide layout's episode list: the chips item, then the episodes. */
class SummaryEpisodesLambda(
    private val episodes: List<*>, private val progress: List<*>, private val selectionMode: Boolean, private val selectedIds: Set<*>,
    private val onPlay: Function1<Any?, Any?>, private val onClick: Function1<Any?, Any?>, private val onAction: Function2<Any?, Any?, Any?>,
    private val onToggle: Function1<Any?, Any?>, private val onLongClick: Function1<Any?, Any?>, private val sortOrder: SortOrder,
    private val languages: List<*>, private val ranges: ArrayList<*>, private val selectedRange: String, private val hasRanges: Boolean,
    private val selectedLanguage: String?, private val onLanguageSelected: Function1<Any?, Any?>, private val onSortOrderChange: Function1<Any?, Any?>,
    private val onRangeSelected: Function1<Any?, Any?>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item("download-list-chips") {
            ComposeContentLambda(sortOrder, languages, ranges, selectedRange, hasRanges, selectedLanguage, onLanguageSelected, onSortOrderChange, onRangeSelected, 0.toByte())
                .invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
        DownloadListScreens.addEpisodeItems(scope, episodes, progress, selectionMode, selectedIds, onPlay, onClick, onAction, onToggle, onLongClick)
    }
}

/** ComposableBlock's language chips: the chosen label's language (0 and 1 are the two layouts). */
class FooterLambda(private val languages: List<*>, private val language: MutableState<Any?>, private val kind: Byte) : Function1<Any?, Unit> {
    override fun invoke(label: Any?) {
        (languages.firstOrNull { (it as EpisodeDownloadItem).label == label } as EpisodeDownloadItem?)?.let { language.value = it.key }
    }
}

/** ComposableBlock's sort (6, 8) and range (7, 9) choices: the state takes the value. */
class SelectionAdapter(private val state: MutableState<Any?>, private val kind: Byte) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        state.value = value
    }
}

/** The shared header follows the list's scroll: moved up by the first item's scrolled offset. */
class ScrollLambda(private val listState: LazyListState, private val kind: Byte) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.translationY = if (listState.firstVisibleItemIndex == 0) -listState.firstVisibleItemScrollOffset.toFloat() else -layer.size.height
    }
}

/** DownloadEpisodeItem's selection toggle (kind 5): the indicator's change goes to the row's click. */
class ItemClickAction(private val click: Function0<Any?>, private val kind: Byte) : Function1<Any?, Unit> {
    override fun invoke(checked: Any?) {
        click()
    }
}

/** The row's first button: the download handed to the row's pause / resume. */
class CancelAction(private val onCancel: Function1<Any?, Any?>, private val download: EpisodeDownload) : Function0<Unit> {
    override fun invoke() {
        onCancel(download)
    }
}

/** Kind 0: the first button's icon, Pause while it can pause, else Resume. */
class DownloadContent(private val download: EpisodeDownload, private val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        val pause = download.state.canPause
        Icon(painterResource(if (pause) R.drawable.pause_outlined else R.drawable.play_outlined), stringResource(if (pause) R.string.pause else R.string.resume))
    }
}

/** Kind 1: the download's progress (0 to 1) for its progress bar. */
class RemoveAction(private val download: EpisodeDownload, private val kind: Byte) : Function0<Float> {
    override fun invoke(): Float = download.progress
}

/** The restarts of DownloadListScreens' composables: the same call again with the caller's flags. */
class DownloadListSectionRestart(private vararg val args: Any?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        val a = args
        DownloadListScreens.DownloadListSection(
            a[0] as DownloadAnimeGroup, a[1] as Brush?, a[2] as Modifier, a[3] as List<*>, a[4] as List<*>, a[5] as List<*>, a[6] as SortOrder,
            a[7] as List<*>, a[8] as ArrayList<*>, a[9] as String, a[10] as Boolean, a[11] as String?, a[12] as Function1<*, *>, a[13] as Boolean,
            a[14] as Set<*>, a[15] as LazyListState, a[16] as Function1<*, *>, a[17] as Function1<*, *>, a[18] as Function1<*, *>, a[19] as Function1<*, *>,
            a[20] as Function1<*, *>, a[21] as Function2<*, *, *>, a[22] as Function0<*>, a[23] as Function0<*>, a[24] as Function1<*, *>,
            a[25] as Function1<*, *>, composer, updateChangedFlags(a[26] as Int or 1),
        )
    }
}

class DownloadHeaderRestart(private vararg val args: Any?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        val a = args
        DownloadListScreens.DownloadHeader(
            a[0] as DownloadAnimeGroup, a[1] as Brush?, a[2] as List<*>, a[3] as List<*>, a[4] as Boolean, a[5] as Set<*>, a[6] as Function1<*, *>,
            a[7] as Function1<*, *>, a[8] as Function0<*>, a[9] as Function0<*>, a[10] as Modifier, composer, updateChangedFlags(a[11] as Int or 1),
        )
    }
}

class SortOrderChipsRestart(private vararg val args: Any?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        val a = args
        DownloadListScreens.SortOrderChips(
            a[0] as SortOrder, a[1] as List<*>, a[2] as ArrayList<*>, a[3] as String, a[4] as Boolean, a[5] as String?, a[6] as Function1<*, *>,
            a[7] as Function1<*, *>, a[8] as Function1<*, *>, a[9] as Modifier?, composer, updateChangedFlags(a[10] as Int or 1),
        )
    }
}

class DownloadListScreenRestart(private vararg val args: Any?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        val a = args
        DownloadListScreens.DownloadListScreen(
            a[0] as DownloadAnimeGroup?, a[1] as List<*>, a[2] as Boolean, a[3] as Function1<*, *>, a[4] as Function1<*, *>, a[5] as Function1<*, *>,
            a[6] as Function2<*, *, *>, a[7] as Function1<*, *>, a[8] as Function0<*>, a[9] as Float, composer, updateChangedFlags(a[10] as Int or 1), a[11] as Int,
        )
    }
}

/** Where the list's own images of an anime and its episodes are kept (its banner, cover and episode thumbnails). */
object DownloadImages {
    private fun dir(context: android.content.Context, folder: String) = java.io.File(java.io.File(context.filesDir, "offline_images"), folder)

    /** A name safe for a file: characters other than letters, digits, '.', '_' and '-' become '_'. */
    @JvmStatic fun sanitizeName(name: String): String = name.replace(Regex("[^A-Za-z0-9._-]"), "_")

    @JvmStatic fun animeImageFile(context: android.content.Context, folder: String, name: String?): java.io.File = java.io.File(dir(context, folder), name ?: "banner.jpg")

    @JvmStatic fun animeCoverFile(context: android.content.Context, key: String, anilistId: Int): java.io.File =
        java.io.File(dir(context, sanitizeName(key)), if (anilistId > 0) "anime_${anilistId}_cover.jpg" else "cover.jpg")

    @JvmStatic fun episodeThumbnailFile(context: android.content.Context, downloadId: String): java.io.File =
        java.io.File(dir(context, "episodes"), sanitizeName(downloadId) + ".jpg")
}
