package unnamed

class TransformedFlow(
    val upstream: HotFlow,
    val transform: suspend (Any?) -> Unit
) : HotFlow {

    // The upstream never completes, so neither does this flow.
    override suspend fun collect(collector: FlowCollector2): Nothing {
        // Each upstream value goes through transform by way of the wrapping collector before
        // reaching the caller's collector.
        val wrapped = TransformingCollector(collector, transform)
        upstream.collect(wrapped)
    }
}
