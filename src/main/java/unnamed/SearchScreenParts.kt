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
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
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
import com.soltetor.android.R
import com.soltetor.model.Anime
import com.soltetor.model.SearchSuggestion

// The pieces SearchListContent calls that have no file, and the Search route's body around it.

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

private fun Anime.shownTitle() = title?.userPreferred ?: title?.english ?: title?.romaji ?: ""

/** The trending list's title item. */
object Duration3 {
    @JvmField
    val TITLE_CONTENT: Function3<LazyItemScope, Composer, Int, Unit> = { _: LazyItemScope, composer: Composer, _: Int ->
        composer.compose { Text(stringResource(R.string.trending), Modifier.padding(16.dp, 12.dp, 16.dp, 4.dp), style = MaterialTheme.typography.titleMedium) }
    }
}

/** A search result row: its title; a tap opens it ([open]); reaching the last row asks for the next page. */
class ResultRowContent(
    private val items: List<*>, private val text: TextFieldState, private val listState: LazyListState, private val open: Function1<Any?, Unit>,
    private val trailing: Function1<Any?, Unit>, private val colors: androidx.compose.runtime.State<*>?, private val secondary: androidx.compose.runtime.State<*>?,
    private val host: SearchModel,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.compose {
        val anime = items[index] as Anime
        if (index == items.lastIndex) LaunchedEffect(items.size) { host.loadMore() }
        Text(anime.shownTitle(), Modifier.fillMaxWidth().clickable { open(anime) }.padding(horizontal = 16.dp, vertical = 12.dp))
    }
}

/** A trending row under a blank query. */
class TrendingRowContent(
    private val items: List<*>, private val title: String, private val text: TextFieldState, private val listState: LazyListState,
    private val open: Function1<Any?, Unit>, private val trailing: Function1<Any?, Unit>, private val host: SearchModel,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.compose {
        val anime = items[index] as Anime
        Text(anime.shownTitle(), Modifier.fillMaxWidth().clickable { open(anime) }.padding(horizontal = 16.dp, vertical = 12.dp))
    }
}

/**
 * The Search route's body: the search field (type-ahead suggestions while typing, search on the keyboard's
 * action or a suggestion), the recent searches under an empty field (tap reuses, the edit mark puts the query
 * back in the field, the remove mark deletes it, clear empties the list), and the results (SearchListContent).
 */
@Composable
fun SearchScreen(model: SearchModel, onOpen: (Anime) -> Unit, onBack: () -> Unit) {
    val text = rememberTextFieldState()
    val listState = rememberLazyListState()
    val suggestions by model.suggestions.collectAsState()
    val results by model.results.collectAsState()
    val history by model.history.collectAsState()
    var submitted by remember { mutableStateOf<String?>(null) }
    // CombineKt's remove dialog: a query to remove, or null for the whole history.
    var confirmTarget by remember { mutableStateOf<String?>(null) }
    var confirmVisible by remember { mutableStateOf(false) }
    LaunchedEffect(text) { snapshotFlow { text.text.toString() }.collect { model.onQueryChange(it) } }
    fun submit(query: String) {
        text.setTextAndPlaceCursorAtEnd(query.trim())
        submitted = query.trim()
        model.search(query)
    }
    Column(Modifier.fillMaxSize()) {
        OutlinedTextField(
            text, Modifier.fillMaxWidth().padding(8.dp), placeholder = { Text(stringResource(R.string.search)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            onKeyboardAction = { submit(text.text.toString()) },
        )
        val query = text.text.toString()
        when {
            query.isBlank() -> if (history.isNotEmpty()) {
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                    Text(stringResource(R.string.search_history), style = MaterialTheme.typography.titleSmall)
                    TextButton({ confirmTarget = null; confirmVisible = true }) { Text(stringResource(R.string.remove)) }
                }
                LazyColumn {
                    items(history) { entry ->
                        Row(Modifier.fillMaxWidth().clickable { submit(entry) }.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                            Text(entry, Modifier.weight(1f).padding(vertical = 12.dp))
                            IconButton({ text.setTextAndPlaceCursorAtEnd(entry) }) { ChipContentLambda(entry, 5.toByte()).invoke(currentComposer, 0) }
                            val remove = stringResource(R.string.search_history_remove_description)
                            TextButton({ confirmTarget = entry; confirmVisible = true }, Modifier.semantics { contentDescription = remove }) { Text("×") }
                        }
                    }
                }
            }
            submitted != query.trim() -> (suggestions as? PlaybackStateActive<List<SearchSuggestion>>)?.data?.let { list ->
                LazyColumn {
                    items(list) { suggestion ->
                        val name = suggestion.title?.userPreferred ?: suggestion.title?.english ?: ""
                        Text(name, Modifier.fillMaxWidth().clickable { submit(name) }.padding(horizontal = 16.dp, vertical = 12.dp))
                    }
                }
            }
            else -> when (val state = results) {
                is PlaybackStateActive<*> -> LazyColumn(Modifier.fillMaxSize(), listState) {
                    SearchListContent(state.data as List<*>, query, emptyList<Any>(), text, listState, { anime: Any? -> onOpen(anime as Anime) }, { _: Any? -> }, null, null, model, { _: Any? -> }).invoke(this)
                }
                is PlaybackStateError -> ErrorContentKt.ErrorContent(state.title, state.message, null, null, { model.search(query) }, currentComposer, 0, 12)
                null -> {}
                else -> LoadingIndicatorKt.LoadingIndicator(null, 0, 0f, currentComposer, 0, 7)
            }
        }
    }
    if (confirmVisible) {
        AlertDialog(
            { confirmVisible = false },
            { TextButton({ confirmTarget.let { if (it == null) model.clearHistory() else model.deleteQuery(it) }; confirmVisible = false }) { Text(stringResource(R.string.remove)) } },
            dismissButton = { TextButton({ confirmVisible = false }) { Text(stringResource(R.string.cancel)) } },
            title = { Text(confirmTarget ?: stringResource(R.string.search_history)) },
            text = { Text(stringResource(R.string.search_history_remove_description)) },
        )
    }
}
