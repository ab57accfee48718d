/*
 * Draws the donate screen as a full-size column, with the shared settings top bar above the
 * donation notice text, which is padded by 16 dp.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soltetor.android.R
import com.soltetor.navigation.Route

/**
 * The Donate route (SimpleScreenLambda kind 3; no screen in the first commit, only its notice text): the top bar with
 * back ([onBack]) and the donation notice, drawn as the player's notice draws it (75% of the text colour).
 */
@Composable
fun DonateRoute(onBack: () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        // Passes the Donate route, its title, NO_ACTION for the action slot and a lambda that
        // calls onBack, and renders on the current composer with zero changed flags and a zero
        // mask.
        SettingsTopBar.render(
            Route.Donate, null, null, "Donate", 0L, true, false, SettingsTopBar.NO_ACTION, null, { onBack() }, currentComposer, 0, 0,
        )
        // The notice uses bodyMedium in the background's content colour at 75% alpha, so it reads
        // softer than the bar's title.
        Text(
            stringResource(R.string.donation_notice_body), Modifier.padding(16.dp),
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.75f), style = MaterialTheme.typography.bodyMedium,
        )
    }
}
