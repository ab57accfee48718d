@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.lifecycle.viewModelScope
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
