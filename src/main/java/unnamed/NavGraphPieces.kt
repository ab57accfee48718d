/*
 * Supplies the navigation host with the function objects it plugs into navigation3 and Compose. An
 * entry-provider builder and provider map route keys to NavEntry content, alongside entry
 * decorators, content keys and metadata. Callbacks turn UI events into NavigatorState calls. Each
 * class carries a kind byte, and several switch on it so that one class serves many call sites.
 * Routes are registered into EntryProviderBuilder first and resolved by EntryProviderLambda on
 * each lookup. The connectivity effect and the measured-height callbacks only write into states
 * the host holds.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavEntryDecorator
import com.soltetor.model.download.DownloadAnimeGroup
import com.soltetor.model.watch.WatchSession
import com.soltetor.navigation.NavigatorState
import com.soltetor.navigation.Route
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.KClass

// The navigation host's own pieces that NavGraphContent names (navigation3's entry provider and
// entry decorators, the navigator callbacks, the message indicator).

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/** An entry decorator with no pop action (navigation3 `NavEntryDecorator(decorate = ...)`). */
class EntryDecorator(decorate: Function3<NavEntry<Any>, Composer, Int, Unit>) :
    NavEntryDecorator<Any>(decorate = { entry -> decorate.invoke(entry, currentComposer, 0) })

/** The scope decorator's content (kind 0): the entry's own content, inside the graph's box. */
class ScopeDecoratorLambda(@JvmField val scope: BoxWithConstraintsScope, @JvmField val appState: MutableState<*>, @JvmField val kind: Byte) :
    Function3<NavEntry<*>, Composer, Int, Unit> {
    // Draws the entry's own content unchanged within the current composition.
    override fun invoke(entry: NavEntry<*>, composer: Composer, changed: Int) = composer.compose { entry.Content() }
}

/** The saveable-state decorator's pop action (kind 1): forgets the popped entry's saved state. */
class SaveableDecoratorLambda(@JvmField val holder: SaveableStateHolder, @JvmField val kind: Byte) : Function1<Any, Unit> {
    /**
     * Runs when an entry is popped: removing the holder's state under that content key drops what
     * the popped screen had saved.
     */
    override fun invoke(contentKey: Any) = holder.removeState(contentKey)
}

/** `Density.toDp` for Java: a pixel value in dp. */
object DensityScope {
    /**
     * Converts with the given density; for example, 300 px at density 2.0 gives 150 dp, returned
     * as a bare Float.
     */
    @JvmStatic fun toDp(density: Density, px: Float): Float = with(density) { px.toDp().value }

    /** `BoxWithConstraintsScope.maxHeight` in dp. */
    @JvmStatic fun maxHeight(scope: BoxWithConstraintsScope): Float = scope.maxHeight.value

    /** The navigation bars' bottom inset in dp. */
    @JvmStatic fun navigationBarsBottom(composer: Composer): Float {
        var bottom = 0f
        // Reads the navigation bar inset inside the composer and returns the bottom padding's dp
        // value through the captured local.
        composer.compose { bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding().value }
        return bottom
    }
}

/**
 * The entry provider's builder: each route class registered with its content key, its metadata
 * and its content (navigation3 `EntryProviderScope.entry<T>(clazzContentKey, metadata, content)`).
 */
class EntryProviderBuilder(@JvmField val kind: Byte) {
    /**
     * One registered route: how to derive its content key and its metadata from a key instance,
     * and the composable that draws it.
     */
    class ClassEntry(
        @JvmField val key: Function1<Any, Any>,
        @JvmField val metadata: Function1<Any, Map<String, Any>>,
        @JvmField val content: ComposableLambda,
    )

    /**
     * Insertion-ordered map from route class to its entry, holding each class at most once.
     */
    @JvmField val classEntries = LinkedHashMap<KClass<*>, ClassEntry>()

