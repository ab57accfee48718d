/*
 * Composes the search route. SearchScreen turns SearchModel's flows into a SearchScreenState and
 * hands it, with its callbacks, to SearchSuggestions. Most classes here are function objects told
 * apart by a kind byte, and each does one step: the field's first value, the remove dialog's
 * state, and effects that scroll, focus, hide the keyboard or copy text between the field and the
 * model. Parameters typed Any? are cast back to their real types inside, so a wrong argument fails
 * with ClassCastException only when the function runs. Result rows ask the model for the next page
 * when the last one composes, and the field's text reaches the model's query through a
 * snapshotFlow effect.
 */
@file:Suppress("FunctionName", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.soltetor.android.R
import com.soltetor.model.Anime
import com.soltetor.model.SearchSuggestion

// The pieces SearchListContent calls that have no file, and the Search route's body around it.

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/**
 * Prefers the user-preferred title, then English, then romaji, and gives an empty string when the
 * title or all three names are null.
 */
private fun Anime.shownTitle() = title?.userPreferred ?: title?.english ?: title?.romaji ?: ""

/** The trending list's title item. */
object Duration3 {
    /**
     * The padding is 16 dp at the sides, 12 dp above and only 4 dp below, so the heading sits
     * close to the first row.
     */
    @JvmField
    val TITLE_CONTENT: Function3<LazyItemScope, Composer, Int, Unit> = { _: LazyItemScope, composer: Composer, _: Int ->
        composer.compose { Text(stringResource(R.string.trending), Modifier.padding(16.dp, 12.dp, 16.dp, 4.dp), style = MaterialTheme.typography.titleMedium) }
    }
}

/** A search result row: its title; a tap opens it ([open]); reaching the last row asks for the next page. */
class ResultRowContent(
    private val items: List<*>, private val text: TextFieldState?, private val listState: LazyListState, private val open: Function1<Any?, Unit>,
    private val trailing: Function1<Any?, Unit>, private val colors: androidx.compose.runtime.State<*>?, private val secondary: androidx.compose.runtime.State<*>?,
    private val host: SearchModel?,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Throws ClassCastException if items holds anything other than Anime.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.compose {
        val anime = items[index] as Anime
        // The effect is keyed on items.size, so it runs when the last row first shows and again
        // only after more rows arrive and a new last row composes; without a host no page is asked
        // for.
        if (index == items.lastIndex && host != null) LaunchedEffect(items.size) { host.loadMore() }
        Text(anime.shownTitle(), Modifier.fillMaxWidth().clickable { open(anime) }.padding(horizontal = 16.dp, vertical = 12.dp))
    }
}

/** A trending row under a blank query. */
class TrendingRowContent(
    private val items: List<*>, private val title: String, private val text: TextFieldState?, private val listState: LazyListState,
    private val open: Function1<Any?, Unit>, private val trailing: Function1<Any?, Unit>, private val host: SearchModel?,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.compose {
        val anime = items[index] as Anime
        // A tap hands the Anime to open, the same as a result row.
        Text(anime.shownTitle(), Modifier.fillMaxWidth().clickable { open(anime) }.padding(horizontal = 16.dp, vertical = 12.dp))
    }
}

/** A suggestion's shown name. */
fun SearchSuggestion.shownTitle(): String = title?.userPreferred ?: title?.english ?: title?.romaji ?: ""

/** What the search screen shows (CombineKt's SearchSuggestions): the searched query, suggestions, recent searches and results. */
class SearchScreenState(
    /** The last searched query (trimmed), which the field takes when it changes. */
    @JvmField val query: String, @JvmField val suggestions: List<SearchSuggestion>, @JvmField val history: List<String>,
    /** The searched query while its results show, else null. */
    @JvmField val subtitle: String?, @JvmField val results: SearchResults?,
)

/** A search's results: the loaded [items] (null while loading or failed) and the load state. */
class SearchResults(@JvmField val items: List<*>?, @JvmField val load: PlaybackState<*>)

/** Starts [task] in the composition's coroutine context while remembered (LaunchedEffect's job). */
class LaunchedTask(context: CoroutineContext, private val task: suspend CoroutineScope.() -> Unit) : RememberObserver {
    /**
     * The scope is built from the composition's context, so a Job in that context becomes the
     * parent of every launched task.
     */
    private val scope = CoroutineScope(context)
    private var job: Job? = null

    override fun onRemembered() {
        // An earlier job is cancelled before relaunching, so a second onRemembered never leaves
        // two tasks running.
        job?.cancel()
        job = scope.launch(block = task)
    }

    override fun onForgotten() { job?.cancel(); job = null }

    /**
     * An abandoned remember never completed, but the job is still cancelled and dropped the same
     * way as when it is forgotten, so no path leaves the task running.
     */
    override fun onAbandoned() { job?.cancel(); job = null }
}

/** rememberLazyListState. */
object ListStates {
    @JvmStatic
    fun remember(composer: Composer): LazyListState {
        // The composable runs synchronously inside compose, so out is assigned before the return
        // and the !! holds whenever the block ran.
        var out: LazyListState? = null
        composer.compose { out = rememberLazyListState() }
        return out!!
    }
}

/** rememberSaveable: [rememberWithSaver] with a state saver, [remember] with the default one. */
object RuntimeHelpers {
    @JvmStatic
    fun rememberWithSaver(inputs: Array<Any?>, saver: Saver<*, *>, init: Function0<Any>, composer: Composer, changed: Int): Any {
        var out: Any? = null
        // The saver is cast to Saver<Any?, Any> and the init result to MutableState, so init must
        // return a MutableState whose value that saver can save.
        composer.compose { out = rememberSaveable(*inputs, stateSaver = saver as Saver<Any?, Any>) { init() as MutableState<Any?> } }
        return out!!
    }

    @JvmStatic
    fun remember(inputs: Array<Any?>, init: Function0<Any>, composer: Composer, changed: Int): Any {
        var out: Any? = null
        // With no saver given, the init result must be storable by rememberSaveable's default
        // saver, that is, a type a Bundle can hold.
        composer.compose { out = rememberSaveable(*inputs) { init() } }
        return out!!
    }
}

/** A string resource read in its own replaceable group. */
object TextUtil {
    @JvmStatic
    fun stringInGroup(composer: Composer, key: Int, id: Int, target: Composer, isNode: Boolean): String {
        // The start and end calls bracket the read in a group keyed by key, giving the read its
        // own slot in the composition; the two calls must stay paired.
        composer.startReplaceGroup(key)
        val value = zy5.r(id, target)
        composer.endReplaceGroup()
        return value
    }
}

/** Kind 1: the search field's first state, the query with the cursor at [selection]. */
class InitLambdas(private val query: String, private val selection: TextRange, private val kind: Byte) : Function0<Any> {
    /**
     * Each call builds a new MutableState holding the query and the selection.
     */
    override fun invoke(): Any = mutableStateOf(TextFieldValue(query, selection))
}

/** The remove dialog's states: kind 23 the query to remove (null: the whole history), 24 whether it shows. */
class SaveableLambdas(private val kind: Byte) : Function0<Any> {
    /**
     * Every kind other than 23 gives the Boolean visibility state, starting false.
     */
    override fun invoke(): Any = if (kind.toInt() == 23) mutableStateOf<String?>(null) else mutableStateOf(false)
}

/** Kind 1: the index of the last result row shown. */
class ListLambdas(private val listState: LazyListState, private val kind: Byte) : Function0<Int?> {
    /**
     * Null when no row is laid out, for example in an empty list.
     */
    override fun invoke(): Int? = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
}

/** Kind 19: the last result row shown asks for the next page; 20: scrolling a list hides the keyboard. */
class EffectLambdas(private val a: Any?, private val b: Any?, private val c: Any?, private val completion: Continuation<*>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every kind other than 19 takes the keyboard branch, which needs a and b to be
        // LazyListStates.
        when (kind.toInt()) {
            19 -> {
                val last = (a as State<Int?>).value
                val items = (b as SearchScreenState).results?.items
                // With 20 loaded items the callback runs once the last visible index reaches 19; a
                // null index, missing items or an empty list ask for nothing.
                if (last != null && items != null && items.isNotEmpty() && last >= items.size - 1) (c as Function0<Unit>)()
            }
            else -> if ((a as LazyListState).isScrollInProgress || (b as LazyListState).isScrollInProgress) (c as SoftwareKeyboardController?)?.hide()
        }
    }
}

