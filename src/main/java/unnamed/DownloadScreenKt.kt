/*
 * Draws one anime's details page from a StatePair. A failed info load shows the not-available
 * state, any other non-active state draws a placeholder, and loaded info is merged with the live
 * download list and the batch progress into a DetailsUiState for the layout. The public entry
 * takes an explicit Composer so that non-composable code can run the page. A separate helper adds
 * the player's like/dislike row when the player is on an episode of this same anime.
 */
@file:Suppress("FunctionName", "UNCHECKED_CAST")

package unnamed

import android.content.res.Resources
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import com.soltetor.android.R
import com.soltetor.model.Episode
import com.soltetor.model.animelist.WatchStatus
import kotlinx.coroutines.launch

/**
 * The Details page DownloadScreenContent2 draws (no file in the first commit): while the info loads a spinner; an unknown
 * anime shows the not-available state; else the backdrop and the lazy list of DetailsScreenLayout / DetailsScreen.
 */
object DownloadScreenKt {
    @JvmStatic
    fun DownloadScreen(
        state: StatePair, topInset: Float, maxHeight: Float, onOpenAnime: Function1<Any?, Unit>, onPlay: Function1<Any?, Unit>,
        onBack: Function0<Unit>, toggleSave: Function3<Int?, Int, Int, Unit>, upsert: Function4<Int?, Int, Int, WatchStatus, Unit>,
        reloadInfo: Function0<Unit>, reloadEpisodes: Function0<Unit>, downloads: Map<*, *>, markWatched: Function2<Any?, Any?, Unit>?,
        downloadEpisode: Function1<Any?, Unit>?, downloadAll: Function1<Any?, Unit>?, downloadAllLabel: String, onSearch: Function0<Unit>,
        composer: Composer, changed: Int,
    ) = composer.compose { Page(state, topInset, onOpenAnime, onPlay, onBack, toggleSave, upsert, reloadEpisodes, downloads, markWatched, downloadEpisode, downloadAll, downloadAllLabel, onSearch) }

    /**
     * The composable block is run as a plain function of this composer, with a changed value of 1.
     */
    private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

