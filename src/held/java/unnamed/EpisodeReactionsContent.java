package unnamed;

import com.soltetor.android.R;

import java.util.List;

/**
 * Draws the like/dislike row for an episode as a composable body. It is called with the composer
 * and the "changed" bit flags, and always returns Unit.
 */
public final class EpisodeReactionsContent implements Function2 {
    public final boolean loading;
    public final PaddingValues episode;
    public final ReactionToken reaction;
    public final boolean enabled;
    public final SuspendFunction1 onReactionClick;
    public final boolean showCounts;
    public final long borderColor;
    public final long tint;
    public final Long likeCount;
    public final Long dislikeCount;
    public final String countDescription;

    public EpisodeReactionsContent(
            final boolean loading,
            final PaddingValues listening,
            final ReactionToken background,
            final boolean fromProfile,
            final SuspendFunction1 content,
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
        NodeProperty setModifier = ComposeNodeKeys.SET_MODIFIER;
        NodeProperty setCompositeKeyHash = ComposeNodeKeys.SET_COMPOSITE_KEY_HASH;
        NodeProperty setCompositionContext = ComposeNodeKeys.SET_COMPOSITION_CONTEXT;
        NodeProperty setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        RowArrangement rowArrangement = Arrangements.CENTER;
        // The body runs unless the low two bits of changed equal 2. In that case the previous
        // output is kept through skipToGroupEnd.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String stringResource = StringResources.stringResource(R.string.loading_episode_reactions, composer);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            boolean loading = this.loading;
            SentinelType empty = Composition.EMPTY;
            Modifier modifier;
            // While loading, the outer box carries a handler built from the loading text. Both
            // branches open a group with its own key so the slot table stays aligned when loading
            // flips.
            if (loading) {
                composer.startGroup(-96566858);
                boolean changedString = composer.changed(stringResource);
                Object value = composer.rememberedValue();
                // The remembered lambda is rebuilt only when the text changes or the slot is still
                // empty on first composition.
                if (changedString || value == empty) {
                    value = new LoadingStringLambda(stringResource, (byte) 1);
                    composer.updateRememberedValue(value);
                }
                modifier = ModifierExtensions.withKeyHandler(companion, (SuspendFunction1) value);
                composer.endGroup(false);
            } else {
                composer.startGroup(-3108908);
                composer.endGroup(false);
                modifier = companion;
            }
            MeasurePolicy measurePolicy = ComposeDefaults.resolveTransition(Arrangements.START, false);
            int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal compositionContext = composer.getCompositionContext();
            Modifier materialized = LayoutHelper.materialize(composer, modifier);
            // A new node is created on first composition and the existing one is reused
            // afterwards. The properties below are then applied to whichever node is current.
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = Logger2.NODE_FACTORY;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setMeasurePolicy, composer, measurePolicy);
            ComposerSetter.set(setCompositionContext, composer, compositionContext);
            ComposerHelpers.setCompositeKeyHash(compoundKeyHash, composer, setCompositeKeyHash, composer);
            ComposerSetter.set(setModifier, composer, materialized);
            // While loading, the row is fully transparent but still measured, so its size does not
            // jump when the data arrives.
            Modifier rowModifier = ComposeUtils.alpha(Collect.padding(companion, this.episode), loading ? 0.0F : 1.0F);
            RowMeasurePolicy rowMeasurePolicy = RememberStore.rememberMeasurePolicy(TypeUtils.DEFAULT, rowArrangement, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal rowCompositionContext = composer.getCompositionContext();
            Modifier rowMaterialized = LayoutHelper.materialize(composer, rowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setMeasurePolicy, composer, rowMeasurePolicy);
            ComposerSetter.set(setCompositionContext, composer, rowCompositionContext);
            ComposerHelpers.setCompositeKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer);
            ComposerSetter.set(setModifier, composer, rowMaterialized);
            composer.startGroup(1049310893);
            // There are always exactly two entries, LIKE then DISLIKE. This order puts the divider
            // between them.
            for (ReactionToken token : (List<ReactionToken>) ComposeUtils.listOf(new ReactionToken[]{ReactionToken.LIKE, ReactionToken.DISLIKE})) {
                boolean selected = this.reaction == token;
                boolean isLike = token == ReactionToken.LIKE;
                // The label switches to the "remove" text when this token is the current reaction.
                String description = StringResources.stringResource(isLike ? selected ? R.string.remove_episode_like : R.string.like_episode
                        : selected ? R.string.remove_episode_dislike : R.string.dislike_episode, composer);
                boolean changedSelected = composer.changed(selected);
                Object value = composer.rememberedValue();
                if (changedSelected || value == empty) {
                    value = new SelectionLambda((byte) 2, selected);
                    composer.updateRememberedValue(value);
                }
                Modifier semanticsModifier = ModifierExtensions.withHandler(companion, true, (SuspendFunction1) value);
                boolean enabled = this.enabled;
                // Clicks stay off while loading, even if enabled is set.
                boolean clickable = enabled && !loading;
                SuspendFunction1 onClick = this.onReactionClick;
                // The non-short-circuit | makes both changed() calls run every time. Each one
                // reads its own slot, and skipping one would shift the slots that follow.
                boolean changedClick = composer.changed(onClick) | composer.changed(token.ordinal());
                Object onClickValue = composer.rememberedValue();
                if (changedClick || onClickValue == empty) {
                    onClickValue = new TaskDispatcher(onClick, token, (byte) 0);
                    composer.updateRememberedValue(onClickValue);
                }
                Modifier buttonModifier = Collect.paddingSymmetric(ButtonContent.button(semanticsModifier, clickable, null, null, false, (Function0) onClickValue, composer, 0, 30), 12.0F, 8.0F);
                RowMeasurePolicy itemMeasurePolicy = RememberStore.rememberMeasurePolicy(new SpacedArrangement(8.0F, true, new SpacingAlignment((byte) 4)), rowArrangement, composer, 54);
                int itemKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocal itemCompositionContext = composer.getCompositionContext();
                Modifier itemMaterialized = LayoutHelper.materialize(composer, buttonModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(setMeasurePolicy, composer, itemMeasurePolicy);
                ComposerSetter.set(setCompositionContext, composer, itemCompositionContext);
                ComposerHelpers.setCompositeKeyHash(itemKeyHash, composer, setCompositeKeyHash, composer);
                ComposerSetter.set(setModifier, composer, itemMaterialized);
                if (loading) {
                    composer.startGroup(-209842361);
                    // A 20-unit placeholder stands in for the icon until loading ends.
                    Placeholders.placeholder(composer, Sizes.size(companion, 20.0F));
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-209733644);
                    ReactionIcons.reactionIcon(isLike, selected, description, this.tint, enabled, composer, 0);
                    composer.endGroup(false);
                }
                boolean showCounts = this.showCounts;
                if (showCounts) {
                    composer.startGroup(-209320011);
                    Long count;
                    if (isLike) {
                        count = this.likeCount;
                    } else {
                        count = this.dislikeCount;
                    }
                    String countText;
                    // A missing count, or one that cannot be formatted, is shown as "0".
                    if (count == null || (countText = NumberFormats.formatCount(count)) == null) {
                        countText = "0";
                    }
                    boolean countEnabled = enabled && !loading;
                    ReactionCounter.counter(countText, count, null,
                            TextStyles.copy(((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).labelStyle, 0L, 0L, FontWeights.COUNT_WEIGHT, null, null, 0L, null, 0L, null, 16777211), 0L,
                            countEnabled, this.countDescription, null, null, composer, 0, 404);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-208780890);
                    composer.endGroup(false);
                }
                // Closes the node for this entry before the divider is emitted as a sibling.
                composer.endGroup(true);
                // Divider between the like and dislike entries
                if (isLike && showCounts) {
                    // The divider is 1 by 20 units, drawn in the border color at 25% alpha.
                    composer.startGroup(-1828825593);
                    ComposeDefaults.box(Backgrounds.background(Sizes.size(companion, 1.0F, 20.0F), Colors.withAlpha(0.25F, this.borderColor), Shapes.RECTANGLE), composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-1828574772);
                    composer.endGroup(false);
                }
            }
            // Closes the loop group, then the row node, then the outer node, in reverse order of
            // opening.
            composer.endGroup(false);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
