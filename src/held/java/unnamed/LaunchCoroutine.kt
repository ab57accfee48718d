/*
 * Starts input handling inside the caller's scope. It launches a bridge sync task and, when a
 * preload source exists, a preload task. It then wires a connection holder into an event collector
 * and collects events.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class LaunchCoroutine(
    private val preload: PreloadSource?,
    private val bridge: SuspendBridge,
    private val settings: EditorSettings,
    private val call: HttpCall,
    private val events: EventStream,
    private val imeOptions: ImeOptions,
    private val loadEpisode: LoadEpisodeFunction,
    private val actionHandler: ActionHandler,
    private val layoutConfig: LayoutConfig,
    private val themeConfig: ThemeConfig
) {
    suspend operator fun invoke(scope: CoroutineScope): Nothing {
        // UNDISPATCHED runs the sync task on this thread up to its first suspension, before the
        // preload launch and collection begin.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            BridgeSyncTask(bridge, call)(this)
        }
        if (preload != null) {
            scope.launch {
                AppCoroutineTask(preload, call)(this)
            }
        }
        val connectionHolder = InputConnectionHolder(bridge, settings, call, scope)
        val collector = InputEventCollector(
            bridge,
            imeOptions,
            call,
            loadEpisode,
            connectionHolder,
            settings,
            actionHandler,
            layoutConfig,
            themeConfig
        )
        // Collection suspends here, and the Nothing return type means this call ends only by
        // exception or cancellation.
        events.collect(collector)
    }
}