    @Composable
    private fun Page(
        state: StatePair, topInset: Float, onOpenAnime: Function1<Any?, Unit>, onPlay: Function1<Any?, Unit>, onBack: Function0<Unit>,
        toggleSave: Function3<Int?, Int, Int, Unit>, upsert: Function4<Int?, Int, Int, WatchStatus, Unit>, reloadEpisodes: Function0<Unit>,
        downloads: Map<*, *>, markWatched: Function2<Any?, Any?, Unit>?, downloadEpisode: Function1<Any?, Unit>?, downloadAll: Function1<Any?, Unit>?,
        downloadAllLabel: String, onSearch: Function0<Unit>,
    ) {
        val primary = state.primary
        // On an error the page shows only the not-available state, and its back action calls
        // onBack.
        if (primary is PlaybackStateError) return DetailsNotAvailable { onBack() }
        // Any state that is neither an error nor active draws ComposeDispatcher(1) and nothing
        // else.
        if (primary !is PlaybackStateActive) {
            ComposeDispatcher(1.toByte()).invoke(currentComposer, 0)
            return
        }
        val info = primary.data
        // The episode list is empty while the episodes are loading or after they fail, so the rows
        // and the play request see no episodes.
        val episodes = (state.secondary as? PlaybackStateActive<List<Episode>>)?.data.orEmpty()
        val entry = state.listEntry
        // [downloads] is the view model's batches by anime id: this anime's live batch labels Download all (as
        // DownloadScreenContent2 labels it while the sheet is open); each episode row shows its download from the list.
        val all by koinInject<DownloadService>().downloads.collectAsState()
        // Only downloads whose metadata resolves to this anime's media id are kept, keyed by
        // episode number. If two downloads share a number, the later one in the list wins.
        val byEpisode = all.filter { it.metadata.resolveSoltetorId() == info.mediaId }.associateBy { it.metadata.episodeNumber }
        // A canceled batch, or none at all, falls back to downloadAllLabel.
        val label = (downloads[info.mediaId] as? DownloadEntry)?.takeIf { it.status != DownloadState4.CANCELED }?.let { batch ->
            val waiting = batch.status == DownloadState4.WAITING_FOR_NETWORK || batch.status == DownloadState4.WAITING_FOR_STORAGE
            // Done is the episodes the batch already had plus its queued ids that have completed.
            // For example, existing 3 with 2 queued ones done out of 12 requested gives 5/12.
            // Waiting batches pass null, so no count is shown.
            DownloadStatusUi.statusText(batch, if (waiting) null else BulkDownloadProgress(batch.existing + all.count { it.id in batch.queuedIds && it.isCompleted() }, batch.request.episodes.size), currentComposer)
        } ?: downloadAllLabel
        val detail = DetailsUiState(state.primary, state.secondary, entry, entry?.importedProgress, state.watchedEpisodes, byEpisode, downloadEpisode, downloadAll, label,
            episodeReactions(info.mediaId))
        val listState = rememberLazyListState()
        // The tab starts at index 1, the watch order tab. Unlike the order and range below, it is
        // not saved across recreation.
        val tab = remember { mutableIntStateOf(1) }
        val order = rememberSaveable { mutableStateOf<Any?>(Priority.Oldest) }
        val range = rememberSaveable { mutableStateOf<Any?>("") }
        val statusDialog = remember { mutableStateOf<Any?>(false) }
        // The label order must match the tab indices the layout uses.
        val tabs = listOf(stringResource(R.string.episodes), stringResource(R.string.watch_order), stringResource(R.string.more_like_this))
        val context = LocalContext.current
        val share = ContextAction(context, 3.toByte())
        // What the player starts from: the anime, the picked episode and all its episodes in order.
        val play = { episode: Any?, shown: Any? -> onPlay(DetailsPlayRequest(info, episode as Episode, episodes)) }
        // Passes the opposite of the current watched state. An episode counts as watched when its
        // number is at most the imported progress or it is in watchedEpisodes. For example, with
        // progress 5, episode 4 sends false and episode 7 sends true.
        val watched = { episode: Any? ->
            val number = (episode as Episode).number
            markWatched?.invoke(episode, !((entry?.importedProgress ?: 0) >= number || number in state.watchedEpisodes))
            Unit
        }
        // Only the status changes. Total, progress and score are sent as they are, as 0 when there
        // is no list entry.
        val setStatus = { status: Any? -> upsert(info.totalEpisodes, entry?.importedProgress ?: 0, entry?.score ?: 0, status as WatchStatus) }
        BoxWithConstraints(Modifier.fillMaxSize()) {
            DetailsScreenLayout(
                info.bannerImage != null, info, topInset, listState, share, byEpisode, play, watched, onSearch, onBack, detail, 0,
                toggleSave, info, info.totalEpisodes, setStatus, episodes, label, tabs, tab, order, reloadEpisodes, onOpenAnime, true, 16f,
                statusDialog, range,
            ).invoke(this, currentComposer, 0)
        }
    }
}

/**
 * The like/dislike row of the episode the player is on when it plays this anime (the player's VoteViewModel, its source
 * this episode and the signed-in owner), under "Episode N"; none otherwise.
 */
@Composable
private fun episodeReactions(animeId: String): (@Composable () -> Unit)? {
    // Scoped to the activity, so this is the same view model instance the player uses.
    val player = koinViewModel<PlayerViewModel>(viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner)
    val votes = player.votes ?: return null
    val watching by player.uiState.collectAsState()
    // A "guest" account counts as no owner.
    val owner = koinInject<UserPreferences>().data.collectAsState(null).value?.accountId?.takeUnless { it == "guest" }
    // The row appears only when the player session is playing this anime and its current episode
    // number is above 0.
    val episode = watching.currentEpisode?.number?.takeIf { watching.session?.soltetorId == animeId && it > 0 } ?: return null
    // Reloads the votes whenever the anime, the episode or the owner changes.
    LaunchedEffect(animeId, episode, owner) { votes.updateSource(episode, animeId, owner, true) }
    val state by votes.state.collectAsState()
    // The outline colour's packed value, passed as a Long.
    val border = MaterialTheme.colorScheme.outline.value.toLong()
    return {
        Text(stringResource(R.string.episode_num, episode), style = MaterialTheme.typography.titleSmall)
        // Shows the loading look while the vote result is loading. A tap casts its token to
        // ReactionToken and hands it to the player.
        EpisodeReactionsContent(state.result is PlaybackStateLoading, PaddingValues(0.dp), state.reaction, state.enabled, { token: Any? -> player.rate(token as ReactionToken) },
            true, border, 0L, state.likeCount, state.dislikeCount, state.details).invoke(currentComposer, 0)
    }
}
