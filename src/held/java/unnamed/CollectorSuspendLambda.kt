/*
 * Runs a value through the interceptor and passes any resulting step to the collector.
 */
package unnamed

class CollectorSuspendLambda(
    private val kind: Byte,
    private val transform: Interceptor,
) {
    suspend operator fun invoke(collector: ChainBase, value: Any?) {
        // Kind 0 ignores values that are not ChainStep.
        if (kind == 0.toByte() && value !is ChainStep) return
        val step = transform(collector.input, value) as ChainStep? ?: return
        collector.process(step)
    }
}
