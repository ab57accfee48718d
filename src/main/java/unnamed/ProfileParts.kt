/*
 * Adapters that let flat, positional calls from the edit-profile screen reach Compose and
 * material3. Each takes the composer and the call site's slot arguments, then runs a composable
 * lambda directly against that composer through the private compose helper. Values that exist only
 * inside composition (scroll state, saveable flags and theme text styles) are captured in a local
 * variable during that call and returned. The small function classes after the object are the
 * screen's callbacks: they open and close the avatar picker through one shared MutableState, pass
 * the chosen avatar on, validate before saving, and restart the screen's composition.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

// The pieces ProfileScreens.EditProfileContent calls in the shape R8 left (the app's top bar, button, icon button and
// text field, the avatar picker, and library members Java cannot reach); each hands on to Compose and material3.

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

object ProfileParts {
    @JvmField val editIcon: ImageVector = Icons.Filled.Edit

    @JvmStatic fun fillMaxSize(): Modifier = Modifier.fillMaxSize()

    // space is taken in dp, so 16f gives a 16.dp gap between the column's children.
    @JvmStatic fun spacedBy(space: Float): Arrangement.Vertical = Arrangement.spacedBy(space.dp)

    @JvmStatic fun scroll(modifier: Modifier, state: ScrollState, enabled: Boolean, vertical: Boolean): Modifier = modifier.verticalScroll(state, enabled)

    // compose invokes the lambda synchronously with changed set to 1, so out is assigned before
    // the !! runs. The state is remembered at this call's position in the composer.
    @JvmStatic fun rememberScroll(composer: Composer): ScrollState {
        var out: ScrollState? = null
        composer.compose { out = rememberScrollState() }
        return out!!
    }

    // The flag is keyed by inputs: when they differ from the last composition, init runs again and
    // the flag resets; otherwise the saved state comes back, including after recreation.
    @JvmStatic fun rememberSaveableFlag(inputs: Array<Any?>, init: () -> MutableState<Boolean>, composer: Composer, changed: Int): MutableState<Boolean> {
        var out: MutableState<Boolean>? = null
        composer.compose { out = rememberSaveable(*inputs) { init() } }
        return out!!
    }

    // TextStyle.Default is only a starting value; the block replaces it with the theme's bodySmall
    // before returning.
    @JvmStatic fun caption(composer: Composer): TextStyle {
        var out = TextStyle.Default
        composer.compose { out = MaterialTheme.typography.bodySmall }
        return out
    }

    /** Text with the text shim's slots (og7.b); a default style (mask bit 17) is the theme's body text. */
    @JvmStatic fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, a: Any?, b: Any?, letterSpacing: Long, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = composer.compose {
        // The color Long is read as Color's packed ULong bits, and a null modifier becomes the
        // empty Modifier.
        Text(text, modifier ?: Modifier, Color(color.toULong()), style = style ?: MaterialTheme.typography.bodyMedium)
    }

    /** The app's top bar: back and the title. */
    @JvmStatic fun topBar(
        route: Any?, a: Any?, b: Any?, title: String?, color: Long, showBack: Boolean, c: Boolean, titleAction: Function0<Unit>?,
        d: Any?, onBack: Function0<Unit>, composer: Composer, changed: Int, mask: Int,
    ) = composer.compose {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The back control is a text arrow shown only when showBack is true; with title null,
            // the row holds at most that arrow.
            if (showBack) TextButton(onClick = onBack) { Text("←") }
            if (title != null) Text(title, style = MaterialTheme.typography.titleLarge)
        }
    }

    /** The app's button: its label, or a progress mark while loading. */
    @JvmStatic fun button(
        label: String, modifier: Modifier?, a: Any?, enabled: Boolean, loading: Boolean, b: Float, c: Long, d: Long, e: Long, f: Long,
        g: Any?, h: Boolean, i: Any?, onClick: Function0<Unit>, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = composer.compose {
        Button(onClick = onClick, modifier = modifier ?: Modifier, enabled = enabled) {
            // Whether onClick can fire depends on enabled alone; loading only swaps the label for
            // an 18 dp spinner.
            if (loading) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text(label)
        }
    }

    @JvmStatic fun iconButton(
        modifier: Modifier, enabled: Boolean, a: Boolean, b: Any?, c: Any?, iconColor: Long, containerColor: Long,
        onClick: Function0<Unit>, d: Any?, icon: ImageVector, composer: Composer, changed: Int, mask: Int,
    ) = composer.compose {
        // The tint is unpacked from iconColor in the same way as text's color.
        IconButton(onClick = onClick, modifier = modifier, enabled = enabled) { Icon(icon, null, tint = Color(iconColor.toULong())) }
    }

    /** The app's text field: label, placeholder and an optional prefix ("@" for the username). */
    @JvmStatic fun textField(
        value: String, onValueChange: Function1<String, Unit>, modifier: Modifier?, label: String, placeholder: String,
        a: Any?, b: Int, c: Any?, d: Any?, prefix: String?, e: Boolean, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = composer.compose {
        // Input is single-line, and the prefix slot is filled only when prefix is non-null, so
        // passing null leaves no prefix area.
        OutlinedTextField(
            value, onValueChange, modifier ?: Modifier, label = { Text(label) }, placeholder = { Text(placeholder) },
            prefix = prefix?.let { { Text(it) } }, singleLine = true,
        )
    }

    /** The avatar picker: the app's avatars by number; choosing one hands its number on. */
    @JvmStatic fun avatarPicker(
        visible: Boolean, avatarUrl: String?, avatarId: Int, onSelect: Function1<Int, Unit>, onDismiss: Function0<Unit>,
        composer: Composer, changed: Int,
    ) = composer.compose {
        // Nothing is composed while visible is false. Dismissing calls onDismiss, and the caller
        // has to turn visible off for the dialog to close.
        if (visible) {
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {},
                text = {
                    Column {
                        // Avatars are numbered 1 to 8 and the current one is marked, so avatarId 3
                        // shows "• 3"; an avatarId outside that range marks none.
                        for (id in 1..8) TextButton(onClick = { onSelect(id) }) { Text(if (id == avatarId) "• $id" else "$id") }
                    }
                },
            )
        }
    }
}