    fun entry(clazz: KClass<*>, key: Function1<*, *>, metadata: Function1<*, *>, content: ComposableLambda) {
        /**
         * A second registration of the same class throws IllegalArgumentException with this
         * message.
         */
        require(clazz !in classEntries) { "An entry provider is already present for class $clazz." }
        classEntries[clazz] = ClassEntry(key as Function1<Any, Any>, metadata as Function1<Any, Map<String, Any>>, content)
    }
}

/**
 * The entry provider (kind 3): the entry registered for the key itself (entryMap), else for the
 * key's class. A route whose screen has not been registered yet (its part has not landed) gets an
 * empty entry where navigation3 would throw "Unknown screen".
 */
class EntryProviderLambda(@JvmField val entries: EntryProviderBuilder, @JvmField val entryMap: Map<Any, EntryProviderBuilder.ClassEntry>, @JvmField val kind: Byte) :
    Function1<Any, NavEntry<Any>> {
    override fun invoke(key: Any): NavEntry<Any> {
        // An exact key in entryMap wins over its class's registration, so a specific key instance
        // can override its route class; only when neither matches does the fallback apply.
        val entry = entryMap[key] ?: entries.classEntries[key::class] ?: return NavEntry(key) {}
        // Content key and metadata are recomputed from the key each time an entry is built; the
        // content gets the key and the current composer.
        return NavEntry(key, entry.key(key), entry.metadata(key)) { k -> entry.content(k, currentComposer, 0) }
    }
}

/**
 * Navigator actions without an argument, told apart by kind: 1, 3 and 16 open Search, 17 the watch history, 12 (back on
 * the expanded player) minimises the player, 6 and 13 (the Profile's and the player's sign-in) open Auth, 7 Edit profile,
 * 8 (after the Profile's sign-out) stays; the others (4 the display's back,
 * 5 Search's, 9 the settings screens', 14 and 15 Auth's, 18 the history's) go back.
 */
class NavigatorActionLambda(@JvmField val navigator: NavigatorState, @JvmField val kind: Byte) : Function0<Unit> {
    override fun invoke() {
        // Kind 8 is a no-op. Any kind not matched goes back, so an unlisted kind defaults to back
        // navigation.
        when (kind.toInt()) {
            1, 3, 16 -> navigator.navigate(Route.Search)
            17 -> navigator.navigate(Route.WatchHistory)
            12 -> navigator.minimizePlayer()
            6, 13 -> navigator.navigate(Route.Auth)
            7 -> navigator.navigate(Route.EditProfile)
            8 -> Unit
            else -> navigator.goBack()
        }
    }
}

/**
 * Navigator actions with an argument, told apart by kind: an anime id opens its details (Home 9 and its continue
 * watching 10, My list 2, Schedule 3, Search 4, Details 0; the player's title 8 minimises the player first); Details'
 * play (kind 1) opens the expanded player on the picked episode of the anime; a route (Profile's and About's rows,
 * kind 5) opens that route; a downloaded anime (the Downloads tab, kind 7) opens its downloaded episodes.
 */
class NavigatorCallbackLambda(@JvmField val navigator: NavigatorState, @JvmField val kind: Byte) : Function1<Any?, Unit> {
    /**
     * The checks run in order: play request, session, route, downloaded group. Anything else is
     * taken as an anime id through toString().
     */
    override fun invoke(value: Any?) {
        if (value is DetailsPlayRequest) {
            val info = value.info
            // The title prefers userPreferred, then english, then romaji. A null title object, or
            // all three names null, gives an empty title.
            val title = info.title?.let { it.userPreferred ?: it.english ?: it.romaji }.orEmpty()
            // Setting current and then expanded opens the full player on the new session, starting
            // at the picked episode's number.
            navigator.current.value = WatchSession(info.mediaId, info.anilistId, info.malId, title, value.episodes, value.episode.number)
            navigator.expanded.value = true
            return
        }
        if (value is WatchSession) {
            // DownloadList's offline play (kind 6): the player opens on the downloaded episode's session.
            navigator.current.value = value
            navigator.expanded.value = true
            return
        }
        // navigate returns Unit, so returning its result ends the call right after navigating.
        if (value is Route) return navigator.navigate(value)
        if (value is DownloadAnimeGroup) return navigator.navigate(Route.DownloadList(value.animeId, value.anilistId))
        // Only kind 8 minimises the player before opening the details.
        if (kind.toInt() == 8) navigator.minimizePlayer()
        navigator.navigate(Route.Details(value.toString()))
    }
}

