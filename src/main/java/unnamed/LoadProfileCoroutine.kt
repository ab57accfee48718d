package unnamed

import kotlinx.coroutines.flow.collectLatest

internal suspend fun loadProfileCoroutine(source: AccountSource, type: Byte) {
    when (type.toInt()) {
        // collectLatest cancels a pending apply when a newer value arrives, and suspends until the
        // flow ends.
        0 -> source.getCache().fetchFlow(source.getKey()).collectLatest { source.applyProfile(it) }
        else -> source.getCache().fetchDetailsFlow(source.getKey()).collectLatest { source.applyDetails(it) }
    }
}
