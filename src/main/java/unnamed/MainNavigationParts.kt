/*
 * Supplies the navigation host's restart, its remembered-value helper, its effects, its message
 * line, its composition locals and its body. Effects are plain function objects. The
 * DisposableEffect one registers a broadcast receiver and later unregisters it, the LaunchedEffect
 * ones are suspend blocks cast by effect, and several choose their behavior from a kind byte. The
 * body launches small effects that turn true request flags into navigation or a database clear and
 * reset each flag. It then composes the route graph inside a box whose nested scroll feeds
 * BrushColor, so the bottom bar hides as content scrolls.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Density
import androidx.core.view.WindowCompat
import com.soltetor.local.SolteTorDatabase
import com.soltetor.model.settings.HoldAction
import com.soltetor.navigation.NavigatorState
import com.soltetor.navigation.Route
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.compose.koinInject
import kotlin.coroutines.Continuation

// The pieces MainNavigationHost names that have no file in the first commit: its restart, its navigator's factory, its
// effects (power saving, the network strip, the activity's bars, the tracker and error messages, the scroll-hide reset),
// its message line, its composition locals and its body (MainNavigationBody: the routes' graph under the theme's surface).

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/** A suspend block for LaunchedEffect, as the first commit's merged SuspendLambda classes are called from Java. */
private fun effect(block: suspend CoroutineScope.() -> Unit): Function2<CoroutineScope, Continuation<Unit>, Any?> =
    block as Function2<CoroutineScope, Continuation<Unit>, Any?>

/** MainNavigationContent's restart: the same call with the captured change mask. */
class MainNavigationRestart(
    private val routeKey: String?, private val onBack: Function0<*>, private val visible: Boolean, private val onSearch: Function0<*>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    // The host's arguments come in a different order from this constructor's. The force value
    // passed in is ignored; the lowest bit is set on the captured mask instead.
    override fun invoke(composer: Composer, force: Int) =
        MainNavigationHost.MainNavigationContent(changed or 1, onBack, onSearch, composer, routeKey, visible)
}

/** A value remembered under a key group (the navigator's, keyed by its class name). */
object ed9 {
    /**
     * Keeps the value in a replace group under key, so it stays in the same slot across
     * recompositions; changed is not read.
     */
    @JvmStatic fun P(key: Int, init: Function0<Any?>, composer: Composer, changed: Int): Any? {
        composer.startReplaceGroup(key)
        var value = composer.rememberedValue()
        // Composer.Empty means the slot has never been filled. The first composition runs init and
        // stores its result, and later ones return the stored value without calling init.
        if (value === Composer.Empty) {
            value = init()
            composer.updateRememberedValue(value)
        }
        // Closes the group opened above; an unbalanced start would break the composer's group
        // structure.
        composer.endReplaceGroup()
        return value
    }
}

/** Kind 0: follows the power-saving mode into [state] while the effect lasts. */
class PowerSaveLambda(
    private val context: Context, private val manager: PowerManager?, private val state: State<Boolean>, @JvmField val kind: Byte,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * A new receiver is made each time the effect starts and is unregistered on dispose, so
     * leaving composition stops the updates; kind is not read.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val receiver = object : BroadcastReceiver() {
            // The state is written only when a power-save change is broadcast, so its value before
            // the first broadcast is whatever its creator gave it. A null manager writes false.
            override fun onReceive(context: Context, intent: Intent) {
                (state as MutableState<Boolean>).value = manager?.isPowerSaveMode == true
            }
        }
        context.registerReceiver(receiver, IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED))
        return scope.onDispose { context.unregisterReceiver(receiver) }
    }
}

