/*
 * Runs one read-transform-write update: it reads the current state, applies the transform in the
 * given context, checks that the read value was not mutated, and writes only when the result
 * differs.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class DataStoreUpdateCoroutine(
    private val store: DataStoreHandle,
    private val context: CoroutineContext,
    private val transform: suspend (Any?) -> Any?
) {
    suspend operator fun invoke(): Any? {
        val state = store.readState(true, ReadStateBlock(store))
        val newValue = withContext(context) {
            TransformBlock(store, null, transform, state)(this)
        }
        // The stored value must still hash as it did when it was read.
        check((state.value?.hashCode() ?: 0) == state.valueHash) {
            "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
        }
        // Equality, not identity, decides here, so a transform that returns an equal value skips
        // the write.
        if (state.value != newValue) {
            store.write(newValue, true)
        }
        return newValue
    }
}