/** Kind 0: a new search's results start at the top; 1: the field's text goes to [b]'s query callback. */
class ScrollEffects(private val a: Any?, private val b: Any?, private val completion: Continuation<*>?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            // Scrolls to the top whenever results are absent or not active, that is while loading
            // or after an error; active results keep their scroll position.
            0 -> if ((a as SearchResults?)?.load !is PlaybackStateActive<*>) (b as LazyListState).scrollToItem(0)
            else -> snapshotFlow { (b as MutableState<TextFieldValue>).value.text }.collect { (a as Function1<Any?, Unit>)(it) }
        }
    }
}

/** Kind 12: the search field takes the focus when the screen opens. */
class FocusEffects(private val focus: FocusRequester, private val completion: Continuation<*>?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focus.requestFocus()
    }
}

/** Kind 27: a query set by the model (a reused or submitted search) is put in the field, the cursor at its end. */
class SyncEffects(private val state: SearchScreenState, private val field: MutableState<TextFieldValue>, private val completion: Continuation<*>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The check leaves the user's typing alone when the texts already match; a differing query
        // replaces the field with the cursor at its end, so "abc" sets the selection to 3.
        if (field.value.text != state.query) field.value = TextFieldValue(state.query, TextRange(state.query.length))
    }
}

/** The recent searches and suggestions start at the top when what they show changes. */
class ResetScrollEffect(
    private val hasSubtitle: Boolean, private val recent: List<*>, private val suggestions: List<*>, private val listState: LazyListState, private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // While results show, the suggestion list keeps its scroll position.
        if (!hasSubtitle) listState.scrollToItem(0)
    }
}

