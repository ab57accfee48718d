/*
 * Holds the small callable objects the backup settings screen is built from: click handlers,
 * coroutine blocks for the launched backup and restore actions, composable bodies, and
 * recomposition restart lambdas. Most carry a kind byte chosen by the caller; some branch on it
 * and others only hold it. Actions reach BackupActions through the shared SearchViewModel. The
 * coroutine blocks rethrow cancellation and turn other exceptions into a shown message through
 * reporting. The composable bodies run through the private compose helper, which calls a
 * @Composable block in its raw (Composer, Int) form.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import androidx.activity.compose.LocalActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelStoreOwner
import com.soltetor.android.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel

// Pieces of the Backup route (ComposeSectionLambda case 10, BackupSettingsKt, BackupSettingsContent, RestoreSyncContent)
// with no file in the first commit, written from their calls; the bodies they run are BackupActions'.

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/** Kind 0: asks for the notification permission (Android 13+) unless it is granted. */
class PermissionClick(private val context: Context, private val launcher: ActivityResultLauncher<Any?>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        // Below API 33 no runtime notification permission exists, so nothing is asked. From API 33
        // on, the launcher starts only when checkSelfPermission reports the permission as missing.
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
}

/** The picked backup file (the restore's document picker): restored, the outcome shown on the route. */
class TaggedLambda3 private constructor(
    private val messageHost: Any?, private val viewModel: Any?, private val context: Any?, private val resources: Any?, private val requestPermission: Any?, private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Restore constructor: kind -1 sends invoke down the restore branch, with the view model and
     * resources in the fields of the same names.
     */
    constructor(messageHost: Any?, viewModel: SearchViewModel, context: Context, resources: Resources, requestPermission: Function0<Unit>) :
        this(messageHost, viewModel, context, resources, requestPermission, -1)

    /** PlayerScreen's autoplay switch (kind 0): the choice goes to the view model and "Autoplay is on / off" shows. */
    constructor(onChange: Function1<Any?, Any?>, onText: String, offText: String, status: MutableState<Any?>, kind: Byte) :
        this(onChange, onText, offText, status, null, kind.toInt())

    override fun invoke(uri: Any?) {
        // Kind 0 comes only from the autoplay constructor, which stores onChange in messageHost,
        // onText in viewModel, offText in context and the status state in resources. A true
        // argument therefore shows onText and any other value shows offText, after onChange has
        // received it.
        if (kind == 0) {
            (messageHost as Function1<Any?, Any?>)(uri)
            (resources as MutableState<Any?>).value = if (uri == true) viewModel else context
        } else if (uri != null) {
            // Any non-null value is taken as a Uri and restored; a null, which a cancelled pick
            // delivers, does nothing.
            BackupActions.restoreFromFile(viewModel as SearchViewModel, resources as Resources, uri as Uri)
        }
    }
}

/** Kind 3: opens the document picker for a backup file. Kind 2 (MainNavigationHost's): the navigator, from its context. */
class ContextLambda(private val launcher: Any?, private val kind: Byte) : () -> Any {
    override fun invoke(): Any {
        // Kind 2 returns a new NavigatorState without touching launcher. Every other kind launches
        // the picker and returns Unit.
        if (kind.toInt() == 2) return com.soltetor.navigation.NavigatorState()
        (launcher as ActivityResultLauncher<Any?>).launch(arrayOf("application/json", "*/*"))
        return Unit
    }
}

/** A failure as the message the user sees: its own, else the backup's (kind 0) or the generic one. */
class ResourceHelper(private val resources: Resources, private val kind: Byte) : (Any?) -> String {
    /**
     * A Throwable's non-null message wins. Otherwise, or when the value is not a Throwable, kind 0
     * picks the backup-failure string and any other kind the generic one. For example, an
     * exception without a message under kind 0 gives backup_notification_failed_text.
     */
    override fun invoke(error: Any?): String = (error as? Throwable)?.message
        ?: resources.getString(if (kind.toInt() == 0) R.string.backup_notification_failed_text else R.string.something_went_wrong)
}

