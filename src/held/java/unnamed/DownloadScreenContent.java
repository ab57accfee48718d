package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Builds the lazy download list: a hero item, then a chips row, then one item per episode, in that
 * order.
 */
public final class DownloadScreenContent implements SuspendFunction1 {
    public final List episodes;
    public final List selectedEpisodes;
    public final boolean selectionMode;
    public final Set selectedIds;
    public final SuspendFunction1 onDownloadClick;
    public final SuspendFunction1 onChipSelected;
    public final Lambda2 stateLabel;
    public final SuspendFunction1 onRetry;
    public final SuspendFunction1 onCancel;
    public final TransportRequest transportRequest;
    public final BrushFill brush;
    public final List heroItems;
    public final SuspendFunction1 onHeroClick;
    public final Lambda0 titleStyle;
    public final Lambda0 subtitleStyle;
    public final ImageSpec modifier;
    public final SortOrder sortOrder;
    public final List chipItems;
    public final ArrayList chipLabels;
    public final String selectedLabel;
    public final boolean chipsEnabled;
    public final String emptyText;
    public final SuspendFunction1 onShowAll;
    public final SuspendFunction1 onDismiss;
    public final SuspendFunction1 onSettings;

    public DownloadScreenContent(List episodes, List selectedEpisodes, boolean selectionMode, Set selectedIds, SuspendFunction1 onDownloadClick,
            SuspendFunction1 onChipSelected, Lambda2 stateLabel, SuspendFunction1 onRetry, SuspendFunction1 onCancel,
            TransportRequest transportRequest, BrushFill brush, List heroItems, SuspendFunction1 onHeroClick, Lambda0 titleStyle,
            Lambda0 subtitleStyle, ImageSpec modifier, SortOrder sortOrder, List chipItems, ArrayList chipLabels, String selectedLabel,
            boolean chipsEnabled, String emptyText, SuspendFunction1 onShowAll, SuspendFunction1 onDismiss, SuspendFunction1 onSettings) {
        this.episodes = episodes;
        this.selectedEpisodes = selectedEpisodes;
        this.selectionMode = selectionMode;
        this.selectedIds = selectedIds;
        this.onDownloadClick = onDownloadClick;
        this.onChipSelected = onChipSelected;
        this.stateLabel = stateLabel;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.transportRequest = transportRequest;
        this.brush = brush;
        this.heroItems = heroItems;
        this.onHeroClick = onHeroClick;
        this.titleStyle = titleStyle;
        this.subtitleStyle = subtitleStyle;
        this.modifier = modifier;
        this.sortOrder = sortOrder;
        this.chipItems = chipItems;
        this.chipLabels = chipLabels;
        this.selectedLabel = selectedLabel;
        this.chipsEnabled = chipsEnabled;
        this.emptyText = emptyText;
        this.onShowAll = onShowAll;
        this.onDismiss = onDismiss;
        this.onSettings = onSettings;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        ListBuilderScope scope = (ListBuilderScope) scopeArg;
        scope.getClass();
        ComposeLambda hero = new ComposeLambda(transportRequest, brush, heroItems, selectedEpisodes, selectionMode, selectedIds,
                onDownloadClick, onHeroClick, titleStyle, subtitleStyle, modifier, (byte) 1);
        // The string keys identify these items across recompositions; keep them unique within the
        // list and stable.
        ListBuilderScope.item$default(scope, "download-hero", new ComposableLambda2(65342164, true, hero), 2);
        ComposeContentLambda chips = new ComposeContentLambda(sortOrder, chipItems, chipLabels, selectedLabel, chipsEnabled, emptyText,
                onShowAll, onDismiss, onSettings, (byte) 1);
        // The chips sit between the hero and the episodes, so this call must stay after the hero
        // item.
        ListBuilderScope.item$default(scope, "download-list-chips", new ComposableLambda2(-1258638211, true, chips), 2);
        // The episode items share the selection state with the hero so both reflect the same
        // selected set.
        DownloadListScreens.addEpisodeItems(scope, episodes, selectedEpisodes, selectionMode, selectedIds, onDownloadClick, onChipSelected,
                stateLabel, onRetry, onCancel);
        return UnitValue.INSTANCE;
    }
}
