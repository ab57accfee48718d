/*
 * Runs as a coroutine that sends the view model's pending reaction to the server until the stored
 * result matches it. Every step first checks that the model's generation still equals the one
 * captured at construction. On a mismatch the job stops without touching state, because a newer
 * job is then in charge. Each request carries the current result's revision and a fresh UUID.
 * Failures and repeated conflicts end in a cleanup that clears the pending reaction, publishes
 * state and calls dislikeHandler.
 */
package unnamed

import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class ReactionRetryJob(
    private val sourceKind: Int,
    private val generation: Long,
    private val manager: VoteViewModel,
    private val sourceId: String,
    private val sourceTag: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        var atomicReaction = this;
        try {

            var attempts = 0
            while (true) {
                if (atomicReaction.manager.generation != atomicReaction.generation) {
                    return
                }
                val reaction = atomicReaction.manager.currentReaction ?: return
                val existing = requireNotNull(atomicReaction.manager.reactionResult)
                val degradeState = existing
                // Success is reached once the server-side reaction equals the pending one; the
                // pending reaction is then cleared and the state published.
                if (degradeState.reaction == reaction) {
                    atomicReaction.manager.currentReaction = null
                    atomicReaction.manager.publishState()
                    return
                }
                // This snapshot detects whether the like count changed while the request was in
                // flight.
                val baseLikesAtTime = atomicReaction.manager.baseLikes

                val request = ReactionRequest(
                    reaction,
                    degradeState.revision,
                    UUID.randomUUID().toString()
                )
                val response = try {
                    atomicReaction.manager.loadReaction(atomicReaction.sourceId, atomicReaction.sourceTag, atomicReaction.sourceKind, request)
                } catch (ce: CancellationException) {
                    throw ce
                } catch (ex: Exception) {
                    if (atomicReaction.manager.generation != atomicReaction.generation) {
                        return
                    }
                    // Nothing changed meanwhile: the failure is final
                    if (baseLikesAtTime == atomicReaction.manager.baseLikes) {
                        throw ex
                    }
                    // The result is reloaded and the loop retries with the new revision instead of
                    // failing.
                    val reloaded = atomicReaction.manager.repository.adjustLikeCount(atomicReaction.sourceId, atomicReaction.sourceTag, atomicReaction.sourceKind)
                    if (atomicReaction.manager.generation != atomicReaction.generation) {
                        return
                    }
                    atomicReaction.manager.reactionResult = reloaded
                    continue
                }
                if (atomicReaction.manager.generation != atomicReaction.generation) {
                    return
                }
                atomicReaction.manager.reactionResult = response
                // The first conflict sets attempts to 1 and the loop retries; a second conflict in
                // a row makes it 2 and throws, and any non-conflicting reply resets it to 0.
                if (response.conflict) {
                    attempts++
                    if (attempts > 1) {
                        throw IllegalStateException("Reaction changed concurrently")
                    }
                } else {
                    attempts = 0
                }
                atomicReaction.manager.publishState()
            }

        } catch (ce: CancellationException) {
            throw ce
        } catch (ex: Exception) {
            // The exceptions thrown inside the loop also land here; cleanup runs only if this
            // job's generation is still current.
            if (atomicReaction.manager.generation == atomicReaction.generation) {
                atomicReaction.manager.currentReaction = null
                atomicReaction.manager.publishState()
                atomicReaction.manager.dislikeHandler()
            }
        }
    }

}
