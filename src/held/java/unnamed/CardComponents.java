/*
 * Draws a shadowed, rounded, scrollable menu surface and the toggle rows placed in it, driving the
 * composer's restart-group protocol directly. SurfaceWithDefaults fills in an omitted modifier or
 * style, wraps its content in a remembered lambda and hands both to SurfaceContent. SurfaceContent
 * emits a column node and runs the content in column scope. LabeledToggle emits a row node holding
 * an optional centered icon box and a weighted text label, both colored from the style according
 * to selected. Each function turns the caller's change flags into per-parameter dirty bits,
 * decides whether to run its body and then registers a restart block.
 */
package unnamed;

public abstract class CardComponents {
    /**
     * Shared fallback style, built in constructor order from the background color, the foreground
     * color twice, and the foreground at 0.38 alpha twice.
     */
    public static final ContextMenuColors DefaultStyle;

    static {
        ColorPalette palette = ThemeDefaults.palette;
        // Assigned inside the argument list; Java evaluates arguments left to right, so the later
        // arguments already see the foreground value.
        long foreground;
        DefaultStyle = new ContextMenuColors(ColorFormat.BACKGROUND, foreground = ColorFormat.FOREGROUND, foreground, ColorFormat.withAlpha(0.38F, foreground), ColorFormat.withAlpha(0.38F, foreground));
    }

