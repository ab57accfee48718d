/*
 * Saves a subtitle style to the view model's auth store when run as a coroutine body. Only kind 23
 * writes; every other kind does nothing.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** SearchViewModel.updateFilter's write (kind 23): the resolved subtitle style goes to the player settings store. */
class UpdateStyleCoroutine(
    private val owner: SearchViewModel, private val style: StyleSettings, completion: Continuation<*>?, private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() == 23) owner.authStore.saveStyle(style)
    }
}
