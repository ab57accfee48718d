/*
 * Builds a session over a fresh queue, drag state and pointer data, replays the bridge's pending
 * mutations on it, then marks the drag finished under the queue lock and returns the key's hash,
 * the fetched duration and the key.
 */
package unnamed

internal suspend fun clearAndRunCoroutine(
    block: DownloadAction,
    resumable: ResumableSuspendContinuation,
    bridge: Bridge
): ClearResult {
    val queue = MutationQueue()
    val dragState = DragState()
    val pointerData = PointerData()
    // Seeded before the session exists, so replayed mutations start from the loaded key.
    pointerData.selectedKey = block.load(true, resumable).selectedKey
    val session = SessionHandle(queue, dragState, pointerData, block)
    (bridge.pendingMutations as List<Mutation>?)?.forEach { mutation ->
        mutation(session)
    }
    // Cleared so the same mutations are not replayed by a later call.
    bridge.pendingMutations = null
    // Mark the drag as finished while holding the queue lock
    queue.lock()
    try {
        dragState.finished = true
    } finally {
        queue.unlock(null)
    }
    val selectedKey = pointerData.selectedKey
    // A null key yields hash 0.
    return ClearResult(
        selectedKey?.hashCode() ?: 0,
        (block.durationSource().fetch() as Number).toInt(),
        selectedKey
    )
}
