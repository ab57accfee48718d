/*
 * Collects the producer's flow into a FlowCollectSwitch2 built with a fresh ValueHolder2, the
 * caller's scope, the callback and the type byte, then returns Unit once collection ends.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FlowCollectJob(
    private val source: () -> Any?,
    private val started: Function2<Any?, Any?, Any?>,
    private val type: Byte  // passed on to the collector
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val a = kotlin.Unit
        val d = ValueHolder2()
        val fl1 = FlowUtil.fromProducer(source)
        fl1.collect(FlowCollectSwitch2(d, scope, started, type))
        return a
    }
}
