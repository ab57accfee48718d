/*
 * Wraps an upstream flow so a handler can emit into the same collector after the upstream ends,
 * with the mode choosing the behaviour. In mode 0 the handler receives null after a normal finish,
 * through a SafeCollector. Other modes pass the handler whatever failure catchImpl returns.
 */
package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Mode 0 runs the handler once the upstream completes; any other mode runs it only on failure.
class CatchingFlow<T : Any>(
    val upstream: Flow<T>,
    val handler: suspend FlowCollector<T>.(Throwable?) -> Unit,
    val mode: Byte,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        when (mode.toInt()) {
            0 -> {
                try {
                    upstream.collect(collector)
                } catch (e: Throwable) {
                    ThrowingCollector(e).invokeSafely(handler, e)
                    // The original exception is rethrown after the handler runs, so downstream
                    // still sees the failure.
                    throw e
                }
                val safeCollector = SafeCollector(collector, currentCoroutineContext())
                try {
                    safeCollector.handler(null)
                } finally {
                    safeCollector.releaseIntercepted()
                }
            }
            else -> {
                val failure = upstream.catchImpl(collector)
                if (failure != null) {
                    collector.handler(failure)
                }
            }
        }
    }
}
