/*
 * Collects one source of a combined flow into a shared channel and closes that channel once the
 * started counter drops to zero; a second helper passes a reaction update to the manager's
 * processor.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

internal suspend inline fun concurrentCollectCoroutine(
	sources: Array<Flow2>,
	index: Int,
	started: AtomicInteger,
	channel: CombineChannel,
) {
	try {
		sources[index].collect(FlowCollector2Adapter(channel, index))
	} finally {
		// The last finished source closes the shared channel.
		if (started.decrementAndGet() == 0) {
			channel.close(null)
		}
	}
}

internal suspend inline fun reactionUpdateCoroutine(
	manager: ReactionManager,
	sourceId: String,
	sourceKind: String,
	sourceTag: Int,
): Any? {
	val processor = manager.processor
	return processor.update(sourceId, sourceKind, sourceTag)
}
