/*
 * Provides the Compose content of a BoxWithConstraints that lays out a details screen. When
 * enabled, it obtains a banner painter. It keeps three remembered int states for measured sizes,
 * and derives a width limit, a column count and a cell height from the box constraints. If a
 * painter exists, it draws the banner at a height taken from the measured values. Finally it
 * renders a lazy list whose content lambda, a DetailsScreen, is rebuilt only when one of the
 * checked inputs changes. The constructor only stores captured values; all the work happens in
 * invoke.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Most fields pass straight into DetailsScreen. isEnabled, contentPadding (whose bannerImage is
 * loaded), horizontalPadding, spacing and shape are also used directly in invoke.
 */
public final class DetailsScreenLayout implements Function3 {
    public final boolean isEnabled;
    public final AnimeInfo contentPadding;
    public final float horizontalPadding;
    public final LazyListState shape;
    public final Function1 onClick;
    public final Map colors;
    public final Function2 border;
    public final Function1 onLongClick;
    public final Function0 enterTransition;
    public final Function0 exitTransition;
    public final DetailsUiState gridState;
    public final int columnCount;
    public final Function3 content;
    public final AnimeInfo overlay;
    public final Integer maxItems;
    public final Function1 header;
    public final List labels;
    public final String title;
    public final List footerItems;
    public final MutableIntState itemSpacing;
    public final MutableState trailingContent;
    public final Function0 leadingContent;
    public final Function1 footer;
    public final boolean isScrollable;
    public final float spacing;
    public final MutableState startContent;
    public final MutableState endContent;

    public DetailsScreenLayout(boolean isEnabled, AnimeInfo contentPadding, float horizontalPadding, LazyListState shape, Function1 onClick, Map colors, Function2 border, Function1 onLongClick, Function0 enterTransition, Function0 exitTransition, DetailsUiState contentScrollState, int columnCount, Function3 content, AnimeInfo overlay, Integer maxItems, Function1 header, List labels, String title, List footerItems, MutableIntState itemSpacing, MutableState trailingContent, Function0 leadingContent, Function1 footer, boolean isScrollable, float spacing, MutableState startContent, MutableState endContent) {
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
        BoxWithConstraintsScope BoxWithConstraints = (BoxWithConstraintsScope) o1;
        int changedBits;
        boolean isWide;
        float availableWidth;
        Composer $composer = (Composer) o2;
        int $changed = (Integer) o3;
        BoxWithConstraints.getClass();
        // If the caller has not reported whether the scope changed (both bits of mask 6 clear), it
        // is compared now, setting 4 when it changed and 2 when it did not.
        if (($changed & 6) == 0) {
            if ($composer.changed(BoxWithConstraints)) {
                changedBits = 4;
            } else {
                changedBits = 2;
            }
            $changed |= changedBits;
        }

        // shouldExecute receives whether ($changed & 0x13) differs from 18, plus the lowest bit.
        // For example, $changed 2 masks to 2, so the first argument is true.
        if ($composer.shouldExecute(($changed & 0x13) != 18, $changed & 1)) {
            Density density = (Density) $composer.consume(CompositionLocalsKt.getLocalDensity());
            boolean enabled = this.isEnabled;
            AnimeInfo request = this.contentPadding;
            Painter brush = null;
            // The painter is obtained only when enabled. Each branch opens its own replace group
            // with a distinct key, so the slots used by rememberBrush sit inside a group specific
            // to that branch.
            if (enabled) {
                $composer.startReplaceGroup(450496039);
                brush = DetailsUi.rememberBrush(request.bannerImage, $composer);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1080520799);
                $composer.endReplaceGroup();
            }

            // Three int states are remembered in a fixed order, each created once at 0 when its
            // slot is empty. Remembered values are read back by position, so this order must not
            // change.
            Object remembered = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = SnapshotIntStateKt.mutableIntStateOf(0);
                $composer.updateRememberedValue(remembered);
            }

            MutableIntState endContentPaddingDp = (MutableIntState) remembered;
            remembered = $composer.rememberedValue();
            if (remembered == empty) {
                remembered = SnapshotIntStateKt.mutableIntStateOf(0);
                $composer.updateRememberedValue(remembered);
            }

            MutableIntState endContentWidthDp = (MutableIntState) remembered;
            remembered = $composer.rememberedValue();
            if (remembered == empty) {
                remembered = SnapshotIntStateKt.mutableIntStateOf(0);
                $composer.updateRememberedValue(remembered);
            }

            MutableIntState centerContentWidthDp = (MutableIntState) remembered;
            // The width budget is the box's max width minus horizontalPadding and spacing.
            float startContentWidthDp = DetailsUi.maxWidth(BoxWithConstraints) - this.horizontalPadding - this.spacing;
            int measuredWidth = endContentPaddingDp.getIntValue();
            measuredWidth += endContentWidthDp.getIntValue();
            // The three measured sizes are summed and converted with the density, then subtracted
            // along with 15. For example, width 400, padding 16, spacing 8 and a converted total
            // of 100 give 400-16-8-100-15 = 261.
            availableWidth = DetailsUi.toDp(density, measuredWidth + centerContentWidthDp.getIntValue());
            availableWidth = startContentWidthDp - availableWidth - 15.0F;
            float minWidth = 0.0F;
            // Clamping at 0 keeps a narrow box from producing a negative limit.
            float centerContentWidthDpLimit = Math.max(availableWidth, minWidth);

