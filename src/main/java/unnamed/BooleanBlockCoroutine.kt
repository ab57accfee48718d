/*
 * Runs the given suspend block once and discards its result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class BooleanBlockCoroutine(private val kind: Byte, private val block: suspend () -> Any?) {
    suspend operator fun invoke(scope: CoroutineScope) {
        block()
    }
}
