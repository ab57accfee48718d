/*
 * A two-argument function object that stores 27 values. When invoked with a Compose Composer and
 * an Integer, it passes all 27 to DownloadListScreens.DownloadSummaryRow. The fields are filled
 * once in the constructor and only read in invoke, so every call renders with the same captured
 * request, lists, flags and callbacks.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;

import com.soltetor.model.download.DownloadAnimeGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ContentRendererLambda implements Function2 {

    public final DownloadAnimeGroup request;
    public final Brush brush;
    public final Modifier imageSpec;
    public final LazyListState modifier;
    public final List items;
    public final List groups;
    public final List chips;
    public final SortOrder sortOrder;
    public final List chipRows;
    public final ArrayList episodes;
    public final String title;
    public final boolean selectionMode;
    public final String subtitle;
    public final Function1 onItemClick;
    public final boolean showHeader;
    public final Set selectedIds;
    public final LazyListState contentModifier;
    public final Function1 onSelect;
    public final Function1 onPlay;
    public final Function1 onDelete;
    public final Function1 onPause;
    public final Function1 onResume;
    public final Function2 onItemAction;
    public final Function0 onBack;
    public final Function0 onClearSelection;
    public final Function1 onSortChange;
    public final Function1 onFilterChange;

    /**
     * References are stored exactly as given, with no copying, so later changes to the passed
     * lists, the episodes ArrayList or the selectedIds set are visible when invoke runs. The field
     * order here matches the argument order that DownloadSummaryRow receives.
     */
    public ContentRendererLambda(DownloadAnimeGroup request, Brush brush, Modifier imageSpec, LazyListState modifier, List items,
                                 List groups, List chips, SortOrder sortOrder, List chipRows, ArrayList episodes, String title,
                                 boolean selectionMode, String subtitle, Function1 onItemClick, boolean showHeader, Set selectedIds,
                                 LazyListState contentModifier, Function1 onSelect, Function1 onPlay, Function1 onDelete,
                                 Function1 onPause, Function1 onResume, Function2 onItemAction, Function0 onBack,
                                 Function0 onClearSelection, Function1 onSortChange, Function1 onFilterChange, int flags) {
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
     * The second argument is only cast to Integer and checked, so a null or non-Integer value
     * throws before any rendering, and its number is never passed on. The first argument must be a
     * Composer.
     */
    @Override
    public final Object invoke(Object composer, Object integer) {
        ((Integer) integer).getClass();
        // Arguments mirror the constructor order, followed by the composer and a changed-flags
        // value that RecomposeScopeImplKt.updateChangedFlags derives from the constant 65.
        DownloadListScreens.DownloadSummaryRow(this.request, this.brush, this.imageSpec, this.modifier, this.items, this.groups, this.chips, this.sortOrder, this.chipRows, this.episodes, this.title, this.selectionMode, this.subtitle, this.onItemClick, this.showHeader, this.selectedIds, this.contentModifier, this.onSelect, this.onPlay, this.onDelete, this.onPause, this.onResume, this.onItemAction, this.onBack, this.onClearSelection, this.onSortChange, this.onFilterChange, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(65));
        // Function2 must return an Object, so Unit.INSTANCE stands in for a call that produces
        // nothing.
        return Unit.INSTANCE;
    }
}
