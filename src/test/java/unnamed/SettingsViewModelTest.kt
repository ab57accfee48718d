/*
 * Drives SearchViewModel instances taken from the running Koin container and checks that their
 * PlayerState follows the settings store, the cloud sync repository and the signed-in session.
 * Changes go through the shared singletons, and awaitState then runs main-looper work until the
 * state catches up. The container and its stores outlive a single test, so each test puts back
 * what it changed (theme, skip, sync state, session) before it ends.
 */
package unnamed

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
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
    /**
     * Reads the current UI state; the cast throws if the view model holds anything other than
     * PlayerState.
     */
    private fun state(vm: SearchViewModel) = vm.uiState.value as PlayerState

    /**
     * Polls up to 200 times with 10 ms sleeps, about two seconds plus looper work. Before each
     * check it runs pending main-thread tasks so that work posted to the main looper can update
     * the state. On timeout it returns the last state and leaves the assertion to fail.
     */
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
        Reference2(1, vm, SearchViewModel::class.java, "setHapticsEnabled", "setHapticsEnabled(Z)V", 0, 6).invoke(false)
        assertFalse(state(vm).hapticsEnabled)
        // Another view model from the container must reach hapticsEnabled false once it has loaded
        // from the store.
        val again = koin.get<SearchViewModel>()
        assertFalse(awaitState(again) { !it.hapticsEnabled }.hapticsEnabled)

        // The cloud sync state follows the sync repository's.
        koin.get<CloudSyncRepository>().syncState.value = SettingsState(accountId = "user-1", hasCloudBackup = true)
        assertEquals("user-1", awaitState(vm) { it.syncState.hasCloudBackup }.syncState.accountId)
        // Put back to an empty SettingsState so later tests do not see this account.
        koin.get<CloudSyncRepository>().syncState.value = SettingsState()

        // Without the Discord library presence is unavailable: the toggle is refused.
        Reference2(1, vm, SearchViewModel::class.java, "setDiscordRichPresence", "setDiscordRichPresence(Z)V", 0, 3).invoke(true)
        assertFalse(state(vm).discordRichPresence)
        // Restores the theme and skip settings, because the store is shared with the other tests
        // in this process.
        runBlocking { koin.get<SettingsStore>().apply { setThemeMode(ThemeMode.SYSTEM); setShowSkip(true) } }
    }

    @Test
    fun theSignedInUserLoadsAndAnEditedProfileIsSaved() {
        FakeAndroidKeyStore.install()
        val koin = GlobalContext.get()
        // A session change schedules the app's sync and backup work.
        freshWorkManager(koin.get(), androidx.work.Configuration.Builder().build())
        val sessions = koin.get<UserPreferences>()
        runBlocking { sessions.updateData(Session(accountId = "user-1", token = "t", username = "mika", displayName = "Mika")) }
        val vm = koin.get<SearchViewModel>()
        // Waits until the state is both visible and holding an active user state, so the session
        // update has fully reached the view model.
        val loaded = awaitState(vm) { it.visible && it.userState is PlaybackStateActive<*> }
        assertEquals("Mika", ((loaded.userState as PlaybackStateActive<*>).data as PlaybackItem).title)

        var closed = 0
        // The name is given with surrounding spaces; the wait below expects the saved title
        // trimmed to Mika R, the number 3 to be kept, and the close callback to run exactly once.
        EditProfileCallback(vm, { closed++ }, mutableStateOf(" Mika R "), mutableStateOf("mika"), mutableIntStateOf(3), "failed").invoke()
        val saved = awaitState(vm) { ((it.userState as? PlaybackStateActive<*>)?.data as PlaybackItem?)?.title == "Mika R" }
        assertEquals(3, ((saved.userState as PlaybackStateActive<*>).data as PlaybackItem).number)
        assertEquals(1, closed)

        runBlocking { sessions.updateData(Session()) } // signed out again for the other tests
        assertFalse(awaitState(vm) { !it.visible }.visible)
    }
}
