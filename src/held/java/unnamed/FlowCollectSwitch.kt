package unnamed

import java.util.ArrayList
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Flow that applies different collection strategies based on [kind].
 *
 * @param source Flow source (type varies by kind)
 * @param kind Collection strategy flag:
 *   - 0: collects another FlowCollectSwitch through a wrapping collector
 *   - 1/2: collect a Flow2 through wrapping collectors
 *   - 3: runs an operator block in a flow scope
 *   - 4: emits every element of a list
 *   - 5: emits a single value
 *   - 6/7: collect hot sources through wrapping collectors
 *   - 8: runs a block against a safe collector that is released afterwards
 *   - 9: collects a Flow3 through a flag-tracking collector
 *   - other: combines an array of flows
 */
internal class FlowCollectSwitch(
    private val source: Any,
    private val kind: Byte
) : Flow {
    override suspend fun collect(collector: FlowCollector2) {
        when (kind.toInt()) {
            0 -> (source as FlowCollectSwitch).collect(Observers(collector, 1))
            1 -> (source as Flow2).collect(Observers(collector, 11))
            2 -> (source as Flow2).collect(Observers(collector, 12))
            // Starts the operator block undispatched in a fresh scope tied to this continuation,
            // so collection suspends until that scope completes.
            3 -> suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                val block = ScopedCollectBlock(source as FlowOperator, collector, null, 26)
                val scope = FlowScopeCoroutine(cont, cont.context)
                ScopeStarter.startUndispatched(scope, true, scope, block)
            }
            4 -> {
                // Items are emitted in list order. An empty list emits nothing and returns
                // normally.
                val items = source as ArrayList<*>
                for (item in items) {
                    collector.emit(item)
                }
            }
            // Emits the source object itself as the single value, even when it is null.
            5 -> collector.emit(source)
            6 -> (source as SharedSource).collect(Observers(collector, 15))
            7 -> (source as StateSource).collect(CollectorAdapter(collector, 7))
            8 -> {
                // The adapter is bound to the collector's current coroutine context.
                val adapter = TransformingFlow(collector, coroutineContext)
                try {
                    (source as suspend (TransformingFlow) -> Unit).invoke(adapter)
                } finally {
                    // Runs whether the block finishes or throws, so the adapter's intercepted
                    // continuation is always released.
                    adapter.releaseIntercepted()
                }
            }
            9 -> {
                val timing = Flag2()
                (source as Flow3).collect(FlagCollector(timing, collector, 12))
            }
            else -> {
                // Any kind not listed above falls here, so the source must be an array of flows or
                // the cast throws.
                val flows = source as Array<Flow>
                suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                    FlowCombiner.combine(cont, collector, FlowArrayFactory(flows, 2), CombineStep(3, null, 7), flows)
                }
            }
        }
    }
}
