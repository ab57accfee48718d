/*
 * Composable content bodies that share one captured action callback; invoke chooses a body by kind
 * and passes it the composer and the change-flag int. Bodies 0, 1, 2 and 4 first call
 * shouldExecute with the low flag bits and call skipToGroupEnd when it returns false. Body 3
 * always calls through with updated flags. Each layout node follows a fixed order: start a group,
 * create or reuse the node depending on whether the composer is inserting, set measure policy,
 * local map, key hash and modifier, emit children, then end the group. The action serves as the
 * click or continue handler.
 */
package unnamed;

import com.soltetor.android.R;

public final class ContentLambda4 implements Function2 {

    /**
     * Chooses the body in invoke; 0 to 3 have their own case and every other value renders the
     * permission prompt.
     */
    public final byte kind;

    public final Function0 action;

    /**
     * The int argument is ignored; instances built this way always use kind 3, the recompose body.
     */
    public ContentLambda4(Function0 function0, int i) {
        this.kind = (byte) 3;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return renderEpisodesButton((Composer) obj, (Integer) obj2);
            case 1:
                return renderSurface((Composer) obj, (Integer) obj2);
            case 2:
                return renderScreen((Composer) obj, (Integer) obj2);
            case 3:
                return recompose((Composer) obj, (Integer) obj2);
            default:
                return renderPermissionPrompt((Composer) obj, (Integer) obj2);
        }
    }

    public ContentLambda4(Function0 function0, byte b) {
        this.kind = b;
        this.action = function0;
    }

    private final Unit renderEpisodesButton(Composer composer, int i) {
        DependencyFactory nodeFactory = Logger2.nodeFactory;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        // shouldExecute gets the lowest flag bit and whether the low two bits differ from 2; when
        // it returns false the previous output is kept through skipToGroupEnd.
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            Object value = composer.rememberedValue();
            // EMPTY means nothing was remembered in this slot yet, so the handler is created once
            // and stored; later recompositions reuse the same instance.
            if (value == Composition.EMPTY) {
                value = new Event4((byte) 22);
                composer.updateRememberedValue(value);
            }
            // The click modifier invokes the captured action, and the clickable result is then
            // padded with 12 and 8.
            ImageSpec paddedModifier = Collect.padded(ButtonContent.clickable(ModifierExtensions.withHandler(modifier, false, (SuspendFunction1) value), false, null, null, false, this.action, composer, 0, 31), 12.0f, 8.0f);
            LayoutPolicy policy = ComposeDefaults.boxPolicy(Tokens.boxAlignment, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ComponentScope scope = composer.compositionScope();
            ImageSpec materialized = LayoutHelper.materialize(composer, paddedModifier);
            Checks.INSTANCE.getClass();
            composer.startRestartGroup();
            // A new node is created while inserting; otherwise the existing node at this position
            // is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Node properties are set in this order, with the key hash written and then refreshed
            // before the modifier is applied.
            ComposerSetter.set(ComposeNodeKeys.SET_MEASURE_POLICY, composer, policy);
            ComposerSetter.set(ComposeNodeKeys.SET_LOCAL_MAP, composer, scope);
            ComposerSetter.set(ComposeNodeKeys.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(ComposeNodeKeys.SET_MODIFIER, composer, materialized);
            // Draws the episodes icon and label at size 20 inside the box node.
            BoxBackgroundKt.render(Painters.load(R.drawable.episodes, composer, 0), Strings.stringResource(R.string.episodes, composer), Spacing.size(modifier, 20.0f), 0L, composer, 392, 8);
            // Closes the node group opened before createNode or useNode.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private final Unit renderSurface(Composer composer, int i) {
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            ComposableLambda2 composableLambda2 = Duration3.content;
            // The captured action is handed to Surface together with the fixed content lambda.
            SurfaceKt.Surface(null, false, true, null, null, 0L, 0L, this.action, null, composableLambda2, composer, 805306752, 379);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private final Unit renderScreen(Composer composer, int i) {
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            ScreenContent.show(this.action, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private final Unit recompose(Composer composer, int i) {
        // No skip check here: the action is forwarded with flags recomputed from 1 on every call.
        ScreenContent.showWithFlags(this.action, composer, RuntimeHelper.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    private final Unit renderPermissionPrompt(Composer composer, int i) {
        DependencyFactory nodeFactory = Logger2.nodeFactory;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            ImageSpec outerModifier = Collect.paddedBox(modifier, 20.0f);
            HorizontalAlignment horizontal = Tokens.horizontalAlignment;
            // Outer column node, built with a 20-unit shape and centred horizontally; it holds the
            // text block and the button.
            PlaceholderState outerPolicy = PlaceholderFactory.create(new Shape(20.0f, true, new Logger((byte) 4)), horizontal, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ComponentScope scope = composer.compositionScope();
            ImageSpec outerMaterialized = LayoutHelper.materialize(composer, outerModifier);
            Checks.INSTANCE.getClass();
            composer.startRestartGroup();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(ComposeNodeKeys.SET_MEASURE_POLICY, composer, outerPolicy);
            ComposerSetter.set(ComposeNodeKeys.SET_LOCAL_MAP, composer, scope);
            ComposerSetter.set(ComposeNodeKeys.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(ComposeNodeKeys.SET_MODIFIER, composer, outerMaterialized);
            // Inner node for the title and message, with its own 10-unit shape and its own key
            // hash and scope.
            ImageSpec innerModifier = Collect.paddedWithDefaults(modifier, 5.0f, 0.0f, 2);
            PlaceholderState innerPolicy = PlaceholderFactory.create(new Shape(10.0f, true, new Logger((byte) 4)), horizontal, composer, 54);
            int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComponentScope innerScope = composer.compositionScope();
            ImageSpec innerMaterialized = LayoutHelper.materialize(composer, innerModifier);
            composer.startRestartGroup();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(ComposeNodeKeys.SET_MEASURE_POLICY, composer, innerPolicy);
            ComposerSetter.set(ComposeNodeKeys.SET_LOCAL_MAP, composer, innerScope);
            // Sets and refreshes the inner key hash in one helper call, matching the two-step form
            // used for the outer node.
            NodeHelper.setKeyHash(innerKeyHash, composer, ComposeNodeKeys.SET_KEY_HASH, composer);
            ComposerSetter.set(ComposeNodeKeys.SET_MODIFIER, composer, innerMaterialized);
            String title = Strings.stringResource(R.string.permission_required, composer);
            TypedValueFactory themeKey = ThemeKeys.local;
            TextStyle titleLarge = ((Theme) composer.consume(themeKey)).titleLarge;
            FontWeight weight = FontWeight.heading;
            TypedValueFactory colorKey = ColorKeys.local;
            TextKt.Text(title, null, ((ColorScheme) composer.consume(colorKey)).contentColor, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, titleLarge, composer, 1572864, 0, 131002);
            String message = Strings.stringResource(R.string.allow_install_message, composer);
            TextStyle labelMedium = ((Theme) composer.consume(themeKey)).labelMedium;
            // The message uses the content colour at 0.82 alpha, so it reads softer than the
            // title.
            TextKt.Text(message, null, ColorFormat.withAlpha(0.82f, ((ColorScheme) composer.consume(colorKey)).contentColor), 0L, null, null, 0L, new Lambda3(3), 0L, 0, false, 0, 0, labelMedium, composer, 0, 0, 130042);
            // Closes the inner node, so the button below is added to the outer column.
            composer.endGroup(true);
            // A full-width continue button whose click invokes the captured action.
            Lists.button(Strings.stringResource(R.string.continue_text, composer), Spacing.fillWidth(modifier, 1.0f), null, false, false, 0.0f, 0L, 0L, 0L, 0L, null, false, null, this.action, composer, 48, 0, 32764);
            // Closes the outer node.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
