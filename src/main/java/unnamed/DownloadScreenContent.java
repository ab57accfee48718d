/*
 * Builds the lazy list for a downloads screen. invoke adds a hero item, then a chips item, then
 * the episode rows, in that order. The constructor only captures state and callbacks, and invoke
 * splits them among the three parts. The selection state (selectedEpisodes, selectionMode,
 * selectedIds) and onDownloadClick are shared by the hero and the episode rows, so both see the
 * same selection.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;

import com.soltetor.model.download.DownloadAnimeGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class DownloadScreenContent implements Function1 {
    public final List episodes;
    public final List selectedEpisodes;
    public final boolean selectionMode;
    public final Set selectedIds;
    public final Function1 onDownloadClick;
    public final Function1 onChipSelected;
    public final Function2 stateLabel;
    public final Function1 onRetry;
    public final Function1 onCancel;
    public final DownloadAnimeGroup transportRequest;
    public final Brush brush;
    public final List heroItems;
    public final Function1 onHeroClick;
    public final Function0 titleStyle;
    public final Function0 subtitleStyle;
    public final Modifier modifier;
    public final SortOrder sortOrder;
    public final List chipItems;
    /**
     * Kept as an ArrayList and passed as is to the chips content.
     */
    public final ArrayList chipLabels;
    public final String selectedLabel;
    public final boolean chipsEnabled;
    public final String emptyText;
    public final Function1 onShowAll;
    public final Function1 onDismiss;
    public final Function1 onSettings;

    public DownloadScreenContent(List episodes, List selectedEpisodes, boolean selectionMode, Set selectedIds, Function1 onDownloadClick,
            Function1 onChipSelected, Function2 stateLabel, Function1 onRetry, Function1 onCancel,
            DownloadAnimeGroup transportRequest, Brush brush, List heroItems, Function1 onHeroClick, Function0 titleStyle,
            Function0 subtitleStyle, Modifier modifier, SortOrder sortOrder, List chipItems, ArrayList chipLabels, String selectedLabel,
            boolean chipsEnabled, String emptyText, Function1 onShowAll, Function1 onDismiss, Function1 onSettings) {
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
        LazyListScope scope = (LazyListScope) scopeArg;
        scope.getClass();
        // The hero receives the download group, brush, hero items, selection state, the download
        // and hero click callbacks, the two style suppliers and the modifier.
        ComposeLambda hero = new ComposeLambda(transportRequest, brush, heroItems, selectedEpisodes, selectionMode, selectedIds,
                onDownloadClick, onHeroClick, titleStyle, subtitleStyle, modifier, (byte) 1);
        // Fixed string keys let the lazy list keep each item's state across recompositions. The
        // composable lambda is made with its own numeric key and tracking turned on, then cast
        // through Object so that item accepts it as a three-argument function.
        scope.item("download-hero", null, (Function3) (Object) ComposableLambdaKt.composableLambdaInstance(65342164, true, hero));
        ComposeContentLambda chips = new ComposeContentLambda(sortOrder, chipItems, chipLabels, selectedLabel, chipsEnabled, emptyText,
                onShowAll, onDismiss, onSettings, (byte) 1);
        // The chips item receives the sort order, chip items and labels, the selected label, the
        // enabled flag, the empty text and the show-all, dismiss and settings callbacks.
        scope.item("download-list-chips", null, (Function3) (Object) ComposableLambdaKt.composableLambdaInstance(-1258638211, true, chips));
        // Episode rows are added after the two fixed items, so any of them start at list index 2.
        // They get the retry, cancel, chip-selection and state-label callbacks as well as the
        // shared selection.
        DownloadListScreens.addEpisodeItems(scope, episodes, selectedEpisodes, selectionMode, selectedIds, onDownloadClick, onChipSelected,
                stateLabel, onRetry, onCancel);
        // Returns Unit because the function's whole job is adding items to the scope.
        return Unit.INSTANCE;
    }
}
