@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.soltetor.android.R
import org.koin.compose.koinInject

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

/** Routes with only a back action: kind 2 Connected apps. */
class SimpleScreenLambda(private val onBack: Function0<Unit>, private val kind: Byte) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(key: Any?, composer: Composer, changed: Int) = composer.compose {
        when (kind.toInt()) {
            2 -> ConnectedAppsScreen(koinInject<TrackerConnector>()) { onBack() }
        }
    }
}

/**
 * Routes built from a view model and two actions: kind 2 Auth (the Auth view model; [second] goes back, [third] runs
 * once signed in).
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
        }
    }
}
