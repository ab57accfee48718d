package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the like/dislike state of the current source and publishes it through [state].
 */
class VoteViewModel(
    @JvmField val repository: ReactionProcessor,
    @JvmField val scope: CoroutineScope,
    @JvmField val likeHandler: ReactionHandler,
    @JvmField val dislikeHandler: ReactionHandler,
) {
    @JvmField val stateFlow = MutableStateFlow(EngagementState())
    @JvmField val state: StateFlow<EngagementState> = stateFlow.asStateFlow()
    /**
     * The loading coroutine copies this value first and drops its result if it has changed since.
     */
    @JvmField var generation = 0L // bumped on every source change; stale loads compare against it
    @JvmField var sourceId: String? = null
    @JvmField var sourceKind = 0
    @JvmField var sourceTag: String? = null
    @JvmField var active = false
    @JvmField var reactionInfo: ReactionInfo? = null
    @JvmField var requestTime = 0L
    @JvmField var responseTime = 0L
    @JvmField var reactionResult: EpisodeReactionState? = null
    @JvmField var reaction = ReactionToken.NONE
    @JvmField var currentReaction: ReactionToken? = null
    @JvmField var baseLikes = 0L
    @JvmField var baseDislikes = 0L
    @JvmField var pendingDelta = 0L
    @JvmField var updateJob: Job? = null
    @JvmField var clearJob: Job? = null

    companion object {
        /**
         * Returns [base] adjusted for the shown [reaction] against the committed one,
         * never below 1 when [reaction] is [current] (else 0), or null without a base.
         */
        @JvmStatic
        fun adjustLikeCount(
            reaction: ReactionToken,
            kf: VoteViewModel,
            base: Long?,
            current: ReactionToken,
        ): Long? {
            // Without a base count the result is null, not zero.
            base ?: return null
            var delta = 0L
            if (reaction == current) delta += 1
            // The committed reaction is already included in base, so it is taken away before the
            // shown one is added. Example: base 10, committed LIKE, shown NONE gives 9 for likes.
            if (kf.reaction == current) delta -= 1
            // A count that shows its own reaction never drops below 1, so a stale base of 0 still
            // reads 1.
            return (base + delta).coerceAtLeast(if (reaction == current) 1L else 0L)
        }
    }

    /** Switches to a new source; does nothing if it is unchanged and already loading or inactive. */
    fun updateSource(contentType: Int, compactId: String?, contentId: String?, adult: Boolean) {
        // A reload still happens for an unchanged, active source that has no job, so a source that
        // never loaded gets another try.
        if (
            sourceId == compactId && sourceKind == contentType && sourceTag == contentId &&
            active == adult && !(updateJob == null && adult)
        ) return
        // The generation is bumped before cancelling, so a load that ends during cancellation is
        // still treated as stale.
        generation++
        updateJob?.cancel()
        clearJob?.cancel()
        sourceId = compactId; sourceKind = contentType; sourceTag = contentId; active = adult
        reactionInfo = null; reactionResult = null; currentReaction = null
        pendingDelta = 0L; reaction = ReactionToken.NONE; updateJob = null
        val g = generation
        // An inactive source, a missing id or a non-positive type resets to the empty state
        // without any fetch.
        if (!adult || compactId == null || contentType <= 0) {
            stateFlow.value = EngagementState()
            return
        }
        stateFlow.value = EngagementState(result = PlaybackStateLoading)
        updateJob = scope.launch {
            val info = repository.loadInfo(contentType, compactId, contentId)
            // A result that arrives after another source change is dropped so it cannot overwrite
            // newer state.
            if (g != generation) return@launch
            reactionInfo = info
            publishState()
        }
    }

    /** Publishes the counts and the shown reaction: the pending one, else the stored one, else NONE. */
    fun publishState() {
        // A pending reaction shows before the stored one, so a tap shows at once.
        val effective = currentReaction ?: reactionResult?.reaction ?: ReactionToken.NONE
        val info = reactionInfo
        stateFlow.value = EngagementState(
            info != null && info.enabled,
            adjustLikeCount(effective, this, info?.likeCount, ReactionToken.LIKE),
            adjustLikeCount(effective, this, info?.dislikeCount, ReactionToken.DISLIKE),
            info?.details,
            effective,
            PlaybackStateActive(Unit),
            pendingDelta,
        )
    }

    /** Fetches the reaction, retrying once on failure; cancellation is passed on. */
    suspend fun loadReaction(contentType: String, compactId: String, contentId: Int, adult: ReactionRequest): EpisodeReactionState =
        try {
            repository.fetch(contentType, compactId, contentId, adult)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is never taken as a failure to retry.
            throw e
        } catch (e: Exception) {
            // Only one retry is made. A second failure propagates to the caller.
            repository.fetch(contentType, compactId, contentId, adult)
        }
}
