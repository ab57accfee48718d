/*
 * Supplies Compose pieces and callback objects for the import screen. ThemeValues hands theme
 * colours out as raw Long bits. Checks draws the source chips and the user name field, and
 * DeleteButton draws the wide action button. The small Function classes turn checkbox and chip
 * taps into calls on the callbacks they hold. ImportScreenContent reruns
 * SharedUtils.renderImportScreen with the same arguments when Compose restarts that call.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

// Pieces of the import and backup screens (SharedUtils.renderImportScreen, BackupSettingsKt and its contents) with
// no file in the first commit, written from their calls.

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/** Theme values the screens read from Java (a colour is a value class Java can't reach): a colour by its role, the chips' shape. */
object ThemeValues {
    // RoundedCornerShape(50) is 50 percent corners, so each chip's ends are fully round.
    @JvmField val CHIP_SHAPE: Shape = RoundedCornerShape(50)

    // The colour is read inside a composition on the given composer, since colorScheme can only be
    // read from composable code.
    @JvmStatic fun color(composer: Composer, role: String): Long {
        var out = Color.Unspecified
        composer.compose {
            val c = MaterialTheme.colorScheme
            // Any role not listed gives onSurface.
            out = when (role) {
                "surfaceContainer" -> c.surfaceContainer
                "surface" -> c.surface
                "surfaceVariant" -> c.surfaceVariant
                "outline" -> c.outline
                "background" -> c.background
                else -> c.onSurface
            }
        }
        // Color.value is the packed ULong, and toLong keeps the same bits. That lets
        // Color(value.toULong()) in DeleteButton or NumberUtils rebuild the same colour.
        return out.value.toLong()
    }
}

/** An import source of the account input: its name and logo. */
class SourceOption(@JvmField val label: String, @JvmField val icon: Painter)

/** The import screen's account input: the sources to choose from, then the user name's field with its label and hint. */
object Checks {
    /**
     * onSelect receives the chip's index and onValueChange each new text. A null modifier becomes
     * Modifier, and changed is not read.
     */
    @JvmStatic
    fun renderAccountInput(
        value: String, onValueChange: Function1<Any?, Unit>, options: List<SourceOption>, selected: Int, onSelect: Function1<Any?, Unit>,
        label: String, hint: String, modifier: Modifier?, composer: Composer, changed: Int,
    ) = composer.compose {
        Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Chips are matched by position, so selected is an index into options, and -1 or
                // an out-of-range index selects none.
                options.forEachIndexed { i, option ->
                    FilterChip(i == selected, { onSelect(i) }, { Text(option.label) },
                        leadingIcon = { Icon(option.icon, null, Modifier.size(18.dp), tint = Color.Unspecified) })
                }
            }
            OutlinedTextField(value, { onValueChange(it) }, Modifier.fillMaxWidth(), label = { Text(label) }, placeholder = { Text(hint) }, singleLine = true)
        }
    }
}

/** Kind 6: the clean import checkbox toggles the setting. */
class ToggleHandler(private val action: Function0<Unit>, private val kind: Byte) : (Any?) -> Unit {
    /**
     * The checked value is ignored, and the held action flips the setting itself.
     */
    override fun invoke(checked: Any?) = action()
}

/** Kind 0: a status chip's checkbox toggles its status. */
class StatusClickHandler(private val callback: Function1<Any?, Unit>, private val status: Any?, private val kind: Byte) : (Any?) -> Unit {
    /**
     * Passes the held status, not the checked value, so the callback alone decides the new state.
     */
    override fun invoke(checked: Any?) = callback(status)
}

/**
 * Kind 16 of ComposableLambda4's status chips, a tap toggles its status: another merge's case under the name DispatchTask2
 * (the first commit's DispatchTask2, held, has no case 16; its default registers a session).
 */
class StatusToggleTask(private val target: Any?, private val element: Any?, private val kind: Byte) : () -> Unit {
    /**
     * target is cast to a one-argument function only when the task runs.
     */
    override fun invoke() = (target as Function1<Any?, Unit>)(element)
}

/**
 * The screens' wide button: the label (with a spinner while [loading]), enabled as given; non-zero colours replace the
 * theme's container and content colours.
 */
object DeleteButton {
    @JvmStatic
    fun show(
        text: String, modifier: Modifier?, icon: Any?, enabled: Boolean, loading: Boolean, a: Float, containerColor: Long,
        contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long, style: TextStyle?, b: Boolean, c: Any?,
        onClick: Function0<Unit>, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = composer.compose {
        // Default colours are read first, so any zero Long can keep the theme's value.
        val defaults = ButtonDefaults.buttonColors()
        // 0L keeps the default, and any other value is decoded as Color bits. For example,
        // containerColor 0L keeps defaults.containerColor.
        fun pick(value: Long, default: Color) = if (value == 0L) default else Color(value.toULong())
        val colors = ButtonDefaults.buttonColors(
            pick(containerColor, defaults.containerColor), pick(contentColor, defaults.contentColor),
            pick(disabledContainerColor, defaults.disabledContainerColor), pick(disabledContentColor, defaults.disabledContentColor),
        )
        // The spinner sits beside the text instead of replacing it, and enabled is applied as
        // given whether or not loading is set.
        Button({ onClick() }, modifier ?: Modifier, enabled, colors = colors) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                if (loading) CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                Text(text, style = style ?: LocalTextStyle.current)
            }
        }
    }
}

/** SharedUtils.renderImportScreen's restart: the same call with the captured change mask. */
class ImportScreenContent(
    private val state: ImportState, private val username: String, private val onUsernameChange: Function1<*, *>,
    private val onSourceSelect: Function1<*, *>, private val onToggleReplace: Function0<*>, private val onStatusToggle: Function1<*, *>,
    private val onImport: Function0<*>, private val modifier: Modifier?, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * force is ignored, and the captured mask is passed on with bit 1 set.
     */
    override fun invoke(composer: Composer, force: Int) = SharedUtils.renderImportScreen(
        state, username, onUsernameChange, onSourceSelect, onToggleReplace, onStatusToggle, onImport, modifier, composer, changed or 1,
    )
}
