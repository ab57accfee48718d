/*
 * Stores a value that block returns true for into ref, then throws from emit.
 */
package unnamed

class AbortingCollector(
    val block: suspend (Any?) -> Any?,
    val ref: ValueHolder2,
) : FlowCollector2 {
    override suspend fun emit(value: Any?) {
        if (block(value) as Boolean) {
            ref.value = value

            throw g(this)

        }
    }
}
