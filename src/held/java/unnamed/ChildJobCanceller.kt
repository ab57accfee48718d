/*
 * Exposes the held job, and shuts it down by cancelling its children, then cancelling and joining
 * each in turn, before finishing the output channel.
 */
package unnamed

import kotlinx.coroutines.Job

class ChildJobCanceller(val dispatcher: OutputChannel, val jobHolder: Job) : JobHandle {
    override fun job(): Job = jobHolder

    suspend fun shutdown() {
        for (child in jobHolder.children) {
            child.cancel(null)
        }
        for (child in jobHolder.children) {
            child.cancel(null)
            child.join()
        }
        dispatcher.finish()
    }
}
