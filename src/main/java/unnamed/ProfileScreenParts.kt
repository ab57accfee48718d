/*
 * Supplies the building blocks that the settings screen composes: rows grouped into sections, the
 * account header, and small function objects used as row contents, row clicks, dialog toggles, a
 * scroll action and the screen's restart. Each static entry point takes an explicit Composer and
 * change masks and runs its body through the private compose helper. That helper casts a
 * composable lambda to its (Composer, Int) shape and calls it with a forced mask of 1. A row's
 * click is SettingsEntry.onClick bound to that entry's kind. Its trailing content is any
 * (Composer, Int) object, such as CheckLambda or ToggleCallback.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soltetor.android.R
import com.soltetor.model.settings.ThemeMode

// The pieces SettingsScreenKt.SettingsScreen (the Profile tab) calls that have no file: the settings rows and sections,
// the profile header, the row contents and actions, each in the shape its caller left.

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/** The Profile tab's rows (the subsection a row opens is handed to the screen's navigate callback). */
enum class SettingsKind {
    // Kinds are matched by constant, in ProfileScreenLambda.open and its ROUTES map, and each is
    // handed back unchanged to the click of its row.
    IMPORT_EXPORT, BACKUP, CONNECTED_APPS, ABOUT, EXPERIMENTAL, APPEARANCE, CHECK_FOR_UPDATES, PLAYER_SETTINGS,
    NOTIFICATION_SETTINGS, SUBTITLE_SETTINGS, DOWNLOAD_SETTINGS, HAPTICS, ADULT, CLEAR_DATA,
}

/** One settings row: icon, title, an optional trailing content and the click, which gets the row's kind. */
class SettingsEntry(
    @JvmField val icon: Int, @JvmField val content: Any?, @JvmField val title: String,
    @JvmField val kind: SettingsKind, @JvmField val onClick: Function1<SettingsKind, Unit>?, mask: Int,
)

/**
 * Holds the row composables as static methods that take an explicit Composer, so a plain function
 * body can call them.
 */
object ResultUtils {
    /** A titled group of rows. */
    @JvmStatic
    fun SettingsSection(title: String, entries: List<SettingsEntry>, modifier: Modifier?, composer: Composer, changed: Int) =
        composer.compose {
            // A null modifier falls back to the empty Modifier.
            Column(modifier ?: Modifier) {
                Text(title, Modifier.padding(start = 4.dp, bottom = 6.dp), style = MaterialTheme.typography.titleSmall)
                // Each click is wrapped to pass its own entry's kind, so one callback can serve
                // every row. An entry with no onClick gets a row that cannot be clicked.
                for (entry in entries) Row(entry, entry.onClick?.let { click -> { click(entry.kind) } })
            }
        }

    /** A single row whose click is [onClick]. */
    @JvmStatic
    fun SettingsAction(
        entry: SettingsEntry, a: Any?, b: Any?, c: Boolean, d: Boolean, onClick: Function0<Unit>?, composer: Composer, changed: Int, mask: Int,
    ) = composer.compose { Row(entry, onClick?.let { click -> { click() } }) }

    /**
     * Shared row layout. clickable is added only when a click is given, so a row without one has
     * no ripple and no click semantics.
     */
    @Composable
    private fun Row(entry: SettingsEntry, onClick: (() -> Unit)?) {
        Row(
            Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable { onClick() } else Modifier).padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The icon carries no content description; the title next to it names the row.
            Icon(painterResource(entry.icon), contentDescription = null, Modifier.size(22.dp))
            // weight(1f) gives the title all the space left after the icon and the trailing
            // content, which pushes that content to the row's end.
            Text(entry.title, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
            (entry.content as ((Composer, Int) -> Unit)?)?.invoke(currentComposer, 0)
        }
    }
}

/**
 * The account header: signed in, the avatar, [title] and [subtitle] with Edit profile and Sign out; signed out, Sign in.
 */
