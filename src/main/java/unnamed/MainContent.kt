package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import com.soltetor.android.R
import org.koin.androidx.compose.koinViewModel
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.soltetor.android.MainActivity
import com.soltetor.navigation.NavigatorState
import com.soltetor.navigation.Route
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.soltetor.local.SolteTorDatabase
import org.koin.compose.koinInject

/**
 * The main activity's content: the app theme (light or dark as [MainActivity.isDarkTheme] says for
 * the settings state's theme mode) around the navigation. A pending deep link opens its details and an
 * open-connected-apps request opens Connected apps; each is cleared once used. Until MainNavigationHost
 * joins the build, this holds the navigator and the route view models it resolves through Koin and draws
 * the graph (NavGraphContent: the routes, the player overlay, the message indicator and the bottom bar).
 */
class MainContent(@JvmField val activity: MainActivity, @JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = { Content() }

    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        LocalConfiguration.current
        val settings = koinViewModel<SearchViewModel>()
        val playerState = remember(settings) { mutableStateOf<Any?>(settings.uiState.value) }
        LaunchedEffect(settings) { settings.uiState.collect { playerState.value = it } }
        activity.themeMode = (playerState.value as PlayerState).themeMode
        val dark = activity.isDarkTheme(activity.resources)
        MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme()) {
            val navigator = remember { NavigatorState() }
            val routeKey = activity.pendingDeepLink.value
            LaunchedEffect(routeKey, block = RouteKeyLambda(routeKey, navigator, { activity.pendingDeepLink.value = null }, null) as suspend CoroutineScope.() -> Unit)
            val visible = activity.openConnectedApps.value
            LaunchedEffect(visible, block = ConnectedAppsCheck(visible, navigator, { activity.openConnectedApps.value = false }, null) as suspend CoroutineScope.() -> Unit)
            val authViewModel = koinViewModel<AuthViewModel>()
            val home = koinViewModel<SessionHolder>()
            val history = koinViewModel<WatchHistoryViewModel>()
            val downloads = koinViewModel<ChannelOwner>()
            val updates = koinViewModel<UpdateFlows>()
            val playback = ((playerState.value as PlayerState).userState as? PlaybackStateActive<*>)?.data as? PlaybackItem
            val snackbar = remember { SnackbarHostState() }
            val upToDate = stringResource(R.string.you_re_up_to_date)
            LaunchedEffect(updates) { updates.upToDate.collect { snackbar.showSnackbar(upToDate) } }
            val removeError = stringResource(R.string.watch_history_remove_error)
            LaunchedEffect(history) { history._events0.collect { snackbar.showSnackbar(removeError) } }
            // The messages screens report through ConnectErrorReporter (the Backup route's permission refusal, a failed backup).
            LaunchedEffect(Unit) { ConnectErrorReporter.events.collect { snackbar.showSnackbar(it as String) } }
            val loginSession = remember { mutableStateOf<Any?>(false) }
            val states = remember { List(3) { mutableStateOf<Any?>(false) } }
            // A screen's request opens its route: sign in the Auth route, the Profile's download and subtitle rows
            // their settings; the clear-data request (states[1]) empties the database's tables.
            for ((request, route) in listOf(loginSession to Route.Auth, states[0] to Route.DownloadSettings, states[2] to Route.SubtitleSettings)) {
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
                    withContext(Dispatchers.IO) { database.clearAllTables() }
                    states[1].value = false
                }
            }
            val heights = remember { List(5) { mutableFloatStateOf(0f) } }
            val playerOffset = remember { mutableStateOf<Any?>(0f) }
            val background = SolidColor(MaterialTheme.colorScheme.background)
            // As MainNavigationHost: the bottom bar slides away on the routes without a tab (routeHideProgress), and
            // shows "Viewing offline" while the network is lost (ConnectivityLambda, then Hidden only while Available).
            val barHidden = navigator.currentRoute.let { it is Route.ImportExport || it is Route.Auth || it is Route.EditProfile ||
                it is Route.Backup || it is Route.ConnectedApps || it is Route.About || it is Route.Donate || it is Route.BugReport ||
                it is Route.ExperimentalSettings || it is Route.PlayerSettings || it is Route.SubtitleSettings ||
                it is Route.DownloadSettings || it is Route.NotificationSettings || it is Route.Search }
            val hideFraction by animateFloatAsState(if (barHidden) 1f else 0f, tween(300), label = "routeHideProgress")
            val context = LocalContext.current
            val availability = remember { mutableStateOf(AvailabilityStatus.Available) }
            DisposableEffect(context, effect = ConnectivityLambda(context, availability, 0))
            val offline = if (availability.value == AvailabilityStatus.Available) VisibilityState.Hidden else VisibilityState.Visible
            // The Profile's adult-content setting reaches the screens that filter by it (the host's AppLocals.d in the first commit).
            CompositionLocalProvider(CompositionLocals.SHOW_ADULT provides (playerState.value as PlayerState).adultContentEnabled) {
                Surface(Modifier.fillMaxSize()) {
                    BoxWithConstraints(Modifier.fillMaxSize()) {
                        NavGraphContent(
                            remember { mutableStateOf<Any?>(null) }, background, navigator, null, LocalDensity.current, snackbar, hideFraction, false, 0f,
                            playback, false, 0f, offline, navigator.isPlayerExpanded(), authViewModel, home, history, loginSession,
                            settings, states[0], states[1], states[2], updates, upToDate, downloads, heights[0], 0f, 0f, playerOffset,
                            heights[1], heights[2], playerState, heights[3],
                        ).invoke(this, currentComposer, 0)
                    }
                }
            }
            // The app-update prompt over the routes (Observers.showDownloadState in the first commit's host).
            UpdatePrompt(updates)
        }
    }
}
