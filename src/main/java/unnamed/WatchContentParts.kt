/*
 * Builds the watch screen's panels and their small callbacks in a calling shape that takes an
 * explicit Composer and change flags. Each entry point hands a composable block to
 * Composer.compose, which runs it at once on that composer. WatchPanels.details wraps the player's
 * commands into adapters and passes them to BaseSettings.renderWatchContent. WatchContentLambda
 * reads those values back by position from its vararg array to build the options bar and the tab
 * list. The state objects passed around (tab index, newest-first flag, picked range, drawer) are
 * shared: chips and tabs write them, while effects and item lambdas read them. Many classes take a
 * kind byte, but only those whose code branches on it change behaviour with it. The file-wide
 * suppression covers the many casts from Any? and raw function types.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import com.soltetor.android.R
import com.soltetor.model.Episode
import com.soltetor.model.animelist.WatchStatus
import com.soltetor.model.watch.Track
import com.soltetor.model.watch.WatchSession
import kotlinx.coroutines.CoroutineScope
import org.koin.compose.viewmodel.koinViewModel

// The pieces the watch content (BaseSettings.renderWatchContent, the first commit's panel under the player) and the
// episode panel (EpisodeListContent) name that have no file: the content's list with its header and tabs, the
// episodes' rows, the options bar (servers, audio, subtitles, quality, speed and the player's switches), and the small
// lambdas they remember.

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/** The content's statuses: what the list sheet shows. */
enum class WatchStatusType { WatchStatus, None }

/** Which source the quality choices come from. */
enum class QualitySource { Internal, External }

object WatchPanels {
    /**
     * The content under (or beside) the player: BaseSettings.renderWatchContent on the panel's state, with the
     * player's commands (WatchCommandAdapter's kinds) as its callbacks: audio (5), speed (8), auto skip (9), autoplay
     * next (10), server (11), quality (12), subtitle (13), the session's start (6), reactions (7); a picked episode plays.
     */
    @JvmStatic
    fun details(
        state: UiState, tab: WatchSession, fullscreen: Boolean, collapsed: Boolean, casting: Boolean, pickerOpen: Boolean, visibility: VisibilityState,
        selectedTab: ContentTab, onSelectTab: Function1<Any?, Any?>, onAudio: Function1<Any?, Any?>, onSpeed: Function1<Any?, Any?>, onAutoSkip: Function1<Any?, Any?>,
        onAutoNext: Function1<Any?, Any?>, onServer: Function1<Any?, Any?>, onQuality: Function1<Any?, Any?>, onSubtitle: Function1<Any?, Any?>,
        downloadEpisode: Function1<Any?, Any?>, onRefresh: Function0<Unit>, downloadAll: Function1<Any?, Any?>, onMarkWatched: Function0<Unit>,
        onSeekTo: Function2<Any?, Any?, Unit>, onStartSession: Function1<Any?, Any?>, onReport: Function3<Any?, Any?, Any?, Unit>,
        onRate: Function4<Any?, Any?, Any?, Any?, Unit>, onEpisodeClick: Function1<Any?, Any?>, downloads: Map<*, *>, formatter: Function2<Any?, Any?, Any?>,
        selectEpisode: Function1<Any?, Any?>, onOpenAnime: Function1<Any?, Any?>, onOpenLink: Function1<Any?, Any?>, onReaction: Function1<Any?, Any?>,
        sideBySide: Boolean, sideWidth: Float, playerHeight: Float, leftInset: Float, rightInset: Float, topInset: Float, spacing: Float, player: Player?,
        reattach: Function0<Unit>, composer: Composer, changed: Int,
    ) = composer.compose {
        // Resolved through Koin; used here only to turn subtitles off.
        val model = koinViewModel<PlayerViewModel>()
        val context = LocalContext.current
        // A null track means the off chip: subtitles are switched off on the player view model
        // instead of passing null on to onSubtitle.
        val subtitle = { track: Any? -> if (track == null) model.setSubtitlesOn(false) else onSubtitle(track); Unit }
        // Routes the options bar's toggles by key. autoNext and autoSkip go to their own
        // callbacks, and any other key, such as OptionsBar's speed, goes to onSpeed. For example,
        // options(speed, 1.5f) calls onSpeed(1.5f).
        val options = { key: Any?, value: Any? ->
            when (key) {
                "autoNext" -> onAutoNext(value)
                "autoSkip" -> onAutoSkip(value)
                else -> onSpeed(value)
            }
            Unit
        }
        // The arguments are positional and must follow renderWatchContent's order. Adapters
        // reshape its callbacks: a report sends the server with the current episode, a
        // three-argument pick plays the value when it is an Episode and otherwise opens the anime
        // page, and the two-argument audio pick drops its second value.
        BaseSettings.renderWatchContent(
            state, tab, sideBySide, state.autoNext, state.autoSkip, state.autoNext, visibility, WatchStatusType.WatchStatus, { id: Any? -> onOpenAnime(id) },
            onEpisodeClick, { _: Any? -> onRefresh() }, { server: Any? -> onReport(server, state.currentEpisode, null) }, onAutoNext, onAutoSkip, onAutoNext,
            onEpisodeClick, { _: Any? -> }, {}, onServer, { ContextAction(context, 3.toByte()).invoke(tab.animeId) }, { audio: Any?, _: Any? -> onAudio(audio); Unit },
            onStartSession, { e: Any?, _: Any?, _: Any? -> if (e is Episode) onEpisodeClick(e) else onOpenAnime(tab.animeId) }, { _: Any?, _: Any?, _: Any? -> }, onQuality, downloads, options, subtitle, onAudio, onServer,
            downloadEpisode, fullscreen, rightInset, sideWidth, playerHeight, leftInset, topInset, spacing, null, onRefresh, currentComposer, 0,
        )
    }
}

