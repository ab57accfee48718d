/*
 * Two composable functions for tooltips, written in the composer's explicit form. Each opens a
 * restart group, builds a bitmask of which arguments changed, runs its body only when the composer
 * requires it, and on exit registers a restart lambda that re-invokes the function with the values
 * it used. TooltipSurface resolves theme defaults and draws content inside a Surface.
 * TooltipLayout remembers its state objects and hands an anchor and a tooltip body to
 * ProfileAvatarSection.
 */
package unnamed;

public abstract class TooltipComposables {

    public static final PaddingValues TooltipPadding = new PaddingValues(8.0F, 4.0F, 8.0F, 4.0F);

    public static final void TooltipSurface(final ClearIconContent tooltipState, final ImageSpec modifier, float maxWidth, final PaddingSpec contentPadding, long backgroundColor, long borderColor, final ComposableLambda2 content, Composer composer, final int i) {
        composer.startRestartGroup(-343758958);
        // Bits recording which arguments changed since the last composition
        int stateDirty;
        if ((i & 6) == 0) {
            // When the caller leaves bits 1-2 of i clear, the state is compared with its last
            // value, with 4 marking it changed and 2 unchanged; bit 3 of i selects the instance
            // comparison.
            stateDirty = (((i & 8) == 0 ? composer.changed(tooltipState) : composer.changedInstance(tooltipState)) ? 4 : 2) | i;
        } else {
            stateDirty = i;
        }
        // The other arguments are not compared; their slots are filled with fixed bit patterns
        // instead.
        int dirty = stateDirty | 0xdb0;
        if ((i & 0x6000) == 0) {
            dirty = stateDirty | 0x2db0;
        }
        if ((0x30000 & i) == 0) {
            dirty |= 0x10000;
        }
        int fullDirty = ((0x180000 & i) == 0 ? dirty | 0x80000 : dirty) | 0x6c00000;
        if ((0x30000000 & i) == 0) {
            fullDirty |= composer.changedInstance(content) ? 536870912 : 268435456;
        }
        ImageSpec resolvedModifier;
        PaddingSpec resolvedPadding;
        // The body runs only when shouldExecute agrees; otherwise the previous output stays and
        // the incoming arguments are reused for the restart.
        if (composer.shouldExecute(fullDirty & 1, (0x12492493 & fullDirty) != 306783378)) {
            composer.startDefaults();
            int resolvedDirty;
            // Bit 0 of i together with valid defaults means the caller's values already hold;
            // otherwise every argument that has a default is replaced below with a theme or fixed
            // value.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedDirty = fullDirty & ~0x3fe000;
                resolvedModifier = modifier;
                resolvedPadding = contentPadding;
            } else {
                // Fall back to the themed defaults
                resolvedPadding = ThemeShapes.fromKey(CoroutineLauncher.shapeKey, composer);
                backgroundColor = ThemeColors.fromKey(CoroutineLauncher.contentColorKey, composer);
                borderColor = ThemeColors.fromKey(CoroutineLauncher.containerColorKey, composer);
                resolvedDirty = fullDirty & ~0x3fe000;
                ModifierCompanion defaultModifier = ModifierCompanion.EMPTY;
                maxWidth = TooltipMetrics.maxWidth;
                resolvedModifier = defaultModifier;
            }
            composer.endDefaults();
            composer.startReplaceGroup(-1719831991);
            composer.end(false);
            // The content lambda is remembered under a fixed key, so the same instance is reused
            // across recompositions, holding the captured width, color and content.
            ComposableLambda2 surfaceContent = ViewUtils.rememberLambda(-1573998995, new TooltipSurfaceContent(maxWidth, backgroundColor, content), composer);
            // Shifting by 9 moves this function's argument bits onto the positions
            // Surfaces.surface expects, and the masks keep only two of those slots.
            int shiftedDirty = resolvedDirty >> 9;
            Surfaces.surface(resolvedModifier, resolvedPadding, borderColor, 0L, 0.0F, 0.0F, null, surfaceContent, composer, 0xc00000 | 0xe000 & shiftedDirty | shiftedDirty & 0x70000, 72);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedPadding = contentPadding;
        }
        ScopeInlineHelper scopeInlineHelper = composer.endRestartGroup();
        if (scopeInlineHelper != null) {
            // Captures the resolved values, so a restart recomposes with what this run actually
            // used.
            scopeInlineHelper.block = new TooltipSurfaceRestart(tooltipState, resolvedModifier, maxWidth, resolvedPadding, backgroundColor, borderColor, content, i);
        }
    }

    public static final void TooltipLayout(final TooltipPositionProvider target, final ComposableLambda2 contentEditable, final ActionSink actionSink, final ImageSpec visible, boolean expanded, final ComposableLambda2 content, Composer composer, final int i) {
        composer.startRestartGroup(-293753984);
        // Only target and actionSink are compared for change; every other slot is filled with
        // fixed bits.
        int dirty = i | (composer.changed(target) ? 4 : 2) | (composer.changed(actionSink) ? 256 : 128) | 0xdb6c00;
        ImageSpec modifier;
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            Transition transition = ContextKt.rememberTransition(actionSink.transitionState, "tooltip transition", composer, 48);
            Object rememberedApp = composer.rememberedValue();
            EmptySentinel empty = Composition.EMPTY;
            // rememberedValue hands out slots in call order, so these remember steps must run in
            // the same order on every composition; the EMPTY sentinel marks a new slot, so the
            // state is created only once.
            if (rememberedApp == empty) {
                rememberedApp = ParcelWriter.createSnapshotState(null);
                composer.updateRememberedValue(rememberedApp);
            }
            MutableState2 mutableState = (MutableState2) rememberedApp;
            Object rememberedApp2 = composer.rememberedValue();
            if (rememberedApp2 == empty) {
                new StateActionLambda(mutableState, (byte) 14);
                rememberedApp2 = new ClearIconContent();
                composer.updateRememberedValue(rememberedApp2);
            }
            final ClearIconContent clearIconContent = (ClearIconContent) rememberedApp2;
            ComposableLambda2 anchorContent = ViewUtils.rememberLambda(-23901870, new StateLambda(mutableState, content, (byte) 5), composer);
            ComposableLambda2 tooltipContent = ViewUtils.rememberLambda(-527401546, new TooltipTransitionContent(transition, contentEditable, clearIconContent), composer);
            ModifierCompanion defaultModifier = ModifierCompanion.EMPTY;
            // anchorContent shows content with the shared mutable state, and tooltipContent
            // animates through the transition; both go out with the default modifier.
            AppUtilsKt.ProfileAvatarSection(target, tooltipContent, actionSink, defaultModifier, anchorContent, composer, dirty & 0xe | 0x6000030 | dirty & 0x380 | 0xdb6c00);
            modifier = defaultModifier;
            expanded = true;
        } else {
            composer.skipToGroupEnd();
            modifier = visible;
        }
        ScopeInlineHelper scopeInlineHelperU = composer.endRestartGroup();
        // The restart re-invokes TooltipLayout with the modifier and flag the last run used.
        if (scopeInlineHelperU != null) {
            scopeInlineHelperU.block = new TooltipLayoutRestart(target, contentEditable, actionSink, modifier, expanded, content, i);
        }
    }

}
