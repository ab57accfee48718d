/*
 * Composable body run inside a BoxWithConstraints scope that lays out a screen in one of three
 * forms. These are a two-pane row with a lazy side pane and a card, a single full-width card, or,
 * when scrollable is set, a centered box showing a title for the text style's playback error. It
 * first derives sizes from the box constraints and three remembered pixel heights, then picks a
 * column count and cell width. It launches a remembered effect keyed on the layout inputs and
 * passes those height states into the content lambdas it builds.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ResponsiveGridContent implements Interceptor {
    /**
     * Selects the two-pane layout and also drops the header height from the reserved vertical
     * space.
     */
    public final boolean isGridEnabled;
    public final float startPadding;
    public final float endPadding;
    /**
     * Used as the side pane's width in grid mode and subtracted from the card's available width.
     */
    public final float spacing;
    /**
     * Width of the spacer between side pane and card in grid mode, also subtracted from the card's
     * width.
     */
    public final float verticalPadding;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean showBadge;
    public final MutableState2 itemsState;
    public final IntState columnCount;
    public final MutableState2 selectedState;
    public final ShapeSpec shape;
    /**
     * When true, the error box branch replaces both card layouts.
     */
    public final boolean isScrollable;
    public final float contentSpacing;
    public final Arrangement arrangement;
    public final UiState textStyle;
    /**
     * Subtracted, together with a further 10 dp, from the visible height, and added to 24 dp for
     * the side pane's list padding.
     */
    public final float gridInset;
    /**
     * Passed into the side pane's list padding values.
     */
    public final float maxItemWidth;
    public final Function0 headerContent;
    public final SuspendFunction1 itemContent;
    public final ConnectionInfo colors;
    public final List items;
    public final Brush onItemClick;
    public final boolean isLoading;
    public final boolean isEmpty;
    public final SuspendFunction1 itemFormatter;
    public final Interceptor itemRenderer;
    public final CoroutineScope scope;
    public final SuspendFunction1 onSelectionChange;
    public final SuspendFunction1 onDismiss;
    public final MutableState2 expandedState;
    public final Gate gate;
    public final Map labelMap;
    public final Function2 onValueChange;
    public final SuspendFunction1 onRetry;
    public final VisibilityState visibility;
    public final List groups;
    public final MutableState2 loadingState;
    public final List badges;
    public final String title;
    public final MutableState2 subtitleState;
    public final List options;
    public final Integer maxColumns;
    public final SuspendFunction1 onEmptyClick;
    public final boolean isCompact;
    public final boolean isAnimated;
    public final Integer tagId;
    public final FlowHolder flowHolder;

    /**
     * Stores every argument unchanged; all layout work happens in invoke.
     */
    public ResponsiveGridContent(boolean isGridEnabled, float startPadding, float endPadding, float spacing, float verticalPadding, boolean showHeader, boolean showFooter, boolean showBadge, MutableState2 itemsState, IntState columnCount, MutableState2 selectedState, ShapeSpec shape, boolean isScrollable, float contentSpacing, Arrangement arrangement, UiState textStyle, float gridInset, float maxItemWidth, Function0 headerContent, SuspendFunction1 itemContent, ConnectionInfo colors, List items, Brush onItemClick, boolean isLoading, boolean isEmpty, SuspendFunction1 itemFormatter, Interceptor itemRenderer, CoroutineScope scope, SuspendFunction1 onSelectionChange, SuspendFunction1 onDismiss, MutableState2 expandedState, Gate gate, Map labelMap, Function2 onValueChange, SuspendFunction1 onRetry, VisibilityState visibility, List groups, MutableState2 loadingState, List badges, String title, MutableState2 subtitleState, List options, Integer maxColumns, SuspendFunction1 onEmptyClick, boolean isCompact, boolean isAnimated, Integer tagId, FlowHolder flowHolder) {
        this.isGridEnabled = isGridEnabled;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.spacing = spacing;
        this.verticalPadding = verticalPadding;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.showBadge = showBadge;
        this.itemsState = itemsState;
        this.columnCount = columnCount;
        this.selectedState = selectedState;
        this.shape = shape;
        this.isScrollable = isScrollable;
        this.contentSpacing = contentSpacing;
        this.arrangement = arrangement;
        this.textStyle = textStyle;
        this.gridInset = gridInset;
        this.maxItemWidth = maxItemWidth;
        this.headerContent = headerContent;
        this.itemContent = itemContent;
        this.colors = colors;
        this.items = items;
        this.onItemClick = onItemClick;
        this.isLoading = isLoading;
        this.isEmpty = isEmpty;
        this.itemFormatter = itemFormatter;
        this.itemRenderer = itemRenderer;
        this.scope = scope;
        this.onSelectionChange = onSelectionChange;
        this.onDismiss = onDismiss;
        this.expandedState = expandedState;
        this.gate = gate;
        this.labelMap = labelMap;
        this.onValueChange = onValueChange;
        this.onRetry = onRetry;
        this.visibility = visibility;
        this.groups = groups;
        this.loadingState = loadingState;
        this.badges = badges;
        this.title = title;
        this.subtitleState = subtitleState;
        this.options = options;
        this.maxColumns = maxColumns;
        this.onEmptyClick = onEmptyClick;
        this.isCompact = isCompact;
        this.isAnimated = isAnimated;
        this.tagId = tagId;
        this.flowHolder = flowHolder;
    }

    /**
     * Called with the box scope, the Composer and the change-flag bits; returns Unit after
     * emitting nodes, or skips when nothing changed.
     */
    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object flagsObject) {
        ComposeSetterKey setModifier = ComposeNodeKeys.MODIFIER;
        ComposeSetterKey setCompositeKeyHash = ComposeNodeKeys.COMPOSITE_KEY_HASH;
        ComposeSetterKey setCompositionContext = ComposeNodeKeys.COMPOSITION_CONTEXT;
        ComposeSetterKey setMeasurePolicy = ComposeNodeKeys.MEASURE_POLICY;
        BoxWithConstraintsScopeImpl boxScope = (BoxWithConstraintsScopeImpl) scopeObject;
        Composer composer = (Composer) composerObject;
        int flags = (Integer) flagsObject;
        // When the caller left the scope's change bits unset, they are filled from
        // composer.changed: 4 for changed, 2 for unchanged.
        if ((flags & 6) == 0) {
            flags |= composer.changed(boxScope) ? 4 : 2;
        }
        // The body runs unless the flags say the inputs are unchanged and skipping is allowed; a
        // skipped call jumps to the group end without emitting anything.
        if (!composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        float maxHeight = boxScope.getMaxHeight();
        ThemeSettings density = (ThemeSettings) composer.consume(CompositionLocals.LocalDensity);
        // The three heights are remembered slots read in call order, so their order must stay the
        // same across recompositions or each would pick up another's state; each starts at 0 on
        // first composition.
        Object rememberedContentHeight = composer.rememberedValue();
        EmptyMarker empty = Composition.EMPTY;
        if (rememberedContentHeight == empty) {
            rememberedContentHeight = new IntState(0);
            composer.updateRememberedValue(rememberedContentHeight);
        }
        IntState contentHeight = (IntState) rememberedContentHeight;
        Object rememberedHeaderHeight = composer.rememberedValue();
        if (rememberedHeaderHeight == empty) {
            rememberedHeaderHeight = new IntState(0);
            composer.updateRememberedValue(rememberedHeaderHeight);
        }
        IntState headerHeight = (IntState) rememberedHeaderHeight;
        Object rememberedFooterHeight = composer.rememberedValue();
        if (rememberedFooterHeight == empty) {
            rememberedFooterHeight = new IntState(0);
            composer.updateRememberedValue(rememberedFooterHeight);
        }
        IntState footerHeight = (IntState) rememberedFooterHeight;
        int footer = footerHeight.get();
        boolean gridEnabled = this.isGridEnabled;
        // Footer height is always reserved, header height only in single-card mode: a footer of
        // 100 and a header of 50 reserve 150 without grid mode and 100 with it.
        int reserved = footer + (gridEnabled ? 0 : headerHeight.get());
        // The remaining pixels are converted to dp with the local density.
        float visibleHeight = density.toDp(contentHeight.get() - reserved);
        float gridInset = this.gridInset;
        // Keeps 10 dp plus gridInset clear and never goes negative: 400 dp visible with an inset
        // of 16 gives 374, while 20 dp visible gives 0.
        float availableHeight = ((Dp) MathUtil.coerceAtLeast(new Dp(visibleHeight - gridInset - 10.0F), new Dp(0.0F))).value;
        float startPadding = this.startPadding;
        float endPadding = this.endPadding;
        float spacing = this.spacing;
        float verticalPadding = this.verticalPadding;
        float contentWidth;
        float paneWidth;
        if (gridEnabled) {
            // In grid mode the card gets what is left after both paddings, the side pane and the
            // spacer, for example 1200 - 16 - 16 - 320 - 24 = 824 dp, floored at 1 dp. The pane
            // width is then the side pane's own width.
            float remainingWidth = boxScope.getMaxWidth() - startPadding - endPadding - spacing - verticalPadding;
            contentWidth = ((Dp) MathUtil.coerceAtLeast(new Dp(remainingWidth), new Dp(1.0F))).value;
            paneWidth = spacing;
        } else {
            paneWidth = boxScope.getMaxWidth();
            contentWidth = paneWidth;
        }
        // A pane counts as wide at 600 dp or more; in single-card mode that is the whole box
        // width.
        boolean widePane = Dp.compare(paneWidth, 600.0F) >= 0;
        // Column count follows the width breakpoints.
        int columns;
        // With 824 dp the middle range applies and yields 4 columns; 840 dp or more gives 5, and
        // below 600 gives 2.
        if (Dp.compare(contentWidth, 840.0F) >= 0) {
            columns = 5;
        } else if (Dp.compare(contentWidth, 600.0F) >= 0) {
            columns = 4;
        } else {
            columns = 2;
        }
        // Each cell gets the width left after 20 dp of outer space and 10 dp between columns: (824
        // - 20 - 30) / 4 = 193.5 dp.
        float cellWidth = (contentWidth - 20.0F - 10.0F * (columns - 1)) / columns;
        boolean showHeader = this.showHeader;
        boolean showFooter = this.showFooter;
        IntState columnCount = this.columnCount;
        MutableState2 selectedState = this.selectedState;
        boolean showBadge = this.showBadge;
        // Keys handed with the effect to CoroutineLauncher.launch: box size, header and footer
        // flags, current column count, selected value, badge flag and grid mode.
        Object[] keys = {new Dp(boxScope.getMaxWidth()), new Dp(boxScope.getMaxHeight()), showHeader, showFooter, columnCount.get(), (Boolean) selectedState.getValue(), showBadge, gridEnabled};
        MutableState2 itemsState = this.itemsState;
        // (flags & 14) == 4 means the scope was flagged as changed, which also forces a new effect
        // lambda.
        boolean keysChanged = composer.changed(itemsState) | composer.changed(showBadge) | composer.changed(showHeader) | composer.changed(showFooter) | composer.changed(columnCount) | composer.changed(selectedState) | (flags & 14) == 4;
        ShapeSpec shape = this.shape;
        boolean effectChanged = keysChanged | composer.changed(shape);
        Object rememberedEffect = composer.rememberedValue();
        Object effect;
        boolean badgeShown;
        // The remembered ItemBindingLambda is reused unless one of its captured inputs changed or
        // the slot is still empty.
        if (!effectChanged && rememberedEffect != empty) {
            effect = rememberedEffect;
            badgeShown = showBadge;
        } else {
            effect = new ItemBindingLambda(badgeShown = showBadge, showHeader, showFooter, boxScope, itemsState, columnCount, selectedState, shape, null);
            composer.updateRememberedValue(effect);
        }
        CoroutineLauncher.launch(keys, (Function2) effect, composer);
        boolean isScrollable = this.isScrollable;
        float contentSpacing = this.contentSpacing;
        UiState textStyle = this.textStyle;
        NodeFactory nodeFactory = Logger2.NODE_FACTORY;
        // Non-scrollable mode emits a card layout; the replaceable groups around each branch keep
        // their slots apart when the branch switches.
        if (!isScrollable) {
            composer.startReplaceableGroup(-386799189);
            Arrangement arrangement = this.arrangement;
            Function0 headerContent = this.headerContent;
            SuspendFunction1 itemContent = this.itemContent;
            ConnectionInfo colors = this.colors;
            List items = this.items;
            Brush onItemClick = this.onItemClick;
            boolean isLoading = this.isLoading;
            boolean isEmpty = this.isEmpty;
            SuspendFunction1 itemFormatter = this.itemFormatter;
            Interceptor itemRenderer = this.itemRenderer;
            CoroutineScope scope = this.scope;
            SuspendFunction1 onSelectionChange = this.onSelectionChange;
            SuspendFunction1 onDismiss = this.onDismiss;
            MutableState2 expandedState = this.expandedState;
            Gate gate = this.gate;
            Map labelMap = this.labelMap;
            Function2 onValueChange = this.onValueChange;
            SuspendFunction1 onRetry = this.onRetry;
            VisibilityState visibility = this.visibility;
            List groups = this.groups;
            MutableState2 loadingState = this.loadingState;
            List badges = this.badges;
            String title = this.title;
            MutableState2 subtitleState = this.subtitleState;
            List options = this.options;
            Integer maxColumns = this.maxColumns;
            SuspendFunction1 onEmptyClick = this.onEmptyClick;
            boolean isCompact = this.isCompact;
            boolean isAnimated = this.isAnimated;
            Integer tagId = this.tagId;
            FlowHolder flowHolder = this.flowHolder;
            if (gridEnabled) {
                composer.startReplaceableGroup(-386872318);
                // The row holding side pane, spacer and card is padded with startPadding,
                // contentSpacing and endPadding.
                ImageSpec paddedModifier = Collect.padding(ModifierFactory.EMPTY, startPadding, contentSpacing, endPadding, 0.0F, 8);
                RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(HorizontalArrangements.START, Alignment.TOP, composer, 0);
                int keyHash = Long.hashCode(composer.compositeKeyHash);
                CompositionContext compositionContext = composer.getCompositionContext();
                ImageSpec resolvedModifier = LayoutHelper.resolve(composer, paddedModifier);
                // A new node is created on first insertion and reused afterwards; the setters
                // below then apply the measure policy, composition context, key hash and modifier
                // to it.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(setMeasurePolicy, composer, rowPolicy);
                ComposerSetter.set(setCompositionContext, composer, compositionContext);
                ComposerRestorer.restore(keyHash, composer, setCompositeKeyHash, composer);
                ComposerSetter.set(setModifier, composer, resolvedModifier);
                BaseModifier base = BaseModifier.INSTANCE;
                ImageSpec paneModifier = ModifierFactory.width(base, spacing);
                FillModifier fillMaxHeight = ModifierFactory.FILL_MAX_HEIGHT;
                // The side pane is exactly spacing dp wide and fills the row's height.
                ImageSpec sidePaneModifier = paneModifier.then(fillMaxHeight);
                boolean badgeHidden = !badgeShown;
                // List padding is built from maxItemWidth and gridInset + 24 dp, so an inset of 16
                // yields 40 dp.
                PaddingSpec listPadding = Collect.paddingValues(0.0F, this.maxItemWidth, 0.0F, gridInset + 24.0F, 5);
                // Any change to a value captured by the side pane lambda forces a rebuild;
                // otherwise the remembered lambda is reused and badgeVisible is taken from
                // badgeShown.
                boolean sidePaneChanged = composer.changed(badgeShown) | composer.changedInstance(textStyle) | composer.changedInstance(colors) | composer.changedInstance(items) | composer.changedInstance(onItemClick) | composer.changed(headerContent) | composer.changed(widePane)
                        | composer.changed(isLoading) | composer.changed(isEmpty) | composer.changed(itemFormatter) | composer.changed(itemRenderer) | composer.changedInstance(scope) | composer.changed(arrangement) | composer.changed(onSelectionChange) | composer.changed(onDismiss)
                        | composer.changed(itemContent);
                Object sidePaneContent = composer.rememberedValue();
                boolean badgeVisible;
                if (!sidePaneChanged && sidePaneContent != empty) {
                    badgeVisible = badgeShown;
                } else {
                    sidePaneContent = new SidePaneContentLambda(badgeVisible = badgeShown, textStyle, colors, items, onItemClick, headerContent, widePane, isLoading, isEmpty, itemFormatter, itemRenderer, scope, arrangement, onSelectionChange, onDismiss,
                            itemContent, headerHeight, expandedState);
                    composer.updateRememberedValue(sidePaneContent);
                }
                // The side pane list receives the negated badge flag and the remembered content
                // lambda.
                LazyLists.column(sidePaneModifier, null, listPadding, null, null, null, badgeHidden, null, (SuspendFunction1) sidePaneContent, composer, 0, 378);
                // A spacer of verticalPadding dp separates the side pane from the card.
                Spacers.spacer(composer, ModifierFactory.width(base, verticalPadding));
                long contentColor = ((ContentColorValue) composer.consume(ContentColors.LOCAL_CONTENT_COLOR)).color;
                TypedValueFactory themeLocal = ThemeLocals.LOCAL_THEME;
                TextStyle topStart = ((ThemeValue) composer.consume(themeLocal)).shape.primary;
                TextStyle topEnd = ((ThemeValue) composer.consume(themeLocal)).shape.secondary;
                InsetValue bottomStart = new InsetValue(0.0F);
                InsetValue bottomEnd = new InsetValue(0.0F);
                // The card shape takes its top corners from the theme's primary and secondary
                // shapes and has zero-size bottom corners.
                ColorScheme cornerShape = new ColorScheme(topStart, topEnd, bottomEnd, bottomStart);
                long transparent = ColorFormat.TRANSPARENT;
                // Weight 1 with fill lets the card take all the width left in the row after the
                // side pane and spacer.
                ImageSpec gridModifier = new LayoutWeight(1.0F, true).then(fillMaxHeight);
                // The grid-mode card gets a header lambda built with byte 0 and the split content
                // lambda. That lambda carries the computed columns, cell width and available
                // height, plus the content and footer height states.
                ComposeHelpersKt.showDownloadCard(ViewUtils.composableLambda(-2082666232, new ComposableLambda(textStyle, gate, maxHeight, expandedState, (byte) 0), composer), gridModifier, arrangement, 0.0F, 0.0F, cornerShape, contentColor, 0L,
                        0.0F, ScopeUtils.EMPTY_CONTENT, false, null, transparent, 0L,
                        ViewUtils.composableLambda(-961685026,
                        new SplitGridContentLambda(badgeVisible, gridInset, shape, labelMap, onValueChange, onRetry, visibility, textStyle, groups, columnCount, loadingState, badges, title, subtitleState, options, availableHeight, colors, maxColumns, onEmptyClick, onDismiss, columns,
                        cellWidth, isCompact, isAnimated, tagId, contentHeight, footerHeight, flowHolder), composer), composer, 3078, 48016);
                // The first endGroup closes the row node, the second the grid branch's replaceable
                // group.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                // Single-card mode: one card spans the box width, and its content lambda also
                // carries what the side pane showed, since there is no side pane here.
                composer.startReplaceableGroup(-381594444);
                float maxWidth = boxScope.getMaxWidth();
                long contentColor = ((ContentColorValue) composer.consume(ContentColors.LOCAL_CONTENT_COLOR)).color;
                TypedValueFactory themeLocal = ThemeLocals.LOCAL_THEME;
                TextStyle topStart = ((ThemeValue) composer.consume(themeLocal)).shape.primary;
                TextStyle topEnd = ((ThemeValue) composer.consume(themeLocal)).shape.secondary;
                InsetValue bottomStart = new InsetValue(0.0F);
                InsetValue bottomEnd = new InsetValue(0.0F);
                ColorScheme cornerShape = new ColorScheme(topStart, topEnd, bottomEnd, bottomStart);
                long transparent = ColorFormat.TRANSPARENT;
                FillModifier fillModifier = ModifierFactory.EMPTY;
                // Same header lambda as grid mode, but built with byte 1.
                ComposableContent header = ViewUtils.composableLambda(-1474574931, new ComposableLambda(textStyle, gate, maxHeight, expandedState, (byte) 1), composer);
                ComposableContent defaultContent = ScopeUtils.DEFAULT_CONTENT;
                ComposableContent gridContent = ViewUtils.composableLambda(-639772029,
                        new GridContentLambda(badgeShown, gridInset, shape, headerContent, itemContent, labelMap, onValueChange, onRetry, textStyle, colors, items, onItemClick, widePane, isLoading, isEmpty, itemFormatter, itemRenderer, scope, arrangement,
                        onSelectionChange, onDismiss, visibility, groups, columnCount, loadingState, badges, title, subtitleState, options, availableHeight, maxColumns, onEmptyClick, columns, cellWidth, isCompact, isAnimated, tagId, contentHeight, flowHolder, headerHeight, expandedState,
                        footerHeight), composer);
                ComposeHelpersKt.showDownloadCard(header, fillModifier, arrangement, 0.0f, maxWidth, cornerShape, contentColor, 0L, 0.0f, defaultContent, false, null, transparent, 0L, gridContent, composer, 3126, 48000);
                composer.endGroup(false);
            }
            // Closes the non-scrollable group opened at the start of this branch.
            composer.endGroup(false);
        } else {
            // Scrollable mode shows only a centered box with a title for the current playback
            // error.
            composer.startReplaceableGroup(-377899368);
            PlaybackState primaryState = textStyle.primaryState;
            PlaybackState secondaryState = textStyle.secondaryState;
            boolean primaryIsError = primaryState instanceof PlaybackStateError;
            PlaybackStateError primaryError = primaryIsError ? (PlaybackStateError) primaryState : null;
            String message;
            // The message comes from the primary state if it is an error with a message, otherwise
            // from the secondary error state. The error code is chosen the same way on its own, so
            // message and code may come from different states.
            if (primaryError == null || (message = primaryError.message) == null) {
                PlaybackStateError secondaryError = secondaryState instanceof PlaybackStateError ? (PlaybackStateError) secondaryState : null;
                message = secondaryError != null ? secondaryError.message : null;
            }
            PlaybackStateError primaryCodeError = primaryIsError ? (PlaybackStateError) primaryState : null;
            ErrorCode errorCode;
            if (primaryCodeError == null || (errorCode = primaryCodeError.errorCode) == null) {
                PlaybackStateError secondaryCodeError = secondaryState instanceof PlaybackStateError ? (PlaybackStateError) secondaryState : null;
                errorCode = secondaryCodeError != null ? secondaryCodeError.errorCode : null;
            }
            // In grid mode the box starts where the card would, after start padding, side pane and
            // spacer: 16 + 320 + 24 = 360 dp.
            ImageSpec boxModifier = gridEnabled ? Collect.padding(ModifierFactory.EMPTY, startPadding + spacing + verticalPadding, contentSpacing, endPadding, 0.0F, 8) : ModifierFactory.EMPTY;
            // Content is aligned at the center.
            ScrollState boxPolicy = ScrollModifier.scrollState(Alignment.CENTER, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionContext compositionContext = composer.getCompositionContext();
            ImageSpec resolvedModifier = LayoutHelper.resolve(composer, boxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setMeasurePolicy, composer, boxPolicy);
            ComposerSetter.set(setCompositionContext, composer, compositionContext);
            ComposerRestorer.restore(keyHash, composer, setCompositeKeyHash, composer);
            ComposerSetter.set(setModifier, composer, resolvedModifier);
            if (errorCode == null) {
                Logger.error("Required value was null.");
                return null;
            }
            ObjectUtils2.renderTitle(message, errorCode, null, null, null, composer, 0, 28);
            // Closes the box node and then the scrollable branch's group.
            composer.endGroup(true);
            composer.endGroup(false);
        }
        return Unit.INSTANCE;
    }
}
