/*
 * Supplies the settings screens' callbacks as small function objects. Each captures the settings
 * view model or a context, state holder or connector, and usually a kind byte that picks its
 * branch. Suspend actions only perform one store write and are run by their caller. Plain
 * callbacks launch their own coroutines in the view model's scope and update the PlayerState flow
 * around the work. Several objects share one PlayerState through the state accessor, so each copy
 * changes a different field of the same value. The compose helper runs a composable lambda on a
 * Composer the caller already holds.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.datastore.preferences.core.MutablePreferences
import com.soltetor.model.animelist.ExportResult
import com.soltetor.model.settings.HoldAction
import com.soltetor.model.settings.ThemeMode
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

// The pieces SettingsScreenContent and Reference2 name that have no file in the first commit, written from their callers.

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/**
 * Casts uiState so these callbacks can update it; if it is not a MutableStateFlow of PlayerState,
 * the first access throws ClassCastException.
 */
private val SearchViewModel.state get() = uiState as MutableStateFlow<PlayerState>

/**
 * Reference2's store writes after its state change (the kind names the setting): 0 keep local/keep cloud, 1 adult
 * content, 2 ambient mode, 5 sharing watching details, 6 double tap, 7 fullscreen swipe, 8 haptics, 9 hold to fast
 * forward, 10 the backup's list, 12 the local backup copy (state and store), 13 skip button, 15 volume/brightness.
 */
class BooleanActionRunnable(private val vm: SearchViewModel, private val value: Boolean, completion: Any?, private val kind: Byte) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        // Unlisted kinds, such as 3, 4 or 11, fall into the else branch and write the
        // volume/brightness gesture just like 15.
        when (kind.toInt()) {
            0 -> BackupActions.resolveCloudConflicts(vm, value)
            1 -> vm.listStore.setAdultEnabled(value)
            2 -> vm.settingsStore.setAmbientMode(value)
            5 -> vm.settingsStore.setDiscordShareWatchingDetails(value)
            6 -> vm.listStore.setDoubleTapToSkip(value)
            7 -> vm.listStore.setFullscreenSwipeGestures(value)
            8 -> vm.listStore.setHapticsEnabled(value)
            9 -> vm.listStore.setHoldFastForward(value)
            10 -> vm.notifications.setIncludeAnimeList(value)
            12 -> {
                // The state changes first so the switch shows the new value before the suspending
                // store write finishes.
                vm.state.update { it.copy(saveLocalBackup = value) }
                vm.notifications.setSaveLocalBackup(value)
            }
            13 -> vm.listStore.setShowSkip(value)
            else -> vm.listStore.setVolumeBrightnessGesture(value)
        }
    }
}

/** Reference2's text writes: 0 audio language, 3 server, 4 subtitle language; 1 and 2 the AniList and MyAnimeList user names. */
class StringAction(private val vm: SearchViewModel, private val value: String, completion: Any?, private val kind: Byte) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        // Kinds 1 and 2 share the else branch: kind 1 hands PreferenceWriter kind 2, and any other
        // kind, 2 included, hands it kind 4.
        when (kind.toInt()) {
            0 -> vm.authStore.setAudioLanguage(value)
            3 -> vm.authStore.setServer(value)
            4 -> vm.authStore.setSubtitleLanguage(value)
            else -> vm.listStore.edit(PreferenceWriter(value, null, if (kind.toInt() == 1) 2 else 4) as suspend (MutablePreferences) -> Unit)
        }
    }
}

/** Reference2's choice writes: 22 the hold action, 24 the theme. */
class ParamAction(private val vm: SearchViewModel, private val value: Any, completion: Any?, private val kind: Byte) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        // Only 22 picks the hold action. Any other kind casts value to ThemeMode, so a value that
        // doesn't match its kind throws ClassCastException.
        if (kind.toInt() == 22) vm.listStore.setHoldAction(value as HoldAction) else vm.listStore.setThemeMode(value as ThemeMode)
    }
}

/** Reference2 kind 3's store write: Discord presence (off also turns sharing watching details off). */
class ToggleStateCoroutine(private val vm: SearchViewModel, private val enabled: Boolean, completion: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) = toggleStateCoroutine(vm.settingsStore, enabled)
}

