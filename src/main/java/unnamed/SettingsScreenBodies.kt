@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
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
import androidx.core.content.ContextCompat
import androidx.compose.ui.unit.dp
import com.soltetor.android.R
import com.soltetor.navigation.Route
import kotlinx.coroutines.launch

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/** Notification settings (no file in the first commit): the top bar and one toggle per push topic, in Topic order. */
object NotificationSettingsContent {
    @JvmStatic
    fun show(
        topics: TopicSet, onNewEpisodes: Function1<Boolean, Unit>, onAnnouncements: Function1<Boolean, Unit>,
        onAppUpdates: Function1<Boolean, Unit>, onTest: Function1<Boolean, Unit>, onBack: Function0<Unit>,
        composer: Composer, changed: Int,
    ) = composer.compose {
        // NotificationPermissionContent kind 4: on Android 13+ a change waits for the notification permission, and is
        // made once it is granted.
        val context = LocalContext.current
        var pendingChange by remember { mutableStateOf<(() -> Unit)?>(null) }
        val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) pendingChange?.invoke()
            pendingChange = null
        }
        fun asking(onChange: Function1<Boolean, Unit>) = { checked: Boolean ->
            if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                pendingChange = { onChange(checked) }
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                onChange(checked)
            }
        }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            TopBar(androidx.compose.ui.res.stringResource(R.string.notification_settings), onBack)
            val icon = R.drawable.notification_outlined
            Toggle("New episodes", "When an anime on your list gets a new episode", icon, topics.newEpisodes, asking(onNewEpisodes))
            Toggle("Announcements", "News about SolteTor", icon, topics.announcements, asking(onAnnouncements))
            Toggle("App updates", "When a new version is out", icon, topics.appUpdates, asking(onAppUpdates))
            Toggle("Test", "Test notifications", icon, topics.test, asking(onTest))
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
            var title by remember { mutableStateOf("") }
            var description by remember { mutableStateOf("") }
            val scope = rememberCoroutineScope()
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                TopBar("Report a bug", onBack)
                Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    OutlinedTextField(title, { title = it }, Modifier.fillMaxWidth(), label = { Text("Title") }, singleLine = true)
                    OutlinedTextField(description, { description = it }, Modifier.fillMaxWidth(), label = { Text("Description") }, minLines = 4)
                    Button({ scope.launch { send(title, description) } }, enabled = !sending) { Text("Send") }
                }
            }
        }
}

@Composable
private fun TopBar(title: String, onBack: Function0<Unit>) = SettingsTopBar.render(
    Route.Profile, null, null, title, 0L, true, false, SettingsTopBar.NO_ACTION, null, onBack, androidx.compose.runtime.currentComposer, 0, 0,
)

@Composable
private fun Toggle(title: String, summary: String, icon: Int, checked: Boolean, onChange: Function1<Boolean, Unit>) =
    SettingToggle.render(title, summary, icon, checked, onChange, null, true, null, androidx.compose.runtime.currentComposer, 0, 0x80)
