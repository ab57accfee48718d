/*
 * Builds the notification-settings and bug-report bodies on the Composer they are handed, with
 * private wrappers over SettingsTopBar and SettingToggle. The notification body keeps three
 * remembered states: the topics shown, whether a change is under way, and the change waiting for
 * permission. It hands them, with the permission launcher, to NotificationPermissionContent. A
 * change reaches its topic callback either at once through apply or later through the launcher's
 * result, and both paths clear the under-way flag.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.NotificationManagerCompat
import androidx.compose.ui.unit.dp
import com.soltetor.android.R
import com.soltetor.navigation.Route
import kotlinx.coroutines.launch

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/**
 * Notification settings (no file in the first commit): the top bar and one switch per push topic, in Topic order. A
 * tapped switch goes through NotificationPermissionContent kind 4: on Android 13+ without the notification permission
 * the change waits (pending) while the permission is asked, and is made once it is granted; one change at a time.
 */
object NotificationSettingsContent {
    @JvmStatic
    fun show(
        topics: TopicSet, onNewEpisodes: Function1<Boolean, Unit>, onAnnouncements: Function1<Boolean, Unit>,
        onAppUpdates: Function1<Boolean, Unit>, onTest: Function1<Boolean, Unit>, onBack: Function0<Unit>,
        composer: Composer, changed: Int,
    ) = composer.compose {
        val context = LocalContext.current
        // Remembered but overwritten with the latest topics on each recomposition, so
        // NotificationPermissionContent reads current values through it.
        val shown = remember { mutableStateOf<Any?>(topics) }.apply { value = topics }
        val started = remember { mutableStateOf(false) }
        val pending = remember { mutableStateOf<Any?>(null) }
        // Keyed by topic name because a change carries only the name; a name missing here changes
        // nothing but still clears started.
        val toggles = mapOf(
            Topic.NEW_EPISODES.topicName to onNewEpisodes, Topic.ANNOUNCEMENTS.topicName to onAnnouncements,
            Topic.APP_UPDATES.topicName to onAppUpdates, Topic.TEST.topicName to onTest,
        )
        // Its argument must be a NotificationState; started is cleared after the callback so the
        // next change may begin.
        val apply = { change: Any? ->
            val state = change as NotificationState
            toggles[state.name]?.invoke(state.checked)
            started.value = false
        }
        // pending is emptied first; a denial or an empty pending drops the change and only clears
        // started.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            val change = pending.value
            pending.value = null
            if (granted && change != null) apply(change) else started.value = false
        }
        // areNotificationsEnabled is read during composition, so it holds the system setting as of
        // the last recomposition.
        val request = NotificationPermissionContent(
            shown, NotificationManagerCompat.from(context).areNotificationsEnabled(), context, launcher, apply, started, pending,
        )
        // Each switch hands its new value and topic name to the request instead of calling the
        // topic callback directly.
        fun asking(topic: Topic) = { checked: Boolean -> request.invoke(checked, topic.topicName); Unit }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            TopBar(androidx.compose.ui.res.stringResource(R.string.notification_settings), onBack)
            val icon = R.drawable.notification_outlined
            // Switches show the topics passed in, so a change waiting for permission keeps showing
            // the old value until it is applied.
            Toggle("New episodes", "When an anime on your list gets a new episode", icon, topics.newEpisodes, asking(Topic.NEW_EPISODES))
            Toggle("Announcements", "News about SolteTor", icon, topics.announcements, asking(Topic.ANNOUNCEMENTS))
            Toggle("App updates", "When a new version is out", icon, topics.appUpdates, asking(Topic.APP_UPDATES))
            Toggle("Test", "Test notifications", icon, topics.test, asking(Topic.TEST))
        }
    }
}

/**
 * The bug report (no file in the first commit): title and description fields and Send, which hands both to [send];
 * Send stays off while a report is sending.
 */
object BugReportContent {
    @JvmStatic
    fun show(sending: Boolean, send: suspend (String, String) -> Unit, onBack: Function0<Unit>, composer: Composer, changed: Int) =
        composer.compose {
            // Both fields are remembered, so they survive recomposition but start empty whenever
            // the screen enters composition again.
            var title by remember { mutableStateOf("") }
            var description by remember { mutableStateOf("") }
            val scope = rememberCoroutineScope()
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                TopBar("Report a bug", onBack)
                Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    OutlinedTextField(title, { title = it }, Modifier.fillMaxWidth(), label = { Text("Title") }, singleLine = true)
                    OutlinedTextField(description, { description = it }, Modifier.fillMaxWidth(), label = { Text("Description") }, minLines = 4)
                    // send runs in the composition's scope, so leaving the screen cancels a send
                    // still in progress.
                    Button({ scope.launch { send(title, description) } }, enabled = !sending) { Text("Send") }
                }
            }
        }
}

/**
 * The top bar always uses the Profile route and no action; only the title and back callback vary.
 */
@Composable
private fun TopBar(title: String, onBack: Function0<Unit>) = SettingsTopBar.render(
    Route.Profile, null, null, title, 0L, true, false, SettingsTopBar.NO_ACTION, null, onBack, androidx.compose.runtime.currentComposer, 0, 0,
)

@Composable
private fun Toggle(title: String, summary: String, icon: Int, checked: Boolean, onChange: Function1<Boolean, Unit>) =
    SettingToggle.render(title, summary, icon, checked, onChange, null, true, null, androidx.compose.runtime.currentComposer, 0, 0x80)