/** Reference2 kinds 0 and 1's receiver: the connected apps' model, on the tracker connector. */
class DownloadSession(@JvmField val connector: TrackerConnector) : ViewModel()

/** Links (kind 1) or unlinks (kind 0) [service] for the session's profile (clientDisconnectCoroutine). */
class DownloadTask2(private val session: DownloadSession, private val service: TrackerService, completion: Any?, private val kind: Byte) :
    suspend (Any?) -> Unit {
    /**
     * The kind is passed through unchanged; clientDisconnectCoroutine, not this class, chooses
     * between linking and unlinking.
     */
    override suspend fun invoke(scope: Any?) = clientDisconnectCoroutine(session.connector, service, kind)
}

/** Notification settings' topic switches (kinds 1-4: new episodes, announcements, app updates, test): saved and subscribed. */
class ToggleAction(private val kind: Byte, private val askPermission: Function0<*>, private val vm: SearchViewModel) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // The subscription runs in the view model's scope, so it outlives the screen, and the
        // permission request below starts without waiting for it.
        vm.viewModelScope.launch {
            // Kinds 1 to 3 pick their topic; any other value, 4 included, goes to the test topic.
            when (kind.toInt()) {
                1 -> vm.router.subscribeNewEpisodes(enabled)
                2 -> vm.router.subscribeAnnouncements(enabled)
                3 -> vm.router.subscribeAppUpdates(enabled)
                else -> vm.router.subscribeTest(enabled)
            }
        }
        // A topic turned on needs the notification permission: asked while it is missing.
        if (enabled) askPermission()
    }
}

/** Asks for the notification permission (Android 13+) while it is missing. */
class ContextCallback(private val context: Context, private val launcher: ActivityResultLauncher<String>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        // Before API 33 notifications need no runtime permission, so nothing is asked. From 33 on,
        // the launcher runs only while the permission is not granted. The kind is not read.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}

/** Kind 18: the answer to ContextCallback's request; nothing waits on it (a granted permission is read when next needed). */
class StateSource(private val kind: Byte) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {}
}

/**
 * A topic change (NotificationPermissionContent kind 4): the switch's new value, the topic, whether the app's
 * notifications were off when it was made, and the topics then shown.
 */
class NotificationState(@JvmField val checked: Boolean, @JvmField val name: String, @JvmField val notificationsOff: Boolean, @JvmField val topics: Any?)

/** Edit profile's fields, seeded from the user: 0 the display name, 1 the user name, 2 the avatar. */
class StateSupplier(private val user: PlaybackItem?, private val kind: Byte) : () -> Any {
    /**
     * A null user seeds empty strings and avatar 0. Kinds 0 and 1 return a MutableState of String
     * and any other kind returns a MutableIntState, which callers cast back from Any.
     */
    override fun invoke(): Any = when (kind.toInt()) {
        0 -> mutableStateOf(user?.title ?: "")
        1 -> mutableStateOf(user?.username ?: "")
        else -> mutableIntStateOf(user?.number ?: 0)
    }
}

/** Sets a field's value (Edit profile's text fields). */
class StateSupplier2(private val state: MutableState<Any?>, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The value is stored as is; EditProfileCallback later casts both text fields to String,
        // so only strings belong here.
        state.value = value
    }
}

/** Sets the chosen avatar. */
class StatsAction(private val state: MutableIntState, private val kind: Byte) : (Int) -> Unit {
    override fun invoke(value: Int) {
        state.intValue = value
    }
}

/** On each resume of Edit profile the user's profile is loaded again. */
class ResumeAction(private val vm: SearchViewModel, private val kind: Byte) : () -> Unit {
    override fun invoke() = vm.fetchIfNeeded()
}

/**
 * Edit profile's save: the profile is kept with the session, so the display name, user name and avatar go into the
 * stored session; the state shows the saving, the screen closes when it is done, and a failure shows [error].
 */