/**
 * Kind 11: back up now (BackupActions); a failure is shown. Kind 0: runs a block (Reference2's tracker link and unlink);
 * when it is asked to report, a failure's message goes to the app's error messages (ConnectErrorReporter).
 */
class LaunchBlock private constructor(private val captures: Array<Any?>, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    /**
     * Back-up-now layout: captures hold [viewModel, show, message], the order invoke reads them in
     * for non-zero kinds.
     */
    constructor(
        viewModel: SearchViewModel, show: Function1<Any?, Any?>, message: Function1<Any?, String>, completion: Continuation<Any?>?, kind: Byte,
    ) : this(arrayOf(viewModel, show, message), kind)

    /**
     * Block layout for kind 0: captures hold [block, report].
     */
    constructor(block: Any, report: Boolean, completion: Continuation<Any?>?, kind: Byte) : this(arrayOf(block, report), kind)

    override suspend fun invoke(scope: CoroutineScope) {
        // Every kind other than 0 takes the back-up-now path, so its captures must be in the first
        // constructor's layout or the casts throw ClassCastException.
        if (kind.toInt() != 0) {
            return reporting(captures[1] as Function1<Any?, Any?>, captures[2] as Function1<Any?, String>) { BackupActions.backUpNow(captures[0] as SearchViewModel) }
        }
        // The block is cast to a suspending one-argument function and is handed the coroutine
        // scope itself.
        try {
            (captures[0] as suspend (Any?) -> Unit)(scope)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the scope still ends the coroutine; the Exception branch
            // below would otherwise swallow it.
            throw e
        } catch (e: Exception) {
            // The failure is emitted only when report is true, with a fixed text standing in for a
            // null message; otherwise the exception ends here.
            if (captures[1] as Boolean) ConnectErrorReporter.emitEvent(e.message ?: "Something went wrong")
        }
    }
}

/** Kind 6: restore from the cloud (BackupActions); a failure is shown. */
class ScopedBlock(
    private val viewModel: SearchViewModel, private val message: Function1<Any?, String>, private val show: Function1<Any?, Any?>,
    completion: Continuation<Any?>?, private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Same reporting path as back up now, with restoreFromCloud as the block; this constructor
     * takes message before show, the reverse of LaunchBlock's.
     */
    override suspend fun invoke(scope: CoroutineScope) = reporting(show, message) { BackupActions.restoreFromCloud(viewModel) }
}

/**
 * Runs block and turns any non-cancellation Exception into one shown message: message maps the
 * exception to text and show displays it. Throwables that are not Exceptions pass through
 * uncaught.
 */
private suspend fun reporting(show: Function1<Any?, Any?>, message: Function1<Any?, String>, block: suspend () -> Unit) {
    try {
        block()
    } catch (e: CancellationException) {
        // Must come first, because CancellationException is itself an Exception and would
        // otherwise be shown as a failure.
        throw e
    } catch (e: Exception) {
        show(message(e))
    }
}

/**
 * BackupSettingsKt's status card: the last backup, or signed in the last cloud sync ([lastText]); Back up now; signed
 * in, Sync now (the settings view model's one-off sync); the outcome; and when the last sync flagged entries changed on
 * both sides, the button that opens the conflict dialog. The stored backup settings are read into the state when it shows.
 */
