/*
 * Wraps an upstream flow and picks one of three ways to apply a transform when collected, chosen
 * by the mode byte; the two-argument constructor always selects mode 0.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransformingFlow : Flow<Any?> {
    private val mode: Byte
    private val transform: suspend (Any?) -> Any?
    private val upstream: Flow<Any?>

    constructor(transform: suspend (Any?) -> Any?, upstream: Flow<Any?>) {
        mode = 0
        this.transform = transform
        this.upstream = upstream
    }

    constructor(upstream: Flow<Any?>, transform: suspend (Any?) -> Any?, mode: Byte) {
        this.mode = mode
        this.upstream = upstream
        this.transform = transform
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            // Runs the transform on a wrapped collector before collecting upstream
            0.toByte() -> {
                val wrapperCollector = ReleasingCollector(collector, coroutineContext)
                // The wrapper is released in finally so it is cleaned up even if the transform
                // throws; upstream is only collected after the transform returns normally.
                try {
                    transform(wrapperCollector)
                } finally {
                    wrapperCollector.releaseIntercepted()
                }
                upstream.collect(collector)
            }
            1.toByte() -> {
                val dragState = DragState()
                // A fresh DragState is made for each collection, so separate collectors do not
                // share it.
                upstream.collect(NestedCollector(dragState, collector, transform, 3))
            }
            else -> upstream.collect(FlowDispatcher(collector, transform, 5))
        }
    }
}