object EpisodePanels {
    /** The episode side panel in full screen: EpisodeListContent on the session's episodes; a picked one plays. */
    @JvmStatic
    fun panel(
        key: String, mediaId: Int, title: String?, episodes: PlaybackState<*>, current: Int, progress: List<*>?, posterUrl: String?,
        onEpisodeClick: Function1<Any?, Any?>, close: Function0<Unit>, retry: Function0<Unit>, modifier: Modifier, player: Player?, downloads: Map<*, *>,
        formatter: Function2<Any?, Any?, Any?>, selectEpisode: Function1<Any?, Any?>, extra: Any?, composer: Composer, c0: Int, c1: Int, mask: Int,
    ) = composer.compose {
        // Paints the panel in the theme's surface colour, sized by the caller's modifier.
        Surface(modifier, color = MaterialTheme.colorScheme.surface) {
            // EpisodeListContent returns a composable that is invoked at once on the current
            // composer. A null title becomes an empty string, the click adapter drops its second
            // argument, and the label reads Episode N for the playing number.
            EpisodeListContent(
                posterUrl, WindowInsets.safeDrawing, episodes, title.orEmpty(), current, downloads.values.toList(), downloads,
                { episode: Any?, _: Any? -> onEpisodeClick(episode) }, selectEpisode, current, title.orEmpty(), { _: Any? -> }, retry, close,
                stringResource(R.string.episode_num, current),
            ).invoke(currentComposer, 0)
        }
    }
}

/** The episode panel's pieces: the inset paddings, its state views, chips, image and list. */
class SideInsets(@JvmField val insets: WindowInsets, @JvmField val sides: Int)

object InsetModifiers {
    /**
     * Bit 32 of sides picks the bottom edge instead of the top; the horizontal edges are always
     * included. Sides 48 pads left, right and bottom, while sides 16 pads left, right and top.
     */
    @JvmStatic fun insetsPadding(modifier: Modifier, sides: SideInsets): Modifier =
        modifier.windowInsetsPadding(sides.insets.only(if (sides.sides and 32 != 0) WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom else WindowInsetsSides.Horizontal + WindowInsetsSides.Top))

    /**
     * Each float is taken as dp.
     */
    @JvmStatic fun paddingValues(start: Float, top: Float, end: Float, bottom: Float) = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic fun bottom(insets: WindowInsets, composer: Composer): Float {
        var bottom = 0f
        // The block runs at once on the composer, so bottom already holds the inset's dp value
        // when returned: a 24dp bottom inset gives 24f.
        composer.compose { bottom = insets.asPaddingValues().calculateBottomPadding().value }
        return bottom
    }
}

