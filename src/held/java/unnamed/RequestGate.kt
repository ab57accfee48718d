/*
 * Bundles a mutation queue, a counter holder and a pipeline switch, and runs suspending blocks
 * under the queue's lock, either waiting for it or trying once.
 */
package unnamed

class RequestGate(name: String) {
    val mutex = MutationQueue()

    val counterHolder = MultiServiceHolder(5)

    val pipeline = FlowCollectSwitch(PipelineStage(2, null, 3), 8)

    fun getCounter(): Int? = counterHolder.delegate.get()

    suspend fun <T> runLocked(block: suspend () -> T): T {
        mutex.lock()
        try {
            return block()
        } finally {
            mutex.unlock()
        }
    }

    /**
     * The block always runs and is told whether the lock was taken; unlock happens only when it
     * was.
     */
    suspend fun <T> tryRunLocked(block: suspend (Boolean) -> T): T {
        val flag = mutex.tryLock()
        try {
            return block(flag)
        } finally {
            if (flag) {
                mutex.unlock()
            }
        }
    }
}
