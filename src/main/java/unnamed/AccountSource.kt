package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import androidx.lifecycle.viewModelScope
import com.soltetor.model.Episode
import com.soltetor.model.animelist.WatchStatus
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The Details route's state (DownloadScreenContent2): [primary] the anime's info, [secondary] its episodes,
 * [listEntry] its row in My list (null when it is not saved), [watchedEpisodes] the episodes marked watched, [items] its
 * watch history rows (ScreenContentLambda kind 6 finds an episode's row there).
 */
data class StatePair(
    @JvmField val primary: PlaybackState<AnimeInfo>,
    @JvmField val secondary: PlaybackState<List<Episode>>,
    @JvmField val listEntry: AnimeListItem? = null,
    @JvmField val watchedEpisodes: List<Int> = emptyList(),
    @JvmField val items: List<FilterItem> = emptyList(),
)

/** The list repository as the Details view model holds it (ContentLambda3 case 26); SyncRepository is the one. */
interface SourceHolder {
    suspend fun promoteIdentity(oldId: String, newId: Int)

    suspend fun pushEntries(entries: List<AnimeListItem>)
}

/** A view model with a list repository, as AccountRefreshCoroutine reads it for kinds other than 0 (the Details' AccountSource). */
interface SyncSource {
    val repository: SourceHolder
}

/** SyncRepository's clock: the signed-in account's version (CloudSyncRepository.accountVersion, bumped on each account change). */
class CacheState(private val version: AtomicLong) {
    fun now(): Long = version.get()

    fun isSame(snapshot: Long): Boolean = snapshot == version.get()
}

/**
 * The details view model, one per anime id (ContentLambda3 case 26: the source, the watch history, the list and
 * the id). It loads the info and the episodes on creation (LoadProfileCoroutine types 1 and 0); the Details route's
 * info and episodes references (ActionFunction cases 13 and 14) load them again.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class AccountSource(
    private val cache: CachedSource,
    @JvmField val watchHistory: WatchProgressDao,
    @JvmField val repository: SourceHolder,
    private val key: String,
) : ViewModel() {
    private val stateFlow = MutableStateFlow(StatePair(PlaybackStateLoading, PlaybackStateLoading))

    @JvmField
    val state: StateFlow<StatePair> = stateFlow

    init {
        viewModelScope.launch(block = LoadProfileCoroutine(this, null, 1))
        viewModelScope.launch(block = LoadProfileCoroutine(this, null, 0))
        viewModelScope.launch {
            // The list row follows the anime's identity, so it is known once the info has loaded.
            stateFlow.map { identity() }.distinctUntilChanged().flatMapLatest { id ->
                if (id == null) flowOf(null) else (repository as SyncRepository).remote.observeByIdentity(id.first, id.second)
            }.collect { entry -> stateFlow.update { it.copy(listEntry = entry) } }
        }
        viewModelScope.launch {
            // The watch history rows of this anime, and the episodes marked watched (its completed rows).
            watchHistory.getAllWatchedProgress(key, 0).map { rows -> rows.filter { it.animeId == key }.map { FilterItem(it.id, it) } }.distinctUntilChanged()
                .collect { items -> stateFlow.update { it.copy(items = items, watchedEpisodes = items.filter { i -> i.watched }.map { i -> i.episodeNumber }.distinct()) } }
        }
    }

    fun getCache(): CachedSource = cache

    fun getKey(): String = key

    fun applyDetails(result: PlaybackState<AnimeInfo>) = stateFlow.update { it.copy(primary = result) }

    fun applyProfile(result: PlaybackState<List<Episode>>) = stateFlow.update { it.copy(secondary = result) }

    /** The list key: the backend id when it has one (trimmed, not blank), else the AniList id as text. */
    private fun identity(): Pair<String, Int>? {
        val info = (stateFlow.value.primary as? PlaybackStateActive<AnimeInfo>)?.data ?: return null
        return MediaFilters.textOrDefault(info.anilistId, info.mediaId) to info.anilistId
    }

    /** My list: adds the anime when it is missing, otherwise removes it (AccountRefreshCoroutine kind 0). Does nothing until the info has loaded. */
    fun toggleSaveToList(totalEpisodes: Int?, progress: Int, score: Int) {
        val info = (stateFlow.value.primary as? PlaybackStateActive<AnimeInfo>)?.data ?: return
        viewModelScope.launch { AccountRefreshCoroutine(this@AccountSource, info, totalEpisodes, progress, score, 0).run() }
    }

    /** Stores the anime with [status] (WatchStatusUpsert, for the account version of now). */
    fun upsertToList(totalEpisodes: Int?, progress: Int, score: Int, status: WatchStatus) {
        val info = (stateFlow.value.primary as? PlaybackStateActive<AnimeInfo>)?.data ?: return
        val repository = repository as SyncRepository
        val upsert = WatchStatusUpsert(repository, repository.clock.now(), info, totalEpisodes, progress, score, status, null)
        viewModelScope.launch { (upsert as suspend () -> Unit)() }
    }
}
