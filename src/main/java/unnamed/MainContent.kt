package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import com.soltetor.android.MainActivity
import com.soltetor.navigation.NavigatorState
import com.soltetor.navigation.Route
import kotlinx.coroutines.CoroutineScope

/**
 * The main activity's content: the app theme (light or dark as [MainActivity.isDarkTheme] says for
 * the theme setting) around the navigation. A pending deep link opens its details and an
 * open-connected-apps request opens Connected apps; each is cleared once used. Until the navigation
 * host (MainNavigationHost, NavGraphContent) joins the build, the navigator and the bottom bar are
 * held here and the route's screen area stays empty.
 */
class MainContent(@JvmField val activity: MainActivity, @JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = { Content() }

    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        LocalConfiguration.current
        val dark = activity.isDarkTheme(activity.resources)
        MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme()) {
            val navigator = remember { NavigatorState() }
            val routeKey = activity.pendingDeepLink.value
            LaunchedEffect(routeKey, block = RouteKeyLambda(routeKey, navigator, { activity.pendingDeepLink.value = null }, null) as suspend CoroutineScope.() -> Unit)
            val visible = activity.openConnectedApps.value
            LaunchedEffect(visible, block = ConnectedAppsCheck(visible, navigator, { activity.openConnectedApps.value = false }, null) as suspend CoroutineScope.() -> Unit)
            BackHandler(navigator.backStack.value.size > 1) { navigator.goBack() }
            Surface(Modifier.fillMaxSize()) {
                Column(Modifier.fillMaxSize()) {
                    Box(Modifier.weight(1f).fillMaxWidth())
                    NavigationBarKt.BottomNavigation(
                        navigator.currentRoute, { route: Route -> navigator.navigate(route) }, 0f, { _: Float, _: Float -> },
                        VisibilityState.Hidden, false, Modifier, null, 0, false, null, null, 0f, currentComposer, 0,
                    )
                }
            }
        }
    }
}
