package unnamed

import com.soltetor.model.settings.ThemeMode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private fun state(vm: SearchViewModel) = vm.uiState.value as PlayerState

    private fun awaitState(vm: SearchViewModel, done: (PlayerState) -> Boolean): PlayerState {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (done(state(vm))) return state(vm)
            Thread.sleep(10)
        }
        return state(vm)
    }

    @Test
    fun storedSettingsShowInTheStateAndPresenceStaysOffWhereUnavailable() {
        val koin = GlobalContext.get()
        runBlocking { koin.get<SettingsStore>().setThemeMode(ThemeMode.DARK) }
        val vm = koin.get<SearchViewModel>()
        assertEquals(ThemeMode.DARK, awaitState(vm) { it.themeMode == ThemeMode.DARK }.themeMode)

        // A setter changes the state at once and the store follows; a new view model reads it back.
        vm.setShowSkip(false)
        assertFalse(state(vm).showSkip)
        val again = koin.get<SearchViewModel>()
        assertFalse(awaitState(again) { !it.showSkip }.showSkip)

        // Without the Discord library presence is unavailable: the toggle is refused.
        vm.setDiscordRichPresence(true)
        assertFalse(state(vm).discordRichPresence)
        runBlocking { koin.get<SettingsStore>().apply { setThemeMode(ThemeMode.SYSTEM); setShowSkip(true) } }
    }
}
