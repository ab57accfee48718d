/*
 * Turns three state flows (the settings triple, the player's UI state and its playback state) into
 * one stream of presence messages. It also starts a collection that hands each message to a
 * FlowCollector of kind 5 for as long as the player's view model lives. Each input is deduplicated
 * first, so only the two toggles, the session or episode, and the playing flag can cause a new
 * message.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * What is watching as the Discord presence, the messages FlowCollector's kind 5 sends on;
 * the first commit has the toggles and the sending side but no code that makes the messages. While Discord presence
 * is on and an episode plays: "Watching anime" since playback began, and with sharing watching details on, the
 * anime's title, the episode and its picture. Otherwise null, which clears the shown presence: playback paused or
 * stopped (the player closed), no session, the setting off.
 */
object PresenceMessages {
    @JvmStatic
    fun of(experimental: Flow<Triple<Boolean, Boolean, Boolean>>, watch: Flow<UiState>, playback: Flow<LockState>): Flow<MessageData?> =
        combine(
            experimental.map { (_, on, share) -> on to share }.distinctUntilChanged(),
            watch.distinctUntilChangedBy { it.session to it.currentEpisode },
            playback.distinctUntilChangedBy { it.isPlaying },
        ) { (on, share), w, p ->
            val session = w.session
            // The start time is derived when a message is emitted: at position 90 000 ms, the
            // presence counts from 90 s before now. A change of position alone never re-emits,
            // because playback is deduplicated by isPlaying only.
            val since = System.currentTimeMillis() - p.positionMs
            when {
                // The checks run in this order, so a paused player clears the presence even with
                // sharing on. Repeated nulls are collapsed by the final distinctUntilChanged.
                !on || !p.isPlaying || session == null -> null
                !share -> MessageData("Watching anime", null, null, null, null, null, since, null, null, null)
                else -> MessageData(
                    "Episode ${w.currentEpisode?.number}" + (w.currentEpisode?.title?.takeIf { it.isNotBlank() }?.let { ": $it" } ?: ""),
                    session.episodeTitle, w.currentEpisode?.image, session.episodeTitle, null, null, since, null, null, null,
                )
            }
        }.distinctUntilChanged()

    /** The player view model's messages go to the presence manager while the view model lives (the Koin player module). */
    @JvmStatic
    fun follow(model: PlayerViewModel, presence: DiscordPresenceManager, settings: SettingsStore) {
        model.viewModelScope.launch {
            of(settings.experimental, model.uiState, model.playbackState).collect(FlowCollector(presence, 5))
        }
    }
}
