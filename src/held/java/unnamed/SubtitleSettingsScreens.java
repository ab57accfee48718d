package unnamed;

import com.soltetor.android.R;
import com.soltetor.navigation.Route;

import java.util.List;

/**
 * Composable pieces of the subtitle style settings screen. The preset lists are shared, built
 * once, and never change.
 */
public abstract class SubtitleSettingsScreens {
    public static final List shadowColors;
    public static final List presetColors;

    static {
        ColorOption[] options = new ColorOption[5];
        options[0] = new ColorOption(ColorFormat.white, "White");
        options[1] = new ColorOption(ColorFormat.black, "Black");
        options[2] = new ColorOption(Mapper.color(4294961979L), "Yellow");
        options[3] = new ColorOption(Mapper.color(4289058471L), "Green");
        options[4] = new ColorOption(Mapper.color(4294491088L), "Pink");
        // The order of the options is the order in which the choices are shown.
        presetColors = ArrayUtils.listOfNonEmpty(options);

        ColorOption[] shadowOptions = new ColorOption[3];
        shadowOptions[0] = new ColorOption(ColorFormat.black, "Black");
        shadowOptions[1] = new ColorOption(Mapper.color(4280361249L), "Dark Gray");
        shadowOptions[2] = new ColorOption(ColorFormat.white, "White");
        shadowColors = ArrayUtils.listOfNonEmpty(shadowOptions);
    }

