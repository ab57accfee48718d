@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelStoreOwner
import androidx.compose.ui.unit.dp
import com.soltetor.android.R
import com.soltetor.navigation.Route
import org.koin.compose.koinInject
import org.koin.androidx.compose.koinViewModel

// Route contents NavGraphContent registers whose screens come from several parts: each is called with the route key
// inside `composableLambdaInstance(key, true, content)` and draws its route's screen.

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/**
 * The watch history route (kind 7): RemoveHistoryDialog on the history view model; a row opens through [onOpen]
 * with its anime id, back leaves through [onBack].
 */
class WatchHistoryScreenLambda(
    private val filterState: WatchHistoryViewModel, private val onOpen: Function1<Any?, Unit>,
    private val onBack: Function0<Unit>, private val onLogin: Function0<Unit>, private val kind: Byte,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(key: Any?, composer: Composer, changed: Int) = composer.compose {
        val state by filterState.state.collectAsState()
        RemoveHistoryDialog.RemoveHistoryDialog(
            state as FilterStateData, { on: Any? -> filterState.setSelectionMode(on as Boolean) },
            { id: Any? -> filterState.toggleSelection(id as String) }, { filterState.toggleSelectAll() },
            { ids: Any? -> filterState.removeHistory(ids as List<*>) }, { filterState.loadHistory() },
            { item: Any? -> onOpen((item as FilterItem).id) }, onBack, true, currentComposer, 0, 0,
        )
    }
}

/** Routes with only a back action: kind 2 Connected apps, kind 3 Donate. */
class SimpleScreenLambda(private val onBack: Function0<Unit>, private val kind: Byte) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(key: Any?, composer: Composer, changed: Int) = composer.compose {
        when (kind.toInt()) {
            2 -> ConnectedAppsScreen(koinInject<TrackerConnector>()) { onBack() }
            3 -> DonateRoute { onBack() }
        }
    }
}

/**
 * Routes built from a view model and two actions: kind 2 Auth (the Auth view model; [second] goes back, [third] runs
 * once signed in), kind 4 Download settings (the Downloads view model, [third] goes back), kind 10 Backup (the settings
 * view model, [third] goes back: the first commit's ComposeSectionLambda case 10), kind 11 About (the settings view model, [second] opens a route, [third] goes back).
 */
class ScreenContentLambda(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Byte) :
    Function3<Any?, Composer, Int, Unit> {
    override fun invoke(key: Any?, composer: Composer, changed: Int) = composer.compose {
        when (kind.toInt()) {
            2 -> {
                val viewModel = first as AuthViewModel
                val state by viewModel.uiState.collectAsState()
                val onSignedIn = third as Function0<Unit>
                AuthScreen(state, GoogleSignInAction(rememberCoroutineScope(), viewModel, LocalContext.current, { onSignedIn() },
                    stringResource(R.string.google_sign_in_failed)))
            }
            4 -> DownloadSettingsRoute(first as ChannelOwner) { (third as Function0<Unit>)() }
            10 -> ComposeSectionLambda(first, second, third, 10).invoke(key, currentComposer, 0)
            11 -> AboutRoute(first as SearchViewModel, { value -> (second as Function1<Any?, Unit>)(value) }) { (third as Function0<Unit>)() }
        }
    }
}

/**
 * The DownloadList route: the anime's downloaded episodes from the Downloads view model ([DownloadListRoute], on the
 * first commit's DownloadListScreens' sort, filter and selection rules); offline play: [onPlay] opens the player on the
 * download's session (resumed at a position to go on from), whose view model (the activity's PlayerViewModel, through
 * OfflineEpisodeOpener) plays the episode from the offline store; back leaves through [onBack]. The first commit's screen (DownloadListScreens) stays held, and
 * with it the sign-in ([onLogin]) it would call.
 */
class DownloadListScreenLambda(
    private val downloadManager: ChannelOwner, private val onLogin: Function0<Unit>, private val onPlay: Function1<Any?, Unit>,
    private val onBack: Function0<Unit>, private val maxHeight: Float,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(key: Any?, composer: Composer, changed: Int) = composer.compose {
        DownloadListRoute(downloadManager, (key as Route.DownloadList).animeId, onPlay, onBack)
    }
}