/** Kind 0: the remove dialog's confirmation removes its query (or the whole history) and closes it. */
class DialogLambdas(private val onConfirm: Function1<Any?, Unit>, private val target: MutableState<Any?>, private val visible: MutableState<Any?>, private val kind: Byte) :
    Function0<Unit> {
    override fun invoke() {
        // The target is passed on as it is, so a null target asks SearchScreen's handler to clear
        // the whole history; the dialog is then hidden.
        onConfirm(target.value)
        visible.value = false
    }
}

/** Kind 12: closes the remove dialog; 13: forgets its query; 10 and 11 close the Backup route's cloud and file restore dialogs. */
class StateLambdas(private val state: MutableState<Any?>, private val kind: Byte) : Function0<Unit> {
    override fun invoke() {
        // Kinds 10 to 12 write false, hiding a dialog; any other kind writes null, so kind 13
        // forgets the remove target.
        state.value = if (kind.toInt() in 10..12) false else null
    }
}

/**
 * Calls SearchSuggestions again with the same arguments, setting the lowest bit of the stored
 * change flags.
 */
class SearchSuggestionsRestart(
    private val state: SearchScreenState, private val onClose: Function1<Any?, Unit>, private val a: Function0<Unit>, private val b: Function1<Any?, Unit>,
    private val c: Function1<Any?, Unit>, private val d: Function1<Any?, Unit>, private val e: Function0<Unit>, private val f: Function0<Unit>,
    private val g: Function1<Any?, Unit>, private val h: Function0<Unit>, private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) = SearchSuggestions(state, onClose, a, b, c, d, e, f, g, h, composer, changed or 1)
}

/**
 * The search screen's body (SearchSuggestions hands it its state): the search field, then under a searched query the
 * results (SearchListContent; loading, the error with retry), else the recent searches (a tap searches again, the edit
 * mark puts the query in the field, the remove mark and "Remove" ask to remove it or the whole history) and the
 * suggestions (a tap searches).
 */
