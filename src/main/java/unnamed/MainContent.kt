/*
 * Reads the settings state, copies its theme mode onto the activity and asks the activity which
 * theme to use. It then composes the navigation host under that color scheme and also provides the
 * choice through AppLocals.f.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalConfiguration
import com.soltetor.android.MainActivity
import org.koin.androidx.compose.koinViewModel

/**
 * The main activity's content: the app theme (light or dark as [MainActivity.isDarkTheme] says for the settings
 * state's theme mode) around [MainNavigationHost.MainNavigationContent], which gets the pending deep link and the
 * open-connected-apps request, each cleared once used.
 */
class MainContent(@JvmField val activity: MainActivity, @JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    @Composable
    private fun Content() {
        // Read only so that a configuration change recomposes this content and isDarkTheme is
        // asked again.
        LocalConfiguration.current
        val settings = koinViewModel<SearchViewModel>()
        val state by settings.uiState.collectAsState()
        // Set before isDarkTheme is called, on every recomposition, so the answer below follows
        // the current setting.
        activity.themeMode = (state as PlayerState).themeMode
        val dark = activity.isDarkTheme(activity.resources)
        MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme()) {
            CompositionLocalProvider(AppLocals.f provides dark) {
                // The host takes its arguments in this order: the change mask, the two clearing
                // callbacks, the composer, then the pending link and the open flag.
                MainNavigationHost.MainNavigationContent(
                    0, { activity.pendingDeepLink.value = null }, { activity.openConnectedApps.value = false }, currentComposer,
                    activity.pendingDeepLink.value, activity.openConnectedApps.value,
                )
            }
        }
    }
}