/**
 * Raises a request flag the host acts on: 4 sign in (the Auth route), 1 and 3 the Profile's download and subtitle
 * settings, 2 the Profile's clear data. Kind 5 reads the sign-in request instead: the watch history's back action may
 * leave its selection mode (SwitchingComposeLambda kind 7) while no sign-in is requested.
 */
class StateActionLambda(@JvmField val state: MutableState<Any?>, @JvmField val kind: Byte) : Function0<Any> {
    override fun invoke(): Any {
        // Kind 5 returns a Boolean: true when the state holds anything but true (false or null),
        // and false once a sign-in is requested.
        if (kind.toInt() == 5) return state.value != true
        // Every other kind only raises the flag; nothing here lowers it again.
        state.value = true
        return Unit
    }
}

/** Keeps a measured height (kind 3: the indicator's height in px). */
class FloatStateLambda(@JvmField val state: MutableFloatState, @JvmField val kind: Byte) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        // Keeps only the latest measurement; a new height such as 120f replaces the previous one.
        state.floatValue = value
    }
}

/** The bottom bar's measured heights (kind 8): the tab row's (the host's bar height) and the offline strip's under it. */
class OffsetLambda(@JvmField val contentHeight: MutableFloatState, @JvmField val barHeight: MutableFloatState, @JvmField val kind: Byte) :
    Function2<Float, Float, Unit> {
    override fun invoke(content: Float, bar: Float) {
        // Both heights are written on every call, even when only one of them changed.
        contentHeight.floatValue = content
        barHeight.floatValue = bar
    }
}

/**
 * The bottom bar's tab clicks: kind 0, another tab, switches to it (tabs do not stack: Home, then the tab); kind 1, the
 * selected tab tapped again, tells its screen through the navigator's reselection (RouteScreen scrolls it to the top).
 */
class PlayerNavigatorLambda(@JvmField val navigator: NavigatorState, @JvmField val playerOffset: MutableState<*>, @JvmField val kind: Byte) :
    Function1<Route, Unit> {
    /**
     * Kind 1 goes to the navigator's reselection instead of switching tabs; every other kind
     * switches.
     */
    override fun invoke(route: Route) = if (kind.toInt() == 1) navigator.reselection.reselect(route) else navigator.switchTab(route)
}

/** The message indicator above the bottom bar (its shown height, [navBarHeight] px): the host's snackbar, reporting its height. */
object IndicatorUi {
    @JvmStatic fun showIndicator(
        state: SnackbarHostState, hideFraction: Float, landscape: Boolean, navBarHeight: Float, modifier: Modifier,
        onHeight: Function1<Float, Unit>, composer: Composer, changed: Int,
    ) = composer.compose { SnackbarHost(state, modifier.offset { IntOffset(0, -navBarHeight.roundToInt()) }.onSizeChanged { onHeight(it.height.toFloat()) }) }
}

/**
 * A route's content key (navigation3's default content key: the key's toString()), one
 * instance per route as NavGraphContent registers them.
 */
class KeyLambda private constructor(@JvmField val kind: Byte) : Function1<Any, Any> {
    /**
     * Two keys with the same toString() get the same content key.
     */
    override fun invoke(key: Any): Any = key.toString()

