/*
 * Keeps one GenreUiState flow updated from two independent coroutines: the genre list fetch, and
 * per-genre loads that write each emitted result under its genre key. Construction starts both the
 * genre fetch and the unfiltered load. selectGenre and refresh only reuse load, whose finally step
 * is the one place isRefreshing is cleared.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltetor.model.Home
import com.soltetor.model.Status
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The Home route's state (NavGraphContent's `player`, which MainNavigationHost resolves as SessionHolder): the genre chips from AnimeRemoteApi.fetchGenres and, per
 * genre, the home sections of fetchHomeByGenre as FetchSuspendLambda emits them (type 2). The blank genre is the
 * unfiltered home. Selecting a chip loads its genre unless it is loaded or loading; refresh reloads the selected
 * genre with isRefreshing set until the result is in (ResetStateLoader's two variants).
 */
class SessionHolder(private val api: AnimeRemoteApi) : ViewModel() {
    @JvmField
    val uiState = MutableStateFlow(GenreUiState(emptyMap<String, PlaybackState<Home>>(), emptyList<String>(), 0, "", false))

    init {
        viewModelScope.launch {
            val genres = try { api.fetchGenres().takeIf { it.status == Status.OK }?.data } catch (e: Exception) { null }
            // SuspendTask2 case 16: only a loaded list updates the chips; null data becomes the empty list.
            if (genres != null) uiState.update { GenreUiState.copy(it, null, genres, 0, null, false, 29) }
        }
        load("", refreshing = false)
    }

    fun selectGenre(genre: String) {
        val index = uiState.value.genres.indexOf(genre)
        // indexOf gives -1 for a genre not among the chips, such as any genre chosen before the
        // list arrives, and maxOf turns that into index 0.
        uiState.update { GenreUiState.copy(it, null, null, maxOf(index, 0), genre, false, 19) }
        val current = uiState.value.genreData[genre]
        // An absent entry, or any state other than active or loading (such as a failed one),
        // starts a new load.
        if (current !is PlaybackStateActive<*> && current !is PlaybackStateLoading) load(genre, refreshing = false)
    }

    fun refresh() = load(uiState.value.selectedGenre, refreshing = true)

    private fun load(genre: String, refreshing: Boolean) {
        if (refreshing) uiState.update { GenreUiState.copy(it, null, null, 0, null, true, 15) }
        viewModelScope.launch {
            try {
                flow<PlaybackState<Home>> { fetch(2, api, genre) }.collect { result ->
                    // A refresh keeps the shown sections while it loads.
                    if (refreshing && result is PlaybackStateLoading) return@collect
                    // Each result replaces only its own genre's entry, so loads for different
                    // genres running at once don't overwrite each other.
                    uiState.update { GenreUiState.copy(it, it.genreData + (genre to result), null, 0, null, false, 30) }
                }
            } finally {
                // Runs even if the load fails or is cancelled, and clears the flag only if it is
                // still set.
                if (refreshing) uiState.update { if (it.isRefreshing) GenreUiState.copy(it, null, null, 0, null, false, 15) else it }
            }
        }
    }
}
