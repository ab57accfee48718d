/*
 * Adapts the Downloads screen to a three-argument composable entry. Invoking it runs [content] on
 * the given composer. That content collects the view model's state and hands it to
 * DownloadsScreen, together with the selection mode and the callbacks. Selection toggles, single
 * removals and bulk deletion go straight to the view model, while opening an anime and going back
 * use the callbacks passed in.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue

/**
 * NavGraphContent's entry content for the Downloads tab: `new DownloadsScreenLambda(downloadManager, navAction11,
 * loginAction4, navCallback7, navAction10)` inside `ComposableBlock(key, true, ...)`, called with the route key.
 * DownloadsScreen on the Downloads view model: an anime opens through [onOpen] with its DownloadAnimeGroup; the bar's
 * back action is [onBack]; the view model selects and deletes. [onLogin] and [onSettings] are kept as the first
 * commit passes them; DownloadsScreen has no place that calls them.
 */
class DownloadsScreenLambda(
    private val model: ChannelOwner,
    private val onBack: Function0<Unit>,
    private val onLogin: Function0<Unit>,
    private val onOpen: Function1<Any?, Unit>,
    private val onSettings: Function0<Unit>,
) : Function3<Any?, Composer, Int, Unit> {
    /**
     * One lambda is built per instance, so every invoke runs the same composable body.
     */
    private val content: @Composable () -> Unit = { Content() }

    /**
     * The key and the incoming changed flags are not read; the content always runs with changed
     * set to 1.
     */
    override fun invoke(key: Any?, composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    @Composable
    private fun Content() {
        // collectAsState subscribes to the view model's state flow, so each new DownloadsState
        // recomposes this content with the latest value.
        val state by model.state.collectAsState()
        DownloadsScreen.DownloadsScreen(
            state, state.selectionMode, onOpen, { enabled: Any? -> model.setSelectionMode(enabled as Boolean) },
            { id: Any? -> model.removeItem(id as String) }, { model.deleteSelected() }, onBack, onBack, null,
            currentComposer, 0,
        )
    }
}
