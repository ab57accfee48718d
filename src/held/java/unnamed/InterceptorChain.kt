/*
 * Runs a list of suspend interceptors over one subject in list order, sharing a single index and
 * value. An interceptor may call proceed or proceedWith to run the rest inside its own call. Once
 * the end is reached the index becomes -1, so later proceed calls just return the current value.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class Chain(
    owner: Any,
    private val interceptors: List<suspend InterceptorContext.(Any) -> Unit>,
    private var value: Any,
    private val context: CoroutineContext
) : InterceptorContext(owner) {

    // -1 once the chain has finished.
    private var index: Int = 0

    override val coroutineContext: CoroutineContext get() = context

    override val subject: Any get() = value

    override suspend fun execute(initial: Any): Any {
        index = 0
        value = initial
        return proceed()
    }

    override suspend fun proceed(): Any {
        val index = index
        if (index < 0) return value
        if (index >= interceptors.size) {
            this.index = -1
            return value
        }
        return proceedLoop()
    }

    override suspend fun proceedWith(subject: Any): Any {
        value = subject
        return proceed()
    }

    suspend fun proceedLoop(): Any {
        while (true) {
            val index = index
            if (index == -1) break
            if (index >= interceptors.size) {
                this.index = -1
                break
            }
            val interceptor = interceptors[index]
            // The index moves past this interceptor before it runs, so a nested proceed starts at
            // the next interceptor instead of repeating this one.
            this.index = index + 1
            interceptor.invoke(this, value)
        }
        return value
    }
}
