package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The continue-watching row of HomeSectionsContent: the last-played episode of each anime, newest first. */
data class WatchHistoryData(@JvmField val titles: List<WatchProgress>)

/**
 * NavGraphContent's `filterState`, which the Home and WatchHistory entries share: the watch history from
 * watch_progress (WatchProgressDao.getAllLastWatchedProgress, newest first), one entry per anime.
 */
class FilterController(dao: WatchProgressDao) : ViewModel() {
    @JvmField
    val watchHistory: StateFlow<WatchHistoryData> = dao.getAllLastWatchedProgress()
        .map { rows -> WatchHistoryData(rows.distinctBy { it.animeId }) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, WatchHistoryData(emptyList()))
}
