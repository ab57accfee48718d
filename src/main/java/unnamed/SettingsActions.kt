@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.lifecycle.viewModelScope
import com.soltetor.model.settings.HoldAction
import com.soltetor.model.settings.ThemeMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The bodies of SearchViewModel's setters, written from the first commit's callers (the merged Reference2 cases:
 * the state changes at once, then the store is written; the collectors keep the state in step with the stores).
 */
object SettingsActions {
    private val SearchViewModel.state get() = uiState as MutableStateFlow<PlayerState>

    private fun SearchViewModel.write(block: suspend () -> Unit) {
        viewModelScope.launch { block() }
    }

    @JvmStatic fun setHapticsEnabled(vm: SearchViewModel, v: Boolean) {
        vm.state.update { it.copy(hapticsEnabled = v) }
        vm.write { vm.listStore.setHapticsEnabled(v) }
    }

    @JvmStatic fun setAdultContentEnabled(vm: SearchViewModel, v: Boolean) {
        vm.state.update { it.copy(adultContentEnabled = v) }
        vm.write { vm.listStore.setAdultEnabled(v) }
    }

    @JvmStatic fun setThemeMode(vm: SearchViewModel, mode: ThemeMode) {
        vm.state.update { it.copy(themeMode = mode) }
        vm.write { vm.listStore.setThemeMode(mode) }
    }

    @JvmStatic fun setAmbientMode(vm: SearchViewModel, v: Boolean) {
        vm.state.update { it.copy(ambientMode = v) }
        vm.write { vm.settingsStore.setAmbientMode(v) }
    }

    /** Only where Discord presence is available; turning it off also turns sharing watching details off. */
    @JvmStatic fun setDiscordRichPresence(vm: SearchViewModel, v: Boolean) {
        if (!vm.state.value.discordAvailable) return
        vm.state.update { it.copy(discordRichPresence = v, discordShareWatchingDetails = v && it.discordShareWatchingDetails) }
        vm.write { toggleStateCoroutine(vm.settingsStore, v) }
    }

    /** Only while Discord presence is available and on. */
    @JvmStatic fun setDiscordShareWatchingDetails(vm: SearchViewModel, v: Boolean) {
        val s = vm.state.value
        if (!s.discordAvailable || !s.discordRichPresence) return
        vm.state.update { it.copy(discordShareWatchingDetails = v) }
        vm.write { vm.settingsStore.setDiscordShareWatchingDetails(v) }
    }

    @JvmStatic fun setServer(vm: SearchViewModel, server: String) = vm.write { vm.authStore.setServer(server) }

    @JvmStatic fun setAudioLanguage(vm: SearchViewModel, language: String) = vm.write {
        vm.authStore.setAudioLanguage(language)
    }

    @JvmStatic fun setSubtitleLanguage(vm: SearchViewModel, language: String) = vm.write {
        vm.authStore.setSubtitleLanguage(language)
    }

    @JvmStatic fun setVolumeBrightnessGesture(vm: SearchViewModel, v: Boolean) {
        vm.state.update { it.copy(volumeBrightnessGesture = v) }
        vm.write { vm.listStore.setVolumeBrightnessGesture(v) }
    }

    @JvmStatic fun setFullscreenSwipeGestures(vm: SearchViewModel, v: Boolean) {
        vm.state.update { it.copy(fullscreenSwipeGestures = v) }
        vm.write { vm.listStore.setFullscreenSwipeGestures(v) }
    }

    @JvmStatic fun setHoldFastForward(vm: SearchViewModel, v: Boolean) {
        vm.state.update { it.copy(holdFastForward = v) }
        vm.write { vm.listStore.setHoldFastForward(v) }
    }

    @JvmStatic fun setHoldAction(vm: SearchViewModel, action: HoldAction) {
        vm.state.update { it.copy(holdAction = action) }
        vm.write { vm.listStore.setHoldAction(action) }
    }

    @JvmStatic fun setDoubleTapToSkip(vm: SearchViewModel, v: Boolean) {
        vm.state.update { it.copy(doubleTapToSkip = v) }
        vm.write { vm.listStore.setDoubleTapToSkip(v) }
    }

    @JvmStatic fun setShowSkip(vm: SearchViewModel, v: Boolean) {
        vm.state.update { it.copy(showSkip = v) }
        vm.write { vm.listStore.setShowSkip(v) }
    }

    /** Saves the topic and subscribes or unsubscribes (NotificationTopicSettings); the collector shows the change. */
    @JvmStatic fun setTopicEnabled(vm: SearchViewModel, topic: Topic, v: Boolean) = vm.write {
        when (topic) {
            Topic.NEW_EPISODES -> vm.router.subscribeNewEpisodes(v)
            Topic.ANNOUNCEMENTS -> vm.router.subscribeAnnouncements(v)
            Topic.APP_UPDATES -> vm.router.subscribeAppUpdates(v)
            Topic.TEST -> vm.router.subscribeTest(v)
        }
    }

    /** Loads the signed-in user's profile again (Edit profile's retry and resume). */
    @JvmStatic fun getCurrentUser(vm: SearchViewModel) {
        vm.activeJob?.cancel()
        vm.fetchIfNeeded()
    }
}
