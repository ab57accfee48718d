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

/** The profile loads as a launch block (ActionFunction cases 13 and 14: type 1 the info, 0 the episodes). */
class LoadProfileCoroutine(private val source: AccountSource, completion: kotlin.coroutines.Continuation<*>?, private val type: Byte) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadProfileCoroutine(source, type)
}
