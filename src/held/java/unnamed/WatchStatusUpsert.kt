package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Suspend block that stores a watch status entry locally, keeping rewatch data, notes and creation time of an existing entry
internal class WatchStatusUpsert(
    private val repository: SyncRepository,
    private val accountId: Long,
    private val animeInfo: AnimeInfo,
    private val score: Int?,
    private val progress: Int,
    private val totalEpisodes: Int,
    private val watchStatus: AnimeStatus,
    cont: Continuation2
) : SuspendLambda(1, cont), (Any?) -> Any? {
    override fun create(completion: Continuation2): Continuation2 {
        return WatchStatusUpsert(
            repository,
            accountId,
            animeInfo,
            score,
            progress,
            totalEpisodes,
            watchStatus,
            completion
        )
    }

    var resumeState: Byte = 0

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation2) as WatchStatusUpsert).invokeSuspend(Unit)
    }

    /**
     * The state machine runs 0 → 1 → 2 → 3. Each step stores the next state before a call that may
     * suspend, so a resume lands on the right branch.
     */
    override fun invokeSuspend(yum: Any?): Any? {
        val watchOrder = animeInfo.watchOrder
        val mediaId = animeInfo.mediaId
        val dao = repository.animeListDao

        when (resumeState.toInt()) {
            0 -> {
                throwOnFailure(yum)
                // The account is checked before any write, so a switch of account cancels the
                // upsert instead of writing to the wrong account.
                val isActive = repository.accountGuard.isSameAccount(accountId)

                if (isActive) {
                    resumeState = 1

                    val promoteResult = repository.promoteIdentity(mediaId, watchOrder, this)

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
                throwOnFailure(yum)
            }
            2 -> {
                throwOnFailure(yum)
                return finishUpsert(yum, animeInfo, dao)
            }
            3 -> {
                throwOnFailure(yum)
                return Unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        val textOrDefault = MediaFilters.textOrDefault(watchOrder, mediaId)
        resumeState = 2

        // Looks up any existing entry by the derived key. If none exists the result is null, and
        // the entry is stored as new.
        val animeItem = dao.getByAnimeId(textOrDefault, this)

        if (animeItem == COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }

        return finishUpsert(animeItem, animeInfo, dao)
    }

    private fun finishUpsert(animeItem: Any?, animeInfo: AnimeInfo, dao: AnimeListDao): Any? {
        val existingItem = animeItem as AnimeListItem?

        val newEntry = SyncRepository.createEntry(
            animeInfo,
            score,
            progress,
            totalEpisodes,
            watchStatus
        )

        val animeStatus = newEntry.watchStatus
        val isRewatching = animeStatus == AnimeStatus.REWATCHING

        // The rewatch count resets to 0 only when an entry first enters REWATCHING. Otherwise it
        // carries over, and it is 0 when there is no existing entry.
        val rewatchCount = if (isRewatching && existingItem?.watchStatus != AnimeStatus.REWATCHING) {
            0
        } else {
            existingItem?.rewatchCount ?: 0
        }

        val succeeded = existingItem?.succeeded ?: 0
        val notes = existingItem?.notes
        // An existing entry keeps its original creation time, so updates never move it.
        val createdAt = (existingItem ?: newEntry).createdAt

        val updatedEntry = newEntry.copy(
            rewatchCount = rewatchCount,
            succeeded = succeeded,
            notes = notes,
            createdAt = createdAt
        )

        // Set before the upsert so that resuming after it returns Unit immediately.
        resumeState = 3

        val upsertResult = dao.upsert(updatedEntry, this)

        if (upsertResult == COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }

        return Unit
    }
}