    public static final void PreviewSection(
            final NullableResult ic_subtitle,
            final List list,
            final StyleSettings localStyle,
            final ListState listState,
            final ColorScheme3 localSubtitleColorScheme,
            final Callback1 onStyleChanged,
            final Callback1 onDragStarted,
            final Callback0 onDragFinished,
            final Callback0 onNavigateBack,
            UiComposer composer,
            int n
    ) {
        // The group key must stay constant for this call site so that composition can match the
        // group across recompositions.
        composer.startGroup(326315840);
        // Each argument gets a bit group recording whether it changed since the last composition.
        final int flags = n | (composer.changedInstance(ic_subtitle) ? 4 : 2) | (composer.changed(list) ? 32 : 16)
                | (composer.changedInstance(localStyle) ? 256 : 128) | (composer.changed(listState) ? 2048 : 1024)
                | (composer.changed(localSubtitleColorScheme) ? 16384 : 8192)
                | (composer.changedInstance(onDragStarted) ? 1048576 : 524288)
                | (composer.changedInstance(onDragFinished) ? 8388608 : 4194304)
                | (composer.changedInstance(onNavigateBack) ? 67108864 : 33554432);
        // Each parameter takes three bits. The mask picks the low bit of each group, and the
        // constant is the pattern for "all unchanged". Any other value, or a forced run through
        // bit 0, recomposes the body.
        if (composer.shouldRun(flags & 1, (flags & 0x2492493) != 38347922)) {
            final FillModifier fillModifier = SizeModifiers.fillMaxSize;
            final ContentPadding padding = Collect.contentPadding(15.0f, 0.0f, 15.0f, 32.0f, 2);
            final Spacing spacing = new Spacing(15.0f, true, new Aligner((byte) 4));
            // The remembered list content captures these parameters, so it is rebuilt only when
            // one of them changed. Otherwise the same lambda instance is reused.
            final boolean changed = (flags & 0xe000) == 16384 | ((flags & 0xe) == 4 || composer.changedInstance(ic_subtitle))
                    | (flags & 0x70) == 32 | composer.changedInstance(localStyle) | (flags & 0x380000) == 1048576
                    | (flags & 0x1c00000) == 8388608 | (flags & 0xe000000) == 67108864;
            Object content = composer.nextRemembered();
            if (changed || content == RememberSlots.EMPTY) {
                final PreviewListContent listContent = new PreviewListContent(localStyle, onStyleChanged, onDragStarted, onDragFinished, onNavigateBack, localSubtitleColorScheme, ic_subtitle, list);
                composer.remember(listContent);
                content = listContent;
            }
            // The listState change bits, shifted from 0x1c00 down to 0x70, are handed on to the
            // lazy list.
            CoroutineLauncher.lazyColumn(fillModifier, listState, padding, spacing, null, null, false, null, (Callback1) content, composer, flags >> 6 & 0x70 | 0x6186, 488);
        } else {
            composer.skipGroup();
        }
        // The restart block re-invokes this function with the original n. Without it, this scope
        // could not recompose by itself.
        final ScopeUpdate endRestartGroup = composer.endGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PreviewSectionRestart(ic_subtitle, list, localStyle, listState, localSubtitleColorScheme, onStyleChanged, onDragStarted, onDragFinished, onNavigateBack, n);
        }
    }

    public static final void Divider(final int n, UiComposer composer) {
        composer.startGroup(1801379020);
        // Has no parameters, so only a forced run or a nonzero n decides whether to draw.
        if (composer.shouldRun(n & 0x1, n != 0)) {
            // The divider colour is the theme content colour at 8% alpha, so it follows the
            // current theme.
            StringNormalizer.divider(null, 0.0f, ColorFormat.withAlpha(0.08f, ((AppColors) composer.read(LocalAppColors.key)).content), composer, 0, 3);
        } else {
            composer.skipGroup();
        }
        final ScopeUpdate endRestartGroup = composer.endGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new DividerRestart(n);
        }
    }

    public static final void ColorRow(final NullableResult ic_subtitle, final List list, final StyleSettings localStyle, final ImageSpec localContext, UiComposer composer, final int n) {
        composer.startGroup(-1995240683);
        final int flags = n | (composer.changedInstance(ic_subtitle) ? 4 : 2) | (composer.changed(list) ? 32 : 16)
                | (composer.changedInstance(localStyle) ? 256 : 128) | (composer.changed(localContext) ? 2048 : 1024);
        // 0x492 means the four parameter groups reported no change, so the body can be skipped.
        if (composer.shouldRun(flags & 0x1, (flags & 0x493) != 0x492)) {
            final ImageSpec wrapped = ModifierWrapper.wrap(localContext);
            final LocalKey shapesKey = LocalAppShapes.key;
            final ImageSpec boxModifier = PaddingModifier.background(
                    BorderModifier.border(
                            PaddingModifier.clip(wrapped, ((AppShapes) composer.read(shapesKey)).cardShape),
                            0.5f,
                            ColorFormat.withAlpha(0.12f, ((AppColors) composer.read(LocalAppColors.key)).content),
                            ((AppShapes) composer.read(shapesKey)).cardShape),
                    ColorFormat.black,
                    StringNormalizer.defaultShape);
            final BoxPolicy resolveTransition = ComposeDefaults.resolveTransition(Alignments.topStart, false);
            final int compositeKeyHash = Long.hashCode(composer.keyHash);
            final ComponentScope locals = composer.localsMap();
            final ImageSpec materialized = LayoutHelper.materialize(composer, boxModifier);
            // The node calls must stay in this order: start, then create or reuse, then the
            // setters, then end. Reordering them breaks the slot table.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(Logger2.nodeConstructor);
            } else {
                composer.reuseNode();
            }
            ComposerSetter.set(ComposeNodeKeys.measurePolicy, composer, resolveTransition);
            ComposerSetter.set(ComposeNodeKeys.localMap, composer, locals);
            ComposerSetter.set(ComposeNodeKeys.keyHash, composer, compositeKeyHash);
            // Commit comes between the key hash and the modifier, matching the order the node
            // setters expect.
            ComposerSetter.commit(composer);
            ComposerSetter.set(ComposeNodeKeys.modifier, composer, materialized);
            final FillModifier fillModifier = SizeModifiers.fillMaxSize;
            // The image and the colour grid are stacked in one box clipped to the card shape. The
            // image lies underneath and the grid is drawn on top.
            ObjectUtils2.image(ic_subtitle, fillModifier, null, Alignments.imageScale, 0.0f, composer, 0x61b8 | flags & 0xe);
            // Forwards only the list and style change bits. The remaining bits are fixed values.
            Duration3.colorGrid(true, list, localStyle, fillModifier, composer, flags & 0x70 | 0xc06 | flags & 0x380);
            composer.endNode(true);
        } else {
            composer.skipGroup();
        }
        final ScopeUpdate endRestartGroup = composer.endGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposeScreenLambda(ic_subtitle, list, localStyle, localContext, n, (byte) 11);
        }
    }

    /**
     * Lays out the supplied content in a padded, full-width card column spaced 16 apart.
     */
    public static final void IconButtonRow(final ComposableLambda2 composableLambda2, UiComposer composer, final int n) {
        composer.startGroup(803416692);
        if (composer.shouldRun(n & 0x1, (n & 0x3) != 0x2)) {
            final ImageSpec rowModifier = Collect.padding(PaddingModifier.background(SizeModifiers.fillMaxWidth(Modifiers.base, 1.0f), ((AppColors) composer.read(LocalAppColors.key)).surface, ((AppShapes) composer.read(LocalAppShapes.key)).cardShape), 16.0f, 16.0f);
            final PlaceholderState columnPolicy = PlaceholderFactory.columnPolicy(new Spacing(16.0f, true, new Aligner((byte) 4)), Alignments.columnStart, composer, 6);
            final int compositeKeyHash = Long.hashCode(composer.keyHash);
            final ComponentScope locals = composer.localsMap();
            final ImageSpec materialized = LayoutHelper.materialize(composer, rowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(Logger2.nodeConstructor);
            } else {
                composer.reuseNode();
            }
            ComposerSetter.set(ComposeNodeKeys.measurePolicy, composer, columnPolicy);
            ComposerSetter.set(ComposeNodeKeys.localMap, composer, locals);
            ComposerSetter.set(ComposeNodeKeys.keyHash, composer, compositeKeyHash);
            ComposerSetter.commit(composer);
            ComposerSetter.set(ComposeNodeKeys.modifier, composer, materialized);
            composableLambda2.invoke(ColumnContent.INSTANCE, composer, 54);
            composer.endNode(true);
        } else {
            composer.skipGroup();
        }
        final ScopeUpdate endRestartGroup = composer.endGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RestartLambda(composableLambda2, n, (byte) 6);
        }
    }

    public static final void SubtitlePreviewCard(final StyleSettings styleSettings, final Callback1 onSettingsChanged, final Callback0 onReset, final Callback0 onNavigateBack, UiComposer composer, final int n) {
        composer.startGroup(897755877);
        final int flags = n | (composer.changedInstance(styleSettings) ? 4 : 2) | (composer.changedInstance(onSettingsChanged) ? 32 : 16)
                | (composer.changedInstance(onReset) ? 256 : 128) | (composer.changedInstance(onNavigateBack) ? 2048 : 1024);
        if (composer.shouldRun(flags & 0x1, (flags & 0x493) != 0x492)) {
            // The preview state is seeded once from styleSettings.current(). Later updates come
            // only through the launched effect below.
            Object previewStyle = composer.nextRemembered();
            final EmptyMarker empty = RememberSlots.EMPTY;
            if (previewStyle == empty) {
                previewStyle = ParcelWriter.createSnapshotState(styleSettings.current());
                composer.remember(previewStyle);
            }
            final MutableState2 mutableState2 = (MutableState2) previewStyle;
            final boolean settingsChanged = composer.changedInstance(styleSettings);
            Object rememberedValue = composer.nextRemembered();
            // The effect task is recreated when styleSettings changes, so it follows the new
            // source.
            if (settingsChanged || rememberedValue == empty) {
                rememberedValue = new SuspendTask2(styleSettings, mutableState2, null, (byte) 28);
                composer.remember(rememberedValue);
            }
            CombineKt.launchedEffect((EffectBlock) rememberedValue, composer, styleSettings);
            final String previewText = StringResources.get(R.string.subtitle_preview_text, composer);
            final boolean textChanged = composer.changed(previewText);
            Object cues = composer.nextRemembered();
            // The one-cue list is rebuilt only when the localized preview text changes.
            if (textChanged || cues == empty) {
                // Float -Float.MAX_VALUE and Integer.MIN_VALUE fill the layout fields of the cue,
                // so only the text and the colour field are set.
                cues = ArrayUtils.singletonListOf(new SubtitleCue(previewText, null, null, null, -3.4028235E38f, Integer.MIN_VALUE, Integer.MIN_VALUE, -3.4028235E38f, Integer.MIN_VALUE, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, false, -16777216, Integer.MIN_VALUE, 0.0f, 0));
                composer.remember(cues);
            }
            final List list = (List) cues;
            final NullableResult previewImage = Durations.painter(R.drawable.subtitle_preview, composer, 0);
            final ListState listState = ListStates.remember(composer);
            final FillModifier fillModifier = SizeModifiers.fillMaxSize;
            final ImageSpec columnModifier = PaddingModifier.background(fillModifier, ((AppColors) composer.read(LocalAppColors.key)).background, StringNormalizer.defaultShape);
            final PlaceholderState columnPolicy = PlaceholderFactory.columnPolicy(TypeUtils.top, Alignments.columnStart, composer, 0);
            final int compositeKeyHash = Long.hashCode(composer.keyHash);
            final ComponentScope locals = composer.localsMap();
            final ImageSpec materialized = LayoutHelper.materialize(composer, columnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(Logger2.nodeConstructor);
            } else {
                composer.reuseNode();
            }
            ComposerSetter.set(ComposeNodeKeys.measurePolicy, composer, columnPolicy);
            ComposerSetter.set(ComposeNodeKeys.localMap, composer, locals);
            ComposerSetter.set(ComposeNodeKeys.keyHash, composer, compositeKeyHash);
            ComposerSetter.commit(composer);
            ComposerSetter.set(ComposeNodeKeys.modifier, composer, materialized);
            final Route.Profile profile = Route.Profile.INSTANCE;
            final String title = StringResources.get(R.string.subtitle_settings, composer);
            Object titleAction = composer.nextRemembered();
            // The title action has no inputs, so it is created once and never invalidated.
            if (titleAction == empty) {
                titleAction = new ProviderKey((byte) 16);
                composer.remember(titleAction);
            }
            // Shifts onNavigateBack's change bits from 0x1c00 up to 0x70000000 for the top bar.
            TopBar.show(profile, null, null, title, 0L, true, false, (Callback0) titleAction, null, onNavigateBack, composer, flags << 18 & 0x70000000 | 0xdb0006, 278);
            BoxLayout.box(fillModifier, null, ViewUtils.composableLambda(1752375705, new PreviewCardContent(previewImage, list, listState, onSettingsChanged, onReset, mutableState2), composer), composer, 3078, 6);
            composer.endNode(true);
        } else {
            composer.skipGroup();
        }
        final ScopeUpdate endRestartGroup = composer.endGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposeScreenLambda(styleSettings, onSettingsChanged, onReset, onNavigateBack, n, (byte) 10);
        }
    }

    /**
     * A two-column row: the preview box on the left and the settings list on the right, each at
     * weight 0.5.
     */
    public static final void SliderRow(final NullableResult ic_subtitle, final List list, final StyleSettings localStyle, final ListState listState, final Callback1 onSubtitleSettingsChanged, final Callback1 onDragStarted, final Callback0 onDragFinished, final Callback0 onNavigateBack, UiComposer composer, final int n) {
        composer.startGroup(-1290186346);
        final int flags = n | (composer.changedInstance(ic_subtitle) ? 4 : 2) | (composer.changed(list) ? 32 : 16)
                | (composer.changedInstance(localStyle) ? 256 : 128) | (composer.changed(listState) ? 2048 : 1024)
                | (composer.changedInstance(onDragStarted) ? 131072 : 65536)
                | (composer.changedInstance(onDragFinished) ? 1048576 : 524288)
                | (composer.changedInstance(onNavigateBack) ? 8388608 : 4194304);
        if (composer.shouldRun(flags & 0x1, (0x492493 & flags) != 4793490)) {
            final ImageSpec rowModifier = Collect.paddingDefault(SizeModifiers.fillMaxSize, 15.0f, 0.0f, 2);
            final RowMeasurePolicy rowPolicy = RememberStore.rowPolicy(new Spacing(16.0f, true, new Aligner((byte) 4)), Alignments.rowTop, composer, 6);
            final int compositeKeyHash = Long.hashCode(composer.keyHash);
            final ComponentScope locals = composer.localsMap();
            final ImageSpec materialized = LayoutHelper.materialize(composer, rowModifier);
            composer.startNode();
            final NodeConstructor nodeConstructor = Logger2.nodeConstructor;
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.reuseNode();
            }
            final NodeSetter measurePolicyKey = ComposeNodeKeys.measurePolicy;
            ComposerSetter.set(measurePolicyKey, composer, rowPolicy);
            final NodeSetter localMapKey = ComposeNodeKeys.localMap;
            ComposerSetter.set(localMapKey, composer, locals);
            final NodeSetter keyHashKey = ComposeNodeKeys.keyHash;
            ComposerSetter.set(keyHashKey, composer, compositeKeyHash);
            ComposerSetter.commit(composer);
            final NodeSetter modifierKey = ComposeNodeKeys.modifier;
            ComposerSetter.set(modifierKey, composer, materialized);
            // A weight must be greater than zero. The clamp then caps it at Float.MAX_VALUE.
            if (!(0.5f > 0.0)) {
                Checks.fail("invalid weight; must be greater than zero");
            }
            final ImageSpec leftWeight = new Border(0.5f > Float.MAX_VALUE ? Float.MAX_VALUE : 0.5f, true);
            final FillModifier fillHeight = SizeModifiers.fillMaxHeight;
            final ImageSpec leftModifier = Collect.paddingSides(leftWeight.then(fillHeight), 0.0f, 5.0f, 0.0f, 32.0f, 5);
            final BoxAlignment boxAlignment = Alignments.boxCenter;
            final ComposableLambda2 previewContent = ViewUtils.composableLambda(1595755676, new ComposeSectionLambda(ic_subtitle, list, localStyle, (byte) 12), composer);
            BoxLayout.box(leftModifier, boxAlignment, previewContent, composer, 3120, 4);
            if (!(0.5f > 0.0)) {
                Checks.fail("invalid weight; must be greater than zero");
            }
            final ImageSpec rightModifier = new Border(0.5f > Float.MAX_VALUE ? Float.MAX_VALUE : 0.5f, true).then(fillHeight);
            final BoxPolicy resolveTransition = ComposeDefaults.resolveTransition(Alignments.topStart, false);
            final int compositeKeyHash2 = Long.hashCode(composer.keyHash);
            final ComponentScope locals2 = composer.localsMap();
            final ImageSpec materialized2 = LayoutHelper.materialize(composer, rightModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.reuseNode();
            }
            ComposerSetter.set(measurePolicyKey, composer, resolveTransition);
            ComposerSetter.set(localMapKey, composer, locals2);
            NodeHelpers.setKeyHash(compositeKeyHash2, composer, keyHashKey, composer);
            ComposerSetter.set(modifierKey, composer, materialized2);
            // The list height is capped at 720 inside the right column.
            final ImageSpec listModifier = SizeModifiers.fillMaxWidth(SizeModifiers.heightIn(Modifiers.base, 0.0f, 720.0f, 1), 1.0f).then(fillHeight);
            final ContentPadding padding = Collect.contentPadding(0.0f, 5.0f, 0.0f, 32.0f, 5);
            final Spacing spacing = new Spacing(15.0f, true, new Aligner((byte) 4));
            // The click handler captures the style and callbacks, so it is rebuilt when any of
            // them changes. onSubtitleSettingsChanged has no change bit here.
            final boolean changed = composer.changedInstance(localStyle) | (flags & 0x70000) == 131072 | (flags & 0x380000) == 1048576 | (flags & 0x1c00000) == 8388608;
            Object rememberedValue = composer.nextRemembered();
            if (changed || rememberedValue == RememberSlots.EMPTY) {
                final ClickHandler clickHandler = new ClickHandler(localStyle, onSubtitleSettingsChanged, onDragStarted, onDragFinished, onNavigateBack, (byte) 9);
                composer.remember(clickHandler);
                rememberedValue = clickHandler;
            }
            CoroutineLauncher.lazyColumn(listModifier, listState, padding, spacing, null, null, false, null, (Callback1) rememberedValue, composer, flags >> 6 & 0x70 | 0x6186, 488);
            // Two endNode calls close the inner box and then the outer row, in reverse order of
            // opening.
            composer.endNode(true);
            composer.endNode(true);
        } else {
            composer.skipGroup();
        }
        final ScopeUpdate endRestartGroup = composer.endGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SliderRowRestart(ic_subtitle, list, localStyle, listState, onSubtitleSettingsChanged, onDragStarted, onDragFinished, onNavigateBack, n);
        }
    }

    /**
     * The string keys must be unique within the list so that items keep their identity across
     * updates.
     */
    public static final void addSettingsItems(final ListBuilder lazyListScope, final StyleSettings styleSettings, final Callback1 onBalanceChanged, final Callback1 onFontChanged, final Callback0 navigateBack, final Callback0 resetAllSettings) {
        final SettingsItemLambda fontSelector = new SettingsItemLambda((byte) 2, onFontChanged, styleSettings);
        ListBuilder.item(lazyListScope, "font-selector", new ComposableLambda2(-769329143, true, fontSelector), 2);
        final SlidersItemLambda sliders = new SlidersItemLambda(styleSettings, onBalanceChanged, navigateBack, (byte) 1);
        ListBuilder.item(lazyListScope, "subtitle-sliders", new ComposableLambda2(944794816, true, sliders), 2);
        final SettingsItemLambda colors = new SettingsItemLambda((byte) 3, onFontChanged, styleSettings);
        ListBuilder.item(lazyListScope, "subtitle-colors", new ComposableLambda2(1208491841, true, colors), 2);
        final ResetItemLambda resetButton = new ResetItemLambda(resetAllSettings, (byte) 5);
        ListBuilder.item(lazyListScope, "reset-button", new ComposableLambda2(1472188866, true, resetButton), 2);
    }
}
