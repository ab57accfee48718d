/*
 * After the gate opens, calls onSuccess then onFinish, skipping both if cancelled.
 */
package unnamed

class DualCallbackRunner(
    private val gate: Gate,
    private val onSuccess: () -> Unit,
    private val onFinish: () -> Unit
) {
    suspend fun run() {
        gate.awaitOpen()
        if (!gate.isCancelled()) {
            onSuccess()
            onFinish()
        }
    }
}