/** Kind 1: the "Viewing offline" strip is hidden only while the network is available. */
class AvailabilityLambda(
    private val status: MutableState<AvailabilityStatus>, private val strip: MutableState<VisibilityState>, completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> by effect({
    /**
     * Reads the status once per run of the effect. Only Available hides the strip; every other
     * value shows it.
     */
    strip.value = if (status.value == AvailabilityStatus.Available) VisibilityState.Hidden else VisibilityState.Visible
})

/** The activity's status bar icons: light over the Auth route's image and in the dark theme, dark otherwise. */
class ActivityFlagsLambda(private val activity: Activity?, private val auth: Boolean, private val dark: Boolean) : Function0<Unit> {
    override fun invoke() {
        // Without an activity or a window, nothing changes.
        val window = activity?.window ?: return
        // Light status bars mean dark icons, so the flag is true only when neither auth nor dark
        // holds. Both false gives dark icons; either true gives light ones.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !(auth || dark)
    }
}

/** The host's message line: [show] puts a message up (one at a time, each for a short while); [a] is the one showing. */
class qk {
    /**
     * showSnackbar on this host waits for any message already showing, so messages appear one
     * after another.
     */
    @JvmField val host = SnackbarHostState()
    /**
     * Derived from the host's snapshot state, so readers of a recompose when a message appears or
     * leaves.
     */
    @JvmField val a: State<SnackbarData?> = derivedStateOf { host.currentSnackbarData }

    /**
     * Suspends until the message is dismissed or times out, so callers that must keep working
     * launch it instead of awaiting it.
     */
    suspend fun show(message: String) {
        host.showSnackbar(message)
    }
}

/**
 * The values the host provides to the screens: c haptics, d adult content (the screens' [CompositionLocals.SHOW_ADULT]),
 * e the ambient effect on, f the dark theme, g volume/brightness swipes, h full-screen swipes, i hold to speed up,
 * j the hold action, k double tap to skip, l the skip button.
 */
object AppLocals {
    /**
     * A screen outside any provider reads these defaults. A change to a provided value recomposes
     * only the places that read it.
     */
    @JvmField val c = compositionLocalOf { true }
    /**
     * Reuses the screens' own local rather than a new one, so a value provided under either name
     * reaches both.
     */
    @JvmField val d = CompositionLocals.SHOW_ADULT
    @JvmField val e = compositionLocalOf { false }
    @JvmField val f = compositionLocalOf { false }
    @JvmField val g = compositionLocalOf { true }
    @JvmField val h = compositionLocalOf { true }
    @JvmField val i = compositionLocalOf { true }
    /**
     * The default is whichever HoldAction is declared first, so reordering the enum changes it.
     */
    @JvmField val j = compositionLocalOf { HoldAction.entries.first() }
    @JvmField val k = compositionLocalOf { true }
    @JvmField val l = compositionLocalOf { true }
}

/**
 * The host's message effects: kind 7 a failed watch history removal reports [second] (its error text) to the app's
 * messages; kind 8 shows each of the app's messages ([ConnectErrorReporter]) on the message line [first], in [second];
 * kind 11 closes the update sheet, skipping the offered version.
 */
class SuspendTask(private val first: Any?, private val second: Any?, completion: Continuation<*>?, @JvmField val kind: Byte) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> by effect({
        /**
         * Chooses its work from kind when it runs. Kinds 7 and 8 collect for as long as the effect
         * lives and never return on their own, kind 11 returns after its two steps, and any other
         * kind throws.
         */
        when (kind.toInt()) {
            // The event's content is ignored: every event reports the same text held in second.
            7 -> (first as WatchHistoryViewModel)._events0.collect { ConnectErrorReporter.emitEvent(second as String) }
            // Each message is shown in its own coroutine in second's scope because show suspends
            // until the message leaves. Awaiting it here would hold up collecting the next
            // messages.
            8 -> ConnectErrorReporter.eventsState.collect { message ->
                (second as CoroutineScope).launch { (first as qk).show(message as String) }
            }
            // Kind 11 (MultiActionTask kind 3, the update sheet's close): the sheet hides, then the offer is dismissed.
            11 -> {
                (first as Gate).hide()
                // The version is skipped only when the state is an UpdateProgress with a result;
                // otherwise hiding the sheet is all that happens.
                val flows = second as UpdateFlows
                (flows.state.value as? UpdateProgress)?.result?.versionCode?.let(flows::skipVersion)
            }
            else -> error("SuspendTask kind $kind")
        }
    })

/** The bottom bar's scroll hide: while [enabled], a scroll down the content hides the bar ([hidden]) and a scroll up shows it. */
class BrushColor(private val enabled: State<Boolean>, private val hidden: MutableState<Boolean>) : NestedScrollConnection {
    // Returns Offset.Zero, so nothing is consumed and the content still scrolls by the full
    // amount.
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // A negative y hides the bar and a positive one shows it. A y of 0, such as a purely
        // horizontal drag, leaves the bar as it is, and while disabled the flag is never touched.
        if (enabled.value && available.y != 0f) hidden.value = available.y < 0f
        return Offset.Zero
    }
}

