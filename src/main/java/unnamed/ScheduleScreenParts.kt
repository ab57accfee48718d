/*
 * Supplies the schedule screen's building blocks. These are composable bridges that take a
 * Composer and masks as plain arguments and run their body through the compose helper, plus the
 * list content, per-row countdowns, scroll effects and restart lambdas. ScheduleListContent fills
 * a lazy list with a header that hosts ScheduleComposables.ScheduleContent, then a title and rows
 * for each day. DaySelected fits ScheduleList's onSelect and passes only the day on. A tab
 * reselection goes from RouteController.reselect through RouteReselectEffect to the screen's
 * current scroll block, such as ScheduleSource. ClockAction and clockActionButton share a
 * ClockState.
 */
@file:Suppress("FunctionName", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.soltetor.android.R
import com.soltetor.model.NextAiringEpisode
import com.soltetor.model.schedule.AnimeSchedule
import com.soltetor.navigation.Route
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.coroutines.Continuation

// The pieces ScheduleComposables calls that have no file: the top bar, the day row, the list content, the
// empty, error and loading states, its two effects and its restart lambdas.

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/** Values the screens read from the composition: SHOW_ADULT, the profile's adult-content setting (off unless provided). */
object CompositionLocals {
    // Being static, a change in the provided value recomposes everything under its provider
    // instead of only the readers; outside any provider, readers get false.
    @JvmField val SHOW_ADULT = staticCompositionLocalOf { false }
}

/** Date formats of the schedule: DAY groups the shows by day and sorts in date order. */
object DateFormats {
    /**
     * ISO_LOCAL_DATE prints a zero-padded year, month and day, so for four-digit years the strings
     * sort in the same order as the dates.
     */
    @JvmField val DAY: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
}

/**
 * A screen's top bar (no file in the first commit): the first commit's ToolbarContent with the route, the compact flag
 * (back button and title), the back action and, when given, the search action.
 */
object TopAppBarKt {
    @JvmStatic
    fun TopAppBar(
        route: Route, a: Any?, b: Any?, title: String?, color: Long, compact: Boolean, d: Boolean, onSearch: Function0<Unit>?,
        e: Any?, onBack: Function0<Unit>?, composer: Composer, changed: Int, mask: Int,
    ) = composer.compose {
        // A null onBack or onSearch becomes a no-op, and the search flag is true only when
        // onSearch was given; a null title shows as empty text.
        ToolbarContent(
            PaddingValues(horizontal = 16.dp, vertical = 8.dp), route, compact, onBack ?: {}, title.orEmpty(), null, onSearch != null, onSearch ?: {},
        ).invoke(currentComposer, 0)
    }
}

/** The day row: one chip per day, the selected one checked; a tap hands (index, day) to [onSelect]. */
object ScheduleListKt {
    /**
     * Short weekday and unpadded day of month in the default locale, as "Fri 3" in English.
     */
    private val chipFormat = DateTimeFormatter.ofPattern("EEE d")

    @JvmStatic
    fun ScheduleList(listState: LazyListState, days: List<LocalDate>, selected: LocalDate, onSelect: Function2<Int, LocalDate, Unit>, composer: Composer, changed: Int) =
        composer.compose {
            LazyRow(Modifier.fillMaxWidth(), listState, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A chip is checked by equality with selected, so no chip is checked when selected
                // is not among days. A tap does not check the chip by itself; the check moves only
                // once the caller passes a new selected.
                itemsIndexed(days) { index, day ->
                    FilterChip(day == selected, { onSelect(index, day) }, { Text(day.format(chipFormat)) })
                }
            }
        }
}

/** ScheduleContent's day tap (TaggedLambda kind 28): the tapped day goes to onDateSelected. */
class DaySelected(private val onDateSelected: Function1<LocalDate, Unit>) : Function2<Int, LocalDate, Unit> {
    override fun invoke(index: Int, day: LocalDate) = onDateSelected(day)
}

/** The empty state: a title and a message (emptyState: My list's name for it). */
object IoUtils {
    /** A box drawn while [visible]: [modifier] clipped to [shape], tapped for [onClick], its content at [alignment]. */
    @JvmStatic
    fun show(
        visible: Boolean, onClick: Function0<*>, modifier: Modifier, shape: androidx.compose.ui.graphics.Shape, alignment: Alignment,
        content: Function3<androidx.compose.foundation.layout.BoxScope, Composer, Int, Unit>, after: Function2<Composer, Int, Unit>?, composer: Composer, changed: Int,
    ) = composer.compose {
        if (visible) {
            // The clip comes before clickable, so the press indication stays inside the shape.
            // While visible is false, neither the box nor after is composed; after, when given,
            // follows the box in the same parent.
            androidx.compose.foundation.layout.Box(modifier.clip(shape).clickable { onClick() }, alignment) { content(this, currentComposer, 0) }
            after?.invoke(currentComposer, 0)
        }
    }

    /** A radio button with its label (BackupSettingsContent's episode order); choosing it calls onSelect. */
    @JvmStatic
    fun RadioRow(
        label: String, selected: Boolean, onSelect: Function1<Any?, Unit>, a: Any?, b: Any?, c: Any?, d: Any?, e: Long, f: Long, g: Boolean,
        composer: Composer, changed: Int, mask: Int,
    ) = composer.compose {
        // The whole row and the button both call onSelect(true), never false, so choosing an
        // option that is already chosen reports the same value again.
        Row(Modifier.clickable { onSelect(true) }, verticalAlignment = Alignment.CenterVertically) {
            androidx.compose.material3.RadioButton(selected, { onSelect(true) })
            Text(label)
        }
    }

    @JvmStatic
    fun emptyState(title: String, message: String, modifier: Modifier?, composer: Composer, changed: Int, mask: Int) =
        showEmptyState(title, message, modifier, composer, changed, mask)

    @JvmStatic
    fun showEmptyState(title: String, message: String, modifier: Modifier?, composer: Composer, changed: Int, mask: Int) = composer.compose {
        // A null modifier becomes the empty Modifier before the 24 dp padding; title and message
        // are stacked and centred.
        Column((modifier ?: Modifier).padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(message, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** A failed load: its title and message, and a retry button. */
object ErrorContentKt {
    @JvmStatic
    fun ErrorContent(title: String?, message: String?, a: Any?, b: Any?, onRetry: Function0<Unit>, composer: Composer, changed: Int, mask: Int) = composer.compose {
        Column(Modifier.fillMaxWidth().padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
            // A null title uses the generic failure string, and a null message leaves its line
            // out, so the button sits right under the title.
            Text(title ?: stringResource(R.string.something_went_wrong), style = MaterialTheme.typography.titleMedium)
            if (message != null) Text(message, style = MaterialTheme.typography.bodyMedium)
            TextButton({ onRetry() }) { Text(stringResource(R.string.retry)) }
        }
    }
}

/** The loading spinner. */
object LoadingIndicatorKt {
    @JvmStatic
    fun LoadingIndicator(modifier: Modifier?, a: Int, b: Float, composer: Composer, changed: Int, mask: Int) = composer.compose {
        Column((modifier ?: Modifier).fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) { CircularProgressIndicator() }
    }
}

/** The list: top bar and day row, then per day its shows, each with its airing line and countdown; a tap opens the show. */
class ScheduleListContent(
    private val groupedShows: List<Map.Entry<String, List<AnimeSchedule>>>,
    private val state: ScheduleState,
    private val dayListState: LazyListState,
    private val days: List<LocalDate>,
    private val onDateSelected: Function1<LocalDate, Unit>,
    private val onTopBarAction: Function0<Unit>,
    private val onShowClick: Function1<AnimeSchedule, Unit>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The top bar and the day row sit in the list's first item, keyed "header", so they scroll
        // away with the shows.
        scope.item("header") {
            Column { ScheduleComposables.ScheduleContent(state, dayListState, days, onDateSelected, onTopBarAction, androidx.compose.runtime.currentComposer, 0) }
        }
        for ((day, shows) in groupedShows) {
            // The keys are "header", "day-" plus the day, and id-episode for shows, so one show
            // airing two episodes stays two rows. Two entries with equal id and episode would
            // repeat a key, which the lazy list rejects with an exception. Days and shows appear
            // in the order groupedShows holds them.
            scope.item("day-$day") { Text(day, Modifier.padding(16.dp, 12.dp, 16.dp, 4.dp), style = MaterialTheme.typography.titleSmall) }
            for (show in shows) {
                scope.item("${show.id}-${show.episode}") { ShowRow(show) }
            }
        }
    }

    /** The show's title, then its airing row (the first commit's ScheduleSectionLambda mode 0) with the countdown. */
    @Composable
    private fun ShowRow(show: AnimeSchedule) {
        // now is in epoch seconds, the unit of airingAt, and each row remembers its own, so each
        // row ticks on its own.
        var now by remember { mutableLongStateOf(System.currentTimeMillis() / 1000) }
        // Keyed by airingAt, the effect restarts when the row gets a new airing time. It refreshes
        // now every second and stops once now reaches airingAt, after which the row stops
        // recomposing every second.
        LaunchedEffect(show.airingAt) { while (now < show.airingAt) { delay(1000); now = System.currentTimeMillis() / 1000 } }
        // The remaining time is airingAt − now: 3,600 an hour ahead, and zero or below once the
        // loop has stopped.
        val tick = AiringCountdownTick(show.airingAt - now, 0)
        Column(Modifier.fillMaxWidth().clickable { onShowClick(show) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(show.title.userPreferred ?: show.title.english ?: show.title.romaji ?: "", fontWeight = FontWeight.SemiBold)
            ScheduleSectionLambda(show.airingAt, false, tick, NextAiringEpisode(show.episode, show.airingAt, tick.secondsRemaining), 0)
                .invoke(currentComposer, 0)
        }
    }
}

/** The time left until an episode airs (days, hours, minutes, seconds), while it is ahead. */
object CountdownKt {
    @JvmStatic
    fun CountdownText(seconds: Long, style: TextStyle, modifier: Modifier?, composer: Composer, changed: Int) = composer.compose {
        // Nothing is drawn at zero or below. Days are unpadded and the rest use two digits, so
        // 90,061 seconds reads 1d 01h 01m 01s.
        if (seconds > 0) {
            Text(
                "%dd %02dh %02dm %02ds".format(seconds / 86_400, seconds % 86_400 / 3_600, seconds % 3_600 / 60, seconds % 60),
                modifier ?: Modifier, style = style,
            )
        }
    }
}

/** ScheduleSectionLambda's other mode: a selectable clock button ([LayoutHelper.actionButton]) on a [ClockState]. */
class ClockState(@JvmField val selected: MutableState<Boolean> = mutableStateOf(false))

/** The clock button's click: kind 0 selects the clock, kind 1 clears it. */
class ClockAction(private val state: ClockState, private val kind: Byte) : Function0<Unit> {
    override fun invoke() {
        state.selected.value = kind.toInt() == 0
    }
}

/** LayoutHelper.actionButton (the object is the player panel's, WatchScreenParts.kt): a round button, filled while [selected]. */
fun clockActionButton(modifier: Modifier, onClick: Function0<Unit>, selected: Boolean, composer: Composer) = composer.compose {
    val color = if (selected) MaterialTheme.colorScheme.primary else androidx.compose.ui.graphics.Color.Transparent
    // A 48 dp circle, filled with the primary colour while selected and transparent otherwise; the
    // whole circle takes the tap.
    androidx.compose.foundation.layout.Box(modifier.size(48.dp).background(color, CircleShape).clickable { onClick() })
}

/** ScheduleScreen's scroll effect: brings the selected day's chip into view. */
class DateScrollEffect(
    private val days: List<LocalDate>, private val state: ScheduleState, private val dayListState: LazyListState,
    completion: Continuation<*>?, kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * indexOf gives −1 when the selected date is not among days, and then nothing scrolls;
     * animateScrollToItem suspends until the animation ends or the effect is cancelled.
     */
    private val block: suspend CoroutineScope.() -> Unit = {
        val index = days.indexOf(state.date)
        if (index >= 0) dayListState.animateScrollToItem(index)
    }

    /**
     * On the JVM a suspend lambda takes its Continuation as an extra last argument, so the block
     * is called in that form. The return value is either its result or the suspension marker for
     * the calling coroutine; ScheduleSource and RouteReselectEffect call their blocks the same
     * way.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>)(scope, completion)
}

/** RouteScreen's content for the schedule (kind 5): a reselected tab scrolls the list back to the top. */
class ScheduleSource(private val listState: LazyListState, completion: Continuation<*>?, kind: Byte) : Function1<Continuation<Unit>, Any?> {
    private val block: suspend () -> Unit = { listState.animateScrollToItem(0) }

    override fun invoke(completion: Continuation<Unit>): Any? = (block as Function1<Continuation<Unit>, Any?>)(completion)
}

/** The tab reselections RouteScreen listens to: the bottom bar calls [reselect] when its current tab is tapped again. */
class RouteController : Flow<Route> {
    /**
     * With no replay and one extra slot, tryEmit never suspends. With no collector the event is
     * dropped. While a collector is busy, one event waits in the slot, and any more make tryEmit
     * return false and are lost.
     */
    private val events = MutableSharedFlow<Route>(extraBufferCapacity = 1)

    fun reselect(route: Route) {
        events.tryEmit(route)
    }

    /**
     * Collection follows the shared flow, so it never completes by itself and ends only when the
     * collecting coroutine is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<Route>) = events.collect(collector)
}

/** RouteScreen's effect (CoroutineTask2 kind 18): each reselection of [route] runs the screen's current content. */
class RouteReselectEffect(
    private val controller: RouteController, private val route: Route, private val content: androidx.compose.runtime.State<Function1<Continuation<Unit>, Any?>>,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Events for other routes are skipped. content.value is read at each event, so content swapped
     * in by recomposition applies to the next reselection without restarting the collection; the
     * collector waits for that block before it takes the next event.
     */
    private val block: suspend CoroutineScope.() -> Unit = {
        controller.collect { if (it == route) (content.value as suspend () -> Unit)() }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>)(scope, completion)
}

/** The restart lambdas of ScheduleContent, ScheduleScreen and RouteScreen. */
class ScheduleContentUpdate(
    private val state: ScheduleState, private val dayListState: LazyListState, private val days: List<*>,
    private val onDateSelected: Function1<*, *>, private val onTopBarAction: Function0<*>, private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Each restart lambda calls its composable again with the arguments it captured and with its
     * captured mask's lowest bit set; ScheduleScreenUpdate and RouteScreenUpdate do the same.
     */
    override fun invoke(composer: Composer, force: Int) =
        ScheduleComposables.ScheduleContent(state, dayListState, days, onDateSelected, onTopBarAction, composer, changed or 1)
}

class ScheduleScreenUpdate(
    private val state: ScheduleState, private val onDateSelected: Function1<*, *>, private val onShowClick: Function1<*, *>,
    private val onTopBarAction: Function0<*>, private val onRetry: Function0<*>, private val listState: LazyListState?, private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        ScheduleComposables.ScheduleScreen(state, onDateSelected, onShowClick, onTopBarAction, onRetry, listState, composer, changed or 1)
}

class RouteScreenUpdate(private val route: Route, private val content: Function1<*, *>, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = RouteScreenKt.RouteScreen(route, content, composer, changed or 1)
}
