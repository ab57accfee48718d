package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Chooses between a wide and a narrow download layout, caching each callback with the composer.
 */
public final class ComposableBlock implements Interceptor {
    public final ListState state;
    public final Brush header;
    public final TransportRequest content;
    public final ImageSpec modifier;
    public final List items;
    public final List secondaryItems;
    public final List tertiaryItems;
    public final List footerItems;
    public final ArrayList extraItems;
    public final String title;
    public final boolean enabledFlag;
    public final SubtitleSpec subtitle;
    public final MutableState2 isExpanded;
    public final MutableState2 isSelected;
    public final MutableState2 isLoading;
    public final SuspendFunction1 onClick;
    public final SuspendFunction1 onLongClick;
    public final SuspendFunction1 onDismiss;
    public final Function2 layoutSpec;
    public final MutableState2 isVisible;
    public final MutableState2 isEnabledState;
    public final float elevation;
    public final ThemeSettings shape;
    public final Measurement startPadding;
    public final Measurement endPadding;
    public final MutableState2 colors;

    public ComposableBlock(
            ListState state, Brush header, TransportRequest content, ImageSpec modifier,
            List items, List secondaryItems, List tertiaryItems, List footerItems,
            ArrayList extraItems, String title, boolean enabledFlag, SubtitleSpec subtitle,
            MutableState2 isExpanded, MutableState2 isSelected, MutableState2 isLoading,
            SuspendFunction1 onClick, SuspendFunction1 onLongClick, SuspendFunction1 onDismiss,
            Function2 layoutSpec, MutableState2 isVisible, MutableState2 isEnabledState,
            float elevation, ThemeSettings shape, Measurement startPadding, Measurement endPadding,
            MutableState2 colors) {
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
        BoxWithConstraintsScopeImpl scope = (BoxWithConstraintsScopeImpl) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        // When the caller has not reported the scope's stability, the scope is compared here,
        // setting bit 4 if changed and bit 2 if unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // Recomposition is skipped only when the composer allows it and nothing relevant has
        // changed.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            int wide;
            // Wide layout requires a height greater than the width and a height of at least 600.
            if (ColorScheme3.compare(scope.getMaxHeight(), scope.getMaxWidth()) > 0
                    && ColorScheme3.compare(scope.getMaxHeight(), 600.0F) >= 0) {
                wide = 1;
            } else {
                wide = 0;
            }
            ListState listState;
            if (wide != 0) {
                // The wide and narrow branches use different group keys, so state remembered in
                // one is never reused by the other.
                composer.startReplaceableGroup(429005016);
                listState = ListStateFactory.rememberListState(composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(429005930);
                composer.endGroup(false);
                // The narrow layout reuses the caller's list state; the wide layout remembers its
                // own.
                listState = state;
            }
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (header == null) {
                composer.startReplaceableGroup(414357304);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(414357305);
                int startSize = startPadding.size();
                // The header is shifted up by the start padding plus elevation, and its height is
                // capped at the maximum width plus that offset.
                float offset = shape.toDp(startSize) + elevation;
                // The wide layout adds 5 dp to the header height.
                float extra = wide != 0 ? 5.0F : 0.0F;
                float headerHeight = shape.toDp(endPadding.size()) + offset + extra;
                ColorScheme3 requested = new ColorScheme3(headerHeight);
                float availableHeight = scope.getMaxWidth() + offset;
                ColorScheme3 available = new ColorScheme3(availableHeight);
                ColorScheme3 height = requested.compareTo(available) > 0 ? available : requested;
                ImageSpec headerModifier = Modifier3.offset(
                        ModifierOps.wrap(
                                ModifierOps.align(ModifierOps.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F),
                                        Alignment2.HEADER, true),
                                height.value),
                        0.0F, -offset);
                boolean listChanged = composer.changed(listState);
                Object scrollLambda = composer.rememberedValue();
                // The scroll callback is rebuilt when the list state changes, so it never scrolls
                // a stale list.
                if (listChanged || scrollLambda == empty) {
                    scrollLambda = new ScrollLambda(listState, (byte) 0);
                    composer.updateRememberedValue(scrollLambda);
                }
                CoroutineLauncher.drawHeader(header, ResultObserver.observe(headerModifier, (SuspendFunction1) scrollLambda),
                        Float.NaN, null, composer, 392, 8);
                composer.endGroup(false);
            }
            // Falls back to an empty label when there is no subtitle or its label is null.
            String label = "";
            String subtitleLabel = null;
            if (wide != 0) {
                composer.startReplaceableGroup(415625298);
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
                    footer = new FooterLambda(footerItems, isExpanded, (byte) 0);
                    composer.updateRememberedValue(footer);
                }
                SuspendFunction1 onFooter = (SuspendFunction1) footer;
                boolean visible = (Boolean) isVisible.getValue();
                Set enabledSet = (Set) isEnabledState.getValue();
                boolean selectedChanged = composer.changed(isSelected);
                Object selection = composer.rememberedValue();
                if (selectedChanged || selection == empty) {
                    selection = new SelectionAdapter(isSelected, (byte) 6);
                    composer.updateRememberedValue(selection);
                }
                SuspendFunction1 onSelection = (SuspendFunction1) selection;
                boolean loadingChanged = composer.changed(isLoading);
                Object loading = composer.rememberedValue();
                if (loadingChanged || loading == empty) {
                    loading = new SelectionAdapter(isLoading, (byte) 7);
                    composer.updateRememberedValue(loading);
                }
                SuspendFunction1 onLoading = (SuspendFunction1) loading;
                Object colorHandler = composer.rememberedValue();
                // The colour handler is created once and never rebuilt, even if colours changes.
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
                SuspendFunction1 onScreen = (SuspendFunction1) screenCallback;
                boolean longClickChanged = composer.changed(isVisible) | composer.changed(isEnabledState);
                Object longClick = composer.rememberedValue();
                if (longClickChanged || longClick == empty) {
                    longClick = new EpisodeLongClickAdapter(isVisible, isEnabledState, (byte) 1);
                    composer.updateRememberedValue(longClick);
                }
                // The two branches make the same calls in the same order but with different
                // adapter variants; keep them in step.
                DownloadListScreens.DownloadSummaryRow(content, header, modifier, listState, items, secondaryItems,
                        tertiaryItems, sortOrder, footerItems, extraItems, title, enabledFlag, label, onFooter, visible,
                        enabledSet, state, onSelection, onLoading, onClick, onLongClick, onDismiss, layoutSpec,
                        onColors, onToggle, onScreen, (SuspendFunction1) longClick, composer, 64);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(417422306);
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
                SuspendFunction1 onFooter = (SuspendFunction1) footer;
                boolean visible = (Boolean) isVisible.getValue();
                Set enabledSet = (Set) isEnabledState.getValue();
                boolean selectedChanged = composer.changed(isSelected);
                Object selection = composer.rememberedValue();
                if (selectedChanged || selection == empty) {
                    selection = new SelectionAdapter(isSelected, (byte) 8);
                    composer.updateRememberedValue(selection);
                }
                SuspendFunction1 onSelection = (SuspendFunction1) selection;
                boolean loadingChanged = composer.changed(isLoading);
                Object loading = composer.rememberedValue();
                if (loadingChanged || loading == empty) {
                    loading = new SelectionAdapter(isLoading, (byte) 9);
                    composer.updateRememberedValue(loading);
                }
                SuspendFunction1 onLoading = (SuspendFunction1) loading;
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
                SuspendFunction1 onScreen = (SuspendFunction1) screenCallback;
                boolean longClickChanged = composer.changed(isVisible) | composer.changed(isEnabledState);
                Object longClick = composer.rememberedValue();
                if (longClickChanged || longClick == empty) {
                    longClick = new EpisodeLongClickAdapter(isVisible, isEnabledState, (byte) 0);
                    composer.updateRememberedValue(longClick);
                }
                DownloadListScreens.DownloadListSection(content, header, modifier, items, secondaryItems, tertiaryItems,
                        sortOrder, footerItems, extraItems, title, enabledFlag, label, onFooter, visible, enabledSet,
                        state, onSelection, onLoading, onClick, onLongClick, onDismiss, layoutSpec, onColors, onToggle,
                        onScreen, (SuspendFunction1) longClick, composer, 64);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
