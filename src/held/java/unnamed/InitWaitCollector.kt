/*
 * Takes a session id from the gate's counter when lazyGate is initialized, and from a withContext
 * call otherwise. It then awaits bridge, posting a FailureEvent with that id before rethrowing any
 * failure.
 */
package unnamed

suspend fun SessionFlow.collectInitWait() {
    val sessionId =
        if (lazyGate.isInitialized()) {
            requestGate().getCounter()
        } else {
            val context = contextHolder.context
            CoroutineLauncher.withContext(
                context = context,
                block = ResumableSuspendContinuation(this, null, null)
            )
        }

    try {
        bridge.await()
    } catch (throwable: Throwable) {
        channel.post(FailureEvent(throwable, sessionId))
        throw throwable
    }
}