class EditProfileCallback(
    private val vm: SearchViewModel, private val onBack: Function0<*>, private val displayName: MutableState<Any?>,
    private val username: MutableState<Any?>, private val avatarId: MutableIntState, private val error: String,
) : () -> Unit {
    override fun invoke() {
        // The saving flag is set before the launch so it shows at once; the finally below clears
        // it on success, failure and cancellation alike.
        vm.state.update { it.copy(isSavingProfile = true) }
        vm.viewModelScope.launch {
            try {
                // The current stored session is read once and copied, so its tokens, email, bio
                // and other fields are written back unchanged.
                val session = vm.cacheStore.data.first()
                // Both names are trimmed before storing, e.g. "  Ann " becomes "Ann"; the avatar
                // id goes in as chosen.
                vm.cacheStore.updateData(
                    session.copy(displayName = (displayName.value as String).trim(), username = (username.value as String).trim(), avatarId = avatarId.intValue),
                )
                // Any running profile job is cancelled before fetchIfNeeded, so a fresh read is
                // requested after the save.
                vm.activeJob?.cancel()
                vm.fetchIfNeeded()
                // The screen closes only after the write and the reload request succeed.
                onBack()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a closed scope is not reported as a failed save.
                throw e
            } catch (e: Exception) {
                // Any other failure, whether of the read, the write or the reload, shows the
                // message and leaves the screen open.
                ProfileMessages.show(error)
            } finally {
                vm.state.update { it.copy(isSavingProfile = false) }
            }
        }
    }
}

/**
 * The bug report's send: while sending the state says so; the report goes through the view model's BugReportSender
 * (a report without a title is refused there); the outcome is shown as [sent] (then the screen closes) or [failed].
 */
class ReportResultCallback(
    private val context: Context, private val vm: SearchViewModel, private val sent: String, private val onBack: Function0<*>,
    private val failed: String, private val kind: Byte,
) : suspend (String, String) -> Unit {
    override suspend fun invoke(title: String, description: String) {
        vm.state.update { it.copy(isSendingBugReport = true) }
        // A failed package lookup or a null versionName gives an empty version, so the report is
        // still sent.
        val version = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: ""
        // If send throws, the finally still clears the sending flag and the exception propagates,
        // so no toast is shown and the screen stays open.
        val result = try {
            vm.settingsRegistry.send(title, description, version)
        } finally {
            vm.state.update { it.copy(isSendingBugReport = false) }
        }
        Toast.makeText(context, if (result.isSuccess) sent else failed, Toast.LENGTH_SHORT).show()
        // Only success closes the screen; after a failure it stays open for another try.
        if (result.isSuccess) onBack()
    }
}

/**
 * Import/export (SettingsScreenContent case 5): the ImportExport route, whose import and export run on the import view
 * model (ImportExportRoute); the settings view model's import state and actions are handed here too.
 */
object ImportExportContent {
    /**
     * The route takes its own view model from Koin in this composition and calls onBack when it
     * closes.
     */
    @JvmStatic
    fun show(
        state: PlayerState, onUsername: Function1<*, *>, onToggleErase: Function0<*>, onToggleStatus: Function1<*, *>,
        onProvider: Function1<*, *>, onImported: Function1<*, *>, onExport: Function0<*>, onBack: Function0<*>, composer: Composer, changed: Int,
    ) = composer.compose { ImportExportRoute(koinViewModel()) { onBack() } }
}

/** The outcome of an import into the settings state (importResult). */
class ImportAction(private val vm: SearchViewModel, private val kind: Byte) : (Any?) -> Unit {
    /**
     * Whatever the import yields, null included, replaces importResult.
     */
    override fun invoke(result: Any?) = vm.state.update { it.copy(importResult = result) }
}

/**
 * Export list: My list as a MyAnimeList export file in the app's files, its outcome (the file and how many entries went
 * out or were skipped for lack of a MAL id) into the settings state (importResult).
 */
class ImportUriAction(private val vm: SearchViewModel, private val context: Context, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        // Runs on the IO dispatcher because it reads the database and writes a file; first() takes
        // one snapshot of the list instead of following changes.
        vm.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            val export = ListExport.write(vm.progressRepository.animeListDao().observeAllWithProgress().first())
            // The file name is fixed, so each export overwrites the previous one in filesDir.
            val file = File(context.filesDir, "animelist.xml").apply { writeText(export.xml) }
            // importResult is shared with imports, so the export's result replaces any import
            // result still shown, and the other way round.
            vm.state.update { it.copy(importResult = ExportResult(file.toURI().toString(), file.name, export.exportedCount, export.skippedNoMalIdCount)) }
        }
    }
}
