/*
 * Box layout helpers. Two maps built at class load hold a BoxMeasurePolicy for each of the nine
 * standard alignments, one map per flag value, and resolveTransition serves lookups from them.
 * placeChild positions one measured child by its own alignment or a default. EmptyBox emits a
 * childless layout node that uses DEFAULT_CONTENT_COLOR as its measure policy.
 */
package unnamed;

public abstract class ComposeDefaults {
    public static final AlignmentMap ENABLED_TRANSITIONS = buildTransitions(true);
    public static final AlignmentMap DISABLED_TRANSITIONS = buildTransitions(false);
    public static final EmptyLayoutPolicy DEFAULT_CONTENT_COLOR = EmptyLayoutPolicy.DEFAULT;

    public static final AlignmentMap buildTransitions(boolean enabled) {
        AlignmentMap p = new AlignmentMap(9);
        p.put(Alignments.TOP_START, new BoxMeasurePolicy(Alignments.TOP_START, enabled));
        p.put(Alignments.TOP_CENTER, new BoxMeasurePolicy(Alignments.TOP_CENTER, enabled));
        p.put(Alignments.TOP_END, new BoxMeasurePolicy(Alignments.TOP_END, enabled));
        p.put(Alignments.CENTER_START, new BoxMeasurePolicy(Alignments.CENTER_START, enabled));
        p.put(Alignments.CENTER, new BoxMeasurePolicy(Alignments.CENTER, enabled));
        p.put(Alignments.CENTER_END, new BoxMeasurePolicy(Alignments.CENTER_END, enabled));
        p.put(Alignments.BOTTOM_START, new BoxMeasurePolicy(Alignments.BOTTOM_START, enabled));
        p.put(Alignments.BOTTOM_CENTER, new BoxMeasurePolicy(Alignments.BOTTOM_CENTER, enabled));
        p.put(Alignments.BOTTOM_END, new BoxMeasurePolicy(Alignments.BOTTOM_END, enabled));
        return p;
    }

    public static final void placeChild(PlacementScope scope, Placeable placeable, Measurable measurable, LayoutDirection layoutDirection,
                                        int maxWidth, int maxHeight, Alignment defaultAlignment) {
        Object parentData = measurable.parentData();
        BoxChildData childData = (parentData instanceof BoxChildData) ? (BoxChildData) parentData : null;
        // falls back to the default when the child has no alignment of its own
        Alignment align;
        if (childData == null || (align = childData.alignment) == null) {
            align = defaultAlignment;
        }

        // Packs width into the high 32 bits and height into the low 32. The & binds before the |,
        // and the mask stops a negative height from sign-extending over the width. Width 3 and
        // height 5 give 0x0000000300000005.
        long spacingVec = ((long) placeable.width << 32) | placeable.height & 0xFFFFFFFFL;
        long maxVec = ((long) maxWidth << 32) | maxHeight & 0xFFFFFFFFL;

        PlacementScope.place(scope, placeable, align.align(spacingVec, maxVec, layoutDirection));
    }

    public static final void EmptyBox(ImageSpec nt2, Composer lz, int changed) {
        lz.startRestartGroup(-211209833);
        int effChanged;
        // When the bits covered by 6 are zero, the caller did not report whether nt2 changed, so
        // the composer checks it and records 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            effChanged = (lz.changed(nt2) ? 4 : 2) | changed;
        } else {
            effChanged = changed;
        }

        if (lz.shouldExecute(effChanged & 1, (effChanged & 3) != 2)) {
            int integerKey = Long.hashCode(lz.compoundKeyHash);
            ImageSpec nt3 = LayoutHelper.materializeModifier(lz, nt2);
            CompositionContext ph = lz.currentCompositionLocalMap();

            lz.startReusableNode();
            // Creates the node on first composition and reuses the existing one on recomposition.
            if (lz.inserting) lz.createNode(NodeConstructors.LAYOUT_NODE);
            else lz.useNode();

            ComposerSetter.set(ComposeNodeKeys.SET_MEASURE_POLICY, lz, DEFAULT_CONTENT_COLOR);
            ComposerSetter.set(ComposeNodeKeys.SET_LOCAL_MAP, lz, ph);
            ComposerSetter.updateNode(lz);
            ComposerSetter.set(ComposeNodeKeys.SET_MODIFIER, lz, nt3);
            ComposerSetter.set(ComposeNodeKeys.SET_COMPOSITE_KEY_HASH, lz, integerKey);
            lz.endGroup(true);
        } else {
            // Skipping still has to move past the group so that later slots stay aligned.
            lz.skipToGroupEnd();
        }

        RestartScope restartScope = lz.endRestartGroup();
        if (restartScope != null) {
            // The restart block reuses nt2 and the original changed bits, so a later recomposition
            // reruns with the same inputs.
            restartScope.updateBlock = new BoxRestartLambda(nt2, changed, (byte) 0);
        }
    }

    public static final MeasurePolicy resolveTransition(Alignment alignment, boolean enabled) {
        AlignmentMap cache = enabled ? ENABLED_TRANSITIONS : DISABLED_TRANSITIONS;
        MeasurePolicy spec = (MeasurePolicy) cache.get(alignment);
        // Alignments outside the nine cached ones get a new policy on every call.
        if (spec == null) {
            spec = new BoxMeasurePolicy(alignment, enabled);
        }
        return spec;
    }
}
