/*
 * Holds the search screen's state as flows: the query text drives suggestion loads, search and
 * loadMore drive paged results, and history mirrors the stored recent queries. The init collector
 * trims the query and drops repeats, and collectLatest cancels an unfinished suggestion request as
 * soon as a new query arrives. search and loadMore share searchJob, page, searchedText and
 * hasNextPage. search cancels any running page load and restarts at page 1, while loadMore goes
 * ahead only when no load is running. Every network call passes through request, which turns
 * responses and exceptions into PlaybackState values.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltetor.model.Anime
import com.soltetor.model.SearchSuggestion
import com.soltetor.model.Status
import com.soltetor.remote.model.Response
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The Search route's model. Each distinct trimmed [query] loads type-ahead suggestions (TaskCoroutine2 case 25:
 * the query flow, mapped and made distinct, collected into [loadSuggestions]; AnimeRemoteApi.fetchSuggestions
 * with its 2.5 s limit, the WatchProgressSuspendLambda fetch). [search] loads the first results page and saves
 * the query to the recent searches (QueryHistoryStore); [loadMore] appends the next page while the server says
 * there is one. Recent searches are [history]; [deleteQuery] and [clearHistory] edit them.
 */
class SearchModel(private val api: AnimeRemoteApi, private val store: QueryHistoryStore) : ViewModel() {
    @JvmField val query = MutableStateFlow("")
    @JvmField val suggestions = MutableStateFlow<PlaybackState<List<SearchSuggestion>>?>(null)
    @JvmField val results = MutableStateFlow<PlaybackState<List<Anime>>?>(null)
    /**
     * Eager sharing starts collecting at once, so history holds the stored queries before the
     * screen collects it; until the first emission it is an empty list.
     */
    @JvmField val history: StateFlow<List<String>> = store.queriesFlow.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The page number the server last reported as current; loadMore asks for page + 1.
     */
    private var page = 0
    /**
     * The text of the current result list, kept apart from query so loadMore pages the searched
     * text even after the field is edited.
     */
    private var searchedText = ""
    /**
     * Taken from the last successful page; it stays false until one loads, so loadMore does
     * nothing before the first results.
     */
    private var hasNextPage = false
    private var searchJob: Job? = null

    init {
        viewModelScope.launch {
            query.map { it.trim() }.distinctUntilChanged().collectLatest { loadSuggestions(it) }
        }
    }

    fun onQueryChange(text: String) {
        query.value = text
    }

    suspend fun loadSuggestions(text: String) {
        // A blank query sets suggestions to null rather than to a loading or error state, and
        // sends no request.
        if (text.isBlank()) {
            suggestions.value = null
            return
        }
        // Loading is set first so a slow request shows as loading; if collectLatest cancels this
        // call, request rethrows the cancellation and the next query's run overwrites the value.
        suggestions.value = PlaybackStateLoading
        suggestions.value = request { api.fetchSuggestions(text, SUGGESTION_LIMIT) }
    }

    fun search(text: String = query.value) {
        val trimmed = text.trim()
        // Text that is blank after trimming is ignored, with no history save and no request.
        if (trimmed.isBlank()) return
        // The collector trims and drops repeats, so writing the trimmed text starts a new
        // suggestion load only if it differs from the last trimmed query.
        query.value = trimmed
        searchedText = trimmed
        // The save runs in its own coroutine, so a slow save does not hold up the results load,
        // and cancelling searchJob does not stop it.
        viewModelScope.launch { store.saveQuery(trimmed) }
        // Cancelling the earlier job first keeps an older, slower response from overwriting these
        // results.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            results.value = PlaybackStateLoading
            loadPage(trimmed, 1, emptyList())
        }
    }

    fun loadMore() {
        // Only an active result list can grow; loading, error or null results stop here.
        val current = results.value as? PlaybackStateActive ?: return
        // A running job blocks another request, whether it is a first page or an earlier loadMore,
        // so reaching the last row twice does not load the same page twice.
        if (!hasNextPage || searchJob?.isActive == true) return
        searchJob = viewModelScope.launch { loadPage(searchedText, page + 1, current.data) }
    }

    fun deleteQuery(text: String) {
        viewModelScope.launch { store.deleteQuery(text) }
    }

    fun clearHistory() {
        viewModelScope.launch { store.clearQueries() }
    }

    private suspend fun loadPage(text: String, number: Int, shown: List<Anime>) {
        val state = request { api.search(number, null, text) }
        if (state is PlaybackStateActive) {
            page = state.data.currentPage
            hasNextPage = state.data.hasNextPage
            // Rows are appended to those already shown, and for a first page shown is empty; 20
            // shown rows plus a 20-row page give 40.
            results.value = PlaybackStateActive(shown + state.data.results)
        } else if (state is PlaybackStateError) {
            results.value = state
        }
    }

    /** The fetch helpers' rule: OK gives the data; otherwise the server's message, hiding the backend address. */
    private suspend fun <T> request(call: suspend () -> Response<T>): PlaybackState<T> = try {
        val response = call()
        if (response.status == Status.OK) PlaybackStateActive(response.data)
        else PlaybackStateError(hide(response.message) ?: "Unknown Error", response.status)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so collectLatest and job cancellation still stop the coroutine
        // instead of being turned into an error state.
        throw e
    } catch (e: ResponseException) {
        try {
            // A Ktor ResponseException carries the failed response; reading its body as
            // Response<Unit> recovers the server's message and status, and if that read fails the
            // generic message with SERVER_ERROR is used.
            val body = e.response.body<Response<Unit>>()
            PlaybackStateError(hide(body.message) ?: "Unknown Error", body.status)
        } catch (ce: CancellationException) {
            throw ce
        } catch (ex: Exception) {
            PlaybackStateError(GENERIC, Status.SERVER_ERROR)
        }
    } catch (e: Exception) {
        // Any other failure, such as a network error, becomes SERVER_ERROR with the exception's
        // message passed through hide; a null message stays null.
        PlaybackStateError(hide(e.localizedMessage), Status.SERVER_ERROR)
    }

    /**
     * Any message containing the backend address is replaced by GENERIC; null passes through
     * unchanged.
     */
    private fun hide(message: String?) = if (message != null && message.contains("https://api.service.example")) GENERIC else message

    private companion object {
        const val GENERIC = "Something went wrong. Hang tight, we're on it!"
        const val SUGGESTION_LIMIT = 5
    }
}