class BackupContent(
    private val state: PlayerState, private val busy: Boolean, private val onBackUp: Function0<Unit>, private val lastText: String,
    private val conflictDialog: MutableState<Any?>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        // The routes' settings view model is the activity's (MainNavigationHost's), not this entry's own store.
        val viewModel = koinViewModel<SearchViewModel>(viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner)
        // Keyed on the view model, so the settings load once when the card enters composition and
        // again only if a different view model arrives; leaving composition cancels the load.
        LaunchedEffect(viewModel) { BackupActions.load(viewModel) }
        // The card reads state.visible as the signed-in flag; it switches the caption, the Sync
        // now button and the conflict block.
        val signedIn = state.visible
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Both strings take lastText as their format argument; only the resource changes with
            // the sign-in state.
            Text(stringResource(if (signedIn) R.string.tracker_last_synced else R.string.last_backup, lastText))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Both buttons are disabled while busy, so a second backup or sync cannot start
                // from the card during one.
                Button({ onBackUp() }, enabled = !busy) { Text(stringResource(R.string.back_up_now)) }
                // Sync now calls BackupActions directly with the activity's view model, while Back
                // up now goes through the onBackUp callback.
                if (signedIn) Button({ BackupActions.syncNow(viewModel) }, enabled = !busy) { Text(stringResource(R.string.sync_now)) }
            }
            (state.backupMessage as? String)?.let { Text(it) }
            // Shown only when signed in and the last sync counted at least one conflict; a count
            // of zero hides both the text and the button.
            if (signedIn && state.syncState.conflictCount > 0) {
                Text(stringResource(R.string.cloud_conflict_description))
                // Opening the dialog only sets the shared state to true, and ConflictChoiceAction
                // sets it back to false. The button is disabled while a sync runs.
                Button({ conflictDialog.value = true }, enabled = !state.isSyncing) { Text(stringResource(R.string.cloud_conflict_title)) }
            }
        }
    }
}

/**
 * The backup settings' trailing controls: with the labels, the frequency choice (a chip per frequency; the pick goes to
 * the callback); with a title, the "also save on this device" switch. Both wait while the screen is busy.
 */
class SettingSwitch private constructor(
    private val title: String?, private val state: PlayerState, private val busy: Boolean, private val onChange: Function1<Any?, Unit>,
    private val labels: Map<*, *>?,
) : (Composer, Int) -> Unit {
    constructor(state: PlayerState, busy: Boolean, onChange: Function1<Any?, Unit>, labels: Map<*, *>) : this(null, state, busy, onChange, labels)
    constructor(title: String, state: PlayerState, busy: Boolean, onChange: Function1<Any?, Unit>) : this(title, state, busy, onChange, null)

    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        if (labels == null) {
            // The switch shows state.saveLocalBackup and passes the new Boolean to onChange
            // without changing state itself, so it flips only once the caller updates state.
            Switch(state.saveLocalBackup, { onChange(it) }, enabled = !busy)
        } else Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // One chip per map entry, in the map's own iteration order. A chip is selected when
            // its key equals state.backupFrequency. A click passes the key, never the label.
            for ((frequency, label) in labels) FilterChip(state.backupFrequency == frequency, { onChange(frequency) }, { Text(label as String) }, enabled = !busy)
        }
    }
}

/** The conflict dialog's choices: kind 0 keeps this device's data, kind 1 the cloud's; the dialog closes. */
class ConflictChoiceAction(private val resolve: Function1<Any?, Unit>, private val dialog: MutableState<Any?>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        // Closes the dialog before resolving. resolve gets true for kind 0 (keep this device's
        // data) and false for any other kind.
        dialog.value = false
        resolve(kind.toInt() == 0)
    }
}

/** A restore's confirmation (kind 0 from a file, kind 1 from the cloud): the dialog closes and the restore runs. */
class ConfirmRestoreAction(private val action: Function0<Unit>, private val dialog: MutableState<Any?>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        // The dialog is closed first, so it is already gone even if the action throws.
        dialog.value = false
        action()
    }
}

/**
 * The defaults of BackupSettingsContent's omitted callbacks (kinds 26, 27): nothing happens. WatchScreenKt's: kind 9 an
 * episode's download sheet opens in the download view model; kind 10 the notification permission's answer lets the
 * waiting download go on (or says it is needed).
 */
class CallbackLambdas(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Byte) : (Any?) -> Unit {
    /**
     * Leaves a, b and c null; only kinds 9 and 10 read them, so a kind built this way must be
     * neither.
     */
    constructor(kind: Byte) : this(null, null, null, kind)