/** EditProfileContent's remembered actions (kinds 12 and 14: nothing; 13: the picker's closed state). */
class DefaultActions(private val kind: Byte) : () -> Any {
    /**
     * Kind 13 returns a fresh false state on each call, fit to be the init of
     * rememberSaveableFlag; every other kind returns Unit.
     */
    override fun invoke(): Any = if (kind.toInt() == 13) mutableStateOf(false) else Unit
}

/** Opens (27) or closes (28) the avatar picker. */
class ProfileActions(private val showPicker: MutableState<Boolean>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        // Kind 27 opens the picker; any other kind, 28 included, closes it.
        showPicker.value = kind.toInt() == 27
    }
}

/** The picker's choice: handed to the screen's callback, then the picker closes. */
class ValueCallbacks(private val onSelect: Function1<Int, Unit>, private val showPicker: MutableState<Boolean>, private val kind: Byte) : (Int) -> Unit {
    override fun invoke(avatarId: Int) {
        // The callback runs before the picker closes, so onSelect still sees showPicker as true.
        onSelect(avatarId)
        showPicker.value = false
    }
}

/** Save (missing class): a blank display name or username is refused with its message (ProfileMessages); otherwise onSave runs. */
class SaveProfileAction(
    private val displayName: String,
    private val nameError: String,
    private val username: String,
    private val usernameError: String,
    private val onSave: Function0<Unit>,
) : () -> Unit {
    override fun invoke() {
        // The checks run in order, so with both fields blank only the name error shows.
        // Whitespace-only text such as "  " counts as blank.
        when {
            displayName.isBlank() -> ProfileMessages.show(nameError)
            username.isBlank() -> ProfileMessages.show(usernameError)
            else -> onSave()
        }
    }
}

/** Where EditProfileContent's validation messages go: the screen's host sets the sink (a Toast by default). */
object ProfileMessages {
    /**
     * It is volatile so that a sink set on one thread is seen by show on another.
     */
    @Volatile
    @JvmField
    var sink: MessageSink? = null

    fun show(message: String) {
        val context = org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<android.content.Context>()
        // With no sink set, a short Toast is shown if Koin is started and holds a Context; if
        // neither exists, the message is dropped.
        sink?.show(message) ?: context?.let { android.widget.Toast.makeText(it, message, android.widget.Toast.LENGTH_SHORT).show() }
    }
}

/** EditProfileContent's restart: composes it again with the same arguments. */
class EditProfileRecompose(
    private val displayName: String, private val username: String, private val bio: String?, private val avatarUrl: String?,
    private val avatarId: Int, private val onAvatarSelected: Function1<*, *>, private val onDisplayNameChange: Function1<*, *>,
    private val onUsernameChange: Function1<*, *>, private val saving: Boolean, private val canEditAvatar: Boolean,
    private val onSave: Function0<*>, private val onBack: Function0<*>, private val loaded: Boolean, private val loading: Boolean,
    private val onRetry: Function0<*>, private val changed: Int, private val changed1: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Re-enters EditProfileContent with the captured arguments on the given composer, setting the
     * lowest bit of changed on each restart, so 4 becomes 5. changed1 and defaults pass through
     * unchanged.
     */
    override fun invoke(composer: Composer, force: Int) = ProfileScreens.EditProfileContent(
        displayName, username, bio, avatarUrl, avatarId, onAvatarSelected, onDisplayNameChange, onUsernameChange, saving, canEditAvatar,
        onSave, onBack, loaded, loading, onRetry, composer, changed or 1, changed1, defaults,
    )
}
