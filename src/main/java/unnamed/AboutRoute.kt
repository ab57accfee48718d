@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The About route (ComposeSectionLambda case 11): AboutScreenKt.AboutScreen on the settings view model's state; the
 * support rows hand Route.BugReport and Route.Donate to [onOpen], the top bar's back runs [onBack].
 */
@Composable
fun AboutRoute(preferences: SearchViewModel, onOpen: (Any?) -> Unit, onBack: () -> Unit) {
    val state by (preferences.uiState as MutableStateFlow<PlayerState>).collectAsState()
    AboutScreenKt.AboutScreen(state, { route: Any? -> onOpen(route) }, { onBack() }, currentComposer, 0)
}
