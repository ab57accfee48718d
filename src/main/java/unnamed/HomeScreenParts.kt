@file:Suppress("FunctionName", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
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
        Surface(Modifier.fillMaxWidth()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                LazyRow(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(genre.genres as List<String>) { name ->
                        val selected = name == genre.selectedGenre
                        FilterChip(selected, { onGenre(genre.genres.indexOf(name), if (selected) "" else name) }, { Text(name) })
                    }
                }
                Icon(painterResource(R.drawable.search), stringResource(R.string.search), Modifier.clickable { onMenu() }.padding(8.dp))
            }
        }
    }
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

/**
 * NavGraphContent's Home entry content: `new HomeScreenLambda(player, filterState, onLogin, onOpen, onOpenHistory,
 * onSearch, onWatchHistory)`. The selected genre's home (SessionHolder) with the continue-watching row
 * (WatchHistoryViewModel): HomeSectionsContent in a LazyColumn while loaded, the spinner while loading, the error with
 * retry. An anime opens through [onOpen] with its id, a continue-watching entry through [onOpenHistory] with its
 * anime id.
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
        // Continue watching: the last-played episode of each anime, newest first.
        val history = remember(watched.items) { WatchHistoryData(watched.items.map { it.progress }.distinctBy { it.animeId }) }
        when (val state = ui.genreData[ui.selectedGenre]) {
            is PlaybackStateActive<*> -> {
                val home = state.data as Home
                LazyColumn(Modifier.fillMaxSize()) {
                    HomeSectionsContent(
                        home.recent, 2, history, home.trending, home.popular, home.top10, 0, null, ui,
                        { _: Int, genre: String -> player.selectGenre(genre) }, onSearch,
                        { item: Any? -> onOpen(if (item is Recent) item.id else (item as Anime).id) }, { _: Any? -> }, onWatchHistory,
                        { progress: Any? -> onOpenHistory((progress as WatchProgress).animeId) }, { _: Any? -> }, { _: Any? -> }, false,
                    ).invoke(this)
                }
            }
            is PlaybackStateError -> ErrorContentKt.ErrorContent(state.title, state.message, null, null, { player.refresh() }, currentComposer, 0, 12)
            else -> LoadingIndicatorKt.LoadingIndicator(null, 0, 0f, currentComposer, 0, 7)
        }
    }

}
