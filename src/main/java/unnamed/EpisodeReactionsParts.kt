/*
 * Pieces of the episode engagement UI. They include the reactions row state, and a repository on
 * ApiService that loads counts and writes or rereads the owner's reaction. There are semantics
 * lambdas for the loading row and the selected buttons, and static composable helpers for reaction
 * icons, counters, count formatting, text weight and sizes. Each composable helper runs its body
 * on the Composer it is given, through the local compose extension. ButtonContent also forwards
 * the player controls' long argument list unchanged to playerControls.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.soltetor.android.R
import io.ktor.client.HttpClient
import kotlinx.coroutines.CancellationException

/**
 * What [VoteViewModel] publishes for the reactions row (EpisodeReactionsContent): whether reactions are available, the
 * like and dislike counts as shown, the counts' description, the shown reaction, the load state and the pending change.
 */
data class EngagementState(
    @JvmField val enabled: Boolean = false,
    @JvmField val likeCount: Long? = null,
    @JvmField val dislikeCount: Long? = null,
    @JvmField val details: String? = null,
    @JvmField val reaction: ReactionToken = ReactionToken.NONE,
    @JvmField val result: PlaybackState<Unit> = UpdateIdle,
    @JvmField val pendingDelta: Long = 0L,
)

/** An episode's engagement as VoteViewModel loads it: available (the backend answered), the counts and their description. */
data class ReactionInfo(@JvmField val enabled: Boolean, @JvmField val likeCount: Long?, @JvmField val dislikeCount: Long?, @JvmField val details: String?)

/** VoteViewModel's callbacks: sign-in needed (likeHandler) and a reaction that could not be saved (dislikeHandler). */
typealias ReactionHandler = () -> Unit

/**
 * VoteViewModel's repository on the engagement client ([ApiService]): an episode's counts ([loadInfo]), the signed-in
 * owner's reaction written ([fetch]) and read again ([adjustLikeCount], ReactionRetryJob's reload).
 */
class ReactionProcessor(client: HttpClient) {
    /**
     * One ApiService is built per processor, on the client passed in.
     */
    private val api = ApiService(client)

    /** The counts of [episode] (the engagement reply has no description); an unreachable backend gives an unavailable row. */
    suspend fun loadInfo(episode: Int, animeId: String, owner: String?): ReactionInfo = try {
        // A null reply gives an unavailable row with no counts. A reply gives an enabled row with
        // its likes and dislikes, and no details.
        api.getEpisodeEngagement(animeId, episode).let { ReactionInfo(it != null, it?.likes, it?.dislikes, null) }
    } catch (e: CancellationException) {
        // Cancellation is rethrown, so a cancelled coroutine stops instead of turning into an
        // unavailable row.
        throw e
    } catch (e: Exception) {
        // Every other failure becomes the same unavailable row, so callers never see load errors
        // from this method.
        ReactionInfo(false, null, null, null)
    }

    /**
     * A null reply from the write becomes an IllegalStateException, so the caller gets either the
     * stored state or an exception.
     */
    suspend fun fetch(animeId: String, owner: String, episode: Int, request: ReactionRequest): EpisodeReactionState =
        api.setEpisodeReaction(owner, animeId, episode, request) ?: throw IllegalStateException("Episode reaction not saved")

    /**
     * Rereads the owner's stored reaction; a null reply throws in the same way as fetch.
     */
    suspend fun adjustLikeCount(animeId: String, owner: String, episode: Int): EpisodeReactionState =
        api.getEpisodeReaction(owner, animeId, episode) ?: throw IllegalStateException("Episode reaction unavailable")
}

/** EpisodeReactionsContent kind 1: the row while loading reads as the loading text. */
class LoadingStringLambda(private val text: String, private val kind: Byte) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = text
    }
}

/** EpisodeReactionsContent kind 2: a reaction button is selected while it is the shown reaction. */
class SelectionLambda(private val kind: Byte, private val selected: Boolean) : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Sets the semantics selected flag, so accessibility services can report whether this button
     * is on.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.selected = selected
    }
}

/**
 * The same bridge as in the download UI: the composable block runs on the given composer with
 * changed set to 1.
 */
private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/** Clickable while [enabled]. */
object ButtonContent {
    // Only enabled, the label and onClick reach clickable; role and the remaining arguments are
    // not used.
    @JvmStatic fun button(modifier: Modifier, enabled: Boolean, label: String?, role: Any?, a: Boolean, onClick: Function0<Unit>, composer: Composer, changed: Int, mask: Int): Modifier =
        modifier.clickable(enabled = enabled, onClickLabel = label, onClick = onClick)

