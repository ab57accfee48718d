/*
 * Composable body that lays out a download screen inside a constraints-aware box scope. invoke
 * picks a wide or a narrow layout from the scope's maximum size and chooses a list state for it.
 * It draws an optional header whose modifier watches that list, then hands DownloadSummaryRow or
 * DownloadListSection a set of callbacks kept in the composer. Each callback is rebuilt only when
 * the state objects it captures change. Both layouts read remembered slots in the same fixed order
 * on every pass, because the composer returns slots by position.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.unit.Density;

import com.soltetor.model.download.DownloadAnimeGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ComposableBlock implements Function3 {
    public final LazyListState state;
    public final Brush header;
    public final DownloadAnimeGroup content;
    public final Modifier modifier;
    public final List items;
    public final List secondaryItems;
    public final List tertiaryItems;
    public final List footerItems;
    public final ArrayList extraItems;
    public final String title;
    public final boolean enabledFlag;
    public final EpisodeDownloadItem subtitle;
    /**
     * Its value is never read directly here. It is only checked with composer.changed and handed
     * to the footer lambda.
     */
    public final MutableState isExpanded;
    /**
     * Despite its name, this state holds the SortOrder read on each composition.
     */
    public final MutableState isSelected;
    public final MutableState isLoading;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function1 onDismiss;
    public final Function2 layoutSpec;
    /**
     * Holds a Boolean that is passed on as the visible flag.
     */
    public final MutableState isVisible;
    /**
     * Holds a Set that is passed on as the enabled set, and is also a key for three of the
     * remembered callbacks.
     */
    public final MutableState isEnabledState;
    /**
     * Added to the converted start padding to form the header offset.
     */
    public final float elevation;
    /**
     * Passed to DetailsUi.toDp together with each padding int.
     */
    public final Density shape;
    /**
     * Read on every composition that draws a header, so a change here resizes and shifts it.
     */
    public final MutableIntState startPadding;
    public final MutableIntState endPadding;
    public final MutableState colors;

    public ComposableBlock(
            LazyListState state, Brush header, DownloadAnimeGroup content, Modifier modifier,
            List items, List secondaryItems, List tertiaryItems, List footerItems,
            ArrayList extraItems, String title, boolean enabledFlag, EpisodeDownloadItem subtitle,
            MutableState isExpanded, MutableState isSelected, MutableState isLoading,
            Function1 onClick, Function1 onLongClick, Function1 onDismiss,
            Function2 layoutSpec, MutableState isVisible, MutableState isEnabledState,
            float elevation, Density shape, MutableIntState startPadding, MutableIntState endPadding,
            MutableState colors) {
        this.state = state;
        this.header = header;
        this.content = content;
        this.modifier = modifier;
        this.items = items;
        this.secondaryItems = secondaryItems;
        this.tertiaryItems = tertiaryItems;
        this.footerItems = footerItems;
        this.extraItems = extraItems;
        this.title = title;
        this.enabledFlag = enabledFlag;
        this.subtitle = subtitle;
        this.isExpanded = isExpanded;
        this.isSelected = isSelected;
        this.isLoading = isLoading;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.layoutSpec = layoutSpec;
        this.isVisible = isVisible;
        this.isEnabledState = isEnabledState;
        this.elevation = elevation;
        this.shape = shape;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // The changed flags come from the caller. When the scope bits under mask 6 are unset, the
        // composer is asked whether the scope changed, and 4 (changed) or 2 (unchanged) is ORed
        // in.
        int changed = (Integer) changedArg;
        scope.getClass();
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // Given changed = 4, the test (4 & 0x13) != 18 is true, so the body runs. When
        // shouldExecute returns false, skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            int wide;
            // Wide layout requires a width greater than the height and a width of at least 600.
            if (Float.compare(DetailsUi.maxWidth(scope), DetailsUi.maxHeight(scope)) > 0
                    && Float.compare(DetailsUi.maxWidth(scope), 600.0F) >= 0) {
                // For a maximum size of 800 by 400 the layout is wide. For 500 by 300 it is
                // narrow, because 500 is below 600 even though the width exceeds the height.
                wide = 1;
            } else {
                wide = 0;
            }
            LazyListState listState;
            if (wide != 0) {
                // Only the wide group remembers its own list state. Its key differs from the
                // narrow group's, so the two layouts never share that slot.
                composer.startReplaceGroup(429005016);
                listState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(429005930);
                composer.endReplaceGroup();
                // The narrow layout scrolls the captured state directly.
                listState = state;
            }
            // Sentinel that rememberedValue returns for a slot never written. Every remember block
            // below compares against it.
            Object empty = Composer.Companion.getEmpty();
            // With no header brush, an empty group is opened and closed so the group structure
            // stays the same.
            if (header == null) {
                composer.startReplaceGroup(414357304);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(414357305);
                int startSize = startPadding.getIntValue();
                // The header is shifted up by the start padding plus elevation, and its height is
                // capped at the maximum height plus that offset.
                float offset = DetailsUi.toDp(shape, startSize) + elevation;
                float extra = wide != 0 ? 5.0F : 0.0F;
                float headerHeight = DetailsUi.toDp(shape, endPadding.getIntValue()) + offset + extra;
                // Suppose the start padding converts to 10 and the elevation is 4, giving an
                // offset of 14. With an end padding of 100 in the wide layout, the height is 100 +
                // 14 + 5 = 119. If the maximum height is 80, the cap is 94, so the height is 94.
                float height = Math.min(headerHeight, DetailsUi.maxHeight(scope) + offset);
                Modifier headerModifier = DownloadListUi.header(height, offset);
                boolean listChanged = composer.changed(listState);
                Object scrollLambda = composer.rememberedValue();
                // The scroll lambda is rebuilt whenever the list state object changes, so the
                // header never follows a list state that has been replaced.
                if (listChanged || scrollLambda == empty) {
                    scrollLambda = new ScrollLambda(listState, (byte) 0);
                    composer.updateRememberedValue(scrollLambda);
                }
                gj1.b(header, DownloadListUi.observe(headerModifier, (Function1) scrollLambda), composer, 0);
                composer.endReplaceGroup();
            }
            // The label falls back to an empty string when the subtitle or its label is null.
            String label = "";
            String subtitleLabel = null;
            if (wide != 0) {
                composer.startReplaceGroup(415625298);
                SortOrder sortOrder = (SortOrder) isSelected.getValue();
                if (subtitle != null) {
                    subtitleLabel = subtitle.label;
                }
                if (subtitleLabel != null) {
                    label = subtitleLabel;
                }
                // Using | instead of || makes both changed calls run every time. The composer
                // keeps one slot per call, and skipping one would shift every later slot read.
                boolean footerChanged = composer.changed(isExpanded) | composer.changedInstance(footerItems);
                Object footer = composer.rememberedValue();
                if (footerChanged || footer == empty) {
                    footer = new FooterLambda(footerItems, isExpanded, (byte) 0);
                    composer.updateRememberedValue(footer);
                }
                Function1 onFooter = (Function1) footer;
                boolean visible = (Boolean) isVisible.getValue();
                Set enabledSet = (Set) isEnabledState.getValue();
                boolean selectedChanged = composer.changed(isSelected);
                Object selection = composer.rememberedValue();
                if (selectedChanged || selection == empty) {
                    selection = new SelectionAdapter(isSelected, (byte) 6);
                    composer.updateRememberedValue(selection);
                }
                Function1 onSelection = (Function1) selection;
                boolean loadingChanged = composer.changed(isLoading);
                Object loading = composer.rememberedValue();
                if (loadingChanged || loading == empty) {
                    loading = new SelectionAdapter(isLoading, (byte) 7);
                    composer.updateRememberedValue(loading);
                }
                Function1 onLoading = (Function1) loading;
                Object colorHandler = composer.rememberedValue();
                // This handler has no key. It is built on the first composition of the group and
                // then reused, even if a later instance passes a different colors state.
                if (colorHandler == empty) {
                    colorHandler = new SelectionHandlerFactory(colors, (byte) 22);
                    composer.updateRememberedValue(colorHandler);
                }
                Function0 onColors = (Function0) colorHandler;
                boolean toggleChanged = composer.changed(isVisible) | composer.changed(isEnabledState);
                Object toggle = composer.rememberedValue();
                if (toggleChanged || toggle == empty) {
                    toggle = new ToggleSelectionModeAction(isVisible, isEnabledState, (byte) 1);
                    composer.updateRememberedValue(toggle);
                }
                Function0 onToggle = (Function0) toggle;
                boolean enabledChanged = composer.changed(isEnabledState);
                Object screenCallback = composer.rememberedValue();
                if (enabledChanged || screenCallback == empty) {
                    screenCallback = new ScreenCallbackAdapter(isEnabledState, (byte) 1);
                    composer.updateRememberedValue(screenCallback);
                }
                Function1 onScreen = (Function1) screenCallback;
                boolean longClickChanged = composer.changed(isVisible) | composer.changed(isEnabledState);
                Object longClick = composer.rememberedValue();
                if (longClickChanged || longClick == empty) {
                    longClick = new EpisodeLongClickAdapter(isVisible, isEnabledState, (byte) 1);
                    composer.updateRememberedValue(longClick);
                }
                // The wide call passes both the remembered list state and the captured state.
                DownloadListScreens.DownloadSummaryRow(content, header, modifier, listState, items, secondaryItems,
                        tertiaryItems, sortOrder, footerItems, extraItems, title, enabledFlag, label, onFooter, visible,
                        enabledSet, state, onSelection, onLoading, onClick, onLongClick, onDismiss, layoutSpec,
                        onColors, onToggle, onScreen, (Function1) longClick, composer, 64);
                composer.endReplaceGroup();
            } else {
                // Repeats the wide branch's slot order with different byte tags for each callback.
                // It then calls DownloadListSection, which receives only the captured state and no
                // separate list state.
                composer.startReplaceGroup(417422306);
                SortOrder sortOrder = (SortOrder) isSelected.getValue();
                if (subtitle != null) {
                    subtitleLabel = subtitle.label;
                }
                if (subtitleLabel != null) {
                    label = subtitleLabel;
                }
                boolean footerChanged = composer.changed(isExpanded) | composer.changedInstance(footerItems);
                Object footer = composer.rememberedValue();
                if (footerChanged || footer == empty) {
                    footer = new FooterLambda(footerItems, isExpanded, (byte) 1);
                    composer.updateRememberedValue(footer);
                }
                Function1 onFooter = (Function1) footer;
                boolean visible = (Boolean) isVisible.getValue();
                Set enabledSet = (Set) isEnabledState.getValue();
                boolean selectedChanged = composer.changed(isSelected);
                Object selection = composer.rememberedValue();
                if (selectedChanged || selection == empty) {
                    selection = new SelectionAdapter(isSelected, (byte) 8);
                    composer.updateRememberedValue(selection);
                }
                Function1 onSelection = (Function1) selection;
                boolean loadingChanged = composer.changed(isLoading);
                Object loading = composer.rememberedValue();
                if (loadingChanged || loading == empty) {
                    loading = new SelectionAdapter(isLoading, (byte) 9);
                    composer.updateRememberedValue(loading);
                }
                Function1 onLoading = (Function1) loading;
                Object colorHandler = composer.rememberedValue();
                if (colorHandler == empty) {
                    colorHandler = new SelectionHandlerFactory(colors, (byte) 23);
                    composer.updateRememberedValue(colorHandler);
                }
                Function0 onColors = (Function0) colorHandler;
                boolean toggleChanged = composer.changed(isVisible) | composer.changed(isEnabledState);
                Object toggle = composer.rememberedValue();
                if (toggleChanged || toggle == empty) {
                    toggle = new ToggleSelectionModeAction(isVisible, isEnabledState, (byte) 0);
                    composer.updateRememberedValue(toggle);
                }
                Function0 onToggle = (Function0) toggle;
                boolean enabledChanged = composer.changed(isEnabledState);
                Object screenCallback = composer.rememberedValue();
                if (enabledChanged || screenCallback == empty) {
                    screenCallback = new ScreenCallbackAdapter(isEnabledState, (byte) 0);
                    composer.updateRememberedValue(screenCallback);
                }
                Function1 onScreen = (Function1) screenCallback;
                boolean longClickChanged = composer.changed(isVisible) | composer.changed(isEnabledState);
                Object longClick = composer.rememberedValue();
                if (longClickChanged || longClick == empty) {
                    longClick = new EpisodeLongClickAdapter(isVisible, isEnabledState, (byte) 0);
                    composer.updateRememberedValue(longClick);
                }
                DownloadListScreens.DownloadListSection(content, header, modifier, items, secondaryItems, tertiaryItems,
                        sortOrder, footerItems, extraItems, title, enabledFlag, label, onFooter, visible, enabledSet,
                        state, onSelection, onLoading, onClick, onLongClick, onDismiss, layoutSpec, onColors, onToggle,
                        onScreen, (Function1) longClick, composer, 64);
                composer.endReplaceGroup();
            }
        } else {
            // Nothing relevant changed, so the composer keeps the previous result of this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
