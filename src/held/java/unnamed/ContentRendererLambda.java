package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Captures the arguments for DownloadListScreens.DownloadSummaryRow so it can run again as a
 * composable callback.
 */
public final class ContentRendererLambda implements Callback2 {

    public final TransportRequest request;
    public final BrushSpec brush;
    public final ImageSpec imageSpec;
    public final ContentModifier modifier;
    public final List items;
    public final List groups;
    public final List chips;
    public final SortOrder sortOrder;
    public final List chipRows;
    public final ArrayList episodes;
    public final String title;
    public final boolean selectionMode;
    public final String subtitle;
    public final Callback1 onItemClick;
    public final boolean showHeader;
    public final Set selectedIds;
    public final ContentModifier contentModifier;
    public final Callback1 onSelect;
    public final Callback1 onPlay;
    public final Callback1 onDelete;
    public final Callback1 onPause;
    public final Callback1 onResume;
    public final Callback2 onItemAction;
    public final Callback0 onBack;
    public final Callback0 onClearSelection;
    public final Callback1 onSortChange;
    public final Callback1 onFilterChange;

    public ContentRendererLambda(TransportRequest request, BrushSpec brush, ImageSpec imageSpec, ContentModifier modifier, List items,
                                 List groups, List chips, SortOrder sortOrder, List chipRows, ArrayList episodes, String title,
                                 boolean selectionMode, String subtitle, Callback1 onItemClick, boolean showHeader, Set selectedIds,
                                 ContentModifier contentModifier, Callback1 onSelect, Callback1 onPlay, Callback1 onDelete,
                                 Callback1 onPause, Callback1 onResume, Callback2 onItemAction, Callback0 onBack,
                                 Callback0 onClearSelection, Callback1 onSortChange, Callback1 onFilterChange, int flags) {
        this.request = request;
        this.brush = brush;
        this.imageSpec = imageSpec;
        this.modifier = modifier;
        this.items = items;
        this.groups = groups;
        this.chips = chips;
        this.sortOrder = sortOrder;
        this.chipRows = chipRows;
        this.episodes = episodes;
        this.title = title;
        this.selectionMode = selectionMode;
        this.subtitle = subtitle;
        this.onItemClick = onItemClick;
        this.showHeader = showHeader;
        this.selectedIds = selectedIds;
        this.contentModifier = contentModifier;
        this.onSelect = onSelect;
        this.onPlay = onPlay;
        this.onDelete = onDelete;
        this.onPause = onPause;
        this.onResume = onResume;
        this.onItemAction = onItemAction;
        this.onBack = onBack;
        this.onClearSelection = onClearSelection;
        this.onSortChange = onSortChange;
        this.onFilterChange = onFilterChange;
    }

    /**
     * The second argument must be an Integer; the getClass call throws early if it is null.
     */
    @Override
    public final Object invoke(Object composer, Object integer) {
        ((Integer) integer).getClass();
        // The changed flags are always recomputed from 65 rather than taken from the caller.
        DownloadListScreens.DownloadSummaryRow(this.request, this.brush, this.imageSpec, this.modifier, this.items, this.groups, this.chips, this.sortOrder, this.chipRows, this.episodes, this.title, this.selectionMode, this.subtitle, this.onItemClick, this.showHeader, this.selectedIds, this.contentModifier, this.onSelect, this.onPlay, this.onDelete, this.onPause, this.onResume, this.onItemAction, this.onBack, this.onClearSelection, this.onSortChange, this.onFilterChange, (ComposerHandle) composer, RuntimeHelper.updateChangedFlags(65));
        // Returns the unit value because the row emits UI and has no result.
        return UnitValue.INSTANCE;
    }
}