    public static final void SurfaceWithDefaults(Modifier modifier, ContextMenuColors style, Lambda content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-625529233);
        // Bit 0 of defaults means modifier was omitted and bit 1 means style was omitted.
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            // An omitted parameter gets both flag bits (6), which the skip test reads as
            // unchanged, so the composer is not asked to compare a default.
            dirty = changed | 6;
        } else {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        }
        int styleDefault = defaults & 2;
        // Each parameter owns a three-bit slot starting at bit 1, 4 and 7 for modifier, style and
        // content; within a slot the value 2 means unchanged and 4 means changed.
        int dirty2 = (styleDefault != 0 ? dirty | 0x30 : dirty | (composer.changed(style) ? 32 : 16)) | (composer.changedInstance(content) ? 256 : 128);
        // The mask 0x93 keeps bit 0 and the unchanged bit of every slot, and 146 is exactly those
        // three unchanged bits, so the second argument is false only when all parameters read as
        // unchanged.
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x93) != 146)) {
            if (modifierDefault != 0) {
                modifier = EmptyModifier.INSTANCE;
            }
            if (styleDefault != 0) {
                style = DefaultStyle;
            }
            // Reorders flags to SurfaceContent's parameter order: the style slot (0x70) shifts
            // down to 0xe and the modifier slot (0xe) shifts up to 0x70. The value 0x180 marks the
            // remembered content lambda so SurfaceContent does not compare it again.
            SurfaceContent(style, modifier, ComposableLambdaKt.rememberComposableLambda(-250345048, new ComposableLambda4(content, style, (byte) 3), composer), composer, dirty2 >> 3 & 0xe | 0x180 | dirty2 << 3 & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block captures the resolved modifier and style together with the original
        // changed and defaults masks.
        Modifier modifier2 = modifier;
        ContextMenuColors style2 = style;
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SurfaceWithDefaultsUpdate(modifier2, style2, content, changed, defaults);
        }
    }

    public static final void LabeledToggle(String label, boolean selected, ContextMenuColors style, Modifier modifier, ComposableLambda2 icon, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-2001167027);
        int dirty;
        // A slot the caller already filled is kept as given; the composer compares only the
        // parameters whose slot is still zero.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(style) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(icon) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onClick) ? 131072 : 65536;
        }
        // Same test over six slots: 0x12493 keeps bit 0 and each unchanged bit, and 74898 is all
        // six unchanged bits.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            VerticalAlignment alignment = ToggleDefaults.verticalAlignment;
            float spacing = ToggleDefaults.horizontalPadding;
            SpacedArrangement arrangement = new SpacedArrangement(spacing, true, new ArrangementAlignment((byte) 4));
            // The remembered click handler captures selected and onClick. It is rebuilt when
            // either slot reads changed (32 or 131072), or when nothing has been remembered yet.
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((0x70000 & dirty) == 131072 ? 1 : 0);
            Object handler = composer.rememberedValue();
            if (invalid != 0 || handler == Composers.EMPTY) {
                handler = new ToggleHandler(selected, onClick, (byte) 0);
                composer.updateRememberedValue(handler);
            }
            Modifier rowModifier = PaddingModifier.padding(Checks.sizeIn(Checks.fillWidth(ScrollModifier.create(12, (Function0) handler, modifier, label, selected), 1.0F), 112.0F, 48.0F, 280.0F, 48.0F), spacing, 0.0F, 2);
            MeasuredState measurePolicy = RememberStore.rowPolicy(arrangement, alignment, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ComponentScope locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            // Node emission keeps a fixed order: open a reusable node, then create it while
            // inserting or reuse the existing one. Next it sets the measure policy, composition
            // locals, key hash and modifier; the matching end(true) closes the node.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeConstructor = Logger2.nodeConstructor;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeKeys.measurePolicy;
            ComposerSetter.set(setMeasurePolicy, composer, measurePolicy);
            NodeSetter setLocals = ComposeNodeKeys.compositionLocals;
            ComposerSetter.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeNodeKeys.keyHash;
            ComposerSetter.set(setKeyHash, composer, keyHashValue);
            ComposerSetter.syncCompositeKey(composer);
            NodeSetter setModifier = ComposeNodeKeys.modifier;
            ComposerSetter.set(setModifier, composer, materialized);
            // Separate group keys for the branches with and without an icon keep their slot
            // contents apart when icon switches between null and non-null.
            if (icon == null) {
                composer.startReplaceGroup(-1597947094);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1597947093);
                float iconPadding = ToggleDefaults.iconPadding;
                Modifier iconModifier = Checks.padding(EmptyModifier.INSTANCE, iconPadding, 0.0F, iconPadding, iconPadding, 2);
                BoxMeasurePolicy iconPolicy = ComposeDefaults.boxPolicy(Alignments.CENTER, false);
                int iconKeyHash = Long.hashCode(composer.compoundKeyHash);
                ComponentScope iconLocals = composer.getCurrentCompositionLocalMap();
                Modifier iconMaterialized = ModifierMaterializer.materialize(composer, iconModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(setMeasurePolicy, composer, iconPolicy);
                ComposerSetter.set(setLocals, composer, iconLocals);
                ComposerHelpers.setKeyHash(iconKeyHash, composer, setKeyHash, composer);
                ComposerSetter.set(setModifier, composer, iconMaterialized);
                long iconColor = selected ? style.iconColor : style.unselectedIconColor;
                icon.invoke(new ColorFormat(iconColor), composer, 0);
                // end(true) closes the icon box node and end(false) closes the replace group
                // opened for this branch.
                composer.end(true);
                composer.end(false);
            }
            long textColor = selected ? style.textColor : style.unselectedTextColor;
            byte textAlign = ToggleDefaults.textAlign;
            long fontSize = ToggleDefaults.fontSize;
            FontWeight fontWeight = ToggleDefaults.fontWeight;
            long lineHeight = ToggleDefaults.lineHeight;
            long letterSpacing = ToggleDefaults.letterSpacing;
            TextStyle textStyle = new TextStyle(textColor, fontSize, fontWeight, null, letterSpacing, textAlign, 0, lineHeight, 16613240);
            // The label takes a row weight of 1. dirty & 0xe passes the label's own change bits,
            // since it is the first parameter in both calls.
            Duration3.text(label, new LayoutWeightElement(1.0F, true), textStyle, 0, false, 1, 0, composer, dirty & 0xe | 0x180000, 952);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LabeledToggleUpdate(label, selected, style, modifier, icon, onClick, changed);
        }
    }

    public static final void SurfaceContent(ContextMenuColors style, Modifier modifier, ComposableLambdaImpl content, Composer composer, int changed) {
        composer.startRestartGroup(-527864079);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(style) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            VerticalAlignment alignment = ToggleDefaults.verticalAlignment;
            // The modifiers apply in this order: the caller's modifier, a shadow on a shape
            // rounded by 4, the container background, intrinsic width, vertical padding, and last
            // a vertical scroll with a remembered scroll state.
            Modifier surfaceModifier = VerticalScrolling.verticalScroll(PaddingModifier.padding(SizeModifiers.intrinsicWidth(BackgroundModifier.background(ShadowModifier.shadow(modifier, 3.0F, RoundedShapes.rounded(4.0F)), style.containerColor, Shapes.RECTANGLE)), 0.0F, ToggleDefaults.verticalPadding, 1), VerticalScrolling.rememberScrollState(composer), true, true);
            // Moves the content slot (0x380) up three bits; the later shift by six lands it at
            // 0x70, the lambda's second slot.
            int contentChanged = dirty << 3 & 0x1c00;
            ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ComponentScope locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, surfaceModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(Logger2.nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(ComposeNodeKeys.measurePolicy, composer, measurePolicy);
            ComposerSetter.set(ComposeNodeKeys.compositionLocals, composer, locals);
            Integer keyHashValue = keyHash;
            ComposerSetter.set(ComposeNodeKeys.keyHash, composer, keyHashValue);
            ComposerSetter.syncCompositeKey(composer);
            ComposerSetter.set(ComposeNodeKeys.modifier, composer, materialized);
            // Slot 0 gets 6, marking the shared ColumnScopeInstance receiver as unchanged.
            Integer contentFlags = contentChanged >> 6 & 0x70 | 6;
            content.invoke(ColumnScopeInstance.INSTANCE, composer, contentFlags);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SurfaceContentUpdate(style, modifier, content, changed, (byte) 4);
        }
    }
}
