package unnamed;

// Composable content of an episode item: gradient background, header row with title and actions, and bottom controls
public final class EpisodeItemContent implements Interceptor {

    /**
     * Fields are captured once in the constructor and only read while rendering. Each rendering
     * pass works from this one snapshot.
     */
    public final boolean isSelected;
    public final boolean isPlaceholder;
    public final boolean hasSubtitle;
    public final ImageSpec modifier;
    public final float elevation;
    public final boolean isDisabled;
    public final boolean isChecked;
    public final float iconSize;
    public final float paddingHorizontal;
    public final float paddingBottom;
    public final float paddingVertical;
    public final String title;
    public final float textSize;
    public final Action onTitleClick;
    public final String subtitle;
    public final int episodeNumber;
    public final boolean hideIcon;
    public final boolean showIcon;
    public final ValueAction iconTint;
    public final boolean isCompact;
    public final Action onSecondaryClick;
    public final boolean isActive;
    public final ValueAction trailingIcon;
    public final boolean isExpanded;
    public final boolean showActions;
    public final Action onAction;
    public final Action onMore;
    public final BackdropSource shape;
    public final float innerPadding;
    public final boolean isLocked;
    public final Action onPlayClick;
    public final float progressPadding;
    public final boolean isFavorite;
    public final Action onFavoriteClick;
    public final Action onShareClick;
    public final boolean isBookmarked;
    public final Action onDownloadClick;
    public final float progress;
    public final boolean isWatched;
    public final float watchedProgress;
    public final ProgressState progressInfo;
    public final ValueAction progressColor;
    public final Action onProgressChange;
    public final ControllerState typography;
    public final long textColor;
    public final long subtextColor;
    public final long accentColor;
    public final Action onDeleteClick;
    public final Action onOverflowClick;

    public EpisodeItemContent(
        boolean isSelected,
        boolean isPlaceholder,
        boolean hasSubtitle,
        ImageSpec modifier,
        float elevation,
        boolean isDisabled,
        boolean isChecked,
        float iconSize,
        float paddingHorizontal,
        float paddingBottom,
        float paddingVertical,
        String title,
        float textSize,
        Action onTitleClick,
        String subtitle,
        int episodeNumber,
        boolean hideIcon,
        boolean showIcon,
        ValueAction iconTint,
        boolean isCompact,
        Action onSecondaryClick,
        boolean isActive,
        ValueAction trailingIcon,
        boolean isExpanded,
        boolean showActions,
        Action onAction,
        Action onMore,
        BackdropSource shape,
        float innerPadding,
        boolean isLocked,
        Action onPlayClick,
        float progressPadding,
        boolean isFavorite,
        Action onFavoriteClick,
        Action onShareClick,
        boolean isBookmarked,
        Action onDownloadClick,
        float progress,
        boolean isWatched,
        float watchedProgress,
        ProgressState progressInfo,
        ValueAction progressColor,
        Action onProgressChange,
        ControllerState typography,
        long textColor,
        long subtextColor,
        long accentColor,
        Action onDeleteClick,
        Action onOverflowClick
    ) {
        this.isSelected = isSelected;
        this.isPlaceholder = isPlaceholder;
        this.hasSubtitle = hasSubtitle;
        this.modifier = modifier;
        this.elevation = elevation;
        this.isDisabled = isDisabled;
        this.isChecked = isChecked;
        this.iconSize = iconSize;
        this.paddingHorizontal = paddingHorizontal;
        this.paddingBottom = paddingBottom;
        this.paddingVertical = paddingVertical;
        this.title = title;
        this.textSize = textSize;
        this.onTitleClick = onTitleClick;
        this.subtitle = subtitle;
        this.episodeNumber = episodeNumber;
        this.hideIcon = hideIcon;
        this.showIcon = showIcon;
        this.iconTint = iconTint;
        this.isCompact = isCompact;
        this.onSecondaryClick = onSecondaryClick;
        this.isActive = isActive;
        this.trailingIcon = trailingIcon;
        this.isExpanded = isExpanded;
        this.showActions = showActions;
        this.onAction = onAction;
        this.onMore = onMore;
        this.shape = shape;
        this.innerPadding = innerPadding;
        this.isLocked = isLocked;
        this.onPlayClick = onPlayClick;
        this.progressPadding = progressPadding;
        this.isFavorite = isFavorite;
        this.onFavoriteClick = onFavoriteClick;
        this.onShareClick = onShareClick;
        this.isBookmarked = isBookmarked;
        this.onDownloadClick = onDownloadClick;
        this.progress = progress;
        this.isWatched = isWatched;
        this.watchedProgress = watchedProgress;
        this.progressInfo = progressInfo;
        this.progressColor = progressColor;
        this.onProgressChange = onProgressChange;
        this.typography = typography;
        this.textColor = textColor;
        this.subtextColor = subtextColor;
        this.accentColor = accentColor;
        this.onDeleteClick = onDeleteClick;
        this.onOverflowClick = onOverflowClick;
    }