    override fun invoke(value: Any?) {
        when (kind.toInt()) {
            // a must be the DownloadViewModel and b the WatchSession; the value goes to a
            // SourceLambda built on the session's episodes.
            9 -> SourceLambda((b as com.soltetor.model.watch.WatchSession).episodes, null, a as DownloadViewModel, 0).invoke(value)
            10 -> {
                // Takes the waiting request and clears it before acting, so a second answer never
                // replays the same request.
                val pending = c as MutableState<Any?>
                val request = pending.value
                pending.value = null
                // A true answer runs a on the waiting request, if there is one. Any other answer
                // shows b as a short toast, using the Context held in Koin's global container.
                if (value == true) request?.let { (a as Function1<Any?, Any?>)(it) }
                else android.widget.Toast.makeText(org.koin.core.context.GlobalContext.get().get<Context>(), b as String, android.widget.Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/** Kind 13 the omitted cloud restore, kind 14 the top bar's action: nothing happens. */
class ActionLambdas(private val kind: Byte) : () -> Unit {
    override fun invoke() {}
}

/** Kind 1: a settings section's body, a column in its surface. */
class ActionContent(private val content: Any?, private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        // content must be a ComposableLambda; it is invoked with the ColumnScope as receiver, the
        // current composer and 0 as the changed flags.
        Column(Modifier.fillMaxWidth()) { (content as ComposableLambda).invoke(this, currentComposer, 0) }
    }
}

/** The restore section's icon. */
object IconContents {
    /**
     * One composable instance, created once and shared, draws the restore drawable through
     * RowIconContent.
     */
    @JvmField val iconContent: (Composer, Int) -> Unit = RowIconContent(R.drawable.restore, 0)
}

/** The episode order chooser's choices: kind 0 oldest first, kind 1 newest first. */
class SortOptionClick(private val onOrder: Function1<Any?, Unit>, private val kind: Byte) : (Any?) -> Unit {
    /**
     * The selected argument is ignored, and the order comes from kind alone: 0 gives Oldest and
     * anything else Newest.
     */
    override fun invoke(selected: Any?) = onOrder(if (kind.toInt() == 0) Priority.Oldest else Priority.Newest)
}

/** A linked tracker's sync state as RestoreSyncContent mode 1 reads it: whether it has to be linked again. */
class SyncItem2(@JvmField val needsReconnect: Boolean)

/**
 * Restart lambda for BackupSettingsContent: each call replays the captured arguments, with 1 ORed
 * into the captured changed flags, and the force argument it receives is not passed on.
 */
class BackupSettingsUpdate(
    private val state: PlayerState, private val a: Function1<*, *>, private val b: Function1<*, *>, private val c: Function0<*>,
    private val d: Function0<*>, private val e: Function0<*>, private val f: Function1<*, *>, private val g: Function0<*>,
    private val h: Function1<*, *>, private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        BackupSettingsKt.BackupSettingsContent(state, a, b, c, d, e, f, g, h, composer, changed or 1, defaults)
}

/**
 * Restart lambda for SettingsSection, replaying the captured title, modifier and content with 1
 * ORed into changed.
 */
class SettingsSectionUpdate(
    private val title: String, private val modifier: Modifier?, private val content: Function3<*, *, *, *>, private val changed: Int,
    private val kind: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = BackupSettingsKt.SettingsSection(title, modifier, content, composer, changed or 1)
}

/**
 * Restart lambda for StatusRow, replaying the captured arguments and defaults with 1 ORed into
 * changed.
 */
class StatusRowUpdate(
    private val icon: Int, private val title: String, private val subtitle: String, private val modifier: Modifier?,
    private val trailing: Function2<*, *, *>?, private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        BackupSettingsKt.StatusRow(icon, title, subtitle, modifier, trailing, composer, changed or 1, defaults)
}