object LoadingIndicators {
    @JvmStatic fun spinner(modifier: Modifier, a: Int, b: Float, composer: Composer, changed: Int, mask: Int) = composer.compose {
        // Centres a default spinner in the space the modifier gives.
        Box(modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}

object ErrorViews {
    @JvmStatic fun errorState(title: String?, message: String?, modifier: Modifier, a: Any?, retry: Function0<Unit>, composer: Composer, changed: Int, mask: Int) =
        composer.compose {
            Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                // A null title falls back to a generic line; a null message draws no second line.
                Text(title ?: "Something went wrong", style = MaterialTheme.typography.titleMedium)
                message?.let { Text(it) }
                // Retry calls the caller's retry directly.
                TextButton(retry) { Text("Retry") }
            }
        }
}

object StatusViews {
    @JvmStatic fun emptyState(title: String, message: String, modifier: Modifier, composer: Composer, changed: Int, mask: Int) = composer.compose {
        // Title over message, padded 16dp.
        Column(modifier.padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(message)
        }
    }

    /**
     * A click hands the chip's own label back to onClick, so one handler can serve a whole row of
     * chips.
     */
    @JvmStatic fun chip(
        label: String, selected: Boolean, onClick: Function1<Any?, Unit>, modifier: Modifier, a: Any?, padding: PaddingValues?, b: Any?, c: Long, d: Long,
        e: Boolean, composer: Composer, changed: Int, mask: Int,
    ) = composer.compose { FilterChip(selected, { onClick(label) }, { Text(label) }, modifier) }
}

object Composables {
    @JvmStatic fun image(url: String, modifier: Modifier, alpha: Float, a: Any?, composer: Composer, changed: Int, mask: Int) = composer.compose {
        // Draws the url cropped to fill the modifier's bounds at 0.2 alpha.
        coil3.compose.AsyncImage(url, null, modifier, alpha = 0.2f, contentScale = androidx.compose.ui.layout.ContentScale.Crop)
    }

    /**
     * content runs inside the LazyColumn's scope, so it is what adds the items.
     */
    @JvmStatic fun lazyColumn(
        modifier: Modifier, state: LazyListState, padding: PaddingValues, a: Any?, b: Any?, c: Any?, d: Boolean, e: Any?, content: Function1<LazyListScope, Unit>,
        composer: Composer, changed: Int, mask: Int,
    ) = composer.compose { LazyColumn(modifier, state, padding) { content(this) } }
}

/** Kinds 12 and 13: the oldest / newest chips' selected state. */
class StateLambda(private val descending: MutableState<*>, private val kind: Byte) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Selected when the newest-first flag matches the chip's kind. With descending true, kind 13's
     * chip is selected and kind 12's is not; with false or null, only kind 12's is.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) { receiver.selected = (descending.value == true) == (kind.toInt() == 13) }
}

/** Kind 19: the range dropdown's description. */
class LabelLambda(private val label: String, private val kind: Byte) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Sets the accessibility description to the label as given.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) { receiver.contentDescription = label }
}

/** Kind 7: newest first or oldest first, the list back at its top; kind 6: a range picked. */
class PairLambda(private val a: Any, private val b: MutableState<*>, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Kind 7 stores the value itself. Every other kind stores the value's index in list a, or
        // 0 when it is absent: with a = [1-100, 101-200], picking 101-200 stores 1, and an unknown
        // label stores 0.
        if (kind.toInt() == 7) (b as MutableState<Any?>).value = value
        else (b as MutableIntState).intValue = (a as List<*>).indexOf(value).coerceAtLeast(0)
    }
}

/** Kind 1: the range holding the playing episode. */
class RangeIndexLambda(private val ranges: List<*>, private val current: Int, private val kind: Byte) : () -> MutableIntState {
    /**
     * Picks the first range holding the playing number, or 0 when none does; ranges of 100 with
     * episode 150 give 1. The result comes wrapped in fresh int state for remember.
     */
    override fun invoke() = mutableIntStateOf(ranges.indexOfFirst { range -> (range as List<Episode>).any { it.number == current } }.coerceAtLeast(0))
}

/** The list scrolls to the playing episode. */
class ScrollToEpisodeTask(private val state: LazyListState, private val episodes: List<*>, private val current: Int, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Looks the playing episode up by its number, not its position.
        val index = episodes.indexOfFirst { (it as Episode).number == current }
        // An episode not in the list leaves the scroll where it is; scrollToItem jumps without
        // animating.
        if (index >= 0) state.scrollToItem(index)
    }
}

