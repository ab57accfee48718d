package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class ValueLoader(val loader: suspend () -> Any?) {
    @Volatile
    private var value: Any? = null

    val queue = Mutex()
    val context = LoaderContextElement()

    @Volatile
    private var isLoadRequest: Boolean = false

    fun reset() {
        val scope = GlobalScope
        // If a load holds the lock, clearing is queued behind it so that load's result is still
        // cleared afterwards instead of surviving the reset.
        if (queue.tryLock()) {
            value = null
            queue.unlock()
        } else {
            scope.launch {
                queue.withLock {
                    value = null
                }
            }
        }
    }

    suspend fun load(): Any? {
        // fast path: the value is already loaded
        val savedValue = value
        if (savedValue != null) return savedValue
        // Mutex is not reentrant, so taking it here while an enclosing load holds it would suspend
        // forever.
        if (coroutineContext[LoaderContextElement] != null) {
            // already running inside this loader's context: load directly without taking the lock
            value = loader()
            return value
        }
        // otherwise, we have to coordinate with other coroutines to prevent double loading
        queue.lock()
        try {
            isLoadRequest = true
            try {
                // another caller may have loaded the value while we waited for the lock
                if (savedValue == value) {
                    // we are still not loaded
                    value = loader()
                }
            } finally {
                isLoadRequest = false
            }
            val result = value
            return result
        } finally {
            queue.unlock()
        }
    }

    /** Runs [block] in the caller's context plus this loader's context element. */
    suspend fun runInLoaderContext(block: LoaderBlock): Any? {
        val savedValue = value
        // Lets the block know whether a locked load was in progress when it was entered.
        val localIsLoadRequest = isLoadRequest
        return withContext(coroutineContext + context) {
            block.run(savedValue, localIsLoadRequest)
        }
    }
}
