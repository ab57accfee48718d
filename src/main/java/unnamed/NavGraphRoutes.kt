/*
 * Supplies the composable bodies of several navigation routes as plain function objects that take
 * a route key, a Composer and a changed mask. Each one casts a @Composable lambda to its raw
 * (Composer, Int) form through the private compose helper and runs it on the given composer, so
 * the route's screen joins the caller's composition. SimpleScreenLambda and RouteEntries pick a
 * screen by a kind byte and cast their untyped arguments to the view models and callbacks each
 * screen expects. DownloadListScreenLambda finds the key's anime among the download groups, joins
 * it with the watch history, and turns the screen's item actions into calls on the download
 * service.
 */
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelStoreOwner
import androidx.compose.ui.unit.dp
import android.widget.Toast
import com.soltetor.android.R
import com.soltetor.navigation.Route
import org.koin.compose.koinInject
import org.koin.androidx.compose.koinViewModel

// Route contents NavGraphContent registers whose screens come from several parts: each is called with the route key
// inside `composableLambdaInstance(key, true, content)` and draws its route's screen.

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/** Routes with only a back action: kind 2 Connected apps, kind 3 Donate. */
class SimpleScreenLambda(private val onBack: Function0<Unit>, private val kind: Byte) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(key: Any?, composer: Composer, changed: Int) = composer.compose {
        // A kind other than 2 or 3 draws nothing, and the screen's back action always goes through
        // onBack.
        when (kind.toInt()) {
            2 -> ConnectedAppsScreen(koinInject<TrackerConnector>()) { onBack() }
            3 -> DonateRoute { onBack() }
        }
    }
}

/**
 * The route entries NavGraphContent registers as ComposeSectionLambda cases (the first commit's route cases, whose
 * bodies stay held with their screens' parts; case 10, Backup, is in the build): 2 Auth (the Auth view model; [second]
 * goes back, [third] runs once signed in), 4 Download settings (the Downloads view model, [third] goes back), 11 About
 * (the settings view model, [second] opens a route, [third] goes back).
 */
object RouteEntries {
    /**
     * A kind outside 2, 4 and 11 draws nothing; an argument of the wrong type throws
     * ClassCastException at its cast, so callers must pass each kind's arguments in its own slots.
     */
    @JvmStatic
    fun show(kind: Byte, first: Any?, second: Any?, third: Any?, key: Any?, composer: Composer): Unit = composer.compose {
        when (kind.toInt()) {
            2 -> {
                val viewModel = first as AuthViewModel
                // Collecting the view model's flow as state makes the screen recompose with each
                // new uiState.
                val state by viewModel.uiState.collectAsState()
                val onSignedIn = third as Function0<Unit>
                // The sign-in action is built again on every pass from the composition's coroutine
                // scope, the current context and the failure message resolved from resources;
                // onSignedIn runs through the wrapping lambda.
                AuthScreen(state, GoogleSignInAction(rememberCoroutineScope(), viewModel, LocalContext.current, { onSignedIn() },
                    stringResource(R.string.google_sign_in_failed)))
            }
            4 -> DownloadSettingsRoute(first as ChannelOwner) { (third as Function0<Unit>)() }
            11 -> AboutRoute(first as SearchViewModel, { value -> (second as Function1<Any?, Unit>)(value) }) { (third as Function0<Unit>)() }
        }
    }
}

/**
 * The DownloadList route: the first commit's screen (DownloadListScreens.DownloadListScreen) on the anime's downloads
 * from the Downloads view model and the watch history; once loaded with no downloads left the screen leaves. Offline
 * play: [onPlay] opens the player on the download's session (resumed where it was left when continuing), whose view
 * model (the activity's PlayerViewModel, through OfflineEpisodeOpener) plays the episode from the offline store; an
 * episode with no download of the app's own says so, as OfflineEpisodeOpener does. A running download's buttons pause
 * or resume and remove it; Delete removes the selection. Back leaves through [onBack].
 */
class DownloadListScreenLambda(
    private val downloadManager: ChannelOwner, private val onLogin: Function0<Unit>, private val onPlay: Function1<Any?, Unit>,
    private val onBack: Function0<Unit>, private val maxHeight: Float,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(key: Any?, composer: Composer, changed: Int) = composer.compose {
        // The key must be a Route.DownloadList; any other route key throws here.
        val animeId = (key as Route.DownloadList).animeId
        val state by downloadManager.state.collectAsState()
        val context = LocalContext.current
        val progressDao = koinInject<WatchProgressDao>()
        // Remembering the flow keyed on the DAO creates it once per DAO instance instead of on
        // every recomposition; until the first emission the list is empty.
        val watched by remember(progressDao) { progressDao.getAllLastWatchedProgress() }.collectAsState(emptyList())
        val group = state.downloads.firstOrNull { it.animeId == animeId }
        // While downloads are still loading and no group matches yet, nothing is drawn; once
        // loading ends, a missing group is passed on as null.
        if (group == null && state.loading) return@compose
        fun play(id: Any?, resume: Boolean) {
            val download = group?.downloads?.firstOrNull { it.id == id } ?: return
            // A position is found only when resume is true and a watch entry matches the download.
            // For example, play(id, false) gives null, so the session gets resumable false and
            // position 0L; play(id, true) with a matching entry at 90000 ms gives resumable true
            // and position 90000.
            val position = watched.firstOrNull { resume && EpisodeSections.matchesFilter(download, it) }?.positionMs
            // The toast shows only when loadDownload returns null, because the let block returns
            // Unit and never null.
            downloadManager.service.loadDownload(download.id)?.let { onPlay(it.session().copy(resumable = position != null, position = position ?: 0L)) }
                ?: Toast.makeText(context, "This episode is not available offline.", Toast.LENGTH_SHORT).show()
        }
        // Of the three play callbacks, the first starts the episode from the beginning and the
        // other two resume it from the watch history.
        DownloadListScreens.DownloadListScreen(
            group, watched, true, { id: Any? -> play(id, false) }, { id: Any? -> play(id, true) }, { id: Any? -> play(id, true) },
            { download: Any?, remove: Any? ->
                val id = (download as EpisodeDownload).id
                // A remove flag always wins; otherwise the button pauses a download that can pause
                // and resumes any other.
                when {
                    remove == true -> downloadManager.service.removeDownload(id)
                    download.state.canPause -> downloadManager.service.pause(id)
                    else -> downloadManager.service.resume(id)
                }
            },
            { ids: Any? -> downloadManager.removeDownloads((ids as Set<String>).toList()) }, onBack, 0f, currentComposer, 0, 0,
        )
    }
}