/** The episode panel's rows: the episode's number and title, selected while it plays; a tap plays it, the download icon downloads it. */
class EpisodeListContentLambda(
    private val episodes: List<*>, private val downloads: Map<*, *>, private val selection: Map<*, *>, private val current: Int, private val series: String,
    private val selected: Int, private val label: String, private val onClick: Function2<Any?, Any?, Any?>, private val onDownload: Function1<Any?, Any?>,
    private val onOther: Function1<Any?, Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // One row per episode. A row is highlighted when its number equals current, and its
        // download is looked up by episode number.
        scope.items(episodes.size) { index ->
            val episode = episodes[index] as Episode
            // onClick receives the episode and null as its second argument.
            EpisodeRow(episode, episode.number == current, downloads[episode.number] as? EpisodeDownload, { onClick(episode, null) }) { onDownload(episode) }
        }
    }
}

@Composable
private fun EpisodeRow(episode: Episode, playing: Boolean, download: EpisodeDownload?, onClick: () -> Unit, onDownload: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().background(if (playing) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent).clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("${episode.number}", Modifier.padding(end = 12.dp), style = MaterialTheme.typography.titleMedium)
        // A null title falls back to the localized Episode N.
        Text(episode.title ?: stringResource(R.string.episode_num, episode.number), Modifier.weight(1f), maxLines = 2)
        // The download button shows unless a download exists and reports completed; having no
        // download entry counts as not completed.
        if (download?.isCompleted() != true) ItemIcons.Button(R.drawable.download, "Download episode ${episode.number}", 36f, onDownload)
    }
}

/** The content panel's drawer (expanded over the player or not). */
class DrawerState(@JvmField val expanded: MutableState<Boolean>) {
    /**
     * Returns the flag typed as Any for callers that expect that.
     */
    fun current(): Any = expanded.value
}

object TextFieldDrawer {
    @JvmStatic fun rememberDrawerState(a: Int, b: Int, composer: Composer, c: Boolean): DrawerState {
        var state: DrawerState? = null
        // remember keeps one DrawerState across recompositions at this call site. The block runs
        // at once, so state is set before the non-null assertion below.
        composer.compose { state = remember { DrawerState(mutableStateOf(false)) } }
        return state!!
    }

    /**
     * Returns the drawer it is given; nothing is added on top.
     */
    @JvmStatic fun rememberTrackedState(drawer: DrawerState, composer: Composer, changed: Int) = drawer
}

object PagerStates {
    @JvmStatic fun remember(composer: Composer): PagerState {
        var state: PagerState? = null
        // Three pages, remembered across recompositions; the non-null assertion relies on the
        // block having already run.
        composer.compose { state = rememberPagerState { 3 } }
        return state!!
    }
}

/** Back collapses the expanded content. */
class CollapseHandler(private val scope: CoroutineScope, private val drawer: DrawerState, private val expanded: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        // Both flags are cleared, so the expanded content and the drawer collapse together.
        expanded.value = false
        drawer.expanded.value = false
    }
}

/** Autoplay turned on brings the tabs back to the episodes. */
class AutoPlayEffect(private val autoPlay: Boolean, private val pager: PagerState, completion: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * Only turning autoplay on moves the pager; false leaves the page alone.
     */
    override suspend fun invoke(scope: CoroutineScope) { if (autoPlay) pager.scrollToPage(0) }
}

/** Kind 14: while loading, the content says so. */
class LoadingLambda(private val description: String, private val kind: Byte) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Gives the loading description to accessibility services.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) { receiver.contentDescription = description }
}

/** Kind 25: the range shown follows the playing episode's range. */
class RangeSyncLambda(private val current: String?, private val labels: List<*>, private val selected: MutableState<*>, completion: Any?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    /**
     * A null current leaves the picked range alone, so a range the user chose stays while nothing
     * is playing.
     */
    override suspend fun invoke(scope: CoroutineScope) { if (current != null) (selected as MutableState<Any?>).value = current }
}

