/*
 * Routes nested fling and scroll calls to the node above parent and wraps each result in
 * SizeUtils, using 0 when parent, that node or the result is null. getScope throws
 * IllegalStateException whenever scopeProvider returns null.
 */
package unnamed

class NestedScrollHelper {

    var parent: NestedScrollNode? = null
    var child: NestedScrollNode? = null
    var scope: CoroutineScope? = null
    var scopeProvider: () -> CoroutineScope? = Callback(this, 24.toByte())

    val getScope: CoroutineScope
        get() = scopeProvider()
            ?: error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")

    // Falls back to [child] when [parent] has no parent node.
    suspend fun dispatchPreFling(available: Long, velocity: Long) = when {
        parent?.findParent() == null -> child?.onPostFling(available, velocity)?.value ?: 0L
        else -> parent?.findParent()?.onPostFling(available, velocity)?.value ?: 0L
    }.let { SizeUtils(it) }

    /**
     * Unlike dispatchPreFling, this has no fallback to child.
     */
    suspend fun dispatchPreScroll(available: Long) =
        SizeUtils(parent?.findParent()?.onPreFling(available)?.value ?: 0L)
}
