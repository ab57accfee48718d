/*
 * Suspend block that writes a watch status row for an anime to the local list, but only while
 * accountId is still the one the clock reports. It is a hand-written state machine on resumeState.
 * State 0 checks the account and calls promoteIdentity. After that, it looks up any existing row
 * by a key built from the two ids. State 2 builds the new entry and carries over the old notes and
 * creation time. State 3 ends after the upsert. Each suspending call sets the next state before it
 * starts, so a resume lands on the following step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.soltetor.model.animelist.WatchStatus as AnimeStatus
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Suspend block that stores a watch status entry locally, keeping notes and creation time of an existing entry
internal class WatchStatusUpsert(
    private val repository: SyncRepository,
    private val accountId: Long,
    private val animeInfo: AnimeInfo,
    private val score: Int?,
    private val progress: Int,
    private val totalEpisodes: Int,
    private val watchStatus: AnimeStatus,
    cont: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(1, cont), (Any?) -> Any? {
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return WatchStatusUpsert(
            repository,
            accountId,
            animeInfo,
            score,
            progress,
            totalEpisodes,
            watchStatus,
            completion as Continuation<Any?>
        )
    }

    /**
     * 0 means not started, 1 means after promoteIdentity, 2 means after the row lookup, and 3
     * means after the upsert.
     */
    var resumeState: Byte = 0

    override fun invoke(p1: Any?): Any? {
        // Every invoke works on a fresh copy, so each run starts at state 0.
        return (create(p1 as Continuation<*>) as WatchStatusUpsert).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(yum: Result<Any?>): Any? {
        val watchOrder = animeInfo.anilistId
        val mediaId = animeInfo.mediaId
        val dao = repository.remote

        when (resumeState.toInt()) {
            0 -> {
                yum.getOrThrow()
                // If the account no longer matches, the run is cancelled with
                // CancellationException before anything is written.
                val isActive = repository.clock.isSame(accountId)

                if (isActive) {
                    resumeState = 1

                    // This runs with this block as its completion. If it suspends, the resume
                    // arrives through branch 1, and then the flow continues to the lookup below.
                    val promoteResult = (suspend { repository.promoteIdentity(mediaId, watchOrder) }).startCoroutineUninterceptedOrReturn(this)

                    if (promoteResult == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    // fall through to state 1
                } else {
                    val text = "Account data changed during the operation"
                    throw CancellationException(text)
                }
            }

            1 -> {
                // Resumed after promoteIdentity
                yum.getOrThrow()
            }
            2 -> {
                // On resume in state 2, the result value is the row found by getByAnimeId,
                // possibly null.
                return finishUpsert(yum.getOrThrow(), animeInfo, dao)
            }
            3 -> {
                yum.getOrThrow()
                return Unit
            }
            else -> {
                // Any other state means the block was resumed without invoke having run first.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        // Both the fall-through from state 0 and a resume in state 1 reach this lookup.
        val textOrDefault = MediaFilters.textOrDefault(watchOrder, mediaId)
        resumeState = 2

        val animeItem = (suspend { dao.getByAnimeId(textOrDefault) }).startCoroutineUninterceptedOrReturn(this)

        if (animeItem == COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }

        return finishUpsert(animeItem, animeInfo, dao)
    }

    private fun finishUpsert(animeItem: Any?, animeInfo: AnimeInfo, dao: AnimeListDao): Any? {
        // This is null when no row exists for the key yet.
        val existingItem = animeItem as AnimeListItem?

        val newEntry = SyncRepository.createEntry(
            animeInfo,
            score,
            progress,
            totalEpisodes,
            watchStatus
        )

        // The list row (AnimeListItem) has no rewatch count or succeeded field to carry over.
        val notes = existingItem?.notes
        // An existing row keeps its original creation time. Otherwise the new entry's own creation
        // time is used.
        val createdAt = (existingItem ?: newEntry).createdAt

        // Mask 0x11C03 keeps every field of newEntry but the notes and the creation time.
        val updatedEntry = AnimeListItem.copy(newEntry, null, null, null, 0, 0, notes, createdAt, 0L, 0x11C03)

        // State 3 makes a resumed upsert simply return Unit.
        resumeState = 3

        val upsertResult = (suspend { dao.upsert(updatedEntry) }).startCoroutineUninterceptedOrReturn(this)

        if (upsertResult == COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }

        return Unit
    }
}