/** Where the list scrolls for the playing episode: only on the episodes tab, when the episode is listed. */
class ScrollToEpisodeLambda(private val pager: PagerState, private val contains: Boolean, private val index: Int?, private val loading: MutableState<*>, private val tab: MutableIntState) :
    () -> Int? {
    /**
     * Yields the index only on the episodes tab with the episode listed: index 12 gives 12 on tab
     * 0 and null on tab 1.
     */
    override fun invoke(): Int? = index?.takeIf { contains && tab.intValue == 0 }
}

/** A newly playing episode shows the episodes tab. */
class EpisodeSyncEffect(
    private val loading: Boolean, private val tablet: Boolean, private val contains: Boolean, private val range: String, private val selected: Int?,
    private val scrollIndex: Int?, private val offset: Int, private val pager: PagerState, private val flag: MutableState<*>, private val tab: MutableIntState,
    private val url: MutableState<*>, private val reversed: MutableState<*>, private val direction: MutableState<*>, private val list: MutableState<*>,
    private val pending: MutableState<*>, completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Acts only when the playing episode changed and loading is over. Because selected is
        // stored in url, a rerun with the same episode does nothing, and a tab the user picks
        // afterwards is not forced back until another episode plays.
        if (selected != null && !loading && url.value != selected) {
            (url as MutableState<Any?>).value = selected
            tab.intValue = 0
        }
    }
}

/** Kind 4: the session starts playing when the panel opens on it; kind 3: the expanded content follows the drawer. */
class EffectLambda(private val a: Any, private val b: Any, completion: Any?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 4 calls a with b. Any other kind copies the drawer's expanded flag into b, so the
        // argument types must match the kind or the casts throw.
        if (kind.toInt() == 4) (a as Function1<Any?, Any?>)(b) else (b as MutableState<Any?>).value = (a as DrawerState).expanded.value
    }
}

/** Kind 8: the list sheet's choice: the anime's page, where its list entry is edited. */
class WatchActionLambda(private val state: UiState, private val provide: Function3<Any?, Any?, Any?, Any?>, private val sink: Function3<Any?, Any?, Any?, Any?>, private val kind: Byte) :
    (Any?) -> Unit {
    /**
     * Sends the session's anime id (null when there is no session), the chosen status and null to
     * sink.
     */
    override fun invoke(status: Any?) { sink(state.session?.animeId, status, null) }
}

/** Kinds 13 and 14: the anime's page opens (its list entry is edited there). */
class AddToListLambda(private val addToList: Function1<Any?, Any?>, private val kind: Byte) : () -> Unit {
    /**
     * addToList receives null, so no status travels with it.
     */
    override fun invoke() { addToList(null) }
}

/** Kind 28: the quality source picked. */
class QualitySourceSetter(private val state: MutableState<*>, private val kind: Byte) : (Any?) -> Unit {
    /**
     * Stores the value as given into the shared state.
     */
    override fun invoke(value: Any?) { (state as MutableState<Any?>).value = value }
}

object ListStatusSheet {
    /** The anime's list status, when it has one; "Edit" opens the anime's page. */
    @JvmStatic fun render(show: Boolean, status: WatchStatus?, onSelect: Function1<Any?, Unit>, onEdit: Function0<Unit>, modifier: Modifier?, composer: Composer, changed: Int) =
        composer.compose {
            // Nothing is drawn unless show is set and a status exists. The button label is the
            // status name in lower case with its first letter capitalised, so ABC_DEF reads
            // Abc_def.
            if (show && status != null) Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopEnd) { TextButton(onEdit) { Text(status.name.lowercase().replaceFirstChar(Char::uppercase)) } }
        }
}

object SheetHelpers {
    /** The content's sheets: none is open by itself (the options bar is in the content's header). */
    @JvmStatic fun renderSheets(
        type: WatchStatusType, state: UiState, offline: Boolean, tablet: Boolean, autoNext: Boolean, autoPlayNext: Boolean, dismiss: Function0<Unit>,
        addToList: Function1<Any?, Any?>, retry: Function1<Any?, Any?>, report: Function1<Any?, Any?>, a: Function1<Any?, Any?>, b: Function1<Any?, Any?>,
        c: Function1<Any?, Any?>, selected: Function1<Any?, Any?>, d: Function1<Any?, Any?>, e: Function1<Any?, Any?>, skip: Function0<Unit>, server: Function1<Any?, Any?>,
        share: Function0<Unit>, audio: Function2<Any?, Any?, Any?>, source: QualitySource, onSource: Function1<Any?, Any?>, modifier: Modifier?,
        composer: Composer, c0: Int, c1: Int, c2: Int,
    ) = Unit
}

