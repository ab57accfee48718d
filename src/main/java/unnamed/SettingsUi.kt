/*
 * Draws two parts of the settings screens, a top bar and a switch row, and can run the
 * experimental settings composable again. Each render method takes the Composer and the flag ints
 * as its last arguments and draws through compose, which calls a composable lambda directly on
 * that composer. The restart class keeps every argument, so a recomposition can call
 * ExperimentalSettings again with the same values.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.soltetor.android.R

/**
 * Casts the composable block to a function of a composer and changed flags, then calls it at once
 * on this composer with 1 as the flags. Every render method below draws through it.
 */
private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/**
 * The settings screens' top bar as ExperimentalSettingsContent calls it (route, two dropped slots, title, colour,
 * show-back flag, a flag, an action, a dropped slot, back; mask bits 1, 2, 4 and 8 mark the defaulted slots):
 * a back button and the title.
 */
object SettingsTopBar {
    /** The top bar's action when the screen has none. */
    @JvmField
    val NO_ACTION: Function0<Unit> = {}

    // Only title, showBack and onBack change what is drawn: a row with an optional back arrow,
    // then the title.
    @JvmStatic
    fun render(
        route: Any?, a: Any?, b: Any?, title: String, color: Long, showBack: Boolean, c: Boolean, action: Function0<Unit>?,
        d: Any?, onBack: Function0<Unit>, composer: Composer, changed: Int, mask: Int,
    ) = composer.compose {
        // The bar spans the full width, and the back arrow and the title share one vertical
        // centre.
        Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // When showBack is false, the title starts 16 dp from the edge: the row's 4 dp padding
            // plus the text's own 12 dp.
            if (showBack) {
                // A tap on the arrow calls onBack. The icon itself has no content description.
                IconButton(onClick = { onBack.invoke() }) {
                    Icon(painterResource(R.drawable.arrow_left), contentDescription = null)
                }
            }
            // titleLarge comes from the current MaterialTheme, so the bar follows the app's type
            // scale.
            Text(title, Modifier.padding(horizontal = 12.dp), style = MaterialTheme.typography.titleLarge)
        }
    }
}

/**
 * A settings row with an icon, a title, a summary and a switch (ExperimentalSettingsContent's toggles): title,
 * summary, icon, checked, on change, on click, enabled, padding; mask bits 5, 6 and 7 mark click, enabled and
 * padding as defaulted (no click action, enabled, the standard padding). The row and its switch change the value.
 */
object SettingToggle {
    /**
     * Turns four plain floats into dp padding, in start, top, end, bottom order. For example,
     * padding(18f, 12f, 18f, 12f) gives the same padding as the default.
     */
    @JvmStatic
    fun padding(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    /**
     * Lays the row out as an icon, a weighted text column and the switch, with 16 dp between them.
     */
    @JvmStatic
    fun render(
        title: String, summary: String, icon: Int, checked: Boolean, onChange: Function1<Boolean, Unit>, onClick: Function1<*, *>?,
        enabled: Boolean, padding: PaddingValues?, composer: Composer, changed: Int, mask: Int,
    ) = composer.compose {
        // Bit 0x40 of mask means enabled was not passed. With mask 0x40 the row is enabled
        // whatever enabled holds; with mask 0 the argument is used.
        val isEnabled = if (mask and 0x40 != 0) true else enabled
        // Bit 0x80, or a null padding, selects 18 dp on the left and right and 12 dp on the top
        // and bottom.
        val rowPadding = if (mask and 0x80 != 0 || padding == null) PaddingValues(horizontal = 18.dp, vertical = 12.dp) else padding
        // toggleable makes the whole row the control: a tap calls onChange with the opposite of
        // checked, and taps do nothing while isEnabled is false. The row never changes checked
        // itself, so the caller must pass the new value back.
        Row(
            Modifier.fillMaxWidth()
                .toggleable(checked, enabled = isEnabled, role = Role.Switch) { onChange.invoke(it) }
                .padding(rowPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Icon(painterResource(icon), contentDescription = null, Modifier.size(24.dp))
            // weight(1f) gives the two texts all the width left after the icon and the switch,
            // which keeps the switch at the row's end.
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                Text(summary, style = MaterialTheme.typography.bodySmall)
            }
            // With a null onCheckedChange the Switch only shows the state. A tap on it reaches the
            // row's toggleable, so both paths call onChange the same way.
            Switch(checked, onCheckedChange = null, enabled = isEnabled)
        }
    }
}

/** Runs ExperimentalSettings again with the same arguments. */
class ExperimentalSettingsRestart(
    private val ambientChecked: Boolean, private val onAmbientChanged: Function1<*, *>, private val discordEnabled: Boolean,
    private val richPresenceActive: Boolean, private val onDiscordChanged: Function1<*, *>, private val shareWatching: Boolean,
    private val onShareChanged: Function1<*, *>, private val onClick: Function0<*>, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * force is not read. or 1 sets the low bit of the changed flags saved at construction, and
     * ExperimentalSettings is called with the stored arguments.
     */
    override fun invoke(composer: Composer, force: Int) = ExperimentalSettingsContent.ExperimentalSettings(
        ambientChecked, onAmbientChanged, discordEnabled, richPresenceActive, onDiscordChanged, shareWatching, onShareChanged,
        onClick, composer, changed or 1,
    )
}
