/*
 * Holds the schedule screen's state in one StateFlow and fills it day by day. Creating the view
 * model loads today. selectDate moves the date and key first and fetches only when that key's
 * entry is neither active nor loading. Each load turns a date into a range of epoch seconds and
 * launches fetchResponse in viewModelScope, which is cancelled when the view model is cleared.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.ZoneId

/**
 * What ScheduleComposables.ScheduleScreen draws: the selected [date] and, per request [key], the load state of
 * that day's airing episodes (a PlaybackState of List<AnimeSchedule>; no entry: idle).
 */
data class ScheduleState(
    @JvmField val date: LocalDate,
    @JvmField val key: String,
    @JvmField val states: Map<String, Any?>,
)

/** The schedule's source: AnimeRemoteApi.fetchSchedules, read through FetchResponseSuspend's fetchResponse. */
class ScheduleRepository(@JvmField val api: AnimeRemoteApi)

/**
 * The Schedule route's state holder. Picking a day loads the episodes airing from that day's start to the next
 * day's start in the device's zone (epoch seconds, the unit AnimeSchedule.airingAt has); a day already loaded
 * is not fetched again, retry fetches the selected day anew.
 */
class ScheduleViewModel(@JvmField val cache: ScheduleRepository) : ViewModel() {
    @JvmField
    val state = MutableStateFlow(ScheduleState(LocalDate.now(), LocalDate.now().toString(), emptyMap()))

    init {
        load(state.value.date)
    }

    fun selectDate(date: LocalDate) {
        val key = date.toString()
        state.update { it.copy(date = date, key = key) }
        val current = state.value.states[key]
        // Any entry that is neither active nor loading, including none, starts a fetch; the date
        // switches before the check, so the new day shows while it loads.
        if (current !is PlaybackStateActive<*> && current !is PlaybackStateLoading) load(date)
    }

    fun retry() = load(state.value.date)

    private fun load(date: LocalDate) {
        val zone = ZoneId.systemDefault()
        val start = date.atStartOfDay(zone).toEpochSecond()
        // The end is the next day's start rather than start + 86,400, so on a day when the clock
        // springs forward an hour it is 82,800 seconds later.
        val end = date.plusDays(1).atStartOfDay(zone).toEpochSecond()
        viewModelScope.launch { fetchResponse(date.toString(), start, end) }
    }
}