object ProfileHeaderKt {
    @JvmStatic
    fun ProfileHeader(
        title: String, subtitle: String, image: String?, isLoggedIn: Boolean, onLogin: Function0<Unit>, onLogout: Function0<Unit>,
        onProfile: Function0<Unit>, a: Any?, avatarId: Int, hasItem: Boolean, isSyncing: Boolean, onEditAccount: Function0<Unit>,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = composer.compose {
        // Which branch is shown depends only on isLoggedIn. When signed out, title, subtitle and
        // image are not shown.
        Column(Modifier.fillMaxWidth().padding(horizontal = 15.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (isLoggedIn) {
                Row(Modifier.clickable { onProfile() }, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    id8.b(image, null, 48f, false, true, avatarId, 0L, currentComposer, 0, 0)
                    Column {
                        Text(title, style = MaterialTheme.typography.titleMedium)
                        // An empty subtitle leaves out the second line instead of drawing a blank
                        // Text.
                        if (subtitle.isNotEmpty()) Text(subtitle, style = MaterialTheme.typography.bodySmall)
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Edit profile is enabled only when hasItem is true. Sign out is disabled
                    // while isSyncing is true.
                    OutlinedButton({ onEditAccount() }, enabled = hasItem) { Text(stringResource(R.string.edit_profile)) }
                    TextButton({ onLogout() }, enabled = !isSyncing) { Text("Sign out") }
                }
            } else {
                Text(stringResource(R.string.sign_in_summary), style = MaterialTheme.typography.bodyMedium)
                // The signed-out branch has a single action, which runs onLogin.
                OutlinedButton({ onLogin() }) { Text(stringResource(R.string.sign_in)) }
            }
        }
    }
}

/** The default callbacks the Profile tab remembers for slots its caller leaves out: they do nothing. */
class TextInputConfig(private val kind: Byte) : () -> Unit {
    /**
     * Does nothing, whatever the kind.
     */
    override fun invoke() {}
}

/** Row contents: 4 the theme choice (System, Light, Dark; the chosen one marked), 6 the update mark, 2/3 a switch. */
class UpdateBlock(private val theme: Any?, private val onTheme: Any?, private val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kind 0: the lazy layout's measure (SwitchingComposeLambda kind 0), the policy in the item factory's scope.
        if (kind.toInt() == 0) return LazyMeasure.measure(theme, onTheme, p1, p2)
        // Any kind other than 0 treats p1 as the Composer and draws the theme choice from the
        // stored mode and setter.
        themeRow(p1 as Composer, theme as ThemeMode, onTheme as Function1<ThemeMode, Unit>)
        // Returns Unit so that the drawing kinds still give the Function2 a result.
        return Unit
    }

    private fun themeRow(composer: Composer, theme: ThemeMode, onTheme: Function1<ThemeMode, Unit>) = composer.compose {
        Row {
            // One button per ThemeMode, in declaration order. Tapping a button reports its mode,
            // even when that mode is already chosen.
            for (mode in ThemeMode.values()) {
                TextButton({ onTheme(mode) }) {
                    // The label comes from the enum name: a constant named DARK becomes dark and
                    // then Dark.
                    val label = mode.name.lowercase().replaceFirstChar { it.uppercase() }
                    // The chosen mode gets a leading bullet; the others show only their label.
                    Text(if (mode == theme) "• $label" else label)
                }
            }
        }
    }
}

/**
 * Trailing content of the update row. It shows the New label only while updateAvailable is true
 * and otherwise draws nothing.
 */
class CheckLambda(private val kind: Byte, private val updateAvailable: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        if (updateAvailable) Text("New", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
    }
}

/**
 * Trailing switch of a boolean row. It shows checked as given and reports the toggled value to
 * onChange without storing it. The switch therefore moves only when the caller recomposes it with
 * a new checked value.
 */
class ToggleCallback(private val kind: Byte, private val onChange: Function1<Boolean, Unit>, private val checked: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose { Switch(checked, { onChange(it) }) }
}

/** Row clicks: the appearance row moves to the next theme, the update row checks for updates. */
class ThemeRowAction(private val onTheme: Function1<ThemeMode, Unit>, private val theme: ThemeMode, private val kind: Byte) : (SettingsKind) -> Unit {
    /**
     * Moves to the next mode in declaration order and wraps from the last to the first. With three
     * modes and the theme at ordinal 2, (2 + 1) % 3 = 0 picks the first. The clicked row's kind is
     * not consulted.
     */
    override fun invoke(row: SettingsKind) = onTheme(ThemeMode.values()[(theme.ordinal + 1) % ThemeMode.values().size])
}

class UpdateRowAction(private val onCheck: Function0<Unit>, private val kind: Byte) : (SettingsKind) -> Unit {
    /**
     * Whichever row was clicked, this runs onCheck.
     */
    override fun invoke(row: SettingsKind) = onCheck()
}

/** The clear-data dialog: kind 10 shows it, 11 hides it; kind 2 reads a lazy layout's current item provider (SwitchingComposeLambda kind 0). */
class PrefetchDispatcher(private val visible: androidx.compose.runtime.MutableState<*>, private val kind: Byte) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kind 2 treats the state's value as a function and returns what it produces, without
        // writing the state. Every other kind writes the state: true only for kind 10, false for
        // 11 and for any other kind.
        if (kind.toInt() == 2) return (visible.value as Function0<Any?>)()
        (visible as androidx.compose.runtime.MutableState<Boolean>).value = kind.toInt() == 10
        return Unit
    }
}

