package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Each incoming set is replaced downstream by a freshly resolved value
internal class DistinctFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val keySelector: ConnectionContext,
    private val emitOnChange: Boolean,
    private val comparator: Lambda,
) : FlowCollector<Set<*>> {
    /**
     * The contents of the incoming set are ignored; only its arrival triggers a new resolve.
     */
    override suspend fun emit(value: Set<*>) {
        val resolved = IoUtils.resolve(
            keySelector,
            true,
            emitOnChange,
            comparator
        )
        downstream.emit(resolved)
    }
}
