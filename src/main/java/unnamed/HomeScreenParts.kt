@file:Suppress("FunctionName", "UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import com.soltetor.android.R
import com.soltetor.model.Anime
import com.soltetor.model.Home
import com.soltetor.model.Recent
import com.soltetor.model.Title

// The pieces HomeSectionsContent calls that have no file: the sticky header with the genre chips, the item
// keys and content types, the recent-episode rows, the continue-watching row and the anime rows.

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

private fun Title?.shown(): String = this?.userPreferred ?: this?.english ?: this?.romaji ?: ""

/** LazyListScope.stickyHeader and item with the slots HomeSectionsContent and SearchListContent pass. */
object LazyListItems {
    @JvmStatic
    fun item(scope: LazyListScope, key: Any?, content: Function3<LazyItemScope, Composer, Int, Unit>, mask: Int) =
        scope.item(key) { content(this, currentComposer, 0) }

    @JvmStatic
    fun stickyItem(scope: LazyListScope, key: Any?, contentType: Any?, content: Any, mask: Int) =
        scope.stickyHeader(key, contentType) { _ -> (content as androidx.compose.runtime.internal.ComposableLambda).invoke(this, currentComposer, 0) }
}

/** The content type of a home section (2 watch history, 3 trending, 4 popular, 5 header, 6 top). */
data class SectionContentType(private val kind: Byte)

/** The key of a home list entry: the block's kind with the entry. */
class RowKey(private val kind: Byte) : Function1<Any?, Any> {
    override fun invoke(entry: Any?): Any = "$kind:${entry.hashCode()}"
}

/** LazyListScope.items' key function: [keyOf] of the entry at the index. */
class ItemsFactory(private val keyOf: Function1<Any?, Any>, private val entries: List<*>, private val kind: Byte) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = keyOf(entries[index])
}

/** LazyListScope.items' content type: the block's kind. */
class ItemKeys(private val entries: List<*>, private val kind: Byte) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = kind
}

/** The sticky header: the genre chips; a tap selects the genre (again: back to all), the search icon opens search. */
class HeaderContent(
    private val style: Int, private val action: Arrangement.Horizontal?, private val genre: GenreUiState,
    private val onGenre: Function2<Int, String, Unit>, private val onMenu: Function0<Unit>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.compose {
        GenreChips(genre.genres, genre.genres.indexOf(genre.selectedGenre), onGenre, onMenu, Modifier)
    }
}

@Composable
private fun GenreChips(genres: List<*>, selectedIndex: Int, onGenre: Function2<Int, String, Unit>, onMenu: Function0<Unit>, modifier: Modifier) {
    Surface(modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            LazyRow(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                itemsIndexed(genres as List<String>) { index, name ->
                    val selected = index == selectedIndex
                    FilterChip(selected, { onGenre(index, if (selected) "" else name) }, { Text(name) })
                }
            }
            Icon(painterResource(R.drawable.search), stringResource(R.string.search), Modifier.clickable { onMenu() }.padding(8.dp))
        }
    }
}

/** The genre page's header while its sections load or failed (MangaDetailContent): the chips, [pageIndex] selected. */
object MangaDetailSection {
    @JvmStatic
    fun render(
        pageIndex: Int, arrangement: Arrangement.Horizontal?, isRefreshing: Boolean, genres: List<*>, onGenre: Function2<Int, String, Unit>,
        onMenu: Function0<Unit>, modifier: Modifier?, composer: Composer, changed: Int,
    ) = composer.compose { GenreChips(genres, pageIndex, onGenre, onMenu, modifier ?: Modifier) }
}

