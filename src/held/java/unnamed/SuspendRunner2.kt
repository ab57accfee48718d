package unnamed

import kotlinx.coroutines.CoroutineScope

// Coroutine body that suspends until the server source has been refreshed.
internal fun refreshServerSource(source: ServerSource): suspend CoroutineScope.() -> Unit = {
    source.refresh()
}