object Containers {
    /**
     * A null alignment falls back to top-start; content receives the box's scope and the current
     * composer.
     */
    @JvmStatic fun box(modifier: Modifier, alignment: Alignment?, content: Function3<BoxScope, Composer, Int, Unit>, composer: Composer, changed: Int, mask: Int) =
        composer.compose { Box(modifier, alignment ?: Alignment.TopStart) { content(this, currentComposer, 0) } }
}

/** Playback-only content shows placeholders for the episodes while they load. */
object Placeholders {
    /**
     * Six entries numbered 1 to 6, each with its own id, so the loading list has rows to draw.
     */
    @JvmField val episodes: List<Episode> = (1..6).map { Episode("placeholder-$it", it, null, null, null, null, null, null, "") }
}

/** Kind 2: a placeholder row's key. */
class DispatchFunction5(private val kind: Byte) : (Int) -> Any {
    /**
     * Lazy list keys must be unique, and the row index guarantees that here.
     */
    override fun invoke(index: Int): Any = "placeholder-$index"
}

/** Kind 29: an episode row's key. */
class EpisodeKeyLambda(private val episodes: List<*>, private val kind: Byte) : (Int) -> Any {
    /**
     * Keyed by episode number. Two episodes with the same number would produce a duplicate key,
     * which a lazy list rejects.
     */
    override fun invoke(index: Int): Any = "episode-" + (episodes[index] as Episode).number
}

/** Kind 3: a placeholder row while the episodes load. */
class ItemsLambda(private val episodes: List<*>, private val kind: Byte) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.compose {
        // A 48dp bar in the surface-variant colour marks each loading row.
        Box(Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 16.dp, vertical = 4.dp).background(MaterialTheme.colorScheme.surfaceVariant))
    }
}

/** Kind 2: no episodes yet. */
class EmptyEpisodesLambda(private val spacing: Float, private val kind: Byte) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.compose {
        // Padded by spacing, taken as dp.
        Text(stringResource(R.string.episodes_not_available), Modifier.padding(spacing.dp))
    }
}

/** An episode row of the content; a tap plays it, the download icon opens its download. */
class EpisodeItemLambda(
    private val episodes: List<*>, private val state: UiState, private val session: WatchSession, private val activeDownload: Int?, private val downloads: Map<*, *>,
    private val formatter: Function2<Any?, Any?, Any?>, private val onClick: Function1<Any?, Any?>, private val onDownload: Function1<Any?, Any?>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.compose {
        val episode = episodes[index] as Episode
        // With no current episode no row is highlighted; a tap sends only the episode.
        EpisodeRow(episode, episode.number == state.currentEpisode?.number, downloads[episode.number] as? EpisodeDownload, { onClick(episode) }) { onDownload(episode) }
    }
}

/**
 * Keys are the key prefix plus the index, so sections sharing one list need different prefixes.
 */
object WatchOrder {
    /** The anime's related entries (watch order), each its title; a tap opens it. */
    @JvmStatic fun items(scope: LazyListScope, key: String, entries: List<*>, animeId: String, a: Float, padding: PaddingValues, onClick: Function1<Any?, Any?>) =
        scope.items(entries.size, { "$key-$it" }) { index -> EntryRow(entries[index]) { onClick(entries[index]) } }
}

object Recommendations {
    @JvmStatic fun items(scope: LazyListScope, key: String, entries: List<*>, horizontal: Int, end: Float, a: Float, padding: PaddingValues, expanded: Boolean, onClick: Function1<Any?, Any?>) =
        scope.items(entries.size, { "$key-$it" }) { index -> EntryRow(entries[index]) { onClick(entries[index]) } }

    /**
     * The header stays pinned at the top while its section scrolls beneath it.
     */
    @JvmStatic fun stickyHeader(scope: LazyListScope, key: String, content: Function3<*, *, *, *>, mask: Int) = scope.stickyHeader(key) { call(content, this, null) }

    @JvmStatic fun item(scope: LazyListScope, key: String, content: Function3<*, *, *, *>, mask: Int) = scope.item(key) { call(content, this, null) }

