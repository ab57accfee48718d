/*
 * Adapts the Profile tab to the Function3 shape that a navigation entry invokes with a key, a
 * Composer and a change mask. invoke runs the composable Content directly with the Composer it is
 * given. Content collects the view model's ui state and the update state, takes the signed-in user
 * out of the user state, and passes setters, flags and callbacks to SettingsScreen in their
 * positional order. Row clicks come back through open. open sends two kinds to their own actions
 * and looks up the rest in ROUTES.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.soltetor.navigation.Route
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.compose.koinViewModel

/**
 * NavGraphContent's entry content for the Profile tab: SettingsScreenKt.SettingsScreen (the account header and the
 * settings list) on the settings view model. Theme, haptics and adult content are set on [preferences]; a row that
 * opens a subsection hands its route to [navCallback5] (download and subtitle settings go through [downloadAction]
 * and [subtitleAction]); clear data runs [settingsAction] after its confirmation; check for updates runs [tabAction]
 * (the update row is marked while the app-update view model offers a newer version); sign in runs [navAction6],
 * the profile and Edit profile run [navAction7], sign out clears the session (the Auth view model) and runs [navAction8]; the top bar's search action hands
 * Route.Search to [navCallback5].
 */
class ProfileScreenLambda(
    private val preferences: SearchViewModel,
    private val settingsAction: Function0<Unit>,
    private val downloadAction: Function0<Unit>,
    private val subtitleAction: Function0<Unit>,
    private val tabAction: Function0<Unit>,
    private val navAction6: Function0<Unit>,
    private val navCallback5: Function1<Any?, Unit>,
    private val navAction7: Function0<Unit>,
    private val navAction8: Function0<Unit>,
) : Function3<Any?, Composer, Int, Unit> {
    /**
     * Held as a composable lambda so that invoke, which is not composable, can cast it to the
     * (Composer, Int) function shape Compose gives composable lambdas and call it.
     */
    private val content: @Composable () -> Unit = { Content() }

    /**
     * The key and the incoming mask are not passed on. A mask of 1 sets the lowest bit, which
     * Compose reads as a forced call, so the content is not skipped.
     */
    override fun invoke(key: Any?, composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    /** The subsection each row opens. */
    fun open(kind: SettingsKind) {
        // Download and subtitle settings use their own callbacks. Every other kind is looked up in
        // ROUTES, and a kind with no entry there (APPEARANCE, CHECK_FOR_UPDATES, HAPTICS, ADULT,
        // CLEAR_DATA) does nothing here.
        when (kind) {
            SettingsKind.DOWNLOAD_SETTINGS -> downloadAction()
            SettingsKind.SUBTITLE_SETTINGS -> subtitleAction()
            else -> ROUTES[kind]?.let { navCallback5(it) }
        }
    }

    @Composable
    private fun Content() {
        // The view model is the key of each remember below, so the setter references are rebuilt
        // only when the instance changes.
        val vm = preferences
        // collectAsState subscribes for as long as Content is composed and recomposes it on each
        // new PlayerState.
        val state by (vm.uiState as MutableStateFlow<PlayerState>).collectAsState()
        // The update row is marked only when the state is an UpdateProgress whose result reports
        // hasUpdate as true. Any other state, or a null result, gives false.
        val update by koinViewModel<UpdateFlows>().state.collectAsState()
        val auth = koinViewModel<AuthViewModel>()
        // user is null when userState is not a PlaybackStateActive or its data is null. The header
        // then receives no item.
        val user = (state.userState as? PlaybackStateActive<*>)?.data as PlaybackItem?
        SettingsScreenKt.SettingsScreen(
            state.hapticsEnabled, remember(vm) { Reference2(1, vm, SearchViewModel::class.java, "setHapticsEnabled", "setHapticsEnabled(Z)V", 0, 6) },
            state.adultContentEnabled, remember(vm) { Reference2(1, vm, SearchViewModel::class.java, "setAdultContentEnabled", "setAdultContentEnabled(Z)V", 0, 7) },
            settingsAction, state.themeMode,
            remember(vm) { Reference2(1, vm, SearchViewModel::class.java, "setThemeMode", "setThemeMode(Lcom/soltetor/model/settings/ThemeMode;)V", 0, 8) },
            (update as? UpdateProgress)?.result?.hasUpdate == true, tabAction, { navCallback5(Route.Search) }, { kind: SettingsKind -> open(kind) }, user,
            state.visible, navAction7, navAction6, { auth.signOut(); navAction8() }, state.isSyncing, navAction7, null, currentComposer, 0, 0, 0,
        )
    }

    companion object {
        /**
         * A kind missing from this map never navigates from open.
         */
        private val ROUTES = mapOf(
            SettingsKind.IMPORT_EXPORT to Route.ImportExport, SettingsKind.BACKUP to Route.Backup,
            SettingsKind.CONNECTED_APPS to Route.ConnectedApps, SettingsKind.ABOUT to Route.About,
            SettingsKind.EXPERIMENTAL to Route.ExperimentalSettings, SettingsKind.PLAYER_SETTINGS to Route.PlayerSettings,
            SettingsKind.NOTIFICATION_SETTINGS to Route.NotificationSettings,
        )
    }
}
