package unnamed

import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavEntryDecorator
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.compose.ui.platform.LocalConfiguration
import com.soltetor.android.MainActivity
import com.soltetor.navigation.NavigatorState
import com.soltetor.navigation.Route
import kotlinx.coroutines.CoroutineScope

/**
 * The main activity's content: the app theme (light or dark as [MainActivity.isDarkTheme] says for
 * the theme setting) around the navigation. A pending deep link opens its details and an
 * open-connected-apps request opens Connected apps; each is cleared once used. Until the navigation
 * host (MainNavigationHost, NavGraphContent) joins the build, the navigator, the navigation display
 * (NavUi with the saveable-state and ViewModelStore entry decorators) and the bottom bar are held
 * here; no route's screen has landed, so each route's area is empty.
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
            Surface(Modifier.fillMaxSize()) {
                Box(Modifier.fillMaxSize()) {
                    val saveableDecorator = rememberSaveableStateHolderNavEntryDecorator<Any>()
                    val owner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val compoundKey = currentCompositeKeyHashCode
                    val modelStore = remember(owner, compoundKey) {
                        val defaults = owner as? HasDefaultViewModelProviderFactory
                        ScopedModelStore(owner, compoundKey, Bundle(), defaults?.defaultViewModelCreationExtras ?: CreationExtras.Empty,
                            defaults?.defaultViewModelProviderFactory ?: ViewModelProvider.NewInstanceFactory())
                    }
                    val lifecycle = LocalLifecycleOwner.current.lifecycle
                    DisposableEffect(modelStore, lifecycle, effect = StoreDisposeEffectLambda(modelStore, lifecycle, 8))
                    val storeDecorator = remember(modelStore) {
                        NavEntryDecorator(StoreDecoratorLambda(modelStore, 27), DecoratorContentLambda(modelStore, 22) as @Composable (NavEntry<Any>) -> Unit)
                    }
                    // No route's screen has landed yet: the provider has no entries, so every route shows an empty area.
                    NavUi.display(
                        navigator.backStack.value, Modifier.fillMaxSize(), null, { navigator.goBack() }, listOf(saveableDecorator, storeDecorator),
                        null, null, DefaultTransitionLambda(0), DefaultTransitionLambda(1), null,
                        EntryProviderLambda(EntryProviderBuilder(15), LinkedHashMap(), 3), currentComposer, 0,
                    )
                    Box(Modifier.align(Alignment.BottomCenter).fillMaxWidth()) {
                        NavigationBarKt.BottomNavigation(
                            navigator.currentRoute, { route: Route -> navigator.navigate(route) }, 0f, { _: Float, _: Float -> },
                            VisibilityState.Hidden, false, Modifier, null, 0, false, null, null, 0f, currentComposer, 0,
                        )
                    }
                }
            }
        }
    }
}
