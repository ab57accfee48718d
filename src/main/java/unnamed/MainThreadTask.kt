/*
 * Adapts a function to Runnable; run calls it and discards its result.
 */
package unnamed

/** Runs a posted action on the main thread (RewardedAdManager.runOnMainThread, kind 3). */
class MainThreadTask(private val action: () -> Any?, private val kind: Byte) : Runnable {
    override fun run() {
        action()
    }
}
