/*
 * Draws a volume or brightness overlay: a rounded, padded row holding an icon, a thin track filled
 * by fraction, and the level as a number. invoke follows the composer's node protocol. Each child
 * layout node is started, then created or reused, then given its measure policy, locals, key and
 * modifier, and then ended in nesting order. The gesture chooses the icon, and volume at level
 * zero uses the muted one.
 */
package unnamed;

import com.soltetor.android.R;

public final class VolumeButtonContent implements Lambda3 {
    public final BrushFill brush;
    public final PlaybackGesture gesture;
    /**
     * level is shown as text and chooses the muted volume icon when it is zero. fraction sets the
     * filled share of the track's width.
     */
    public final int level;
    public final float fraction;
    public final String label;
    public final TextAppearance textStyle;

    public VolumeButtonContent(BrushFill brush, PlaybackGesture gesture, int level, float fraction, String label, TextAppearance textStyle) {
        this.brush = brush;
        this.gesture = gesture;
        this.level = level;
        this.fraction = fraction;
        this.label = label;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object rowArg, Object composerArg, Object changedArg) {
        Snapshotable row = (Snapshotable) rowArg;
        NodeComposer composer = (NodeComposer) composerArg;
        int changed = (Integer) changedArg;
        row.getClass();
        // The body runs unless the changed flags report nothing new. With changed 16, bit 0 is 0
        // and 16 & 0x11 is 16, so false is passed and the group is skipped. With changed 17, 17 &
        // 0x11 is 17, so the body runs.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            ModifierCompanion modifierBase = ModifierCompanion.INSTANCE;
            ImageSpec widthLimited = Modifiers.sizeIn(modifierBase, 200.0F, 0.0F, 2);
            CornerShape shape = Shapes.rounded;
            BrushFill brush = this.brush;
            // When brush is null the second background is black at 0.6 alpha. Otherwise it is
            // transparent so it does not cover the brush layer. Both backgrounds use the same
            // rounded shape, and 14 by 8 padding is applied inside them.
            ImageSpec containerModifier = PaddingModifier.padding(DrawModifiers.background(PaddingModifier.brushBackground(widthLimited, brush, shape, composer, 70),
                    brush != null ? ColorValues.TRANSPARENT : ColorValues.withAlpha(0.6F, ColorValues.BLACK), shape), 14.0F, 8.0F);
            VerticalAlignment verticalAlignment = Alignments.centerVertically;
            HorizontalAlignment horizontalAlignment = Alignments.start;
            // The row's children are spaced 10 apart from the start edge and centered vertically.
            LinearMeasurePolicy rowPolicy = RowPolicies.measurePolicy(
                    new SpacedArrangement(10.0F, true, new AlignmentAdapter(horizontalAlignment, (byte) 3)), verticalAlignment, composer, 54);
            int rowKey = Long.hashCode(composer.compositionKey);
            LocalValuesMap rowLocals = composer.currentCompositionContext();
            ImageSpec rowModifier = ComposeDefaults.materialize(composer, containerModifier);
            ComposeConstants.nodeKeys.getClass();
            // The setters below act on the current node, so they must come after createNode when
            // inserting or useNode when reusing. The same order repeats for the track and label
            // boxes.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory factory = NodeFactories.LAYOUT_NODE;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
            ComposerSetter.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = ComposeNodeKeys.SET_COMPOSITION_CONTEXT;
            ComposerSetter.set(setLocals, composer, rowLocals);
            Integer rowKeyValue = rowKey;
            NodeSetter setKey = ComposeNodeKeys.SET_COMPOSITION_KEY;
            ComposerSetter.set(setKey, composer, rowKeyValue);
            // Called after the key is set and before the modifier, matching the other nodes, where
            // updateCompositeKey does both steps.
            ComposerSetter.afterKeyUpdate(composer);
            NodeSetter setModifier = ComposeNodeKeys.SET_MODIFIER;
            ComposerSetter.set(setModifier, composer, rowModifier);
            // Ordinal 0 means volume and ordinal 1 means brightness. Any other gesture ordinal
            // goes to throwUnsupported.
            int ordinal = gesture.ordinal();
            int level = this.level;
            int iconRes;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    DebugShaderListener.throwUnsupported();
                    return null;
                }
                iconRes = R.drawable.brightness;
            } else {
                iconRes = level == 0 ? R.drawable.volume_off : R.drawable.volume;
            }
            PainterImage icon = Durations.painterResource(iconRes, composer, 0);
            long white = ColorValues.WHITE;
            // An 18-sized icon tinted white. The other icon arguments are left null or default.
            BoxBackgroundKt.BackgroundBox(icon, null, Modifiers.size(modifierBase, 18.0F), white, composer, 3512, 0);
            // The track is 100 wide and 4 high, clipped to the rounded shape and filled with white
            // at 0.3 alpha. The filled part is drawn inside it.
            ImageSpec trackBase = DrawModifiers.clip(Modifiers.height(Modifiers.width(modifierBase, 100.0F), 4.0F), shape);
            long trackColor = ColorValues.withAlpha(0.3F, white);
            ShapeSpec rectangle = SharedHelpers.rectangleShape;
            ImageSpec trackModifier = DrawModifiers.background(trackBase, trackColor, rectangle);
            StackMeasurePolicy trackPolicy = BoxLayouts.measurePolicy(Alignments.topStart, false);
            int trackKey = Long.hashCode(composer.compositionKey);
            LocalValuesMap trackLocals = composer.currentCompositionContext();
            ImageSpec trackMaterialized = ComposeDefaults.materialize(composer, trackModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setMeasurePolicy, composer, trackPolicy);
            ComposerSetter.set(setLocals, composer, trackLocals);
            // Sets the key through updateCompositeKey instead of the separate set and
            // afterKeyUpdate calls used for the row.
            MathHelper.updateCompositeKey(trackKey, composer, setKey, composer);
            ComposerSetter.set(setModifier, composer, trackMaterialized);
            // filled part of the level bar
            BoxLayouts.box(DrawModifiers.background(DrawModifiers.clip(Modifiers.fractionWidth(Modifiers.fullWidth, fraction), shape), white, rectangle), composer, 0);
            // Closes the track box, so the label box that follows is its sibling inside the row.
            composer.endNode(true);
            // The label box centers its two texts, so the visible value sits over the hidden
            // label.
            StackMeasurePolicy labelPolicy = BoxLayouts.measurePolicy(Alignments.center, false);
            int labelKey = Long.hashCode(composer.compositionKey);
            LocalValuesMap labelLocals = composer.currentCompositionContext();
            ImageSpec labelModifier = ComposeDefaults.materialize(composer, modifierBase);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setMeasurePolicy, composer, labelPolicy);
            ComposerSetter.set(setLocals, composer, labelLocals);
            MathHelper.updateCompositeKey(labelKey, composer, setKey, composer);
            ComposerSetter.set(setModifier, composer, labelModifier);
            long transparent = ColorValues.TRANSPARENT;
            // The semantics lambda is built once and stored in the slot table. Later
            // recompositions get back the same instance instead of a new one.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerEmpty.VALUE) {
                remembered = new SemanticsLambda((byte) 26);
                composer.updateRememberedValue(remembered);
            }
            ImageSpec hiddenModifier = SemanticsModifiers.semantics(modifierBase, (SuspendFunction1) remembered);
            String label = this.label;
            TextAppearance style = textStyle;
            // invisible label reserves the width, the value is drawn on top
            TextComposables.text(label, hiddenModifier, transparent, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, style, composer, 384, 24576, 114680);
            // The value text uses the same style as the hidden label, so the label's reserved
            // width is measured in the same font. It is drawn in white.
            TextComposables.text(String.valueOf(level), null, white, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, style, composer, 384, 24576, 114682);
            // The first endNode closes the label box and the second closes the row, matching the
            // two nodes still open.
            composer.endNode(true);
            composer.endNode(true);
        } else {
            // Skipping still moves the composer past this group, so the calls that follow stay
            // aligned with the slot table.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
