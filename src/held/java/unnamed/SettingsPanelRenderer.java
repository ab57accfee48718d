/*
 * Renders a settings panel as a three-argument composable lambda. invoke takes a density scope, a
 * composer and change flags, and then either emits one layout node or skips its group. The
 * constructor copies its values into fields, and each invocation reads them. A remembered
 * PanelLambda is rebuilt only when the composer reports a change in one of its inputs. Calls
 * follow the composer's group protocol: each startGroup or startReplaceGroup is closed by a
 * matching endGroup, or the whole group is skipped.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class SettingsPanelRenderer implements Lambda3 {
    public final boolean enabled;
    public final float padding;
    public final ModifierChain modifier;
    public final Map styles;
    public final Lambda2 colors;
    public final Lambda1 onSelect;
    public final VisibilityState alignment;
    public final UiState shape;
    public final List items;
    public final ListState background;
    public final MutableState2 textStyle;
    public final List labels;
    public final String title;
    public final MutableState2 subtitleStyle;
    public final List options;
    public final float spacing;
    public final ConnectionInfo connection;
    public final Integer selectedIndex;
    public final Lambda1 onDismiss;
    public final Lambda1 onConfirm;
    public final byte mode;
    public final float cornerRadius;
    public final boolean showHeader;
    public final boolean showFooter;
    public final Integer badgeCount;
    public final ListState leadingIcon;
    public final ListState trailingIcon;
    public final FlowHolder visibleState;

    /**
     * The int mode is narrowed to a byte, so only its low eight bits are kept; 300, for instance,
     * is stored as 44.
     */
    public SettingsPanelRenderer(boolean enabled, float padding, ModifierChain modifier, Map styles, Lambda2 colors, Lambda1 onSelect, VisibilityState alignment, UiState shape, List items, ListState background, MutableState2 textStyle, List labels, String title, MutableState2 subtitleStyle, List options, float spacing, ConnectionInfo connection, Integer selectedIndex, Lambda1 onDismiss, Lambda1 onConfirm, int mode, float cornerRadius, boolean showHeader, boolean showFooter, Integer badgeCount, ListState leadingIcon, ListState trailingIcon, FlowHolder visibleState) {
        this.enabled = enabled;
        this.padding = padding;
        this.modifier = modifier;
        this.styles = styles;
        this.colors = colors;
        this.onSelect = onSelect;
        this.alignment = alignment;
        this.shape = shape;
        this.items = items;
        this.background = background;
        this.textStyle = textStyle;
        this.labels = labels;
        this.title = title;
        this.subtitleStyle = subtitleStyle;
        this.options = options;
        this.spacing = spacing;
        this.connection = connection;
        this.selectedIndex = selectedIndex;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.mode = (byte) mode;
        this.cornerRadius = cornerRadius;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.badgeCount = badgeCount;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.visibleState = visibleState;
    }

    /**
     * Returns UnitResult.INSTANCE in every case; the real work is the calls made on the composer.
     */
    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedFlags) {
        DrawDensity drawDensity = (DrawDensity) scope;
        UiComposer composer = (UiComposer) composerObject;
        int intValue = (Integer) changedFlags;
        // Throws NullPointerException for a null scope before any composer call is made.
        drawDensity.getClass();
        // If neither bit 2 nor bit 4 is set, the composer is asked whether the scope changed, and
        // the answer is recorded as 4 (changed) or 2 (unchanged).
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(drawDensity) ? 4 : 2;
        }
        // The second argument is false only when bits 16 and 2 are set and bit 1 is clear: flags
        // 18 give 18 & 19 = 18, so false, while flags 20 give 16, so true.
        if (composer.shouldRecompose(intValue & 1, (intValue & 19) != 18)) {
            MaterialColorScheme materialColorScheme = ThemeValues.colors;
            ImageSpec applyPadding = Collect.applyPadding(materialColorScheme, drawDensity);
            TransitionSpec resolveTransition = ComposeDefaults.resolveTransition(Tokens.transitionSpec, false);
            // Long.hashCode XORs the high and low 32 bits of the key, and the result is stored on
            // the node under KEY.
            int hashCode = Long.hashCode(composer.compositionKey);
            LocalContextMap compositionContext = composer.compositionContext();
            ImageSpec withLayout = LayoutHelper.withLayout(composer, applyPadding);
            NodeDefaults.instance.getClass();
            composer.startGroup();
            // A new node is created only while the composer is inserting; otherwise the node
            // already at this position is reused, and the setters below update it.
            if (composer.inserting) {
                composer.createNode(Logger2.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(ComposeNodeKeys.TRANSITION, composer, resolveTransition);
            ComposerSetter.set(ComposeNodeKeys.COMPOSITION_CONTEXT, composer, compositionContext);
            Integer boxedHash = Integer.valueOf(hashCode);
            ComposerSetter.set(ComposeNodeKeys.KEY, composer, boxedHash);
            ComposerSetter.finish(composer);
            ComposerSetter.set(ComposeNodeKeys.MODIFIER, composer, withLayout);
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker emptyMarker = RememberDefaults.EMPTY;
            // The leading-icon wrapper is built only while the slot still holds the EMPTY marker,
            // and is reused after that.
            if (rememberedValue == emptyMarker) {
                rememberedValue = new LambdaWrapper(this.leadingIcon, (byte) 11);
                composer.updateRememberedValue(rememberedValue);
            }
            ImageSpec withSemanticsBlock = SemanticsUtils.withSemanticsBlock(materialColorScheme, (Lambda1) rememberedValue);
            float noPadding = 0;
            boolean isEnabled = this.enabled;
            // Of the four values, only the fourth is non-zero, and it is this.padding.
            PaddingSpec paddingOf = Collect.paddingOf(noPadding, noPadding, noPadding, this.padding, 7);
            PanelShape shape = Tokens.paddingShape;
            // The alignment is compared by ordinal, so it counts as changed only when a different
            // enum constant is chosen.
            boolean changed = composer.changed(this.alignment.ordinal());
            UiState uiState = this.shape;
            // The non-short-circuit | makes every changed or changedInstance call run, even after
            // one has already returned true. The check covers exactly the 22 values that
            // PanelLambda receives.
            boolean changed2 = changed | composer.changedInstance(uiState) | composer.changed(this.items) | composer.changed(this.background) | composer.changed(this.textStyle) | composer.changedInstance(this.labels) | composer.changed(this.title) | composer.changed(this.subtitleStyle) | composer.changed(isEnabled) | composer.changedInstance(this.options) | composer.changed(this.spacing) | composer.changedInstance(this.connection) | composer.changed(this.selectedIndex) | composer.changedInstance(this.styles) | composer.changed(this.colors) | composer.changed(this.onSelect) | composer.changed(this.onDismiss) | composer.changed(this.onConfirm) | composer.changed(this.mode) | composer.changed(this.cornerRadius) | composer.changed(this.showHeader) | composer.changed(this.trailingIcon);
            Object rememberedValue2 = composer.rememberedValue();
            ListState listState = this.background;
            // Rebuild the content lambda when any of its inputs changed
            if (changed2 || rememberedValue2 == emptyMarker) {
                rememberedValue2 = new PanelLambda(isEnabled, this.options, uiState, this.connection, this.spacing, this.onConfirm, this.mode, this.cornerRadius, this.showHeader, this.alignment, this.items, listState, this.textStyle, this.labels, this.title, this.subtitleStyle, this.trailingIcon, this.selectedIndex, this.styles, this.colors, this.onSelect, this.onDismiss);
                composer.updateRememberedValue(rememberedValue2);
            }
            ModifierChain modifierChain = this.modifier;
            CoroutineLauncher.launch(withSemanticsBlock, modifierChain, paddingOf, null, shape, null, !isEnabled, null, (Lambda1) rememberedValue2, composer, 196614, 344);
            // Both branches open and close a replace group with distinct keys. Because of that,
            // the else branch needs its own start and end even though the group is empty.
            if (this.showFooter) {
                composer.startReplaceGroup(1427659711);
                // The argument is true only when visibleState holds true and the background list
                // is empty; a null from getValue fails on unboxing.
                BaseSettings.renderPaddedSection((Boolean) this.visibleState.getValue() && listState.size() == 0, modifierChain, this.badgeCount, this.padding, composer, 6);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1428131562);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            // Skipping leaves the node and remembered values from the previous composition
            // unchanged.
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