/** The dialog's confirm: clears the data, then hides the dialog. */
class ClearDataLambda(private val onClear: Function0<Unit>, private val visible: androidx.compose.runtime.MutableState<Boolean>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        // onClear runs before the dialog is hidden. If onClear throws, visible stays true and the
        // dialog stays shown.
        onClear()
        visible.value = false
    }
}

/** The Profile tab's restart: composes it again with the same arguments. */
class SettingsScreenUpdater(
    private val haptics: Boolean, private val onHaptics: Function1<*, *>, private val adult: Boolean, private val onAdult: Function1<*, *>,
    private val onClear: Function0<*>, private val theme: ThemeMode, private val onTheme: Function1<*, *>, private val update: Boolean,
    private val onCheck: Function0<*>, private val onBack: Function0<*>?, private val onNavigate: Function1<*, *>, private val item: PlaybackItem?,
    private val loggedIn: Boolean, private val onProfile: Function0<*>, private val onLogin: Function0<*>, private val onLogout: Function0<*>,
    private val syncing: Boolean, private val onEdit: Function0<*>, private val scroll: androidx.compose.foundation.ScrollState,
    private val changed: Int, private val changed1: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Calls SettingsScreen again with the captured arguments. changed or 1 sets the force bit so
     * the restarted call recomposes instead of skipping. The force argument it receives is not
     * passed on.
     */
    override fun invoke(composer: Composer, force: Int) = SettingsScreenKt.SettingsScreen(
        haptics, onHaptics, adult, onAdult, onClear, theme, onTheme, update, onCheck, onBack, onNavigate, item, loggedIn, onProfile,
        onLogin, onLogout, syncing, onEdit, scroll, composer, changed or 1, changed1, defaults,
    )
}

/** RouteScreen's content for the Profile tab (kind 4): a reselected tab scrolls the settings back to the top. */
class ScrollTopSource(private val scroll: androidx.compose.foundation.ScrollState, completion: kotlin.coroutines.Continuation<*>?, kind: Byte) :
    Function1<kotlin.coroutines.Continuation<Unit>, Any?> {
    /**
     * animateScrollTo suspends, so scrolling back to offset 0 runs as an animation inside the
     * caller's coroutine.
     */
    private val block: suspend () -> Unit = { scroll.animateScrollTo(0) }

    /**
     * Calls the suspend lambda through its one-argument function shape with the caller's
     * continuation. The result may be COROUTINE_SUSPENDED rather than Unit.
     */
    override fun invoke(completion: kotlin.coroutines.Continuation<Unit>): Any? = (block as Function1<kotlin.coroutines.Continuation<Unit>, Any?>)(completion)
}
