/*
 * Gives the player settings screens the small pieces they call: a function reference that turns a
 * language tag into its shown name, a callback that labels the default server or reports a refused
 * permission, a minimal dropdown composable, and two restart lambdas for PlayerSettingsComponents'
 * composables. The composables here are invoked by casting a composable lambda to its (Composer,
 * Int) form, which is why unchecked casts are allowed for the whole file. The restart classes
 * capture every argument of one call, so that same call can be run again with the same values.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.soltetor.model.settings.HoldAction
import kotlin.jvm.internal.FunctionReferenceImpl

// The pieces PlayerSettingsComponents calls that have no file in the first commit.

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/** A language of LocaleUtils' lists: its tag and the name shown. */
class LanguageEntry(@JvmField val code: String, @JvmField val displayName: String)

/** Kind 28: the bound reference to LocaleUtils' language label (the name shown for a tag). */
class ModeFunction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Byte) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    // The single argument is taken as a language tag and passed to LocaleUtils.getDisplayName, so
    // anything other than a String fails with a ClassCastException.
    override fun invoke(p1: Any?): Any? = LocaleUtils.getDisplayName(p1 as String)
}

/** Kind 25: the default server's label; the empty choice (no default server) shows [autoLabel]. */
class ConfigEntry(private val autoLabel: String, private val kind: Byte) : Function1<Any?, Any?> {
    // Kind 28 (the Backup route's notification permission result): a refusal shows the captured message.
    override fun invoke(p1: Any?): Any? = if (kind.toInt() == 28) {
        // With kind 28 the argument is the permission result: false emits the captured text
        // through ConnectErrorReporter, while true or null emits nothing.
        if (p1 == false) ConnectErrorReporter.emitEvent(autoLabel)
        // Kind 28 always answers Unit; any other kind treats the argument as the server's name and
        // shows autoLabel only for the empty string, so "" gives autoLabel and "hd-1" stays
        // "hd-1".
        Unit
    } else (p1 as String).ifEmpty { autoLabel }
}

/**
 * A dropdown (options, value, on change, modifier, format, enabled, then slots the callers leave at their defaults;
 * mask bit 5 marks enabled as defaulted): a button showing the formatted value that opens the formatted options below
 * it; a pick hands that option to the change callback and closes them.
 */
object Dropdowns {
    /**
     * The body runs through Composer.compose, so its remembered state belongs to the caller's
     * composition at this call site.
     */
    @JvmStatic
    fun dropdown(
        options: List<*>, value: Any?, onValueChange: Function1<Any?, Unit>, modifier: Modifier?, format: Function1<Any?, Any?>?,
        enabled: Boolean, a: Boolean, b: Boolean, c: Any?, d: Any?, e: Any?, f: Long, g: Long, composer: Composer, changed: Int,
        changed1: Int, mask: Int,
    ) = composer.compose {
        // Remembered, so the list stays open across recompositions until the button is tapped
        // again or an option is picked.
        var open by remember { mutableStateOf(false) }
        Column(modifier ?: Modifier) {
            // Enabled whenever bit 5 (0x20) of mask is set, whatever enabled says: mask 0x20 with
            // enabled false still gives a tappable button. The label is format's result for the
            // value, or the raw value when there is no format or it returns null; a null value
            // shows as "null".
            TextButton({ open = !open }, enabled = mask and 0x20 != 0 || enabled) { Text((format?.invoke(value) ?: value).toString()) }
            // Options appear only while open, in list order, each labelled the same way as the
            // button.
            if (open) for (option in options) {
                // The list closes first and then the picked option goes to onValueChange; picking
                // the value already shown still calls it.
                TextButton({ open = false; onValueChange(option) }) { Text((format?.invoke(option) ?: option).toString()) }
            }
        }
    }
}

/** Runs PlayerSettingsComponents.dropdownPreference again with the same arguments. */
class DropdownPreferenceRestart(
    private val title: String, private val summary: String, private val icon: Int, private val options: List<*>, private val value: String?,
    private val onValueChange: Function1<*, *>, private val formatOption: Function1<*, *>?, private val changed: Int, private val default: Int,
) : (Composer, Int) -> Unit {
    /**
     * Sets bit 0 of changed, the flag Compose reads as forcing the call to run rather than be
     * skipped; every other argument passes back exactly as captured.
     */
    override fun invoke(composer: Composer, force: Int) = PlayerSettingsComponents.dropdownPreference(
        title, summary, icon, options, value, onValueChange, formatOption, composer, changed or 1, default,
    )
}

/** Runs PlayerSettingsComponents.playerSettingsSection again with the same arguments. */
class PlayerSettingsSectionRestart(
    private val volumeBrightness: Boolean, private val onVolumeBrightness: Function1<*, *>, private val fullscreen: Boolean,
    private val onFullscreen: Function1<*, *>, private val hold: Boolean, private val onHold: Function1<*, *>, private val holdAction: HoldAction,
    private val onHoldAction: Function1<*, *>, private val doubleTap: Boolean, private val onDoubleTap: Function1<*, *>,
    private val showSkip: Boolean, private val onShowSkip: Function1<*, *>, private val onBack: Function0<*>, private val audio: String,
    private val subtitle: String, private val onAudio: Function1<*, *>, private val onSubtitle: Function1<*, *>, private val server: String,
    private val onServer: Function1<*, *>, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * As with DropdownPreferenceRestart, all nineteen captured values go back in their order, with
     * bit 0 of changed set so the section runs again instead of being skipped.
     */
    override fun invoke(composer: Composer, force: Int) = PlayerSettingsComponents.playerSettingsSection(
        volumeBrightness, onVolumeBrightness, fullscreen, onFullscreen, hold, onHold, holdAction, onHoldAction, doubleTap, onDoubleTap,
        showSkip, onShowSkip, onBack, audio, subtitle, onAudio, onSubtitle, server, onServer, composer, changed or 1,
    )
}