/**
 * The host's body (no file in the first commit): the routes' graph (NavGraphContent: the routes, the player overlay, the
 * message line and the bottom bar) on the theme's surface, with the app-update prompt over it. The screens' requests
 * open their routes: sign in the Auth route, the Profile's download and subtitle rows their settings; the clear-data
 * request empties the database's tables before it is reset. "You're up to date" goes to the message line.
 */
class MainNavigationBody(
    private val updates: UpdateFlows, private val auth: Boolean, private val syncState: SettingsState, private val settings: SearchViewModel,
    private val context: Context, private val effectOn: State<Boolean>, private val scrollHide: BrushColor, private val navigator: NavigatorState,
    private val backdrop: Brush?, private val density: Density, private val messages: qk, private val hideFraction: Float,
    private val landscape: Boolean, private val barFraction: Float, private val playback: PlaybackItem?, private val playerExpanded: Boolean,
    private val navBarInset: Float, private val offline: VisibilityState, private val fullscreen: Boolean, private val authViewModel: AuthViewModel,
    private val home: SessionHolder, private val history: WatchHistoryViewModel, private val playerSettled: State<Boolean>,
    private val adult: State<Boolean>, private val haptics: State<Boolean>, private val updateState: State<*>, private val upToDate: String,
    private val downloads: ChannelOwner, private val extraHeight: MutableFloatState, private val barOffset: Float, private val messageOffset: Float,
    private val scrollHidden: MutableState<Boolean>, private val collapse: MutableFloatState, private val messageHeight: MutableFloatState,
    private val playerState: State<*>, private val barHeight: MutableFloatState,
) : Function2<Composer, Int, Unit> {
    /**
     * Composes Content with a change mask of 1 through compose; changed is not read.
     */
    override fun invoke(composer: Composer, changed: Int) = composer.compose { Content() }

    @Composable
    private fun Content() {
        // Keyed on updates, so the collection restarts only when a new UpdateFlows arrives. Each
        // up-to-date signal shows the same text, waiting behind any message already on the line.
        LaunchedEffect(updates) { updates.upToDate.collect { messages.show(upToDate) } }
        // Request flags that the screens set to true through NavGraphContent. They start false and
        // are kept across recompositions.
        val loginSession = remember { mutableStateOf<Any?>(false) }
        // Index 0 opens download settings, 1 requests the data clear and 2 opens subtitle
        // settings.
        val states = remember { List(3) { mutableStateOf<Any?>(false) } }
        // The list always holds three pairs in the same order, so the effects keep their places in
        // composition.
        for ((request, route) in listOf(loginSession to Route.Auth, states[0] to Route.DownloadSettings, states[2] to Route.SubtitleSettings)) {
            // Keyed on the flag, so the effect restarts whenever the flag changes. The flag is set
            // back to false before navigating, which lets the next request set it to true again.
            LaunchedEffect(request.value) {
                if (request.value == true) {
                    request.value = false
                    navigator.navigate(route)
                }
            }
        }
        val database = koinInject<SolteTorDatabase>()
        LaunchedEffect(states[1].value) {
            if (states[1].value == true) {
                // Room's clearAllTables may not run on the main thread, so it runs on the IO
                // dispatcher. The flag is reset only after the clear returns, so the request stays
                // pending while it runs.
                withContext(Dispatchers.IO) { database.clearAllTables() }
                states[1].value = false
            }
        }
        val background = SolidColor(MaterialTheme.colorScheme.background)
        Surface(Modifier.fillMaxSize()) {
            // The nested scroll on the box lets BrushColor see the pre-scroll of every scrollable
            // inside the route graph.
            BoxWithConstraints(Modifier.fillMaxSize().nestedScroll(scrollHide)) {
                // Fresh remembered states fill the values this body does not own. The returned
                // content is invoked with the box's scope, the current composer and mask 0.
                NavGraphContent(
                    remember { mutableStateOf<Any?>(null) }, background, navigator, backdrop, density, messages.host, hideFraction, landscape, barFraction,
                    playback, fullscreen, 0f, offline, playerExpanded, authViewModel, home, history, loginSession,
                    settings, states[0], states[1], states[2], updates, upToDate, downloads, remember { mutableFloatStateOf(0f) }, barOffset, messageOffset,
                    remember { mutableStateOf<Any?>(0f) }, extraHeight, messageHeight, playerState, barHeight,
                ).invoke(this, currentComposer, 0)
            }
        }
        // The app-update prompt over the routes (Observers.showDownloadState in the first commit).
        UpdatePrompt(updates)
    }
}
