/*
 * Serializable models for the episode engagement backend: the reaction values, the stored reaction
 * with its revision and mutation id, the request that changes it, and the replies for counts and
 * views. EpisodeReactionState is built either directly or through the presence-mask constructor
 * its serializer uses. Its companion hands out that serializer and the lazily built serializer of
 * its enum field.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An episode reaction (the backend's EpisodeReaction; DefaultValueFactory kinds 20-22). */
@Serializable
@SerialName("com.soltetor.model.watch.engagement.EpisodeReaction")
enum class ReactionToken { NONE, LIKE, DISLIKE }

/**
 * The user's reaction to an episode as the backend keeps it (EpisodeReactionStateSerializer): the reaction, its
 * revision, the mutation id of the write that set it and whether the last write conflicted. Each may be absent.
 */
class EpisodeReactionState(
    @JvmField val reaction: ReactionToken = ReactionToken.NONE,
    @JvmField val revision: Long = 0L,
    @JvmField val mutationId: String? = null,
    @JvmField val conflict: Boolean = false,
) {
    /** The serializer's constructor: bit i of [seen] marks element i as read; absent ones take their default. */
    constructor(seen: Int, reaction: ReactionToken?, revision: Long, mutationId: String?, conflict: Boolean) : this(
        if (seen and 1 != 0) reaction ?: ReactionToken.NONE else ReactionToken.NONE,
        if (seen and 2 != 0) revision else 0L,
        if (seen and 4 != 0) mutationId else null,
        if (seen and 8 != 0) conflict else false,
    )

    companion object {
        // PUBLICATION mode lets concurrent first reads each build the enum serializer, but every
        // reader ends up seeing the single published value.
        @JvmField
        val CHILD_SERIALIZERS: Array<Lazy<KSerializer<*>>> = arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { ReactionToken.serializer() })

        // The cast returns the shared serializer instance typed for this class.
        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<EpisodeReactionState> = EpisodeReactionStateSerializer.INSTANCE as KSerializer<EpisodeReactionState>
    }
}

/** ApiService.setEpisodeReaction's body: the wanted reaction, the revision it replaces and a fresh mutation id (ReactionRetryJob). */
@Serializable
data class ReactionRequest(val reaction: ReactionToken, val expectedRevision: Long, val mutationId: String)

/** An episode's counts (v2/anime/{id}/episodes/{n}/engagement). */
@Serializable
data class EpisodeEngagement(val animeId: String, val episodeNumber: Int, val likes: Long, val dislikes: Long, val views: Long)

/** The reply to a recorded view (v2/anime/{id}/episodes/{n}/views). */
@Serializable
data class EpisodeViewReceipt(val counted: Boolean, val views: Long, val receivedAt: Long)
