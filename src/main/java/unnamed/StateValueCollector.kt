/*
 * Forwards each collected value to a new StateUpdateContinuation built for the owner and the case
 * index.
 */
package unnamed

/** A flow collector that writes each value into the settings view model's state (StateUpdateContinuation case [index]). */
class StateValueCollector(private val owner: SearchViewModel, private val index: Byte) : suspend (Any?) -> Unit {
    /**
     * A new StateUpdateContinuation with a null completion is built for every value, then invoked
     * as a suspend function of that value.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) =
        (StateUpdateContinuation(owner, null, index) as suspend (Any?) -> Unit).invoke(value)
}
