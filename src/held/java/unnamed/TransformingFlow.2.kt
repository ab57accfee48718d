/*
 * Wraps a collector: collectTransformed runs action on a ScopedCollector over upstream and always
 * releases it, then calls collectTransformed on upstream if that is a TransformingFlow; emit
 * passes values straight to upstream.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

class TransformingFlow(
    val upstream: FlowCollector<Any?>,
    val action: suspend FlowCollector<Any?>.() -> Unit
) : FlowCollector<Any?> {
    suspend fun collectTransformed() {
        val transform = ScopedCollector(upstream, coroutineContext)
        try {
            action(transform)
        } finally {
            transform.releaseIntercepted()
        }
        if (upstream is TransformingFlow) {
            upstream.collectTransformed()
        }
    }

    override suspend fun emit(value: Any?) {
        return upstream.emit(value)
    }
}