    /**
     * One shared instance per route. The kind only tells the instances apart, since invoke does
     * not read it.
     */
    companion object {
        @JvmField val authKey = KeyLambda(0)
        @JvmField val homeKey = KeyLambda(1)
        @JvmField val watchHistoryKey = KeyLambda(2)
        @JvmField val detailsKey = KeyLambda(3)
        @JvmField val myListKey = KeyLambda(4)
        @JvmField val connectedAppsKey = KeyLambda(5)
        @JvmField val profileKey = KeyLambda(6)
        @JvmField val editProfileKey = KeyLambda(7)
        @JvmField val importExportKey = KeyLambda(8)
        @JvmField val backupKey = KeyLambda(9)
        @JvmField val aboutKey = KeyLambda(10)
        @JvmField val donateKey = KeyLambda(11)
        @JvmField val bugReportKey = KeyLambda(12)
        @JvmField val playerSettingsKey = KeyLambda(13)
        @JvmField val notificationSettingsKey = KeyLambda(14)
        @JvmField val experimentalSettingsKey = KeyLambda(15)
        @JvmField val subtitleSettingsKey = KeyLambda(16)
        @JvmField val downloadsKey = KeyLambda(17)
        @JvmField val downloadListKey = KeyLambda(18)
        @JvmField val downloadSettingsKey = KeyLambda(19)
    }
}

/**
 * A route entry's metadata when it has none of its own (kinds 5-23: an empty map); the companion's
 * scheduleKey and searchKey are Schedule's and Search's content keys (the key's toString()).
 */
class EntryLambda(@JvmField val kind: Byte) : Function1<Any, Any> {
    /**
     * Kinds 0 and 1 act as content keys (the key's toString()); every other kind returns a new
     * empty map as metadata.
     */
    override fun invoke(key: Any): Any = if (kind.toInt() == 0 || kind.toInt() == 1) key.toString() else emptyMap<String, Any>()

    companion object {
        @JvmField val scheduleKey = EntryLambda(0)
        @JvmField val searchKey = EntryLambda(1)
    }
}

/** A route entry's own metadata (Auth 0, Details 1, DownloadList 2: the status-bar background flag). */
class MetadataLambda(@JvmField val metadata: Map<String, Any>, @JvmField val kind: Byte) : Function1<Any, Map<String, Any>> {
    /**
     * Returns the same captured map for every key, so all entries of that route share one metadata
     * map.
     */
    override fun invoke(key: Any): Map<String, Any> = metadata
}

/**
 * Actions on two captured values, told apart by kind: 6 checks for an app update now (the update flows, the up-to-date
 * text), 7 minimises the player (the navigator, the player's offset).
 */
class PairActionLambda(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Byte) : Function0<Unit> {
    override fun invoke() {
        // Kind 7 casts first to NavigatorState; any other kind casts it to UpdateFlows, so a first
        // value of another type throws ClassCastException.
        if (kind.toInt() == 7) (first as NavigatorState).minimizePlayer() else (first as UpdateFlows).reload()
    }
}

/** A bound reference to a navigator method without arguments: kind 1 `maximizePlayer`, 2 `closePlayer`. */
class FunctionReferenceLambda(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val kind: Byte) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        // The navigator is bound when the reference is created, so invoke takes no arguments. Kind
        // 1 maximises the player, and any other kind closes it.
        val navigator = boundReceiver as NavigatorState
        return if (kind.toInt() == 1) navigator.maximizePlayer() else navigator.closePlayer()
    }
}

/** The network as MainNavigationHost follows it (its ConnectivityLambda's state, Available at first). */
enum class AvailabilityStatus { Available, Unavailable }

/**
 * MainNavigationHost's DisposableEffect on the context (ConnectivityLambda kind 0): the default network's callbacks
 * set [status] (lost: Unavailable, available: Available) until the effect leaves.
 */
class ConnectivityLambda(
    private val context: Context, private val status: MutableState<AvailabilityStatus>, @JvmField val kind: Byte,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The !! throws if the system returns no ConnectivityManager.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val callback = object : ConnectivityManager.NetworkCallback() {
            // The callbacks only write the shared state; Available is set again whenever a default
            // network appears after a loss.
            override fun onAvailable(network: Network) { status.value = AvailabilityStatus.Available }
            override fun onLost(network: Network) { status.value = AvailabilityStatus.Unavailable }
        }
        // Only the default network is followed, so changes to other networks never touch status.
        connectivity.registerDefaultNetworkCallback(callback)
        // Unregistering in onDispose pairs each registration with exactly one removal when the
        // effect leaves or its key changes.
        return scope.onDispose { connectivity.unregisterNetworkCallback(callback) }
    }
}
