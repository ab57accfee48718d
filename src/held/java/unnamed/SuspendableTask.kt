package unnamed

import kotlinx.coroutines.coroutineScope

abstract class SuspendableTask(
    val scope: OffsetNode,
    val block: Function2<Any?, Any?, Any?>,
    var state: TaskState
) {
    var running: Boolean = false
    val mutex: StylusHandwritingHolder = StylusHandwritingHolder(13)

    /**
     * running is true only while the scoped task runs; it is reset even if the task throws.
     */
    suspend fun execute(argument: Function2<Any?, Any?, Any?>) {
        running = true
        try {
            coroutineScope(ScopedTask(this, argument, null, 15))
        } finally {
            running = false
        }
    }

    companion object {
        /**
         * Cancels every item in list.items; an empty list does nothing.
         */
        fun cancelAll(list: TrackList2) {
            val items = list.items
            val size = items.size
            for (i in 0 until size) {
                (items[i] as CancellableJob).cancel()
            }
        }
    }
}