    /**
     * key is cast to a function from the Int index to a key.
     */
    @JvmStatic fun items(scope: LazyListScope, count: Int, key: Function1<*, *>, content: Function4<*, *, *, *, *>) =
        scope.items(count, key as (Int) -> Any) { call(content, this, it) }

    /** A composable lambda of the item's scope (and index): the Compose runtime's, or one of these files'. */
    @Composable
    private fun call(content: Any, scope: LazyItemScope, index: Int?) {
        val composer = currentComposer
        when {
            // Composable lambdas from the runtime are called through their own invoke with the
            // scope, the optional index, the composer and a 0 change flag. Plain function objects,
            // like the spacers below, are cast to the matching arity instead. A null index means a
            // single item or header; a value means a row of items.
            content is androidx.compose.runtime.internal.ComposableLambda -> if (index == null) content.invoke(scope, composer, 0) else content.invoke(scope, index, composer, 0)
            index == null -> (content as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, 0)
            else -> (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(scope, index, composer, 0)
        }
    }

    /**
     * A plain function object rather than a composable lambda, so call takes its Function3 branch
     * for it.
     */
    @JvmField val episodesSpacer: (LazyItemScope, Composer, Int) -> Unit = { _, composer, _ -> composer.compose { Spacer(Modifier.height(8.dp)) } }
    /**
     * 72dp of empty space ends the list.
     */
    @JvmField val bottomSpacer: (LazyItemScope, Composer, Int) -> Unit = { _, composer, _ -> composer.compose { Spacer(Modifier.height(72.dp)) } }
}

@Composable
private fun EntryRow(entry: Any?, onClick: () -> Unit) {
    // Shows the entry's toString, so a null entry reads null.
    Text(entry.toString(), Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 8.dp))
}

/**
 * The content's header over the list: the tabs (Episodes, Watch order, More like this); on the episodes tab the order
 * (oldest or newest first) and, past 100 episodes, the ranges of 100.
 */
class WatchTabsLambda(
    private val visibility: VisibilityState, private val state: UiState, private val titles: List<*>, private val tab: MutableIntState,
    private val reversed: MutableState<*>, private val ranges: List<*>, private val range: String, private val pickedRange: MutableState<*>,
    private val playbackOnly: Boolean, private val unused: MutableIntState,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.compose {
        // The column paints the surface colour behind the header.
        Column(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)) {
            // Playback-only content hides the tab row. Tapping a tab writes its index into the
            // shared tab state.
            if (!playbackOnly) TabRow(tab.intValue) { titles.forEachIndexed { i, title -> Tab(tab.intValue == i, { tab.intValue = i }, text = { Text(title.toString()) }) } }
            // The order and range chips show on the episodes tab, or always when there are no
            // tabs.
            if (tab.intValue == 0 || playbackOnly) {
                Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Oldest is selected whenever reversed is not true, including when it is null.
                    FilterChip(reversed.value != true, { (reversed as MutableState<Any?>).value = false }, { Text(stringResource(R.string.episodes_oldest)) })
                    FilterChip(reversed.value == true, { (reversed as MutableState<Any?>).value = true }, { Text(stringResource(R.string.episodes_newest)) })
                    // Range chips appear only when there is more than one range. A chip is
                    // selected when its label equals range, and a tap writes the label into
                    // pickedRange.
                    if (ranges.size > 1) ranges.forEach { label -> FilterChip(label == range, { (pickedRange as MutableState<Any?>).value = label }, { Text(label.toString()) }) }
                }
            }
        }
    }
}

/**
 * The content (renderWatchContent's body): the episode's title, "Episode N" and the options bar (servers, audio,
 * subtitles, quality, speed, autoplay next and auto skip, download), then the tabs' list (BaseSettings.addWatchTabItems).
 */