@Composable
private fun Card(title: String, subtitle: String?, modifier: Modifier, onClick: () -> Unit) {
    Column(modifier.clickable(onClick = onClick).padding(8.dp)) {
        Text(title, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
        if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
private fun RecentCard(item: Any?, modifier: Modifier, onOpen: Function1<Any?, Unit>) {
    val recent = item as Recent
    Card(recent.title.shown(), "EP ${recent.episodeNumber}", modifier) { onOpen(recent) }
}

/** A row of the recent-episode grid (the first block and the second). */
class ItemContentRowA(
    private val rows: List<List<*>>, private val same: List<*>, private val onOpen: Function1<Any?, Unit>, private val onPlay: Function1<Any?, Unit>, private val items: List<*>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.compose {
        Row(Modifier.fillMaxWidth()) { rows[index].forEach { RecentCard(it, Modifier.weight(1f), onOpen) } }
    }
}

class ItemContentRowB(
    private val rows: List<List<*>>, private val same: List<*>, private val onOpen: Function1<Any?, Unit>, private val onPlay: Function1<Any?, Unit>,
    private val items: List<*>, private val perRow: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.compose {
        Row(Modifier.fillMaxWidth()) { rows[index].forEach { RecentCard(it, Modifier.weight(1f), onOpen) } }
    }
}

/** The recent episodes after the first two blocks, one per entry. */
class RowGroupContent(
    private val remaining: List<*>, private val items: List<*>, private val perRow: Int, private val onOpen: Function1<Any?, Unit>, private val onPlay: Function1<Any?, Unit>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.compose {
        RecentCard(remaining[index], Modifier.fillMaxWidth(), onOpen)
    }
}

/** Continue watching: the last-played episode of each anime, with "see all" to the watch history. */
class WatchHistoryRow(
    private val history: WatchHistoryData, private val onPlay: Function1<Any?, Unit>, private val onSeeAll: Function0<Unit>,
    private val onOpen: Function1<Any?, Unit>, private val b: Function1<Any?, Unit>, private val c: Function1<Any?, Unit>, private val showFooter: Boolean,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.compose {
        Column(Modifier.fillMaxWidth()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Text(stringResource(R.string.continue_watch), style = MaterialTheme.typography.titleMedium)
                TextButton({ onSeeAll() }) { Text(stringResource(R.string.watch_history)) }
            }
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(history.titles) { progress ->
                    Card(progress.animeTitle ?: progress.episodeTitle, "EP ${progress.episodeNumber}", Modifier.width(160.dp)) { onOpen(progress) }
                }
            }
        }
    }
}

/** An anime row: kind 1 trending, 2 popular (titled), 0 top. */
class TrendingRow(private val entries: List<*>, private val onOpen: Function1<Any?, Unit>, private val kind: Byte) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.compose {
        Column(Modifier.fillMaxWidth()) {
            when (kind.toInt()) {
                1 -> Text(stringResource(R.string.trending), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleMedium)
                2 -> Text(stringResource(R.string.popular), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleMedium)
            }
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(entries as List<Anime>) { anime -> Card(anime.title.shown(), null, Modifier.width(140.dp)) { onOpen(anime) } }
            }
        }
    }
}

/** The genre page's four lists after the adult filter (recent, trending, popular, top). */
class FilteredLists(@JvmField val first: List<*>, @JvmField val second: List<*>, @JvmField val third: List<*>, @JvmField val fourth: List<*>)

/** The genre page's pull to refresh: reloads the genre's sections, and the continue-watching row unless it is loading. */
class RefreshAction(private val tagsState: Function0<Unit>, private val isLoading: Boolean, private val callbacks: WatchHistoryViewModel) : Function0<Unit> {
    override fun invoke() {
        tagsState()
        if (!isLoading) callbacks.loadHistory()
    }
}

/**
 * ClickHandler's kinds: 0 the pull-to-refresh indicator's layer (ComposeSectionLambda 7), shown only while the list is
 * at its top; 9 SliderRow's settings list (the subtitle settings' items).
 */
class ClickHandler private constructor(private val captures: Array<Any?>, private val kind: Byte) : Function1<Any?, Unit> {
    constructor(header: LazyListState, kind: Byte) : this(arrayOf(header), kind)

    constructor(style: StyleSettings, onChange: Function1<*, *>, onCommit: Function1<*, *>, onFinished: Function0<*>, onReset: Function0<*>, kind: Byte) :
        this(arrayOf(style, onChange, onCommit, onFinished, onReset), kind)

    /** A text field's change (NotificationPermissionContent kind 2): the field's value is kept and its text handed on. */
    constructor(onText: Function1<*, *>, value: MutableState<*>, kind: Byte) : this(arrayOf(onText, value, null), kind)

    override fun invoke(p1: Any?) {
        if (captures.size == 3) {
            (captures[1] as MutableState<Any?>).value = p1
            (captures[0] as Function1<Any?, Any?>)((p1 as TextFieldValue).text)
            return
        }
        if (kind.toInt() == 9) {
            SubtitleSettingsScreens.addSettingsItems(p1 as LazyListScope, captures[0] as StyleSettings, captures[1] as Function1<*, *>,
                captures[2] as Function1<*, *>, captures[3] as Function0<*>, captures[4] as Function0<*>)
            return
        }
        val header = captures[0] as LazyListState
        (p1 as GraphicsLayerScope).alpha = if (header.firstVisibleItemIndex == 0 && header.firstVisibleItemScrollOffset == 0) 1f else 0f
    }
}

