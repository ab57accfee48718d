/*
 * Composes one options row, padded by modifier, at least 20 high and vertically centered. When
 * expanded is true, the row holds only a box at least 60 wide around a circular progress indicator
 * of size 20. Otherwise it shows the text that label returns for input, a spacer 6 wide and,
 * unless the row is disabled and collapsible, a down-arrow icon turned by rotation. The end calls
 * in each branch must match the groups and nodes opened before them.
 */
package unnamed;

import com.soltetor.android.R;

public final class ExpandableOptionsContent implements TwoArgFunction {
    public final InsetValues modifier;
    public final boolean expanded;
    public final OneArgFunction label;
    public final Object input;
    public final boolean singleLine;
    public final TextAppearance textStyle;
    public final boolean enabled;
    public final boolean collapsible;
    public final FlowHolder rotation;

    public ExpandableOptionsContent(InsetValues modifier, boolean expanded, OneArgFunction label, Object input,
                                    boolean singleLine, TextAppearance textStyle, boolean enabled, boolean collapsible,
                                    FlowHolder rotation) {
        this.modifier = modifier;
        this.expanded = expanded;
        this.label = label;
        this.input = input;
        this.singleLine = singleLine;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.collapsible = collapsible;
        this.rotation = rotation;
    }

    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        int flags = (Integer) obj2;
        // Parent group index on entry. It is read from the writer and negated while inserting, and
        // read from the reader otherwise. The expanded branch passes it to endToMarker.
        int tag = composer.inserting ? -composer.writer.parent : composer.reader.parent;
        int mask = 1;
        // arg is false only when the low two bits of flags equal 2. For example, flags 2 gives arg
        // false with bit 0 clear, and flags 3 gives arg true. arg and bit 0 decide whether the
        // body runs or is skipped.
        boolean arg = (flags & 3) != 2;
        if (composer.shouldExecute(flags & mask, arg)) {
            ComponentSpec modifier = ComponentSpec.DEFAULT;
            ImageSpec paddedModifier = PaddingModifiers.padding(modifier, this.modifier);
            ImageSpec stretched = SizeModifiers.heightIn(paddedModifier, 20.0f, 0.0f, 2);
            SuspendLambda2 vertical = Alignments.centerVertically;
            BoxSpec boxing = RowPolicies.rowMeasurePolicy(TypeUtils.start, vertical, composer, 48);
            int hash = Long.hashCode(composer.compoundKey);
            ComponentScope scope = composer.currentLocals();
            ImageSpec boxed = LayoutHelper.materialize(composer, stretched);
            // Creates a new row node while inserting and reuses the existing node otherwise. The
            // setters then store its measure policy, locals, key hash and modifier.
            composer.startReusableNode();
            NodeConstructor erase = Logger2.nodeConstructor;
            if (composer.inserting) {
                composer.createNode(erase);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(ComposeNodeKeys.setMeasurePolicy, composer, boxing);
            ComposerSetter.set(ComposeNodeKeys.setLocals, composer, scope);
            ComposerSetter.set(ComposeNodeKeys.setCompositeKeyHash, composer, Integer.valueOf(hash));
            ComposerSetter.applyKeyUpdate(composer);
            ComposerSetter.set(ComposeNodeKeys.setModifier, composer, boxed);
            // Outer replace group around both branches. Each branch then opens its own group with
            // a distinct key.
            composer.startReplaceGroup(907327094);
            if (this.expanded) {
                composer.startReplaceGroup(907305207);
                ImageSpec chevronModifier = SizeModifiers.widthIn(PaddingModifiers.paddingSides(modifier, 0.0f, 0.0f, 4.0f, 0.0f, 11), 60.0f, 0.0f, 2);
                LayoutPolicy chevronBox = ComposeDefaults.boxPolicy(Alignments.center, false);
                int chevronHash = Long.hashCode(composer.compoundKey);
                ComponentScope chevronScope = composer.currentLocals();
                ImageSpec chevronStretched = LayoutHelper.materialize(composer, chevronModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(erase);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(ComposeNodeKeys.setMeasurePolicy, composer, chevronBox);
                ComposerSetter.set(ComposeNodeKeys.setLocals, composer, chevronScope);
                StringFormatter.applyHash(chevronHash, composer, ComposeNodeKeys.setCompositeKeyHash, composer);
                ComposerSetter.set(ComposeNodeKeys.setModifier, composer, chevronStretched);
                ImageSpec arrowModifier = SizeModifiers.size(modifier, 20.0f);
                ProgressIndicators.circular(arrowModifier, ((ThemeColors) composer.consume(ThemeLocals.colors)).contentColor, 2.0f, 0, 0, 0.0f, composer, 390, 56);
                // end(true) closes the box node. Where the other branch closes each remaining
                // group with its own end call, this branch hands them all to endToMarker(tag).
                composer.end(true);
                composer.endToMarker(tag);
            } else {
                composer.startReplaceGroup(907872197);
                composer.end(false);
                String text = (String) this.label.invoke(this.input);
                long variant1 = ((ThemeColors) composer.consume(ThemeLocals.colors)).contentColor;
                FontWeights start = FontWeights.medium;
                // When singleLine is set, the label gets WeightModifier(1.0f, false) in place of
                // the plain modifier.
                TextComponents.text(text, this.singleLine ? new WeightModifier(1.0f, false) : modifier, variant1, 0, start, null, 0, null, 0, 2, false, 1, 0, this.textStyle, composer, 0x180000, 28032, 102328);
                Spacers.spacer(composer, SizeModifiers.width(modifier, 6.0f));
                // The arrow is left out only when enabled is false and collapsible is true. For
                // example, enabled false with collapsible false still shows it.
                if (this.enabled || !this.collapsible) {
                    composer.startReplaceGroup(908575835);
                    IconImage key = ImageResources.load(R.drawable.arrow_down, composer, 0);
                    String desc = StringResources.get(R.string.expand_options, composer);
                    long tint = ((ThemeColors) composer.consume(ThemeLocals.colors)).contentColor;
                    ImageSpec arrowModifier = SizeModifiers.size(modifier, 20.0f);
                    // Reads the current angle on each pass. A graphics layer with that angle is
                    // added only when the angle is nonzero, so an angle of 0 keeps the plain
                    // modifier of size 20.
                    float angle = ((Number) this.rotation.getValue()).floatValue();
                    if (angle != 0.0f) {
                        arrowModifier = LayerModifiers.graphicsLayer(arrowModifier, 0.0f, 0.0f, 0.0f, 0.0f, angle, 0L, null, false, 0L, 0L, 1048319);
                    }
                    BoxBackgroundKt.icon(key, desc, arrowModifier, tint, composer, 8, 0);
                    composer.end(false);
                } else {
                    // This empty group keeps a group in this slot when the arrow is hidden.
                    composer.startReplaceGroup(908972325);
                    composer.end(false);
                }
                // Closes the outer replace group; end(true) then closes the row node.
                composer.end(false);
                composer.end(true);
            }
        } else {
            // When the body does not run, the composer skips past this group's existing content.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
