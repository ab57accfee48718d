/*
 * Gives callers the account state's serializer through a companion-style accessor, casting the
 * shared instance to the typed serializer.
 */
package unnamed

import kotlinx.serialization.KSerializer

/** CloudAccountState.Companion (no file in the first commit): hands out the class's serializer. */
class CloudAccountStateCompanion {
    @Suppress("UNCHECKED_CAST")
    fun serializer(): KSerializer<CloudAccountState> = CloudAccountStateSerializer.INSTANCE as KSerializer<CloudAccountState>
}