class SearchContent(
    private val focus: FocusRequester, private val field: MutableState<TextFieldValue>, private val keyboard: SoftwareKeyboardController?,
    private val onOpen: Function1<Any?, Unit>, private val daysRanking: Function0<Unit>, private val text: String, private val onBack: Function0<Unit>,
    private val state: SearchScreenState, private val hasSubtitle: Boolean, private val recent: List<*>, private val suggestions: List<*>,
    private val suggestionsState: LazyListState, private val onSearch: Function1<Any?, Unit>, private val onQueryChange: Function1<Any?, Unit>,
    private val confirmTarget: MutableState<Any?>, private val confirmVisible: MutableState<Any?>, private val onRetry: Function0<Unit>,
    private val listState: LazyListState, private val onEdit: Function1<Any?, Unit>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        Column(Modifier.fillMaxSize()) {
            // The search bar (the first commit's SwitchingComposeLambda kind 8): the field on its surface; the keyboard's
            // search action searches the text.
            Row(Modifier.fillMaxWidth()) {
                // The action map ties the keyboard's Search action to hiding the keyboard and
                // searching the text this content was built with.
                SwitchingComposeLambda(
                    SearchState(field, focus), { value: Any? -> field.value = value as TextFieldValue }, onBack,
                    mapOf(ImeAction.Search to { keyboard?.hide(); onSearch(text) }), 8,
                ).invoke(this, currentComposer, 0)
            }
            val results = state.results
            // Results show only when hasSubtitle is true and results are set; otherwise the recent
            // searches and suggestions list shows.
            if (hasSubtitle && results != null) {
                when (val load = results.load) {
                    is PlaybackStateActive<*> -> LazyColumn(Modifier.fillMaxSize(), listState) {
                        // When the active load has no item list, an empty list is shown.
                        SearchListContent(results.items ?: emptyList<Any>(), text, emptyList<Any>(), null, listState, onOpen, { _: Any? -> }, null, null, null, { _: Any? -> }).invoke(this)
                    }
                    is PlaybackStateError -> ErrorContentKt.ErrorContent(load.title, load.message, null, null, onRetry, currentComposer, 0, 12)
                    else -> LoadingIndicatorKt.LoadingIndicator(null, 0, 0f, currentComposer, 0, 7)
                }
            } else LazyColumn(Modifier.fillMaxSize(), suggestionsState) {
                if (recent.isNotEmpty()) item {
                    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                        Text(stringResource(R.string.search_history), style = MaterialTheme.typography.titleSmall)
                        // A null target with the dialog shown stands for removing the whole
                        // history.
                        TextButton({ confirmTarget.value = null; confirmVisible.value = true }) { Text(stringResource(R.string.remove)) }
                    }
                }
                items(recent as List<String>) { entry ->
                    Row(Modifier.fillMaxWidth().clickable { field.value = TextFieldValue(entry, TextRange(entry.length)); onSearch(entry) }.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(entry, Modifier.weight(1f).padding(vertical = 12.dp))
                        IconButton({ field.value = TextFieldValue(entry, TextRange(entry.length)) }) { ChipContentLambda(entry, 5.toByte()).invoke(currentComposer, 0) }
                        val remove = stringResource(R.string.search_history_remove_description)
                        // The × label is read out through the localized description set in
                        // semantics.
                        TextButton({ confirmTarget.value = entry; confirmVisible.value = true }, Modifier.semantics { contentDescription = remove }) { Text("×") }
                    }
                }
                items(suggestions as List<SearchSuggestion>) { suggestion ->
                    val name = suggestion.shownTitle()
                    // A suggestion with no titles gives an empty name, and its tap calls onSearch
                    // with empty text, which SearchModel.search ignores after trimming.
                    Text(name, Modifier.fillMaxWidth().clickable { field.value = TextFieldValue(name, TextRange(name.length)); onSearch(name) }.padding(horizontal = 16.dp, vertical = 12.dp))
                }
            }
        }
    }
}

/**
 * The Search route's body: CombineKt's SearchSuggestions on the search model. The field's text goes to the model's
 * query (suggestions follow it); the keyboard's search action, a suggestion or a recent search searches and puts the
 * searched query in the field; the results show until the text changes; the remove dialog removes one recent search or clears them; the last result row shown
 * asks for the next page.
 */
@Composable
fun SearchScreen(model: SearchModel, onOpen: (Anime) -> Unit, onBack: () -> Unit) {
    val query by model.query.collectAsState()
    val suggestions by model.suggestions.collectAsState()
    val results by model.results.collectAsState()
    val history by model.history.collectAsState()
    // The submitted query survives recreation through rememberSaveable and stays null until the
    // first search.
    var submitted by rememberSaveable { mutableStateOf<String?>(null) }
    // Results show only while the trimmed query equals the submitted one: after searching "abc",
    // typing "abcd" hides them and deleting back to "abc" shows them again.
    val shown = submitted?.takeIf { it == query.trim() }
    // The state's query is the submitted text, empty before any search, and that is the text
    // SyncEffects copies into the field.
    val state = SearchScreenState(
        submitted.orEmpty(), (suggestions as? PlaybackStateActive<List<SearchSuggestion>>)?.data.orEmpty(), history, shown,
        results?.let { SearchResults((it as? PlaybackStateActive<List<Anime>>)?.data, it) },
    )
    // The lambdas, in order, are: query change, back, open, search (which records the trimmed text
    // before calling the model), remove one query or all when the target is null, load more, a new
    // search of the current query, and two that do nothing.
    SearchSuggestions(
        state, { text: Any? -> model.onQueryChange(text as String) }, { onBack() }, { anime: Any? -> onOpen(anime as Anime) },
        { text: Any? -> submitted = (text as String).trim(); model.search(text) },
        { target: Any? -> if (target == null) model.clearHistory() else model.deleteQuery(target as String) },
        { model.loadMore() }, { model.search(query) }, { _: Any? -> }, {}, currentComposer, 0,
    )
}