            // isWide depends on the max height, not the width, and is true at 840 or more.
            if (Float.compare(DetailsUi.maxHeight(BoxWithConstraints), 840.0F) >= 0) {
                isWide = true;
            } else {
                isWide = false;
            }

            int columns;
            // The column count also comes from the max height: 5 at 840 or more, 4 from 600 up to
            // 840, and 2 below 600.
            if (Float.compare(DetailsUi.maxHeight(BoxWithConstraints), 840.0F) >= 0) {
                columns = 5;
            } else if (Float.compare(DetailsUi.maxHeight(BoxWithConstraints), 600.0F) >= 0) {
                columns = 4;
            } else {
                columns = 2;
            }

            // The max height minus 20, and minus a gap of 10 between each pair of columns, is
            // shared among the columns. For example, height 700 gives 4 columns and (700-20-30)/4
            // = 162.5.
            float gridCellHeight = (DetailsUi.maxHeight(BoxWithConstraints) - 20.0F - 10.0F * (columns - 1)) / columns;
            LazyListState shape = this.shape;

            // With no painter, an empty group with its own key stands in for the banner branch.
            if (brush == null) {
                $composer.startReplaceGroup(1081696319);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1081696320);
                Modifier startContentBgModifier = DetailsUi.fillMaxWidth(Modifier.Companion, 1.0F);
                int paddingAndWidth = endContentPaddingDp.getIntValue() + endContentWidthDp.getIntValue();
                float gridWidthDp = DetailsUi.toDp(density, paddingAndWidth);
                // The banner height is the converted end padding plus end width, plus
                // horizontalPadding.
                Modifier startContentBgModifier2 = DetailsUi.height(startContentBgModifier, gridWidthDp + this.horizontalPadding);
                boolean shapeChanged = $composer.changed(shape);
                Object sizeCallback = $composer.rememberedValue();
                // The measure callback is recreated when the list state changes, so it captures
                // the current state together with endContentPaddingDp.
                if (shapeChanged || sizeCallback == empty) {
                    sizeCallback = new DetailsBackdropLayer(shape, endContentPaddingDp, (byte) 29);
                    $composer.updateRememberedValue(sizeCallback);
                }

                Function1 sizeLambda = (Function1) sizeCallback;
                Modifier backgroundModifier = DetailsUi.onMeasured(startContentBgModifier2, sizeLambda);
                DetailsUi.image(brush, backgroundModifier, Float.NaN, null, $composer, 392, 8);
                $composer.endReplaceGroup();
            }

            Modifier imageSpec = DetailsUi.padding(DetailsUi.FILL_MAX_SIZE, 0.0F, this.horizontalPadding, 0.0F, 0.0F, 13);
            PaddingValues padding = DetailsUi.paddingValues(0.0F, 0.0F, 0.0F, 15.0F, 7);
            // Each listed input is compared, including the derived isWide, columns, cell height
            // and width limit. If any changed or nothing is stored yet, a new DetailsScreen is
            // built and remembered; otherwise the stored one is reused as the list content.
            boolean invalid = $composer.changedInstance(brush);
            invalid |= $composer.changed(this.enterTransition);
            invalid |= $composer.changed(this.exitTransition);
            invalid |= $composer.changedInstance(this.contentPadding);
            invalid |= $composer.changedInstance(this.gridState);
            invalid |= $composer.changed(isWide);
            invalid |= $composer.changed(this.columnCount);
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
            invalid |= $composer.changed(centerContentWidthDpLimit);
            invalid |= $composer.changed(this.leadingContent);
            invalid |= $composer.changed(this.footer);
            invalid |= $composer.changed(columns);
            invalid |= $composer.changed(gridCellHeight);
            invalid |= $composer.changed(this.isScrollable);
            remembered = $composer.rememberedValue();
            if (invalid || remembered == empty) {
                DetailsScreen screen = new DetailsScreen(this.gridState, this.contentPadding, this.colors, this.border, this.onLongClick, centerContentWidthDpLimit, this.leadingContent, this.footer, columns, gridCellHeight, this.isScrollable, brush, this.enterTransition, this.exitTransition, endContentPaddingDp, isWide, this.columnCount, this.content, this.overlay, this.maxItems, this.header, this.labels, this.title, this.onClick, endContentWidthDp, this.startContent, this.endContent, this.footerItems, this.itemSpacing, centerContentWidthDp, this.trailingContent);
                $composer.updateRememberedValue(screen);
                remembered = screen;
            }

            // The remembered DetailsScreen becomes the list's content lambda, with shape as the
            // list state.
            DetailsUi.lazyList(imageSpec, shape, padding, null, null, null, false, null, (Function1) remembered, $composer, 384, 504);
        } else {
            // When the body is not executed, the composer skips to the end of the group, keeping
            // its previous output.
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