    /** PlayerScreen's controls (playerControls in PlayerScreenParts.kt). */
    @JvmStatic fun render(
        a0: Boolean, a1: BackdropState?, a2: Boolean, a3: Boolean, a4: Boolean, a5: Long, a6: Long, a7: Long, a8: Boolean, a9: Boolean, a10: Boolean,
        a11: com.soltetor.model.settings.HoldAction?, a12: Boolean, a13: Function0<Unit>, a14: Function0<Unit>, a15: Boolean, a16: Function0<Unit>, a17: Boolean,
        a18: Function1<Any?, Unit>, a19: Boolean, a20: Boolean, a21: String?, a22: Function1<Any?, Unit>, a23: Function1<Any?, Unit>, a24: Function0<Unit>,
        a25: Function0<Unit>, a26: Boolean, a27: Boolean, a28: Function0<Unit>, a29: Boolean, a30: Boolean, a31: Function1<Any?, Unit>, a32: Boolean,
        a33: Function0<Unit>, a34: Function0<Unit>, a35: Function0<Unit>, a36: Function0<Unit>, a37: String?, a38: Int, a39: Boolean, a40: Boolean, a41: Boolean,
        a42: Function0<Unit>, a43: Any?, a44: Function0<Unit>, a45: Boolean, a46: ProgressState, a47: Function1<Any?, Unit>, composer: Composer, c0: Int, c1: Int,
        c2: Int, c3: Int,
    ) = playerControls(
        a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18, a19, a20, a21, a22, a23, a24, a25, a26, a27, a28, a29, a30, a31,
        a32, a33, a34, a35, a36, a37, a38, a39, a40, a41, a42, a43, a44, a45, a46, a47, composer, c0, c1, c2, c3,
    )
}

/** The thumb up (like) or down (dislike), filled when selected, dimmed when disabled. */
object ReactionIcons {
    @JvmStatic fun reactionIcon(like: Boolean, selected: Boolean, description: String, tint: Long, enabled: Boolean, composer: Composer, changed: Int) = composer.compose {
        // Picks one of four drawables: filled when selected and outlined otherwise, for like or
        // dislike.
        val icon = if (like) (if (selected) R.drawable.like else R.drawable.like_outlined) else if (selected) R.drawable.dislike else R.drawable.dislike_outlined
        // A tint of 0 means the surrounding content color; any other value is read as packed
        // Compose color bits.
        val color = if (tint == 0L) LocalContentColor.current else Color(tint.toULong())
        // A disabled icon keeps its color at 38 percent alpha.
        Icon(painterResource(icon), description, Modifier.size(20.dp), tint = if (enabled) color else color.copy(alpha = 0.38f))
    }
}

/** A count beside its icon, with [description] as its content description when given. */
object ReactionCounter {
    @JvmStatic fun counter(
        text: String, count: Long?, modifier: Modifier?, style: TextStyle, color: Long, enabled: Boolean, description: String?, a: Any?, b: Any?,
        composer: Composer, changed: Int, mask: Int,
    ) = composer.compose {
        // The content description is set only when one is given. A color of 0 leaves the text
        // color unspecified, so the style's color applies.
        Text(text, (modifier ?: Modifier).semantics { description?.let { contentDescription = it } }, style = style,
            color = if (color == 0L) Color.Unspecified else Color(color.toULong()))
    }
}

/** Counts in short form: 999, 1.2K, 3.4M; a negative count has no form. */
object NumberFormats {
    /**
     * For example, 999 stays as it is, and 1,234 becomes 12 tenths, shown as "1.2K". 15,000
     * becomes 150 tenths, which is 100 or more, so it shows as "15K". 2,500,000 becomes 25 tenths,
     * shown as "2.5M".
     */
    @JvmStatic fun formatCount(count: Long): String? = when {
        count < 0 -> null
        count < 1_000 -> count.toString()
        count < 1_000_000 -> short(count / 100, "K")
        else -> short(count / 100_000, "M")
    }

    /**
     * A whole number of units, or a value of 100 tenths or more, drops the decimal. 10 tenths
     * gives "1", and 105 tenths gives "10" because the extra tenth is cut off.
     */
    private fun short(tenths: Long, unit: String) = (if (tenths % 10 == 0L || tenths >= 100) "${tenths / 10}" else "${tenths / 10}.${tenths % 10}") + unit
}

object TextStyles {
    @JvmStatic fun copy(style: TextStyle, weight: FontWeight): TextStyle = style.copy(fontWeight = weight)
}

object Sizes {
    /**
     * Width and height are read as dp.
     */
    @JvmStatic fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.width(width.dp).height(height.dp)
}
