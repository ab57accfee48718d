/*
 * Draws an episode's reaction bar as a composable lambda: a Box holding a Row with one entry for
 * LIKE and one for DISLIKE. Each entry is a clickable button with an icon and, when showCounts is
 * set, a count. While loading, the Box gets a semantics description from the loading string, the
 * Row is drawn at zero alpha, a Spacer replaces each icon and the buttons cannot be clicked. The
 * current reaction decides each entry's selected state and accessibility text, and a click calls
 * onReactionClick with that entry's token. Every layout node is built the same way: the node is
 * created or reused, then its measure policy, locals, key hash and modifier are set.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.font.FontWeight;
import com.soltetor.android.R;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class EpisodeReactionsContent implements Function2 {
    public final boolean loading;
    public final PaddingValues episode;
    /**
     * The reaction currently chosen; the entry whose token equals it is shown as selected.
     */
    public final ReactionToken reaction;
    /**
     * Together with loading, decides whether buttons and counts are enabled.
     */
    public final boolean enabled;
    public final Function1 onReactionClick;
    public final boolean showCounts;
    public final long borderColor;
    public final long tint;
    /**
     * A null count is shown as "0".
     */
    public final Long likeCount;
    public final Long dislikeCount;
    /**
     * Passed unchanged to both counters.
     */
    public final String countDescription;

    public EpisodeReactionsContent(
            final boolean loading,
            final PaddingValues listening,
            final ReactionToken background,
            final boolean fromProfile,
            final Function1 content,
            final boolean showCounts,
            final long borderColor,
            final long tint,
            final Long likeCount,
            final Long dislikeCount,
            final String countDescription) {
        this.loading = loading;
        this.episode = listening;
        this.reaction = background;
        this.enabled = fromProfile;
        this.onReactionClick = content;
        this.showCounts = showCounts;
        this.borderColor = borderColor;
        this.tint = tint;
        this.likeCount = likeCount;
        this.dislikeCount = dislikeCount;
        this.countDescription = countDescription;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setCompositionContext = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        Alignment.Vertical rowArrangement = Alignment.Companion.getCenterVertically();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            String stringResource = StringResources_androidKt.stringResource(R.string.loading_episode_reactions, composer, 0);
            Modifier companion = Modifier.Companion;
            boolean loading = this.loading;
            Object empty = Composer.Companion.getEmpty();
            Modifier modifier;
            // Both branches open and close a replace group with distinct keys, so the remembered
            // semantics lambda lives in the slot table only while loading.
            if (loading) {
                composer.startReplaceGroup(-96566858);
                boolean changedString = composer.changed(stringResource);
                Object value = composer.rememberedValue();
                // Rebuilds the semantics lambda only when the loading string changes or nothing
                // has been remembered yet.
                if (changedString || value == empty) {
                    value = new LoadingStringLambda(stringResource, (byte) 1);
                    composer.updateRememberedValue(value);
                }
                modifier = SemanticsModifierKt.semantics(companion, false, (Function1) value);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-3108908);
                composer.endReplaceGroup();
                modifier = companion;
            }
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            // Reuses the existing node on recomposition and creates one only while the composer is
            // inserting; the setters that follow must run after this and before endNode.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            xz5.l(setMeasurePolicy, composer, measurePolicy);
            xz5.l(setCompositionContext, composer, compositionContext);
            fc5.p(compoundKeyHash, composer, setCompositeKeyHash, composer);
            xz5.l(setModifier, composer, materialized);
            // Alpha 0 while loading hides the row but keeps its space, so the Box keeps its size
            // when loading ends.
            Modifier rowModifier = AlphaKt.alpha(PaddingKt.padding(companion, this.episode), loading ? 0.0F : 1.0F);
            MeasurePolicy rowMeasurePolicy = ua6.a(Arrangement.INSTANCE.getStart(), rowArrangement, composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowCompositionContext = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            xz5.l(setMeasurePolicy, composer, rowMeasurePolicy);
            xz5.l(setCompositionContext, composer, rowCompositionContext);
            fc5.p(rowKeyHash, composer, setCompositeKeyHash, composer);
            xz5.l(setModifier, composer, rowMaterialized);
            // The loop runs inside one replace group; listOf fixes the order as LIKE then DISLIKE,
            // which puts the divider between the two entries.
            composer.startReplaceGroup(1049310893);
            for (ReactionToken token : (List<ReactionToken>) CollectionsKt.listOf(new ReactionToken[]{ReactionToken.LIKE, ReactionToken.DISLIKE})) {
                boolean selected = this.reaction == token;
                boolean isLike = token == ReactionToken.LIKE;
                // Picks one of four texts: with reaction LIKE, the like entry reads
                // remove_episode_like and the dislike entry reads dislike_episode; an entry whose
                // token does not match gets its plain like or dislike string.
                String description = StringResources_androidKt.stringResource(isLike ? selected ? R.string.remove_episode_like : R.string.like_episode
                        : selected ? R.string.remove_episode_dislike : R.string.dislike_episode, composer, 0);
                boolean changedSelected = composer.changed(selected);
                Object value = composer.rememberedValue();
                // Remembered per entry and rebuilt only when the selected flag flips.
                if (changedSelected || value == empty) {
                    value = new SelectionLambda((byte) 2, selected);
                    composer.updateRememberedValue(value);
                }
                Modifier semanticsModifier = SemanticsModifierKt.semantics(companion, true, (Function1) value);
                boolean enabled = this.enabled;
                // False when enabled is false or while loading, so clicks are ignored during
                // loading.
                boolean clickable = enabled && !loading;
                Function1 onClick = this.onReactionClick;
                // Keyed on both the callback and the token's ordinal, so a new onReactionClick
                // instance or a different token replaces the remembered click lambda.
                boolean changedClick = composer.changed(onClick) | composer.changed(token.ordinal());
                Object onClickValue = composer.rememberedValue();
                if (changedClick || onClickValue == empty) {
                    // Captures this entry's token, so each button reports its own reaction.
                    onClickValue = (Function0<Unit>) () -> { onClick.invoke(token); return Unit.INSTANCE; };
                    composer.updateRememberedValue(onClickValue);
                }
                Modifier buttonModifier = sc5.T(ButtonContent.button(semanticsModifier, clickable, null, null, false, (Function0) onClickValue, composer, 0, 30), 12.0F, 8.0F, 0);
                MeasurePolicy itemMeasurePolicy = ua6.a(dk8.spaced(8.0F), rowArrangement, composer, 54);
                int itemKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap itemCompositionContext = composer.getCurrentCompositionLocalMap();
                Modifier itemMaterialized = ComposedModifierKt.materializeModifier(composer, buttonModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                xz5.l(setMeasurePolicy, composer, itemMeasurePolicy);
                xz5.l(setCompositionContext, composer, itemCompositionContext);
                fc5.p(itemKeyHash, composer, setCompositeKeyHash, composer);
                xz5.l(setModifier, composer, itemMaterialized);
                // While loading, a Spacer replaces the icon; otherwise the icon receives the
                // entry's selected state, description, tint and enabled flag.
                if (loading) {
                    composer.startReplaceGroup(-209842361);
                    SpacerKt.Spacer(mu6.j(companion, 20.0F), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-209733644);
                    ReactionIcons.reactionIcon(isLike, selected, description, this.tint, enabled, composer, 0);
                    composer.endReplaceGroup();
                }
                boolean showCounts = this.showCounts;
                if (showCounts) {
                    composer.startReplaceGroup(-209320011);
                    Long count;
                    // The like entry reads likeCount and the dislike entry reads dislikeCount.
                    if (isLike) {
                        count = this.likeCount;
                    } else {
                        count = this.dislikeCount;
                    }
                    String countText;
                    // Falls back to "0" when the count is null or formatting returns null; a null
                    // likeCount therefore shows "0", while the counter still receives null as the
                    // raw count.
                    if (count == null || (countText = NumberFormats.formatCount(count)) == null) {
                        countText = "0";
                    }
                    // Same rule as the button, so counts are disabled whenever clicks are.
                    boolean countEnabled = enabled && !loading;
                    ReactionCounter.counter(countText, count, null,
                            TextStyles.copy(ct7.labelSmall(composer), FontWeight.Companion.getMedium()), 0L,
                            countEnabled, this.countDescription, null, null, composer, 0, 404);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-208780890);
                    composer.endReplaceGroup();
                }
                // Closes the entry node opened above; the divider that follows is emitted after
                // it, as a sibling inside the Row.
                composer.endNode();
                // Divider between the like and dislike entries
                if (isLike && showCounts) {
                    composer.startReplaceGroup(-1828825593);
                    // Built from a size of 1f by 20f, borderColor with 0.25f, and a rectangle
                    // shape; without counts, no divider appears.
                    BoxKt.Box(mx8.g(Sizes.size(companion, 1.0F, 20.0F), u21.b(0.25F, this.borderColor), RectangleShapeKt.getRectangleShape()), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1828574772);
                    composer.endReplaceGroup();
                }
            }
            composer.endReplaceGroup();
            // Closes the Row and then the Box; the three endNode calls must match the three nested
            // node starts.
            composer.endNode();
            composer.endNode();
        } else {
            // A skipped run leaves the previous UI and remembered values untouched.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