class WatchContentLambda(private vararg val a: Any?) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = composer.compose {
        // The array is read by position, so the indices must match the order in which the caller
        // fills it; a mismatch throws a ClassCastException here.
        val state = a[15] as UiState
        val session = a[20] as WatchSession
        val onServer = a[28] as Function1<Any?, Any?>
        val onAudio = a[29] as Function1<Any?, Any?>
        val onSubtitle = a[34] as Function1<Any?, Any?>
        val onQuality = a[43] as Function1<Any?, Any?>
        val options = a[33] as Function2<Any?, Any?, Any?>
        val onDownload = a[19] as Function1<Any?, Any?>
        val sink = a[26] as Function3<Any?, Any?, Any?, Any?>
        // Remembered so the scroll position survives recomposition.
        val list = rememberLazyListState()
        LazyColumn(Modifier.fillMaxSize(), list) {
            // The options bar is the list's first item, so it scrolls away with the list.
            item("watch-header") { OptionsBar(state, session, onServer, onAudio, onSubtitle, onQuality, options, onDownload) }
            // a[9], the tab state, fills both tab parameters. The active external download's
            // episode number, or null when there is none, is handed on, and a picked episode
            // reaches sink with two nulls.
            BaseSettings.addWatchTabItems(
                this, a[44] as Boolean, a[41] as List<*>, state, session, 8f, a[25] as Function1<*, *>, 16, a[3] as Float, a[0] as Boolean, a[35] as VisibilityState,
                a[36] as List<*>, a[9] as MutableIntState, a[37] as MutableState<*>, a[38] as List<*>, a[39] as String, a[40] as MutableState<*>, a[9] as MutableIntState,
                state.activeExternalDownload?.metadata?.episodeNumber, a[32] as Map<*, *>, options, { episode: Any? -> sink(episode, null, null) }, onDownload,
            )
        }
    }
}

@Composable
private fun OptionsBar(
    state: UiState, session: WatchSession, onServer: Function1<Any?, Any?>, onAudio: Function1<Any?, Any?>, onSubtitle: Function1<Any?, Any?>,
    onQuality: Function1<Any?, Any?>, options: Function2<Any?, Any?, Any?>, onDownload: Function1<Any?, Any?>,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
        // The current episode's title is used unless it is null or blank; otherwise the session's
        // episode title is shown.
        Text(state.currentEpisode?.title?.takeIf { it.isNotBlank() } ?: session.episodeTitle, style = MaterialTheme.typography.titleMedium)
        // The Episode N line appears only while an episode is current.
        state.currentEpisode?.let { Text(stringResource(R.string.episode_num, it.number), style = MaterialTheme.typography.bodySmall) }
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Servers come from the dub list when dub is on and from the sub list otherwise; with
            // no servers, no chips are drawn. A chip is selected when its name matches the
            // selected server, ignoring case.
            state.availableServers?.let { if (state.dubEnabled) it.dub else it.sub }.orEmpty().forEach { server ->
                FilterChip(server.name.equals(state.selectedServer, true), { onServer(server.name) }, { Text(server.name) })
            }
            (state.availableQualities as List<String>).forEach { quality -> FilterChip(quality.equals(state.selectedQuality, true), { onQuality(quality) }, { Text(quality) }) }
        }
        // Audio chips read Dub or Sub by kind, and otherwise show the label, falling back to the
        // id. Selection compares the whole track.
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            (state.audioTracks as List<AudioTrack>).forEach { audio ->
                FilterChip(audio == state.selectedAudioTrack, { onAudio(audio) }, { Text(if (audio.kind == "dub") "Dub" else if (audio.kind == "sub") "Sub" else audio.label ?: audio.id) })
            }
            // Off is selected while subtitles are disabled. A track chip is selected only while
            // subtitles are enabled and it is the chosen track.
            FilterChip(!state.subtitlesEnabled, { onSubtitle(null) }, { Text("Subtitles off") })
            (state.subtitleTracks as List<Track>).forEach { track ->
                FilterChip(state.subtitlesEnabled && track == state.selectedSubtitleTrack, { onSubtitle(track) }, { Text(track.label ?: track.lang ?: track.id) })
            }
        }
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Each toggle sends the opposite of the current value, so every tap flips it.
            FilterChip(state.autoNext, { options("autoNext", !state.autoNext) }, { Text("Autoplay next") })
            FilterChip(state.autoSkip, { options("autoSkip", !state.autoSkip) }, { Text("Auto skip") })
            // Selection uses exact float equality: a speed of 1.25 selects none of the three
            // chips.
            listOf(1f, 1.5f, 2f).forEach { speed -> FilterChip(state.playbackSpeed == speed, { options("speed", speed) }, { Text("${speed}x") }) }
            // Download appears only while an episode is current, and it sends that episode.
            state.currentEpisode?.let { episode -> TextButton({ onDownload(episode) }) { Text("Download") } }
        }
    }
}
