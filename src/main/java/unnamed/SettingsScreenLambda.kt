@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import org.koin.androidx.compose.koinViewModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import com.soltetor.android.R
import com.soltetor.model.settings.HoldAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * NavGraphContent's entry content for the settings subsections: `new SettingsScreenLambda(kind, onBack, preferences)`,
 * called with the route key; the first commit's SettingsScreenContent cases (0 PlayerSettings, 1 NotificationSettings,
 * 2 ExperimentalSettings, 3 SubtitleSettings, 4 EditProfile, 5 ImportExport, 6 BugReport) on the settings view model.
 * [onBack] leaves the screen. Kind 0 is PlayerSettingsComponents' section on the view model's player settings, kind 3
 * SubtitleSettingsScreens' style screen on its subtitle style; kind 5 is ImportExportRoute on the import view model.
 */
class SettingsScreenLambda(
    private val kind: Byte,
    private val onBack: Function0<Unit>,
    private val preferences: SearchViewModel,
) : Function3<Any?, Composer, Int, Unit> {
    private val content: @Composable () -> Unit = { Content() }

    override fun invoke(key: Any?, composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    @Composable
    private fun Content() {
        val vm = preferences
        val state by (vm.uiState as MutableStateFlow<PlayerState>).collectAsState()
        when (kind.toInt()) {
            0 -> PlayerSettingsComponents.playerSettingsSection(
                state.volumeBrightnessGesture, { v: Boolean -> vm.setVolumeBrightnessGesture(v) }, state.fullscreenSwipeGestures,
                { v: Boolean -> vm.setFullscreenSwipeGestures(v) }, state.holdFastForward, { v: Boolean -> vm.setHoldFastForward(v) },
                state.holdAction, { v: HoldAction -> vm.setHoldAction(v) }, state.doubleTapToSkip, { v: Boolean -> vm.setDoubleTapToSkip(v) },
                state.showSkip, { v: Boolean -> vm.setShowSkip(v) }, onBack, state.audioLanguage, state.subtitleLanguage,
                { v: String -> vm.setAudioLanguage(v) }, { v: String -> vm.setSubtitleLanguage(v) }, state.server,
                { v: String -> vm.setServer(v) }, currentComposer, 0,
            )
            1 -> NotificationSettingsContent.show(
                state.notificationTopics, { v: Boolean -> vm.setTopicEnabled(Topic.NEW_EPISODES, v) },
                { v: Boolean -> vm.setTopicEnabled(Topic.ANNOUNCEMENTS, v) }, { v: Boolean -> vm.setTopicEnabled(Topic.APP_UPDATES, v) },
                { v: Boolean -> vm.setTopicEnabled(Topic.TEST, v) }, onBack, currentComposer, 0,
            )
            3 -> SubtitleSettingsScreens.SubtitlePreviewCard(
                state.subtitleStyle, { v: StyleSettings -> vm.setSubtitleStyle(v) }, { vm.resetSubtitleStyle() }, onBack, currentComposer, 0,
            )
            2 -> ExperimentalSettingsContent.ExperimentalSettings(
                state.ambientMode, { v: Boolean -> vm.setAmbientMode(v) }, state.discordAvailable, state.discordRichPresence,
                { v: Boolean -> vm.setDiscordRichPresence(v) }, state.discordShareWatchingDetails,
                { v: Boolean -> vm.setDiscordShareWatchingDetails(v) }, onBack, currentComposer, 0,
            )
            4 -> EditProfile(vm, state)
            5 -> ImportExportRoute(koinViewModel<ImportViewModel>()) { onBack() }
            6 -> {
                val context = LocalContext.current
                val sent = stringResource(R.string.bug_reported)
                val failed = stringResource(R.string.something_went_wrong)
                val callback = remember(vm) { ReportResultCallback(context, vm, sent, onBack, failed, 2) }
                BugReportContent.show(state.isSendingBugReport, callback, onBack, currentComposer, 0)
            }
        }
    }

    /** SettingsScreenContent case 4: the signed-in user's profile, its three editable values seeded per user. */
    @Composable
    private fun EditProfile(vm: SearchViewModel, state: PlayerState) {
        val user = (state.userState as? PlaybackStateActive<*>)?.data as PlaybackItem?
        val displayName = remember(user?.id) { mutableStateOf(user?.title ?: "") }
        val username = remember(user?.id) { mutableStateOf(user?.username ?: "") }
        val avatar = remember(user?.id) { mutableIntStateOf(user?.number ?: 0) }
        val error = stringResource(R.string.something_went_wrong)
        androidx.compose.runtime.LaunchedEffect(vm) { vm.getCurrentUser() }
        ProfileScreens.EditProfileContent(
            displayName.value, username.value, user?.email ?: "", user?.avatarUrl, avatar.intValue,
            { id: Int -> avatar.intValue = id }, { v: String -> displayName.value = v }, { v: String -> username.value = v },
            state.isSavingProfile, state.isLoading,
            EditProfileCallback(vm, onBack, displayName.value, username.value, avatar.intValue, error),
            onBack, user != null, state.isLoadingUser, { vm.getCurrentUser() }, currentComposer, 0, 0, 0,
        )
    }
}

/**
 * Edit profile's save (SettingsScreenContent case 4, no file): the profile is kept with the session, so the display name,
 * user name and avatar go into the stored session; the state shows the saving, the screen closes when it is done,
 * and a failure shows [error].
 */
class EditProfileCallback(
    private val vm: SearchViewModel, private val onBack: Function0<Unit>, private val displayName: String,
    private val username: String, private val avatarId: Int, private val error: String,
) : () -> Unit {
    override fun invoke() {
        val state = vm.uiState as MutableStateFlow<PlayerState>
        state.update { it.copy(isSavingProfile = true) }
        vm.viewModelScope.launch {
            try {
                val session = vm.cacheStore.data.first()
                vm.cacheStore.updateData(session.copy(displayName = displayName.trim(), username = username.trim(), avatarId = avatarId))
                vm.getCurrentUser()
                onBack()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                ProfileMessages.show(error)
            } finally {
                state.update { it.copy(isSavingProfile = false) }
            }
        }
    }
}

/**
 * The bug report's send (SettingsScreenContent case 6, no file): while sending the state says so; the report goes
 * through the view model's BugReportSender (a report without a title is refused there); the outcome is shown as
 * [sent] (then the screen closes) or [failed].
 */
class ReportResultCallback(
    private val context: Context, private val vm: SearchViewModel, private val sent: String, private val onBack: Function0<Unit>,
    private val failed: String, private val kind: Byte,
) : suspend (String, String) -> Unit {
    override suspend fun invoke(title: String, description: String) {
        val state = vm.uiState as MutableStateFlow<PlayerState>
        state.update { it.copy(isSendingBugReport = true) }
        val version = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: ""
        val result = try {
            vm.settingsRegistry.send(title, description, version)
        } finally {
            state.update { it.copy(isSendingBugReport = false) }
        }
        Toast.makeText(context, if (result.isSuccess) sent else failed, Toast.LENGTH_SHORT).show()
        if (result.isSuccess) onBack()
    }
}