/** PullToRefreshDefaults (a: its Indicator; mask bits as the library's `$default`). */
class tv5 {
    fun a(state: PullToRefreshState, isRefreshing: Boolean, modifier: Modifier, containerColor: Long, color: Long, maxDistance: Float, composer: Composer, changed: Int, mask: Int) =
        composer.compose { PullToRefreshDefaults.Indicator(state, isRefreshing, modifier, Color(containerColor.toULong()), Color(color.toULong()), maxDistance.dp) }

    companion object {
        @JvmField val a = tv5()
    }
}

/**
 * The genre page's grid (MangaDetailContent's refreshable content): the home LazyColumn on [listState], its
 * sections by HomeSectionsContent with [columns] entries a row and the continue-watching row from the watch history.
 */
class MangaDetailBody(
    private val columns: Int, private val listState: LazyListState, private val pageIndex: Int, private val arrangement: Arrangement.Horizontal?,
    private val genre: GenreUiState, private val onGenre: Function2<*, *, *>, private val onMenu: Function0<*>, private val recent: List<*>,
    private val onOpen: Function1<*, *>, private val onPlay: Function1<*, *>, private val history: FilterStateData, private val onSeeAll: Function0<*>,
    private val onOpenHistory: Function1<*, *>, private val historyB: Function1<*, *>, private val historyC: Function1<*, *>, private val showFooter: Boolean,
    private val trending: List<*>, private val popular: List<*>, private val top: List<*>,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = composer.compose {
        // Continue watching: the last-played episode of each anime, newest first.
        val watched = remember(history.items) { WatchHistoryData(history.items.map { it.progress }.distinctBy { it.animeId }) }
        LazyColumn(Modifier.fillMaxSize(), listState) {
            HomeSectionsContent(
                recent, columns, watched, trending, popular, top, pageIndex, arrangement, genre, onGenre, onMenu,
                onOpen, onPlay, onSeeAll, onOpenHistory, historyB, historyC, showFooter,
            ).invoke(this)
        }
    }
}

/**
 * NavGraphContent's Home entry content: `new HomeScreenLambda(player, filterState, onLogin, onOpen, onOpenHistory,
 * onSearch, onWatchHistory)`. The selected genre's page (SessionHolder) with the continue-watching row
 * (WatchHistoryViewModel), drawn by MangaDetailContent. An anime opens through [onOpen] with its id, a
 * continue-watching entry through [onOpenHistory] with its anime id.
 */
class HomeScreenLambda(
    private val player: SessionHolder, private val filterState: WatchHistoryViewModel, private val onLogin: Function0<Unit>,
    private val onOpen: Function1<Any?, Unit>, private val onOpenHistory: Function1<Any?, Unit>,
    private val onSearch: Function0<Unit>, private val onWatchHistory: Function0<Unit>,
) : Function3<Any?, Composer, Int, Unit> {
    private val content: @Composable () -> Unit = { Content() }

    override fun invoke(key: Any?, composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    @Composable
    private fun Content() {
        val ui by player.uiState.collectAsState()
        val watched by (filterState.state as StateFlow<FilterStateData>).collectAsState()
        val showAdult = CompositionLocals.SHOW_ADULT.current
        val refreshState = rememberPullToRefreshState()
        val listState = rememberLazyListState()
        BoxWithConstraints(Modifier.fillMaxSize()) {
            MangaDetailContent(
                ui, showAdult, { player.refresh() }, watched.loading, filterState, refreshState, listState, ui.genres.indexOf(ui.selectedGenre), null,
                { _: Int, genre: String -> player.selectGenre(genre) }, onSearch,
                { item: Any? -> onOpen(if (item is Recent) item.id else (item as Anime).id) }, { _: Any? -> }, watched, onWatchHistory,
                { progress: Any? -> onOpenHistory((progress as WatchProgress).animeId) }, { _: Any? -> }, { _: Any? -> }, false, { player.refresh() },
            ).invoke(this, currentComposer, 0)
        }
    }
}