    /**
     * Renders the item. The header column appears only when the item is not selected. The bottom
     * controls appear only when it is neither selected nor a placeholder. Every group opened here
     * must be closed in the same nesting order.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        ContentScope scope = (ContentScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changedFlags = (Integer) flagsArg;

        HorizontalArrangement defaultArrangement = TypeUtils.defaultArrangement;
        BoxAlignment columnAlignment = Alignments.columnAlignment;
        VerticalAlign rowAlignment = Alignments.rowAlignment;

        scope.getClass();
        // The body runs only when shouldSkip returns true; otherwise skipToGroupEnd keeps the
        // earlier output. The second argument is false only when bits 0x11 equal exactly 16. For
        // example, flags 16 gives false, while flags 17 or 0 give true.
        if (composer.shouldSkip(changedFlags & 1, (changedFlags & 0x11) != 16)) {
            boolean selected = this.isSelected;
            boolean placeholder = this.isPlaceholder;

            // State flags for background selection
            boolean shouldUseTransparentBg = !(selected || placeholder);
            // True only when the item is neither selected nor a placeholder. In that case the top
            // gradient stop is black at 0.5 alpha; otherwise it is transparent.
            long bgColor = shouldUseTransparentBg ? ColorFormat.withAlpha(0.5f, ColorFormat.black) : ColorFormat.transparent;
            boolean hasSubtitle = this.hasSubtitle;
            // The bottom stop is darkened only if the top one is and a subtitle is present as
            // well.
            long subtitleBgColor = (hasSubtitle && shouldUseTransparentBg) ? ColorFormat.withAlpha(0.5f, ColorFormat.black) : ColorFormat.transparent;

            // Gradient modifier for background
            ImageSpec decoratedModifier = this.modifier.then(Modifiers.fillSize);
            long transparent = ColorFormat.transparent;
            // The stops fade the top color out by 0.45, stay transparent up to 0.8, then fade into
            // the bottom color at 1.0.
            ImageSpec gradientModifier = PaddingModifier.background(
                decoratedModifier,
                SentinelType.gradient(new EntryPair[]{
                    new EntryPair(Float.valueOf(0.0f), new ColorFormat(bgColor)),
                    new EntryPair(Float.valueOf(0.45f), new ColorFormat(transparent)),
                    new EntryPair(Float.valueOf(0.8f), new ColorFormat(transparent)),
                    new EntryPair(Float.valueOf(1.0f), new ColorFormat(subtitleBgColor))
                }, 0.0f, 14)
            );

            // Root composable structure
            BoxPolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.boxAlignment, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap boxLocalMap = composer.currentLocalMap();
            ImageSpec boxModifier = LayoutHelper.materialize(composer, gradientModifier);
            UiNodes.companion.getClass();
            // A node is created only while the composer is inserting. Otherwise the node already
            // at this position is reused, and the setters below overwrite its policy, locals, key
            // hash and modifier.
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor nodeConstructor = NodeConstructors.layoutNode;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }

            // Apply modifiers and properties
            NodeSetter setMeasurePolicy = NodeSetters.measurePolicy;
            ComposerSetter.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = NodeSetters.localMap;
            ComposerSetter.set(setLocalMap, composer, boxLocalMap);
            Integer boxKeyHashValue = boxKeyHash;
            NodeSetter setKeyHash = NodeSetters.keyHash;
            ComposerSetter.set(setKeyHash, composer, boxKeyHashValue);
            ComposerSetter.syncNode(composer);
            NodeSetter setModifier = NodeSetters.modifier;
            ComposerSetter.set(setModifier, composer, boxModifier);

            // The following locals are shared by both the header and bottom sections, so both read
            // the same compact flag and backdrop.
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            float paddingHorizontal = this.paddingHorizontal;
            boolean compactMode = this.isCompact;
            BackdropSource backdrop = this.shape;
            SentinelType emptySentinel = ComposeSentinels.empty;
            AlignScope alignScope = AlignScope.INSTANCE;

            // Header column, shown unless the item is selected
            if (!selected) {
                // Each branch opens a replace group with its own key, so the selected and
                // unselected layouts never share group positions. The empty else group keeps that
                // pairing.
                composer.startReplaceGroup(-894413281);
                ImageSpec headerModifier = alignScope.align(modifierCompanion, Alignments.contentAlignment);
                float elevation = this.elevation;
                // Header children are spaced vertically by the elevation value.
                PlaceholderState headerPolicy = PlaceholderFactory.create(new SpacedArrangement(elevation, true, new AlignmentLambda((byte) 4)), columnAlignment, composer, 48);
                int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap headerLocalMap = composer.currentLocalMap();
                ImageSpec headerMaterialized = LayoutHelper.materialize(composer, headerModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(setMeasurePolicy, composer, headerPolicy);
                ComposerSetter.set(setLocalMap, composer, headerLocalMap);
                // The key hash set here pairs with the node opened just above. It must follow
                // startNode, not precede it.
                KeyHashUpdater.update(headerKeyHash, composer, setKeyHash, composer);
                ComposerSetter.set(setModifier, composer, headerMaterialized);

                // Top row
                ImageSpec placeholderRowModifier = ModifierExtensions.padding(Modifiers.fillWidth(modifierCompanion, 1.0f), paddingHorizontal, this.paddingVertical);
                VerticalAlign topRowAlignment = Alignments.topRowAlignment;
                // A placeholder item uses the placeholder arrangement for the top row instead of
                // the default one.
                RowMeasurePolicy placeholderRowPolicy = RememberStore.create(placeholder ? TypeUtils.placeholderArrangement : defaultArrangement, topRowAlignment, composer, 48);
                int topRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap topRowLocalMap = composer.currentLocalMap();
                ImageSpec topRowMaterialized = LayoutHelper.materialize(composer, placeholderRowModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(setMeasurePolicy, composer, placeholderRowPolicy);
                ComposerSetter.set(setLocalMap, composer, topRowLocalMap);
                KeyHashUpdater.update(topRowKeyHash, composer, setKeyHash, composer);
                ComposerSetter.set(setModifier, composer, topRowMaterialized);

                // The title and action buttons are emitted only for a non-placeholder item. A
                // placeholder gets an empty top row.
                if (!placeholder) {
                    composer.startReplaceGroup(150108333);
                    // With the constant weight 1.0 this check never fails, and the clamp keeps
                    // 1.0. Any other weight must stay above zero or illegalArgument is raised.
                    if (!(1.0f > 0.0)) {
                        Checks.illegalArgument("invalid weight; must be greater than zero");
                    }
                    float fillWeight = 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f;
                    // The weighted title area takes the width left over after the action row and
                    // the 16-unit spacer.
                    WeightModifier rowScopeWeight = new WeightModifier(fillWeight, true);
                    RowMeasurePolicy placeholderRowPolicyWeighted = RememberStore.create(new SpacedArrangement(20.0f, true, new AlignmentLambda((byte) 4)), topRowAlignment, composer, 54);
                    int titleRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap titleRowLocalMap = composer.currentLocalMap();
                    ImageSpec titleRowMaterialized = LayoutHelper.materialize(composer, rowScopeWeight);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetter.set(setMeasurePolicy, composer, placeholderRowPolicyWeighted);
                    ComposerSetter.set(setLocalMap, composer, titleRowLocalMap);
                    KeyHashUpdater.update(titleRowKeyHash, composer, setKeyHash, composer);
                    ComposerSetter.set(setModifier, composer, titleRowMaterialized);

                    long titleColor = ColorFormat.white;
                    // Every header icon button is sized from textSize, not from iconSize.
                    float titleShape = this.textSize;
                    ImageSpec textModifier = Modifiers.size(modifierCompanion, titleShape);
                    ComposableBlock titleActionIcon = ItemIcons.titleActionIcon;
                    ComposerComponent.iconButton(textModifier, false, false, null, null, 0L, titleColor, this.onTitleClick, null, titleActionIcon, composer, 806879232, 318);

                    // Title and episode number
                    if (hasSubtitle) {
                        composer.startReplaceGroup(865516970);
                        if (!(1.0f > 0.0)) {
                            Checks.illegalArgument("invalid weight; must be greater than zero");
                        }
                        float subtitleWeight = 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f;
                        ImageSpec subtitleModifier = ComposerComponent.padding(new WeightModifier(subtitleWeight, true), 0.0f, 5.0f);
                        PlaceholderState subtitlePlaceholder = PlaceholderFactory.create(new SpacedArrangement(6.0f, true, new AlignmentLambda((byte) 4)), Alignments.titleAlignment, composer, 54);
                        int titleKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap titleLocalMap = composer.currentLocalMap();
                        ImageSpec titleMaterialized = LayoutHelper.materialize(composer, subtitleModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetter.set(setMeasurePolicy, composer, subtitlePlaceholder);
                        ComposerSetter.set(setLocalMap, composer, titleLocalMap);
                        KeyHashUpdater.update(titleKeyHash, composer, setKeyHash, composer);
                        ComposerSetter.set(setModifier, composer, titleMaterialized);

                        CompositionLocalKey typographyKey = CoroutineBlock.local;
                        TextStyleSpec titleStyle = ((TypographyTokens) composer.consume(typographyKey)).primaryText;
                        ImageSpec titleTextModifier = Modifiers.fillWidth(modifierCompanion, 1.0f);
                        // The first line shows the subtitle string; the second line shows the
                        // formatted episode number.
                        TextBox.text(this.subtitle, titleTextModifier, titleColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 432, 24960, 110584);

                        String subtitleStr = StringResources.format(com.soltetor.android.R.string.episode_num, new Object[]{this.episodeNumber}, composer);
                        TextStyleSpec subtitleStyle = ((TypographyTokens) composer.consume(typographyKey)).secondaryText;
                        TextBox.text(subtitleStr, Modifiers.fillWidth(modifierCompanion, 1.0f), titleColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, subtitleStyle, composer,
                                432, 24960, 110584);
                        // endGroup(true) closes the node opened by startNode, and endGroup(false)
                        // closes the replace group. Swapping them breaks the nesting.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(867287132);
                        composer.endGroup(false);
                    }
                    composer.endGroup(true);
                    SpacerModifierGrouper.spacer(composer, Modifiers.width(modifierCompanion, 16.0f));

                    // Action buttons row
                    RowMeasurePolicy actionsPolicy = RememberStore.create(new SpacedArrangement(15.0f, true, new AlignmentLambda((byte) 4)), rowAlignment, composer, 54);
                    int actionsKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap actionsLocalMap = composer.currentLocalMap();
                    ImageSpec actionsMaterialized = LayoutHelper.materialize(composer, modifierCompanion);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetter.set(setMeasurePolicy, composer, actionsPolicy);
                    ComposerSetter.set(setLocalMap, composer, actionsLocalMap);
                    KeyHashUpdater.update(actionsKeyHash, composer, setKeyHash, composer);
                    ComposerSetter.set(setModifier, composer, actionsMaterialized);

                    // Icon handling
                    boolean hideIcon = this.hideIcon;
                    // The toggle and the actions button below both depend on hideIcon. Hiding the
                    // icon also removes the actions button.
                    if (!hideIcon) {
                        composer.startReplaceGroup(1826464084);
                        ToggleButtons.toggle(this.showIcon, this.iconTint, null, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1826739891);
                        composer.endGroup(false);
                    }

                    // The secondary button appears only with a subtitle and only outside compact
                    // mode.
                    if (hasSubtitle && !compactMode) {
                        composer.startReplaceGroup(1826869502);
                        ImageSpec actionModifier = Modifiers.size(modifierCompanion, titleShape);
                        ComposableBlock secondaryActionIcon = ItemIcons.secondaryActionIcon;
                        ComposerComponent.iconButton(actionModifier, false, false, null, null, 0L, titleColor, this.onSecondaryClick, null, secondaryActionIcon, composer, 806879232, 318);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1827511667);
                        composer.endGroup(false);
                    }

                    // Expand/collapse icon handling
                    ImageSpec clickableModifier = Modifiers.size(modifierCompanion, titleShape);
                    ValueAction expandIcon = this.trailingIcon;
                    boolean expandIconChanged = composer.changed(expandIcon);
                    boolean expanded = this.isExpanded;
                    // The non-short-circuit | makes both changed calls on every pass, so the
                    // number of calls stays the same whatever the first result is.
                    boolean iconChanged = expandIconChanged | composer.changedBoolean(expanded);
                    Object iconLambda = composer.rememberedValue();
                    // The click action is rebuilt only when trailingIcon or isExpanded changed, or
                    // when nothing is stored yet. Otherwise the stored instance is reused.
                    if (iconChanged || iconLambda == emptySentinel) {
                        iconLambda = new FavoriteClickHandler((byte) 3, expandIcon, expanded);
                        composer.updateRememberedValue(iconLambda);
                    }
                    Action expandClick = (Action) iconLambda;
                    ComposableBlock iconComposable = OwnedRunnable.remember(2046054390, new ContentBlock((byte) 4, expanded), composer);
                    // This button's enabled state follows isActive. The other header buttons pass
                    // false.
                    ComposerComponent.iconButton(clickableModifier, this.isActive, false, null, null, 0L, titleColor, expandClick, null, iconComposable, composer, 806879232, 316);

                    // Actions handling
                    if (this.showActions && !hideIcon) {
                        composer.startReplaceGroup(1828578067);
                        ImageSpec actionModifier = Modifiers.size(modifierCompanion, titleShape);
                        ComposableBlock actionComposable = OwnedRunnable.remember(688742915, new ContentBlock((byte) 5, compactMode), composer);
                        ComposerComponent.iconButton(actionModifier, false, false, null, null, 0L, titleColor, this.onAction, null, actionComposable, composer, 806879232, 318);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1829415315);
                        composer.endGroup(false);
                    }

                    // Overflow handling
                    ImageSpec overflowModifier = Modifiers.size(modifierCompanion, titleShape);
                    ComposableBlock moreIcon = ItemIcons.moreIcon;
                    ComposerComponent.iconButton(overflowModifier, false, false, null, null, 0L, titleColor, this.onMore, null, moreIcon, composer, 806879232, 318);
                    composer.endGroup(true);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(156858397);
                    composer.endGroup(false);
                }

                // Closes the top row node, which was opened before the placeholder check, so both
                // branches close it.
                composer.endGroup(true);

                // Title content animation
                String titleParam = this.title;
                // The title block fades in and out as title switches between null and non-null. A
                // null title shows nothing.
                VisibilityAnimations.animatedVisibility(titleParam != null, null, Sizes.fadeIn(Durations.tween(0, 7, null), 2), Colors.fadeOut, null,
                        OwnedRunnable.remember(822884625, new StringLambda(titleParam, (byte) 12), composer), composer, 1575942, 18);

                // Closes the header column node.
                composer.endGroup(true);

                // Play, favorite and bookmark row
                if (!this.isDisabled && !this.isChecked && !placeholder) {
                    composer.startReplaceGroup(-885582931);
                    ImageSpec rowModifier = Modifiers.fillWidth(modifierCompanion, 1.0f);
                    AlignedLambda controlsAlignment = new AlignedLambda(columnAlignment, (byte) 3);
                    float iconSize = this.iconSize;
                    // The buttons in this row are spaced by iconSize.
                    RowMeasurePolicy rowPolicy = RememberStore.create(new SpacedArrangement(iconSize, true, controlsAlignment), rowAlignment, composer, 48);
                    int controlsKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap controlsLocalMap = composer.currentLocalMap();
                    ImageSpec controlsMaterialized = LayoutHelper.materialize(composer, rowModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetter.set(setMeasurePolicy, composer, rowPolicy);
                    ComposerSetter.set(setLocalMap, composer, controlsLocalMap);
                    KeyHashUpdater.update(controlsKeyHash, composer, setKeyHash, composer);
                    ComposerSetter.set(setModifier, composer, controlsMaterialized);

                    // Buttons are transparent over a backdrop, otherwise dimmed
                    long playBgColor = backdrop != null ? transparent : ColorFormat.withAlpha(0.35f, ColorFormat.black);
                    float innerPadding = this.innerPadding;
                    ImageSpec playModifier = Modifiers.size(modifierCompanion, innerPadding);
                    BackdropStyle backdropStyle = BackdropStyles.standard;
                    ImageSpec playButtonModifier = ModifierExtensions.withBackdrop(playModifier, backdrop, backdropStyle, composer, 64);
                    EdgeInsets playPadding = new EdgeInsets(0.0f, 0.0f, 0.0f, 0.0f);
                    boolean locked = this.isLocked;
                    float playProgress = this.progress;
                    ComposableBlock playTransition = OwnedRunnable.remember(424004839, new ActiveIndicator(playProgress, locked, (byte) 0), composer);
                    // The play button is disabled while the item is locked.
                    ComposerComponent.iconButton(playButtonModifier, !locked, false, null, null, playBgColor, 0L, this.onPlayClick, playPadding, playTransition, composer, 905969664, 92);

                    // Favorite/Share button
                    long favoriteShareBgColor = backdrop != null ? transparent : ColorFormat.withAlpha(0.35f, ColorFormat.black);
                    // This button is sized by progressPadding, while the play and bookmark buttons
                    // use innerPadding.
                    ImageSpec favoriteShareGradientModifier = ModifierExtensions.withBackdrop(Modifiers.size(modifierCompanion, this.progressPadding), backdrop, backdropStyle, composer, 64);
                    EdgeInsets favoriteShareOffset = new EdgeInsets(0.0f, 0.0f, 0.0f, 0.0f);
                    boolean isFavorite = this.isFavorite;
                    boolean favoriteChanged = composer.changedBoolean(isFavorite);
                    Action onFavoriteClick = this.onFavoriteClick;
                    boolean favoriteClickChanged = favoriteChanged | composer.changed(onFavoriteClick);
                    Action onShareClick = this.onShareClick;
                    boolean favoriteShareChanged = favoriteClickChanged | composer.changed(onShareClick);
                    Object favoriteShareLambda = composer.rememberedValue();
                    // The combined favorite/share action is rebuilt only when isFavorite or either
                    // callback changes. Otherwise the stored instance is kept.
                    if (favoriteShareChanged || favoriteShareLambda == emptySentinel) {
                        favoriteShareLambda = new ClickHandlers(isFavorite, onFavoriteClick, onShareClick, (byte) 2);
                        composer.updateRememberedValue(favoriteShareLambda);
                    }
                    Action favoriteShareInvocation = (Action) favoriteShareLambda;
                    float watchedProgress = this.watchedProgress;
                    boolean isWatched = this.isWatched;
                    ComposerComponent.iconButton(favoriteShareGradientModifier, false, false, null, null, favoriteShareBgColor, 0L, favoriteShareInvocation, favoriteShareOffset,
                            OwnedRunnable.remember(1478435472, new ProgressIndicator(watchedProgress, isFavorite, isWatched), composer), composer, 905969664, 94);

                    // Bookmark/Download button
                    long bookmarkBg = backdrop != null ? transparent : ColorFormat.withAlpha(0.35f, ColorFormat.black);
                    ImageSpec bookmarkGradientModifier = ModifierExtensions.withBackdrop(Modifiers.size(modifierCompanion, innerPadding), backdrop, backdropStyle, composer, 64);
                    EdgeInsets bookmarkPadding = new EdgeInsets(0.0f, 0.0f, 0.0f, 0.0f);
                    boolean bookmarked = this.isBookmarked;
                    // The bookmark indicator reuses the play progress value together with the
                    // bookmarked flag.
                    ComposableBlock bookmarkTransition = OwnedRunnable.remember(-1238778193, new ActiveIndicator(playProgress, bookmarked, (byte) 1), composer);
                    // The download button is disabled once the item is bookmarked.
                    ComposerComponent.iconButton(bookmarkGradientModifier, !bookmarked, false, null, null, bookmarkBg, 0L, this.onDownloadClick, bookmarkPadding, bookmarkTransition, composer, 905969664, 92);

                    // Closes the play row node, then its replace group.
                    composer.endGroup(true);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-881291384);
                    composer.endGroup(false);
                }

                // Closes the unselected replace group opened at the header.
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-881273528);
                composer.endGroup(false);
            }

            // Bottom controls section
            if (!selected && !placeholder) {
                composer.startReplaceGroup(-881011516);
                // Horizontal padding matches the header top row, so both sections line up.
                ImageSpec progressModifier = alignScope.align(ModifierExtensions.padding(modifierCompanion, paddingHorizontal, this.paddingBottom), Alignments.controlsAlignment);
                PlaceholderState progressBoxState = PlaceholderFactory.create(new SpacedArrangement(10.0f, true, new AlignmentLambda((byte) 4)), columnAlignment, composer, 54);
                int bottomKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap bottomLocalMap = composer.currentLocalMap();
                ImageSpec bottomMaterialized = LayoutHelper.materialize(composer, progressModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(setMeasurePolicy, composer, progressBoxState);
                ComposerSetter.set(setLocalMap, composer, bottomLocalMap);
                KeyHashUpdater.update(bottomKeyHash, composer, setKeyHash, composer);
                ComposerSetter.set(setModifier, composer, bottomMaterialized);

                // Controller row
                ImageSpec barModifier = Modifiers.fillWidth(modifierCompanion, 1.0f);
                RowMeasurePolicy progressRowPolicy = RememberStore.create(defaultArrangement, rowAlignment, composer, 54);
                int barKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap barLocalMap = composer.currentLocalMap();
                ImageSpec barMaterialized = LayoutHelper.materialize(composer, barModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(setMeasurePolicy, composer, progressRowPolicy);
                ComposerSetter.set(setLocalMap, composer, barLocalMap);
                KeyHashUpdater.update(barKeyHash, composer, setKeyHash, composer);
                ComposerSetter.set(setModifier, composer, barMaterialized);

                ImageSpec progressRowModifier = Modifiers.height(modifierCompanion, 30.0f);
                BackdropStyle backdropStyle = BackdropStyles.standard;
                ImageSpec progressGradientModifier = ModifierExtensions.withBackdrop(progressRowModifier, backdrop, backdropStyle, composer, 70);
                ControllerState progressRowTypography = this.typography;
                boolean typographyChanged = composer.changed(progressRowTypography);
                Object typographyDisposableLambda = composer.rememberedValue();
                // The click action for the controller surface is rebuilt only when typography
                // changes.
                if (typographyChanged || typographyDisposableLambda == emptySentinel) {
                    typographyDisposableLambda = new Function0Holder(progressRowTypography, (byte) 7);
                    composer.updateRememberedValue(typographyDisposableLambda);
                }
                ImageSpec progressFinalModifier = SetContentHost.clickable(progressGradientModifier, null, null, false, null, (Action) typographyDisposableLambda, 28);
                // Despite its name, this value is the surface background. It is transparent over a
                // backdrop and dimmed otherwise.
                long progressTextColor = backdrop != null ? transparent : ColorFormat.withAlpha(0.35f, ColorFormat.black);
                long progressBgColorFinal = this.textColor;
                long episodeDate = this.subtextColor;
                long episodeTitle = this.accentColor;
                // The label content receives the three colors and the typography state, and is
                // remembered under a fixed key.
                SurfaceContainer.surface(progressFinalModifier, null, progressTextColor, 0L, null,
                        OwnedRunnable.remember(1932137596, new LabelContent(progressBgColorFinal, episodeDate, episodeTitle, progressRowTypography), composer), composer, 1572864, 58);

                // Delete/overflow row
                RowMeasurePolicy deleteOverflowRowPolicy = RememberStore.create(new SpacedArrangement(12.0f, true, new AlignmentLambda((byte) 4)), rowAlignment, composer, 54);
                int buttonsKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap buttonsLocalMap = composer.currentLocalMap();
                ImageSpec buttonsMaterialized = LayoutHelper.materialize(composer, modifierCompanion);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(setMeasurePolicy, composer, deleteOverflowRowPolicy);
                ComposerSetter.set(setLocalMap, composer, buttonsLocalMap);
                KeyHashUpdater.update(buttonsKeyHash, composer, setKeyHash, composer);
                ComposerSetter.set(setModifier, composer, buttonsMaterialized);

                // The delete button is dropped in compact mode. The overflow button below is
                // always shown.
                if (!compactMode) {
                    composer.startReplaceGroup(-1039284983);
                    long deleteBgColor = backdrop != null ? transparent : ColorFormat.withAlpha(0.35f, ColorFormat.black);
                    ImageSpec deleteGradientModifier = ModifierExtensions.withBackdrop(Modifiers.size(modifierCompanion, 30.0f), backdrop, backdropStyle, composer, 70);
                    ComposableBlock deleteContent = ItemIcons.deleteIcon;
                    ComposerComponent.iconButton(deleteGradientModifier, false, false, null, null, deleteBgColor, 0L, this.onDeleteClick, null, deleteContent, composer, 805306368, 350);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1038375784);
                    composer.endGroup(false);
                }

                long overflowBgColor = backdrop != null ? transparent : ColorFormat.withAlpha(0.35f, ColorFormat.black);
                ImageSpec overflowGradientModifier = ModifierExtensions.withBackdrop(Modifiers.size(modifierCompanion, 30.0f), backdrop, backdropStyle, composer, 70);
                // The overflow icon content depends on hasSubtitle.
                ComposableBlock overflowContent = OwnedRunnable.remember(-1450437839, new ContentBlock((byte) 3, hasSubtitle), composer);
                ComposerComponent.iconButton(overflowGradientModifier, false, false, null, null, overflowBgColor, 0L, this.onOverflowClick, null, overflowContent, composer, 805306368, 350);

                // Closes the delete/overflow row node and then the controller row node, in that
                // order.
                composer.endGroup(true);
                composer.endGroup(true);

                // Progress bar
                if (hasSubtitle) {
                    composer.startReplaceGroup(1950311646);
                    ProgressState progressState = this.progressInfo;
                    ProgressData progressData = progressState.data;
                    long progressValue = progressState.value;
                    boolean progressEnabled = progressState.enabled;
                    // The watched mode is on only while the progress state is a LoadingState.
                    boolean showWatched = progressState.state instanceof LoadingState;
                    ProgressBarHolder.progressBar(progressData, progressEnabled, this.progressColor, this.onProgressChange, null, showWatched, progressValue, backdrop, composer, 16777216);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1950846768);
                    composer.endGroup(false);
                }

                // Closes the bottom column node, then its replace group.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-875933592);
                composer.endGroup(false);
            }

            // Closes the root box node opened before the header.
            composer.endGroup(true); // End of root

        } else {
            composer.skipToGroupEnd();
        }

        // Rendering has no result value.
        return UnitValue.INSTANCE;
    }
}
