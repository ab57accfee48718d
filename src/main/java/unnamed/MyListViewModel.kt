/*
 * Keeps My list's screen state as one StateFlow, combined from the database's entries and four
 * private MutableStateFlows: status, order, fetched release dates and fetch in progress. A change
 * to any of these recomputes the filtered, sorted list and the per-status counts. The public
 * methods only write to those flows or to the DAO, so the UI sees every effect through state.
 * Choosing the release date order starts a batched fetch whose results are merged into
 * releaseDates one batch at a time, re-sorting the list as each batch lands.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltetor.local.entity.AnimeWithProgress
import com.soltetor.model.animelist.WatchStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/** My list's orders (ArrayUtils.MyListSortHeader): recent activity, alphabetical, release date. */
enum class MyListSortOrder { RECENT_ACTIVITY, ALPHABETICAL, RELEASE_DATE }

/**
 * My list's screen state: the chosen status tab and order, the entries of that status in that order, how many
 * entries each status holds, and whether the release dates are being fetched for the release date order.
 */
data class MyListState(
    @JvmField val status: WatchStatus = WatchStatus.WATCHING,
    @JvmField val sortOrder: MyListSortOrder = MyListSortOrder.RECENT_ACTIVITY,
    @JvmField val items: List<AnimeWithProgress> = emptyList(),
    @JvmField val counts: Map<WatchStatus, Int> = emptyMap(),
    @JvmField val updatingReleaseDates: Boolean = false,
)

/**
 * My list (the MyList tab) on anime_list: filter by status, sort, change an entry's status, remove it. The release
 * date order asks AniList for the start dates of the entries with an AniList id (MediaSyncClient.fetchReleaseDates,
 * 50 ids a request); newest releases come first and entries without a known date last.
 */
class MyListViewModel(private val dao: AnimeListDao, private val mediaSync: MediaSyncClient) : ViewModel() {
    private val status = MutableStateFlow(WatchStatus.WATCHING)
    private val sortOrder = MutableStateFlow(MyListSortOrder.RECENT_ACTIVITY)
    /**
     * Keyed by anilistId. A null value records an id that was looked up without getting a date, so
     * it counts as known and is not requested again.
     */
    private val releaseDates = MutableStateFlow<Map<Int, Triple<Int?, Int?, Int?>?>>(emptyMap())
    private val updating = MutableStateFlow(false)

    @JvmField
    val state: StateFlow<MyListState> = combine(dao.observeAllWithProgress(), status, sortOrder, releaseDates, updating) {
            all, status, order, dates, updating ->
        val items = all.filter { it.anime.watchStatus == status }
        MyListState(
            status, order,
            when (order) {
                MyListSortOrder.RECENT_ACTIVITY -> items.sortedByDescending { it.anime.updatedAt }
                // Lowercasing makes the order case-insensitive, so "b" and "B" sort next to each
                // other.
                MyListSortOrder.ALPHABETICAL -> items.sortedBy { it.anime.title.lowercase() }
                MyListSortOrder.RELEASE_DATE -> items.sortedWith(
                    compareByDescending<AnimeWithProgress> { dates[it.anime.anilistId]?.let(::dateKey) ?: Long.MIN_VALUE }
                        .thenBy { it.anime.title.lowercase() },
                )
            },
            all.groupingBy { it.anime.watchStatus }.eachCount(),
            updating,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, MyListState())

    fun selectStatus(value: WatchStatus) = status.update { value }

    fun setSortOrder(order: MyListSortOrder) {
        sortOrder.update { order }
        // Every switch to this order requests a fetch. Ids already in releaseDates are skipped, so
        // repeated switches only fetch entries added since.
        if (order == MyListSortOrder.RELEASE_DATE) updateReleaseDates()
    }

    /** Moves the entry to another status; it becomes the most recent activity. */
    fun changeStatus(animeId: String, newStatus: WatchStatus) {
        viewModelScope.launch {
            // An unknown id does nothing.
            val item = dao.getByAnimeId(animeId) ?: return@launch
            dao.upsert(AnimeListItem.copy(item, null, null, newStatus, 0, 0, null, 0L, System.currentTimeMillis(), 0xDBFF))
        }
    }

    fun remove(animeId: String) {
        viewModelScope.launch { dao.deleteByAnimeId(animeId) }
    }

    private fun updateReleaseDates() {
        // The flag blocks a second fetch while one runs. It is set before launching, so a quick
        // second call returns at once.
        if (updating.value) return
        updating.value = true
        viewModelScope.launch {
            try {
                // Non-positive ids are dropped. For example, 120 new ids go out as three requests
                // of 50, 50 and 20.
                val ids = dao.getAllOnce().map { it.anilistId }.filter { it > 0 && it !in releaseDates.value }.distinct()
                for (batch in ids.chunked(50)) {
                    val dates = mediaSync.fetchReleaseDates(batch)
                    // Each batch is merged as soon as it arrives, and ids the response lacks are
                    // stored as null.
                    releaseDates.update { it + batch.associateWith { id -> dates[id] } }
                }
            } catch (e: CancellationException) {
                // Rethrown so the coroutine still ends when viewModelScope is cancelled.
                throw e
            } catch (_: Exception) {
                // The entries keep the dates fetched so far; the others sort last.
            } finally {
                // Always cleared, so a later switch to the release date order can try again after
                // a failure.
                updating.value = false
            }
        }
    }

    /**
     * Packs the triple into a number that orders the same way. For example, (12, 3, 9) gives
     * 12*10000 + 3*100 + 9 = 120309. A missing month or day counts as 0, and a missing year gives
     * null.
     */
    private fun dateKey(date: Triple<Int?, Int?, Int?>): Long? =
        date.first?.let { year -> year * 10_000L + (date.second ?: 0) * 100L + (date.third ?: 0) }
}
