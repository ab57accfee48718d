package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Composable body of a details screen laid out inside box constraints, splitting the width between
 * start, center and end content and sizing a grid by height.
 */
public final class DetailsScreenLayout implements ComposeLambda {
    public final boolean isEnabled;
    public final DownloadRequest2 contentPadding;
    public final float horizontalPadding;
    public final ShapeSpec shape;
    public final Lambda onClick;
    public final Map colors;
    public final Function2 border;
    public final Lambda onLongClick;
    public final ClickAction enterTransition;
    public final ClickAction exitTransition;
    public final GridState gridState;
    public final int columnCount;
    public final ComposeLambda content;
    public final DownloadRequest2 overlay;
    public final Integer maxItems;
    public final Lambda header;
    public final List labels;
    public final String title;
    public final List footerItems;
    public final IntHolder itemSpacing;
    public final ColorScheme trailingContent;
    public final ClickAction leadingContent;
    public final Lambda footer;
    public final boolean isScrollable;
    public final float spacing;
    public final ColorScheme startContent;
    public final ColorScheme endContent;

    public DetailsScreenLayout(boolean isEnabled, DownloadRequest2 contentPadding, float horizontalPadding, ShapeSpec shape, Lambda onClick, Map colors, Function2 border, Lambda onLongClick, ClickAction enterTransition, ClickAction exitTransition, GridState contentScrollState, int columnCount, ComposeLambda content, DownloadRequest2 overlay, Integer maxItems, Lambda header, List labels, String title, List footerItems, IntHolder itemSpacing, ColorScheme trailingContent, ClickAction leadingContent, Lambda footer, boolean isScrollable, float spacing, ColorScheme startContent, ColorScheme endContent) {
        this.isEnabled = isEnabled;
        this.contentPadding = contentPadding;
        this.horizontalPadding = horizontalPadding;
        this.shape = shape;
        this.onClick = onClick;
        this.colors = colors;
        this.border = border;
        this.onLongClick = onLongClick;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.gridState = contentScrollState;
        this.columnCount = columnCount;
        this.content = content;
        this.overlay = overlay;
        this.maxItems = maxItems;
        this.header = header;
        this.labels = labels;
        this.title = title;
        this.footerItems = footerItems;
        this.itemSpacing = itemSpacing;
        this.trailingContent = trailingContent;
        this.leadingContent = leadingContent;
        this.footer = footer;
        this.isScrollable = isScrollable;
        this.spacing = spacing;
        this.startContent = startContent;
        this.endContent = endContent;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        BoxScope BoxWithConstraints = (BoxScope) o1;
        int changedBits;
        boolean isWide;
        float availableWidth;
        Composer $composer = (Composer) o2;
        int $changed = (Integer) o3;
        BoxWithConstraints.getClass();
        // If the caller gave no change info for the scope, it is compared here: 4 means changed
        // and 2 means unchanged.
        if (($changed & 6) == 0) {
            if ($composer.changed(BoxWithConstraints)) {
                changedBits = 4;
            } else {
                changedBits = 2;
            }
            $changed |= changedBits;
        }

        // The body is skipped only when the scope is unchanged and the composer allows skipping.
        if ($composer.shouldExecute($changed & 1, ($changed & 0x13) != 18)) {
            DensityScope density = (DensityScope) $composer.consume(CompositionLocals.LocalDensity);
            boolean enabled = this.isEnabled;
            DownloadRequest2 request = this.contentPadding;
            Brush brush = null;
            // Both branches open a group with its own key so that toggling enabled keeps the
            // remembered slots that follow in step.
            if (enabled) {
                $composer.startReplaceableGroup(450496039);
                brush = Collect.rememberBrush(request.source, $composer);
                $composer.endReplaceableGroup(false);
            } else {
                $composer.startReplaceableGroup(1080520799);
                $composer.endReplaceableGroup(false);
            }

            // Three measured sizes, all in pixels, are kept across recompositions; child
            // measurement callbacks write into them.
            Object remembered = $composer.rememberedValue();
            FbSentinel empty = SentinelType.EMPTY;
            if (remembered == empty) {
                remembered = new IntHolder(0);
                $composer.updateRememberedValue(remembered);
            }

            IntHolder endContentPaddingDp = (IntHolder) remembered;
            remembered = $composer.rememberedValue();
            if (remembered == empty) {
                remembered = new IntHolder(0);
                $composer.updateRememberedValue(remembered);
            }

            IntHolder endContentWidthDp = (IntHolder) remembered;
            remembered = $composer.rememberedValue();
            if (remembered == empty) {
                remembered = new IntHolder(0);
                $composer.updateRememberedValue(remembered);
            }

            IntHolder centerContentWidthDp = (IntHolder) remembered;
            // Center width is the max width minus padding, spacing, the measured end padding and
            // widths, and a 15dp margin, clamped at 0. For example, 400 - 16 - 8 - 200 - 15 gives
            // 161dp.
            float startContentWidthDp = BoxWithConstraints.getMaxWidth() - this.horizontalPadding - this.spacing;
            int measuredWidth = endContentPaddingDp.get();
            measuredWidth += endContentWidthDp.get();
            availableWidth = density.toDp(measuredWidth + centerContentWidthDp.get());
            availableWidth = startContentWidthDp - availableWidth - 15.0F;
            float minWidth = 0.0F;
            float centerContentWidthDpLimit = ((Dp) MathUtil.atLeast(new Dp(availableWidth), new Dp(minWidth))).value;

            // Heights of 840dp or more count as wide.
            if (Dp.compare(BoxWithConstraints.getMaxHeight(), 840.0F) >= 0) {
                isWide = true;
            } else {
                isWide = false;
            }

            int columns;
            // Rows use 5 columns from 840dp, 4 from 600dp, and 2 below that.
            if (Dp.compare(BoxWithConstraints.getMaxHeight(), 840.0F) >= 0) {
                columns = 5;
            } else if (Dp.compare(BoxWithConstraints.getMaxHeight(), 600.0F) >= 0) {
                columns = 4;
            } else {
                columns = 2;
            }

            // Cell height is the height minus 20dp of outer padding and 10dp gaps, split evenly.
            // For example, 700dp with 4 columns gives (700 - 20 - 30) / 4 = 162.5dp.
            float gridCellHeight = (BoxWithConstraints.getMaxHeight() - 20.0F - 10.0F * (columns - 1)) / columns;
            ShapeSpec shape = this.shape;

            // The background image is drawn only when a brush exists; its height follows the
            // measured end content plus horizontal padding.
            if (brush == null) {
                $composer.startReplaceableGroup(1081696319);
                $composer.endReplaceableGroup(false);
            } else {
                $composer.startReplaceableGroup(1081696320);
                ImageSpec startContentBgModifier = Modifier2.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F);
                int paddingAndWidth = endContentPaddingDp.get() + endContentWidthDp.get();
                float gridWidthDp = density.toDp(paddingAndWidth);
                ImageSpec startContentBgModifier2 = Modifier2.height(startContentBgModifier, gridWidthDp + this.horizontalPadding);
                boolean shapeChanged = $composer.changed(shape);
                Object sizeCallback = $composer.rememberedValue();
                // The measure callback is rebuilt when the shape changes, so it never keeps a
                // stale shape.
                if (shapeChanged || sizeCallback == empty) {
                    sizeCallback = new DispatchFunction2(shape, endContentPaddingDp, (byte) 29);
                    $composer.updateRememberedValue(sizeCallback);
                }

                Lambda sizeLambda = (Lambda) sizeCallback;
                ImageSpec backgroundModifier = Modifier3.onMeasured(startContentBgModifier2, sizeLambda);
                CoroutineLauncher.image(brush, backgroundModifier, Float.NaN, null, $composer, 392, 8);
                $composer.endReplaceableGroup(false);
            }

            ImageSpec imageSpec = Collect.padding(Modifier2.FILL_MAX_SIZE, 0.0F, this.horizontalPadding, 0.0F, 0.0F, 13);
            PaddingValues padding = Collect.paddingValues(0.0F, 0.0F, 0.0F, 15.0F, 7);
            // Every input of the list content is compared so that the remembered lambda is rebuilt
            // whenever any of them changes; a new dependency must be added here as well.
            boolean invalid = $composer.changedInstance(brush);
            invalid |= $composer.changed(this.enterTransition);
            invalid |= $composer.changed(this.exitTransition);
            invalid |= $composer.changedInstance(this.contentPadding);
            invalid |= $composer.changedInstance(this.gridState);
            invalid |= $composer.changedBoolean(isWide);
            invalid |= $composer.changedInt(this.columnCount);
            invalid |= $composer.changed(this.content);
            invalid |= $composer.changedInstance(this.overlay);
            invalid |= $composer.changed(this.maxItems);
            invalid |= $composer.changed(this.header);
            invalid |= $composer.changedInstance(this.labels);
            invalid |= $composer.changed(this.title);
            invalid |= $composer.changed(this.onClick);
            invalid |= $composer.changed(this.footerItems);
            invalid |= $composer.changed(this.itemSpacing);
            invalid |= $composer.changed(this.trailingContent);
            invalid |= $composer.changedInstance(this.colors);
            invalid |= $composer.changed(this.border);
            invalid |= $composer.changed(this.onLongClick);
            invalid |= $composer.changedFloat(centerContentWidthDpLimit);
            invalid |= $composer.changed(this.leadingContent);
            invalid |= $composer.changed(this.footer);
            invalid |= $composer.changedInt(columns);
            invalid |= $composer.changedFloat(gridCellHeight);
            invalid |= $composer.changedBoolean(this.isScrollable);
            remembered = $composer.rememberedValue();
            if (invalid || remembered == empty) {
                DetailsScreen screen = new DetailsScreen(this.gridState, this.contentPadding, this.colors, this.border, this.onLongClick, centerContentWidthDpLimit, this.leadingContent, this.footer, columns, gridCellHeight, this.isScrollable, brush, this.enterTransition, this.exitTransition, endContentPaddingDp, isWide, this.columnCount, this.content, this.overlay, this.maxItems, this.header, this.labels, this.title, this.onClick, endContentWidthDp, this.startContent, this.endContent, this.footerItems, this.itemSpacing, centerContentWidthDp, this.trailingContent);
                $composer.updateRememberedValue(screen);
                remembered = screen;
            }

            CoroutineLauncher.lazyList(imageSpec, shape, padding, null, null, null, false, null, (Lambda) remembered, $composer, 384, 504);
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
