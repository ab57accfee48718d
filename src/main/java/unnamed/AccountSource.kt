package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import androidx.lifecycle.viewModelScope
import com.soltetor.model.Episode
import com.soltetor.model.animelist.WatchStatus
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
 * [listEntry] its row in My list (null when it is not saved), [watchedEpisodes] the episodes marked watched.
 */
data class StatePair(
    @JvmField val primary: PlaybackState<AnimeInfo>,
    @JvmField val secondary: PlaybackState<List<Episode>>,
    @JvmField val listEntry: AnimeListItem? = null,
    @JvmField val watchedEpisodes: List<Int> = emptyList(),
)

/**
 * The details view model, one per anime id (ContentLambda3 case 26: the source, the watch history, the list and
 * the id). It loads the info and the episodes on creation; [info] and [episodes] load them again
 * (ActionFunction cases 13 and 14 run LoadProfileCoroutine kinds 1 and 0).
 */
@OptIn(ExperimentalCoroutinesApi::class)
class AccountSource(
    private val cache: CachedSource,
    @JvmField val watchHistory: WatchProgressDao,
    @JvmField val repository: AnimeListDao,
    private val key: String,
) : ViewModel() {
    private val stateFlow = MutableStateFlow(StatePair(PlaybackStateLoading, PlaybackStateLoading))

    @JvmField
    val state: StateFlow<StatePair> = stateFlow

    init {
        info()
        episodes()
        viewModelScope.launch {
            // The list row follows the anime's identity, so it is known once the info has loaded.
            stateFlow.map { identity() }.distinctUntilChanged().flatMapLatest { id ->
                if (id == null) flowOf(null) else repository.observeByIdentity(id.first, id.second)
            }.collect { entry -> stateFlow.update { it.copy(listEntry = entry) } }
        }
        viewModelScope.launch {
            // The episodes marked watched (completed rows of the watch history) of this anime.
            watchHistory.getAllWatchedProgress(key, 0).map { rows -> rows.filter { it.completed && it.animeId == key }.map { it.episodeNumber }.distinct() }
                .distinctUntilChanged().collect { watched -> stateFlow.update { it.copy(watchedEpisodes = watched) } }
        }
    }

    fun getCache(): CachedSource = cache

    fun getKey(): String = key

    fun info() {
        viewModelScope.launch { loadProfileCoroutine(this@AccountSource, 1) }
    }

    fun episodes() {
        viewModelScope.launch { loadProfileCoroutine(this@AccountSource, 0) }
    }

    fun applyDetails(result: PlaybackState<AnimeInfo>) = stateFlow.update { it.copy(primary = result) }

    fun applyProfile(result: PlaybackState<List<Episode>>) = stateFlow.update { it.copy(secondary = result) }

    /** The list key: the backend id when it has one (trimmed, not blank), else the AniList id as text. */
    private fun identity(): Pair<String, Int>? {
        val info = (stateFlow.value.primary as? PlaybackStateActive<AnimeInfo>)?.data ?: return null
        return MediaFilters.textOrDefault(info.anilistId, info.mediaId) to info.anilistId
    }

    /**
     * AnimeUpsertTask: adds the anime to My list when it is missing, otherwise removes it. A new entry is
     * Watching when [score] is above 0, else Plan to watch. Does nothing until the info has loaded.
     */
    fun toggleSaveToList(totalEpisodes: Int?, progress: Int, score: Int) {
        val info = (stateFlow.value.primary as? PlaybackStateActive<AnimeInfo>)?.data ?: return
        viewModelScope.launch {
            val animeId = MediaFilters.textOrDefault(info.anilistId, info.mediaId)
            // A row still saved under the AniList id (the one Details shows) is moved to this key first.
            repository.promoteLegacyIdentity(animeId, info.anilistId)
            if (repository.getByAnimeId(animeId) == null) {
                repository.upsert(createEntry(info, totalEpisodes, progress, score, null, null))
            } else {
                repository.deleteByAnimeId(animeId)
            }
        }
    }

    /** WatchStatusUpsert: stores the anime with [status] (a row under the AniList id moved to its key first); an existing entry keeps its notes and creation time. */
    fun upsertToList(totalEpisodes: Int?, progress: Int, score: Int, status: WatchStatus) {
        val info = (stateFlow.value.primary as? PlaybackStateActive<AnimeInfo>)?.data ?: return
        viewModelScope.launch {
            val animeId = MediaFilters.textOrDefault(info.anilistId, info.mediaId)
            repository.promoteLegacyIdentity(animeId, info.anilistId)
            val existing = repository.getByAnimeId(animeId)
            repository.upsert(createEntry(info, totalEpisodes, progress, score, status, existing))
        }
    }

    /** SyncRepository.createEntry: the list row for [info]; a [totalEpisodes] of 0 or less falls back to the info's count. */
    private fun createEntry(info: AnimeInfo, totalEpisodes: Int?, progress: Int, score: Int, status: WatchStatus?, existing: AnimeListItem?): AnimeListItem {
        val now = System.currentTimeMillis()
        val title = info.title
        val aired = (stateFlow.value.secondary as? PlaybackStateActive<List<Episode>>)?.data?.size ?: 0
        return AnimeListItem(
            MediaFilters.textOrDefault(info.anilistId, info.mediaId), info.mediaId, info.anilistId, info.malId,
            title.english ?: title.romaji ?: title.native ?: title.userPreferred ?: "",
            info.coverImage.large ?: info.coverImage.extraLarge, info.bannerImage,
            totalEpisodes?.takeIf { it > 0 } ?: info.totalEpisodes, aired, info.status,
            status ?: if (score > 0) WatchStatus.WATCHING else WatchStatus.PLAN_TO_WATCH,
            progress, score, info.format, existing?.notes, existing?.createdAt ?: now, now,
        )
    }
}
