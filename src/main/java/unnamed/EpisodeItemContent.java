/*
 * Draws one episode item as a Compose composable lambda: invoke receives a scope, the Composer and
 * change flags, and emits a full-size Box whose background is a four-stop gradient chosen from the
 * selection, placeholder and subtitle flags. Inside the Box it may emit a top-aligned header
 * column (title row, header buttons and an animated title), a row of play, favorite and bookmark
 * buttons, and a bottom-aligned column with a clickable labelled surface, delete and overflow
 * buttons and an optional progress bar. All inputs come from final fields set once in the
 * constructor, and click callbacks are kept as remembered objects rebuilt only when their captured
 * inputs change. Every startReusableNode is closed by an endNode in strict nesting, and each
 * conditional branch opens its own keyed replace group, emitting an empty group when it shows
 * nothing.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable content of an episode item: gradient background, header row with title and actions, and bottom controls
public final class EpisodeItemContent implements Function3 {

    /**
     * When true, both gradient end stops become ColorFormat.transparent and invoke skips the
     * header column, the play/favorite/bookmark row and the bottom section, so only the gradient
     * box node remains.
     */
    public final boolean isSelected;
    /**
     * When true, the top row switches to centered arrangement but receives no children, and the
     * play row and bottom section are skipped; the header column and animated title still appear
     * while isSelected is false. It also makes the end stops transparent, like isSelected.
     */
    public final boolean isPlaceholder;
    /**
     * Gates the subtitle/episode column, the secondary header button (together with non-compact
     * mode), the progress bar and the color of the last gradient stop; it is also captured by the
     * overflow button's content.
     */
    public final boolean hasSubtitle;
    /**
     * Caller modifier; invoke calls then on it before creating any node, so a null here throws at
     * that point.
     */
    public final Modifier modifier;
    /**
     * Used only as the spacing given to dk8.spaced for the header column's measure policy.
     */
    public final float elevation;
    /**
     * isDisabled and isChecked each remove the play/favorite/bookmark row when true; neither
     * affects the header or the bottom section.
     */
    public final boolean isDisabled;
    public final boolean isChecked;
    /**
     * Spacing handed to dk8.spaced for the play/favorite/bookmark row, not a size applied to any
     * button.
     */
    public final float iconSize;
    public final float paddingHorizontal;
    public final float paddingBottom;
    public final float paddingVertical;
    /**
     * May be null: AnimatedVisibility shows its content only while this is non-null, and the
     * content lambda captures the same value.
     */
    public final String title;
    /**
     * Passed to mu6.j for every header button: title, secondary, expand, action and more.
     */
    public final float textSize;
    public final Function0 onTitleClick;
    public final String subtitle;
    /**
     * Formatted into R.string.episode_num as its only argument, and read only when hasSubtitle is
     * true.
     */
    public final int episodeNumber;
    /**
     * When true, removes both the toggle and the action button; showActions alone cannot bring the
     * action button back.
     */
    public final boolean hideIcon;
    public final boolean showIcon;
    public final Function1 iconTint;
    /**
     * Compact mode removes the secondary header button and the bottom delete button, and is
     * captured by the action button's content lambda.
     */
    public final boolean isCompact;
    public final Function0 onSecondaryClick;
    /**
     * Passed as the expand button's second argument, where every other header button passes false.
     */
    public final boolean isActive;
    public final Function1 trailingIcon;
    public final boolean isExpanded;
    public final boolean showActions;
    public final Function0 onAction;
    public final Function0 onMore;
    /**
     * Used as the backdrop for the play row and the bottom controls: each of their modifiers goes
     * through BackdropModifiers.withBackdrop with it, a non-null value makes their backgrounds
     * transparent, and it is forwarded to the progress bar.
     */
    public final BackdropSource shape;
    /**
     * Shared by the play and bookmark buttons through mu6.j; the favorite button uses
     * progressPadding instead.
     */
    public final float innerPadding;
    public final boolean isLocked;
    public final Function0 onPlayClick;
    public final float progressPadding;
    public final boolean isFavorite;
    public final Function0 onFavoriteClick;
    public final Function0 onShareClick;
    public final boolean isBookmarked;
    public final Function0 onDownloadClick;
    /**
     * Captured by both the play and the bookmark ActiveIndicator lambdas, paired with isLocked and
     * isBookmarked respectively.
     */
    public final float progress;
    public final boolean isWatched;
    public final float watchedProgress;
    /**
     * Dereferenced only when hasSubtitle is true; its data, value, enabled and state fields feed
     * ProgressBarHolder.progressBar, so it must be non-null whenever hasSubtitle is set.
     */
    public final ProgressState progressInfo;
    public final Function1 progressColor;
    public final Function0 onProgressChange;
    /**
     * Shared MutableState: it keys the remembered click handler of the bottom surface and is
     * captured by that surface's LabelContent, so the handler is rebuilt only when a different
     * state object is passed.
     */
    public final MutableState typography;
    /**
     * textColor, subtextColor and accentColor go only to the LabelContent inside the bottom
     * surface, in that order.
     */
    public final long textColor;
    public final long subtextColor;
    public final long accentColor;
    public final Function0 onDeleteClick;
    public final Function0 onOverflowClick;

    /**
     * Stores each argument without checks; a null shows up only when invoke reaches the code
     * reading that field, for example modifier at once, progressInfo only with hasSubtitle, and
     * title never, since null is its hidden state.
     */
    public EpisodeItemContent(
        boolean isSelected,
        boolean isPlaceholder,
        boolean hasSubtitle,
        Modifier modifier,
        float elevation,
        boolean isDisabled,
        boolean isChecked,
        float iconSize,
        float paddingHorizontal,
        float paddingBottom,
        float paddingVertical,
        String title,
        float textSize,
        Function0 onTitleClick,
        String subtitle,
        int episodeNumber,
        boolean hideIcon,
        boolean showIcon,
        Function1 iconTint,
        boolean isCompact,
        Function0 onSecondaryClick,
        boolean isActive,
        Function1 trailingIcon,
        boolean isExpanded,
        boolean showActions,
        Function0 onAction,
        Function0 onMore,
        BackdropSource shape,
        float innerPadding,
        boolean isLocked,
        Function0 onPlayClick,
        float progressPadding,
        boolean isFavorite,
        Function0 onFavoriteClick,
        Function0 onShareClick,
        boolean isBookmarked,
        Function0 onDownloadClick,
        float progress,
        boolean isWatched,
        float watchedProgress,
        ProgressState progressInfo,
        Function1 progressColor,
        Function0 onProgressChange,
        MutableState typography,
        long textColor,
        long subtextColor,
        long accentColor,
        Function0 onDeleteClick,
        Function0 onOverflowClick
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
     * Body of a composable lambda: the three Objects are the receiver scope, the Composer and the
     * packed change flags, and Unit is returned once every started node and group has been closed.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        Object scope = scopeArg;
        Composer composer = (Composer) composerArg;
        // Unboxing means a null flagsArg throws NullPointerException here.
        int changedFlags = (Integer) flagsArg;

        // Resolved once and reused: the start arrangement serves the non-placeholder top row and
        // the bottom bar row, and the two center alignments serve every column and most rows
        // below.
        Arrangement.Horizontal defaultArrangement = Arrangement.INSTANCE.getStart();
        Alignment.Horizontal columnAlignment = Alignment.Companion.getCenterHorizontally();
        Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();

        // getClass throws NullPointerException on a null scope, so a missing receiver fails before
        // anything is emitted.
        scope.getClass();
        // Compose's skip check: the first argument is false only when flags & 0x11 equals 16, and
        // then the composer may skip the body through skipToGroupEnd below. Example: flags 16
        // masks to 16, a skippable call; flags 17 masks to 17, so the body runs.
        if (composer.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
            boolean selected = this.isSelected;
            boolean placeholder = this.isPlaceholder;

            // State flags for background selection
            boolean shouldUseTransparentBg = !(selected || placeholder);
            // shouldUseTransparentBg is true only when neither selected nor placeholder, and then
            // the first stop is u21.b(0.5f, black) instead of transparent. Example:
            // selected=false, placeholder=false gives the u21.b value; either flag true gives
            // ColorFormat.transparent.
            long bgColor = shouldUseTransparentBg ? u21.b(0.5f, ColorFormat.black) : ColorFormat.transparent;
            boolean hasSubtitle = this.hasSubtitle;
            // The last stop additionally needs hasSubtitle. Example: not selected, not
            // placeholder, hasSubtitle=false gives a colored first stop but a transparent last
            // stop.
            long subtitleBgColor = (hasSubtitle && shouldUseTransparentBg) ? u21.b(0.5f, ColorFormat.black) : ColorFormat.transparent;

            // Gradient modifier for background
            Modifier decoratedModifier = this.modifier.then(SizeKt.fillMaxSize(Modifier.Companion, 1.0f));
            long transparent = ColorFormat.transparent;
            // Stops at 0, 0.45, 0.8 and 1.0 leave a transparent band between 0.45 and 0.8, with
            // the colored stops only at the two ends; the brush is drawn in a rectangle shape at
            // alpha 1.0 over the full-size caller modifier.
            Modifier gradientModifier = BackgroundKt.background(
                decoratedModifier,
                ColorFormat.gradient(new Pair[]{
                    new Pair(Float.valueOf(0.0f), new ColorFormat(bgColor)),
                    new Pair(Float.valueOf(0.45f), new ColorFormat(transparent)),
                    new Pair(Float.valueOf(0.8f), new ColorFormat(transparent)),
                    new Pair(Float.valueOf(1.0f), new ColorFormat(subtitleBgColor))
                }, 0.0f, 14), RectangleShapeKt.getRectangleShape(), 1.0f
            );

            // Root composable structure
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            // Key hash, composition locals and materialized modifier are captured before the node
            // starts; the same capture, start, create-or-reuse and set sequence repeats for every
            // node below.
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, gradientModifier);
            // This node stays open until the end of the shouldExecute branch, so every section
            // emitted below becomes a child of this Box.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // While inserting (first composition) a new layout node is created from
            // ComposeUiNode's constructor; on recomposition the existing node is reused instead.
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }

            // Apply modifiers and properties
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // The four ComposeUiNode setters fetched here are passed with the captured values to
            // xz5.l (fc5.p handles the key hash in later nodes) and reused for every child node.
            xz5.l(setMeasurePolicy, composer, boxPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            xz5.l(setLocalMap, composer, boxLocalMap);
            Integer boxKeyHashValue = boxKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            xz5.l(setKeyHash, composer, boxKeyHashValue);
            xz5.j(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            xz5.l(setModifier, composer, boxModifier);

            Modifier.Companion modifierCompanion = Modifier.Companion;
            float paddingHorizontal = this.paddingHorizontal;
            boolean compactMode = this.isCompact;
            BackdropSource backdrop = this.shape;
            // Compose's Empty marker: rememberedValue returns it when nothing has been stored yet,
            // so comparing against it detects the first composition of each remembered click
            // handler.
            Object emptySentinel = Composer.Companion.getEmpty();
            // Box receiver used to align the header to top center and the bottom column to bottom
            // center; children without an align modifier take the box's center alignment.
            BoxScopeInstance alignScope = BoxScopeInstance.INSTANCE;

            // Header column, shown unless the item is selected
            if (!selected) {
                // Each conditional branch starts a replace group with its own fixed key and ends
                // it on both paths, and empty else branches still open and close a group, so the
                // group sequence stays consistent when flags flip between recompositions.
                composer.startReplaceGroup(-894413281);
                Modifier headerModifier = alignScope.align(modifierCompanion, Alignment.Companion.getTopCenter());
                float elevation = this.elevation;
                // Header column is centered horizontally and uses elevation as the spacing between
                // its children.
                MeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(dk8.spaced(elevation), columnAlignment, composer, 48);
                int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                xz5.l(setMeasurePolicy, composer, headerPolicy);
                xz5.l(setLocalMap, composer, headerLocalMap);
                fc5.p(headerKeyHash, composer, setKeyHash, composer);
                xz5.l(setModifier, composer, headerMaterialized);

                // Top row
                Modifier placeholderRowModifier = sc5.T(mu6.d(modifierCompanion, 1.0f), paddingHorizontal, this.paddingVertical, 0);
                Alignment.Vertical topRowAlignment = Alignment.Companion.getCenterVertically();
                // A placeholder gets centered arrangement and a normal item start arrangement; the
                // row's modifier is built from paddingHorizontal and paddingVertical through
                // sc5.T.
                MeasurePolicy placeholderRowPolicy = RowKt.rowMeasurePolicy(placeholder ? Arrangement.INSTANCE.getCenter() : defaultArrangement, topRowAlignment, composer, 48);
                int topRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap topRowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier topRowMaterialized = ComposedModifierKt.materializeModifier(composer, placeholderRowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                xz5.l(setMeasurePolicy, composer, placeholderRowPolicy);
                xz5.l(setLocalMap, composer, topRowLocalMap);
                fc5.p(topRowKeyHash, composer, setKeyHash, composer);
                xz5.l(setModifier, composer, topRowMaterialized);

                // Placeholders get an empty top row: only this branch adds the title block, spacer
                // and button row.
                if (!placeholder) {
                    composer.startReplaceGroup(150108333);
                    // Weight validation against the constant 1.0f: the check never throws and the
                    // clamp to Float.MAX_VALUE leaves 1.0f, so the title block, created with fill
                    // enabled, takes the row width left over after its unweighted siblings.
                    if (!(1.0f > 0.0)) {
                        throw new IllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    float fillWeight = 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f;
                    LayoutWeightElement rowScopeWeight = new LayoutWeightElement(fillWeight, true);
                    // Title block is a row spaced 20 apart, holding the title button and the
                    // optional subtitle column.
                    MeasurePolicy placeholderRowPolicyWeighted = RowKt.rowMeasurePolicy(dk8.spaced(20.0f), topRowAlignment, composer, 54);
                    int titleRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap titleRowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier titleRowMaterialized = ComposedModifierKt.materializeModifier(composer, rowScopeWeight);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    xz5.l(setMeasurePolicy, composer, placeholderRowPolicyWeighted);
                    xz5.l(setLocalMap, composer, titleRowLocalMap);
                    fc5.p(titleRowKeyHash, composer, setKeyHash, composer);
                    xz5.l(setModifier, composer, titleRowMaterialized);

                    // White is the color shared by every header button and by both texts in the
                    // subtitle column.
                    long titleColor = ColorFormat.white;
                    float titleShape = this.textSize;
                    Modifier textModifier = mu6.j(modifierCompanion, titleShape);
                    Function2 titleActionIcon = ItemIcons.titleActionIcon;
                    // Title button, sized by textSize through mu6.j, calls onTitleClick and shows
                    // ItemIcons.titleActionIcon.
                    ComposerComponent.iconButton(textModifier, false, false, null, null, 0L, titleColor, this.onTitleClick, null, titleActionIcon, composer, 806879232, 318);

                    // Title and episode number
                    if (hasSubtitle) {
                        // Without hasSubtitle the title block holds only the title button.
                        composer.startReplaceGroup(865516970);
                        if (!(1.0f > 0.0)) {
                            throw new IllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        float subtitleWeight = 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f;
                        // Same 1.0f weight check as above, so the column takes the width left
                        // beside the title button inside the 20-spaced row.
                        Modifier subtitleModifier = sc5.T(new LayoutWeightElement(subtitleWeight, true), 0.0f, 5.0f, 0);
                        MeasurePolicy subtitlePlaceholder = ColumnKt.columnMeasurePolicy(dk8.spaced(6.0f), Alignment.Companion.getStart(), composer, 54);
                        int titleKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap titleLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier titleMaterialized = ComposedModifierKt.materializeModifier(composer, subtitleModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        xz5.l(setMeasurePolicy, composer, subtitlePlaceholder);
                        xz5.l(setLocalMap, composer, titleLocalMap);
                        fc5.p(titleKeyHash, composer, setKeyHash, composer);
                        xz5.l(setModifier, composer, titleMaterialized);
                        // The subtitle text comes first with titleMedium, then the episode line
                        // with bodySmall; both are white and pass identical og7.b arguments
                        // otherwise, so they differ only in text and style.
                        TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleMedium();
                        Modifier titleTextModifier = mu6.d(modifierCompanion, 1.0f);
                        og7.b(this.subtitle, titleTextModifier, titleColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 432, 24960, 110584);

                        // Formats the episode_num resource with episodeNumber as its only
                        // argument; for example 7 is substituted into whatever placeholder that
                        // resource defines.
                        String subtitleStr = StringResources_androidKt.stringResource(com.soltetor.android.R.string.episode_num, new Object[]{this.episodeNumber}, composer, 0);
                        TextStyle subtitleStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodySmall();
                        og7.b(subtitleStr, mu6.d(modifierCompanion, 1.0f), titleColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, subtitleStyle, composer,
                                432, 24960, 110584);
                        // Closes the subtitle column; the next endNode closes the weighted title
                        // row that contains it.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(867287132);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                    // Fixed spacer between the title block and the button row; because only the
                    // title block is weighted, the spacer and buttons keep their sizes and the
                    // title block gets what remains.
                    SpacerKt.Spacer(mu6.n(modifierCompanion, 16.0f), composer, 0);

                    // Function0 buttons row
                    MeasurePolicy actionsPolicy = RowKt.rowMeasurePolicy(dk8.spaced(15.0f), rowAlignment, composer, 54);
                    // Button row spaced 15 apart; its children in order are the toggle, secondary,
                    // expand, action and more buttons, each present according to the flags below.
                    int actionsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap actionsLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier actionsMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    xz5.l(setMeasurePolicy, composer, actionsPolicy);
                    xz5.l(setLocalMap, composer, actionsLocalMap);
                    fc5.p(actionsKeyHash, composer, setKeyHash, composer);
                    xz5.l(setModifier, composer, actionsMaterialized);

                    // Icon handling
                    boolean hideIcon = this.hideIcon;
                    // hideIcon removes the toggle here, which receives showIcon and iconTint, and
                    // also removes the action button further down.
                    if (!hideIcon) {
                        composer.startReplaceGroup(1826464084);
                        ToggleButtons.toggle(this.showIcon, this.iconTint, null, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1826739891);
                        composer.endReplaceGroup();
                    }

                    // The secondary button needs a subtitle and a non-compact layout; for example
                    // hasSubtitle=true with isCompact=true drops it.
                    if (hasSubtitle && !compactMode) {
                        composer.startReplaceGroup(1826869502);
                        Modifier actionModifier = mu6.j(modifierCompanion, titleShape);
                        Function2 secondaryActionIcon = ItemIcons.secondaryActionIcon;
                        ComposerComponent.iconButton(actionModifier, false, false, null, null, 0L, titleColor, this.onSecondaryClick, null, secondaryActionIcon, composer, 806879232, 318);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1827511667);
                        composer.endReplaceGroup();
                    }

                    // Expand/collapse icon handling
                    Modifier clickableModifier = mu6.j(modifierCompanion, titleShape);
                    Function1 expandIcon = this.trailingIcon;
                    boolean expandIconChanged = composer.changed(expandIcon);
                    boolean expanded = this.isExpanded;
                    // Non-short-circuit | keeps both composer.changed calls running on every pass;
                    // each records its value in the slot table, and skipping one would misalign
                    // later reads.
                    boolean iconChanged = expandIconChanged | composer.changed(expanded);
                    Object iconLambda = composer.rememberedValue();
                    // On first composition or changed inputs a new FavoriteClickHandler capturing
                    // trailingIcon and isExpanded is stored; otherwise the stored instance is
                    // reused, so the button sees the same callback object.
                    if (iconChanged || iconLambda == emptySentinel) {
                        iconLambda = new FavoriteClickHandler((byte) 3, expandIcon, expanded);
                        composer.updateRememberedValue(iconLambda);
                    }
                    Function0 expandClick = (Function0) iconLambda;
                    // Icon content captures isExpanded; the fixed key identifies this lambda
                    // across recompositions.
                    Function2 iconComposable = ComposableLambdaKt.rememberComposableLambda(2046054390, true, new ContentBlock((byte) 4, expanded), composer, 54);
                    // Only header button passing isActive as its second argument; it calls the
                    // remembered expandClick.
                    ComposerComponent.iconButton(clickableModifier, this.isActive, false, null, null, 0L, titleColor, expandClick, null, iconComposable, composer, 806879232, 316);

                    // Actions handling
                    if (this.showActions && !hideIcon) {
                        // Shown only when showActions is set and hideIcon is not; its content
                        // captures isCompact and the click goes to onAction.
                        composer.startReplaceGroup(1828578067);
                        Modifier actionModifier = mu6.j(modifierCompanion, titleShape);
                        Function2 actionComposable = ComposableLambdaKt.rememberComposableLambda(688742915, true, new ContentBlock((byte) 5, compactMode), composer, 54);
                        ComposerComponent.iconButton(actionModifier, false, false, null, null, 0L, titleColor, this.onAction, null, actionComposable, composer, 806879232, 318);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1829415315);
                        composer.endReplaceGroup();
                    }

                    // Overflow handling
                    Modifier overflowModifier = mu6.j(modifierCompanion, titleShape);
                    Function2 moreIcon = ItemIcons.moreIcon;
                    // The more button is present in every non-placeholder header and calls onMore.
                    ComposerComponent.iconButton(overflowModifier, false, false, null, null, 0L, titleColor, this.onMore, null, moreIcon, composer, 806879232, 318);
                    // Closes the button row; the following endReplaceGroup ends the
                    // non-placeholder group.
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(156858397);
                    composer.endReplaceGroup();
                }

                // Closes the top row, so the animated title below becomes the next child of the
                // header column.
                composer.endNode();

                // Title content animation
                String titleParam = this.title;
                // Visible while title is non-null. Fade-in uses a tween with 0 duration and 0
                // delay, so the title appears at once; fade-out follows a spring with damping
                // ratio 1.0 and stiffness 400, so removal animates.
                AnimatedVisibilityKt.AnimatedVisibility(titleParam != null, null, EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(0, 0, EasingKt.getFastOutSlowInEasing()), 0.0f), EnterExitTransitionKt.fadeOut(AnimationSpecKt.spring(1.0f, 400.0f, null), 0.0f), null,
                        (Function3) (Object) ComposableLambdaKt.rememberComposableLambda(822884625, true, new StringLambda(titleParam, (byte) 12), composer, 54), composer, 1575942, 18);

                // Closes the header column; the play row that follows is a direct child of the
                // root box, not of the header.
                composer.endNode();

                // Play, favorite and bookmark row
                if (!this.isDisabled && !this.isChecked && !placeholder) {
                    // The play row requires isDisabled, isChecked and isPlaceholder all false, on
                    // top of the enclosing not-selected check.
                    composer.startReplaceGroup(-885582931);
                    Modifier rowModifier = mu6.d(modifierCompanion, 1.0f);
                    float iconSize = this.iconSize;
                    // Row spaced by iconSize, with its modifier built through mu6.d.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(dk8.spaced(iconSize), rowAlignment, composer, 48);
                    int controlsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap controlsLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier controlsMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    xz5.l(setMeasurePolicy, composer, rowPolicy);
                    xz5.l(setLocalMap, composer, controlsLocalMap);
                    fc5.p(controlsKeyHash, composer, setKeyHash, composer);
                    xz5.l(setModifier, composer, controlsMaterialized);

                    // Buttons are transparent over a backdrop, otherwise dimmed
                    long playBgColor = backdrop != null ? transparent : u21.b(0.35f, ColorFormat.black);
                    float innerPadding = this.innerPadding;
                    Modifier playModifier = mu6.j(modifierCompanion, innerPadding);
                    Object backdropStyle = null;
                    // Each of the three buttons runs its size modifier through withBackdrop with
                    // the shared backdrop and a null style; u21.b(0.35f, black) is the background
                    // only when shape is null.
                    Modifier playButtonModifier = BackdropModifiers.withBackdrop(playModifier, backdrop, backdropStyle, composer, 64);
                    Object playPadding = null;
                    // isLocked is passed negated as the play button's second argument and
                    // captured, together with progress, by its ActiveIndicator content.
                    boolean locked = this.isLocked;
                    float playProgress = this.progress;
                    Function2 playTransition = ComposableLambdaKt.rememberComposableLambda(424004839, true, new ActiveIndicator(playProgress, locked, (byte) 0), composer, 54);
                    // Play button is sized by innerPadding through mu6.j and calls onPlayClick.
                    ComposerComponent.iconButton(playButtonModifier, !locked, false, null, null, playBgColor, 0L, this.onPlayClick, playPadding, playTransition, composer, 905969664, 92);

                    // Favorite/Share button
                    long favoriteShareBgColor = backdrop != null ? transparent : u21.b(0.35f, ColorFormat.black);
                    Modifier favoriteShareGradientModifier = BackdropModifiers.withBackdrop(mu6.j(modifierCompanion, this.progressPadding), backdrop, backdropStyle, composer, 64);
                    Object favoriteShareOffset = null;
                    boolean isFavorite = this.isFavorite;
                    // Same non-short-circuit | pattern as the expand button: isFavorite,
                    // onFavoriteClick and onShareClick are checked on every pass, and any change
                    // rebuilds the ClickHandlers instance that captures all three.
                    boolean favoriteChanged = composer.changed(isFavorite);
                    Function0 onFavoriteClick = this.onFavoriteClick;
                    boolean favoriteClickChanged = favoriteChanged | composer.changed(onFavoriteClick);
                    Function0 onShareClick = this.onShareClick;
                    boolean favoriteShareChanged = favoriteClickChanged | composer.changed(onShareClick);
                    Object favoriteShareLambda = composer.rememberedValue();
                    if (favoriteShareChanged || favoriteShareLambda == emptySentinel) {
                        favoriteShareLambda = new ClickHandlers(isFavorite, onFavoriteClick, onShareClick, (byte) 2);
                        composer.updateRememberedValue(favoriteShareLambda);
                    }
                    Function0 favoriteShareInvocation = (Function0) favoriteShareLambda;
                    float watchedProgress = this.watchedProgress;
                    boolean isWatched = this.isWatched;
                    // Content is a ProgressIndicator built from watchedProgress, isFavorite and
                    // isWatched; the second argument is fixed false, unlike the play and bookmark
                    // buttons.
                    ComposerComponent.iconButton(favoriteShareGradientModifier, false, false, null, null, favoriteShareBgColor, 0L, favoriteShareInvocation, favoriteShareOffset,
                            ComposableLambdaKt.rememberComposableLambda(1478435472, true, new ProgressIndicator(watchedProgress, isFavorite, isWatched), composer, 54), composer, 905969664, 94);

                    // Bookmark/Download button
                    long bookmarkBg = backdrop != null ? transparent : u21.b(0.35f, ColorFormat.black);
                    Modifier bookmarkGradientModifier = BackdropModifiers.withBackdrop(mu6.j(modifierCompanion, innerPadding), backdrop, backdropStyle, composer, 64);
                    Object bookmarkPadding = null;
                    // Bookmark mirrors play: !isBookmarked is its second argument, its
                    // ActiveIndicator captures progress with isBookmarked, and the click goes to
                    // onDownloadClick.
                    boolean bookmarked = this.isBookmarked;
                    Function2 bookmarkTransition = ComposableLambdaKt.rememberComposableLambda(-1238778193, true, new ActiveIndicator(playProgress, bookmarked, (byte) 1), composer, 54);
                    ComposerComponent.iconButton(bookmarkGradientModifier, !bookmarked, false, null, null, bookmarkBg, 0L, this.onDownloadClick, bookmarkPadding, bookmarkTransition, composer, 905969664, 92);

                    // Closes the play row before its replace group ends.
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-881291384);
                    composer.endReplaceGroup();
                }

                // Ends the not-selected group opened before the header column.
                composer.endReplaceGroup();
            } else {
                // Selected items emit an empty group here and another one for the bottom section
                // below.
                composer.startReplaceGroup(-881273528);
                composer.endReplaceGroup();
            }

            // Bottom controls section
            if (!selected && !placeholder) {
                // The bottom section needs both isSelected and isPlaceholder false, while the
                // header checks only isSelected.
                composer.startReplaceGroup(-881011516);
                // Aligned to bottom center of the root box with a modifier built from
                // paddingHorizontal and paddingBottom through sc5.T; children are spaced 10 apart
                // and centered horizontally.
                Modifier progressModifier = alignScope.align(sc5.T(modifierCompanion, paddingHorizontal, this.paddingBottom, 0), Alignment.Companion.getBottomCenter());
                MeasurePolicy progressBoxState = ColumnKt.columnMeasurePolicy(dk8.spaced(10.0f), columnAlignment, composer, 54);
                int bottomKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap bottomLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier bottomMaterialized = ComposedModifierKt.materializeModifier(composer, progressModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                xz5.l(setMeasurePolicy, composer, progressBoxState);
                xz5.l(setLocalMap, composer, bottomLocalMap);
                fc5.p(bottomKeyHash, composer, setKeyHash, composer);
                xz5.l(setModifier, composer, bottomMaterialized);

                // Controller row
                Modifier barModifier = mu6.d(modifierCompanion, 1.0f);
                // The bar row holds the clickable surface followed by the delete/overflow row,
                // arranged from the start.
                MeasurePolicy progressRowPolicy = RowKt.rowMeasurePolicy(defaultArrangement, rowAlignment, composer, 54);
                int barKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap barLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier barMaterialized = ComposedModifierKt.materializeModifier(composer, barModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                xz5.l(setMeasurePolicy, composer, progressRowPolicy);
                xz5.l(setLocalMap, composer, barLocalMap);
                fc5.p(barKeyHash, composer, setKeyHash, composer);
                xz5.l(setModifier, composer, barMaterialized);

                Modifier progressRowModifier = mu6.f(modifierCompanion, 30.0f);
                Object backdropStyle = null;
                Modifier progressGradientModifier = BackdropModifiers.withBackdrop(progressRowModifier, backdrop, backdropStyle, composer, 70);
                MutableState progressRowTypography = this.typography;
                // The surface click is a remembered Function0Holder over the typography state,
                // rebuilt only when a different MutableState is passed; it is attached through
                // BackdropModifiers.clickable after the backdrop step.
                boolean typographyChanged = composer.changed(progressRowTypography);
                Object typographyDisposableLambda = composer.rememberedValue();
                if (typographyChanged || typographyDisposableLambda == emptySentinel) {
                    typographyDisposableLambda = new Function0Holder(progressRowTypography, (byte) 7);
                    composer.updateRememberedValue(typographyDisposableLambda);
                }
                Modifier progressFinalModifier = BackdropModifiers.clickable(progressGradientModifier, (Function0) typographyDisposableLambda);
                // Surface background follows the same rule as the buttons: transparent with a
                // backdrop, u21.b(0.35f, black) without.
                long progressTextColor = backdrop != null ? transparent : u21.b(0.35f, ColorFormat.black);
                long progressBgColorFinal = this.textColor;
                long episodeDate = this.subtextColor;
                long episodeTitle = this.accentColor;
                // Surface content is a LabelContent built from textColor, subtextColor,
                // accentColor and the typography state, so the label and the click handler hold
                // the same state object.
                SurfaceContainer.surface(progressFinalModifier, null, progressTextColor, 0L, null,
                        ComposableLambdaKt.rememberComposableLambda(1932137596, true, new LabelContent(progressBgColorFinal, episodeDate, episodeTitle, progressRowTypography), composer, 54), composer, 1572864, 58);

                // Delete/overflow row
                MeasurePolicy deleteOverflowRowPolicy = RowKt.rowMeasurePolicy(dk8.spaced(12.0f), rowAlignment, composer, 54);
                // Delete/overflow row, spaced 12 apart, sits after the surface inside the bar row.
                int buttonsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap buttonsLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier buttonsMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                xz5.l(setMeasurePolicy, composer, deleteOverflowRowPolicy);
                xz5.l(setLocalMap, composer, buttonsLocalMap);
                fc5.p(buttonsKeyHash, composer, setKeyHash, composer);
                xz5.l(setModifier, composer, buttonsMaterialized);

                // The delete button is dropped in compact mode, while the overflow button is kept
                // in both modes.
                if (!compactMode) {
                    composer.startReplaceGroup(-1039284983);
                    long deleteBgColor = backdrop != null ? transparent : u21.b(0.35f, ColorFormat.black);
                    Modifier deleteGradientModifier = BackdropModifiers.withBackdrop(mu6.j(modifierCompanion, 30.0f), backdrop, backdropStyle, composer, 70);
                    Function2 deleteContent = ItemIcons.deleteIcon;
                    ComposerComponent.iconButton(deleteGradientModifier, false, false, null, null, deleteBgColor, 0L, this.onDeleteClick, null, deleteContent, composer, 805306368, 350);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1038375784);
                    composer.endReplaceGroup();
                }

                // The overflow button uses the same fixed 30 through mu6.j as delete, and its
                // content captures hasSubtitle.
                long overflowBgColor = backdrop != null ? transparent : u21.b(0.35f, ColorFormat.black);
                Modifier overflowGradientModifier = BackdropModifiers.withBackdrop(mu6.j(modifierCompanion, 30.0f), backdrop, backdropStyle, composer, 70);
                Function2 overflowContent = ComposableLambdaKt.rememberComposableLambda(-1450437839, true, new ContentBlock((byte) 3, hasSubtitle), composer, 54);
                ComposerComponent.iconButton(overflowGradientModifier, false, false, null, null, overflowBgColor, 0L, this.onOverflowClick, null, overflowContent, composer, 805306368, 350);

                // The first endNode closes the delete/overflow row and the second the bar row, so
                // the progress bar lands directly in the bottom column.
                composer.endNode();
                composer.endNode();

                // Progress bar
                if (hasSubtitle) {
                    composer.startReplaceGroup(1950311646);
                    ProgressState progressState = this.progressInfo;
                    // progressInfo is read only here, so a null value throws only when hasSubtitle
                    // is true.
                    Object progressData = progressState.data;
                    long progressValue = progressState.value;
                    boolean progressEnabled = progressState.enabled;
                    // The loading flag is true only when the state object is a
                    // PlaybackStateLoading instance; any other state, including null, gives false.
                    boolean showWatched = progressState.state instanceof PlaybackStateLoading;
                    // Receives the state's data, enabled flag and value along with progressColor,
                    // onProgressChange and the backdrop.
                    ProgressBarHolder.progressBar(progressData, progressEnabled, this.progressColor, this.onProgressChange, null, showWatched, progressValue, backdrop, composer, 16777216);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1950846768);
                    composer.endReplaceGroup();
                }

                // Closes the bottom column before its replace group ends.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-875933592);
                composer.endReplaceGroup();
            }

            // Must stay the last node call in this branch, since every section above nests inside
            // the root box.
            composer.endNode(); // End of root

        } else {
            // On a skipped call the composer jumps past this group and keeps the previously
            // emitted UI.
            composer.skipToGroupEnd();
        }

        // The return value carries no data; all output is the nodes emitted through the composer.
        return Unit.INSTANCE;
    }
}
