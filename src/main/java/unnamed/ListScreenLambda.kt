/*
 * Chooses one of three list screens by a fixed kind byte and wires its callbacks to the two
 * functions the navigation graph hands in. invoke ignores the route key and the incoming change
 * mask and always composes the same content.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import com.soltetor.model.schedule.AnimeSchedule
import org.koin.androidx.compose.koinViewModel
import java.time.LocalDate

/**
 * NavGraphContent's entry content for the list routes: `new ListScreenLambda(onOpen, onAction, kind)` inside
 * `ComposableBlock(key, true, ...)`, called with the route key. Kind 1 is Schedule: ScheduleComposables.ScheduleScreen
 * on the Koin ScheduleViewModel; a show opens through [onOpen] with its anime id, the top bar's search action is
 * [onAction]. Kind 2 is Search: SearchScreen on the Koin SearchModel; a result opens through [onOpen] with its anime id,
 * [onAction] goes back. Kind 0 is My list: MyListScreen on the Koin MyListViewModel; an entry opens through [onOpen].
 */
class ListScreenLambda(
    private val onOpen: Function1<Any?, Unit>,
    private val onAction: Function0<Unit>,
    private val kind: Byte,
) : Function3<Any?, Composer, Int, Unit> {
    /**
     * Held as a composable lambda so that invoke can call it with the composer it is given.
     */
    private val content: @Composable () -> Unit = { Content() }

    /**
     * Passes 1 as the change mask, as the other entries in this code do.
     */
    override fun invoke(key: Any?, composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    @Composable
    private fun Content() {
        // A kind other than 0, 1 or 2 composes nothing.
        when (kind.toInt()) {
            0 -> MyListScreen(koinViewModel<MyListViewModel>()) { animeId -> onOpen(animeId) }
            1 -> {
                val model = koinViewModel<ScheduleViewModel>()
                // Collected as state so the schedule recomposes on each new state. Date picks and
                // retries go back to the same view model.
                val state by model.state.collectAsState()
                ScheduleComposables.ScheduleScreen(
                    state, { day: LocalDate -> model.selectDate(day) }, { show: AnimeSchedule -> onOpen(show.id) },
                    onAction, { model.retry() }, null, currentComposer, 0,
                )
            }
            2 -> SearchScreen(koinViewModel<SearchModel>(), { anime -> onOpen(anime.id) }, { onAction() })
        }
    }
}
