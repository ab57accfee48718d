/*
 * Composable body that holds sixteen captured values and, when run by a Composer, emits one box
 * layout node and draws a background and content into it. invoke first asks the composer, from the
 * change flags, whether to execute; if not, it skips the group. Otherwise it builds the modifier
 * and creates or reuses the node. It then sets the node's measure policy, context, hash key and
 * modifier, calls TextFieldDrawer for background and then content, and closes the node.
 */
package unnamed;

public final class TextFieldStyleRenderer implements Function2 {
    public final long overlayColor;
    public final Function0 onDismiss;
    public final Gate gate;
    public final ColorSpec colors;
    public final Animator animator;
    public final CoroutineScope scope;
    public final Function1 onAction;
    public final ImageSpec spec;
    public final float maxWidth;
    public final boolean enabled;
    public final PaddingSpec contentPadding;
    public final long containerColor;
    public final long contentColor;
    public final ComposableLambda2 header;
    public final Function2 insets;
    public final ComposableLambda2 content;

    public TextFieldStyleRenderer(long overlayColor, Function0 onDismiss, Gate gate, ColorSpec colors, Animator animator, CoroutineScope scope, Function1 onAction, ImageSpec spec, float maxWidth, boolean enabled, PaddingSpec contentPadding, long containerColor, long contentColor, ComposableLambda2 header, Function2 insets, ComposableLambda2 content) {
        this.overlayColor = overlayColor;
        this.onDismiss = onDismiss;
        this.gate = gate;
        this.colors = colors;
        this.animator = animator;
        this.scope = scope;
        this.onAction = onAction;
        this.spec = spec;
        this.maxWidth = maxWidth;
        this.enabled = enabled;
        this.contentPadding = contentPadding;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.header = header;
        this.insets = insets;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Bit 0 of the flags, and whether the low two bits differ from 2, decide whether this call
        // runs or skips to the group end.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            ImageSpec combined = PaddingModifier.combine(ImageSpecs.EMPTY, PaddingModifier.FULL);
            Object rememberedValue = composer.rememberedValue();
            // The ValueHolder is created once, on the first pass when the slot holds the empty
            // sentinel, and is reused from the slot afterwards.
            if (rememberedValue == RememberSentinel.EMPTY) {
                rememberedValue = new ValueHolder((byte) 20);
                composer.updateRememberedValue(rememberedValue);
            }
            ImageSpec apply = Alpha.apply(combined, false, (Function1) rememberedValue);
            MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignments.DEFAULT, false);
            int compositeKeyHash = Long.hashCode(composer.compositeKey);
            Composition compositionContext = composer.getCompositionContext();
            ImageSpec resolveLayout = LayoutHelper.resolveLayout(composer, apply);
            composer.startRestartGroup();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(Logger2.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(ComposeNodeKeys.SET_MEASURE_POLICY, composer, measurePolicy);
            ComposerSetter.set(ComposeNodeKeys.SET_COMPOSITION_CONTEXT, composer, compositionContext);
            ContentLambda3 setHashKey = ComposeNodeKeys.SET_HASH_KEY;
            // The hash key is written only for a new node, or when the stored value no longer
            // matches compositeKeyHash.
            if (composer.inserting || !ValueChecks.matches(composer.rememberedValue(), compositeKeyHash)) {
                StringFormatter.restore(compositeKeyHash, composer, compositeKeyHash, setHashKey);
            }
            ComposerSetter.set(ComposeNodeKeys.SET_MODIFIER, composer, resolveLayout);
            Gate gate = this.gate;
            // The background counts as visible for any visibility state of the gate except Hidden.
            boolean visible = ((Visibility) gate.stateHolder.visibility.getValue()) != Visibility.Hidden;
            boolean colorsEnabled = this.colors.enabled;
            long color = this.overlayColor;
            Function0 function0 = this.onDismiss;
            // The background is drawn before the content, and onDismiss is shared by both calls.
            TextFieldDrawer.drawBackground(color, function0, visible, colorsEnabled, composer, 0);
            TextFieldDrawer.drawContent(this.animator, this.scope, function0, this.onAction, this.spec, gate, this.maxWidth, this.enabled, this.contentPadding, this.containerColor, this.contentColor, 0.0f, this.header, this.insets, this.content, composer, 70);
            // Closes the node opened above; it follows both drawer calls so they run while the
            // node is open.
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
