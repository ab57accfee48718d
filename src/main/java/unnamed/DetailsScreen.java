/*
 * Builds the lazy list of a details page each time it is invoked with a LazyListScope. It always
 * adds a top bar, a header and a sticky tab row. It then adds content for the tab whose index is
 * held in tabsState: 0 the home tab, 1 episodes, 2 a watch order, 3 recommendations; any other
 * index adds nothing below the tabs. The episodes tab reads the playback state from detail and
 * shows a loader, an error with a retry action, an empty label, or sort and page chips followed by
 * one row per episode and a footer. StateSetter objects built over sortOrder and selectedEpisode
 * are handed to the chips.
 */
package unnamed;

import com.soltetor.model.CoverImage;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.painter.Painter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class DetailsScreen implements Function1 {
    public final boolean compact;
    public final float cornerRadius;
    public final List items;
    public final DetailsUiState detail;
    public final Painter theme;
    public final Function3 sortState;
    public final int sortMode;
    public final MutableIntState selectedTab;
    public final Function0 onWatch;
    public final Function0 onRefresh;
    public final boolean showRecommendations;
    public final Map cache;
    public final Function1 footer;
    public final Function1 header;
    public final AnimeInfo fallback;
    public final String title;
    public final Integer selectedId;
    public final Function2 onSelect;
    public final Function1 fallbackContent;
    public final MutableIntState tabsSelector;
    public final float spacing;
    public final MutableIntState tabSelector;
    public final MutableState chipSelection;
    public final AnimeInfo state;
    public final List tabs;
    /**
     * Holds the label of the episode page to show; the episodes tab falls back to the first page
     * label when this value matches none.
     */
    public final MutableState selectedEpisode;
    public final Function0 errorAction;
    public final Function1 recommendationContent;
    /**
     * Its int value picks which tab's content follows the sticky tab row; it is read once each
     * time invoke runs.
     */
    public final MutableIntState tabsState;
    /**
     * Narrowed from the int constructor argument, so only its low eight bits survive; passed
     * unchanged to DetailsUi.addGrid.
     */
    public final byte layoutMode;
    /**
     * Holds the Priority used to order episodes; Newest selects one comparator and every other
     * value selects another.
     */
    public final MutableState sortOrder;
    @Override
    public final Object invoke(Object p1) {
        // The getClass call throws NullPointerException on a null scope before any item is added.
        final LazyListScope scope = (LazyListScope) p1;
        scope.getClass();
        // Items are added in display order, and the top bar, header and tab row come first for
        // every tab, so tab content always sits below the tab row.
        LazyListItems.item(scope, "details-topbar", (Function3) new ComposableLambdaImpl(-1272397325, true, new SwitchingComposeLambda(this.theme, this.onWatch, this.onRefresh, this.tabSelector, (byte) 5)), 2);
        AnimeInfo selected = this.state;
        LazyListItems.item(scope, "details-header", (Function3) new ComposableLambdaImpl(-342378006, true, new DetailsHeaderContent(selected, this.detail, this.compact, this.sortMode, this.sortState, this.fallback, this.selectedId, this.header, this.items, this.theme, this.title, this.footer, this.selectedTab, this.chipSelection, this.selectedEpisode)), 2);
        // Uses stickyItem so the tab row stays pinned while the content below it scrolls.
        LazyListItems.stickyItem(scope, "details-tabs", null, new ComposableLambdaImpl(-1295651585, true, new TabsContent(this.tabs, this.tabsState, this.tabsSelector)), 2);
        switch (this.tabsState.getIntValue()) {
            case 0:
                LazyListItems.item(scope, "home-tab", (Function3) new ComposableLambdaImpl(651319275, true, new HomeTabContent((byte) 1, selected, this.compact)), 2);
                break;
            case 1:
                DetailsUiState detail = this.detail;
                PlaybackState playback = detail.episodes;
                // Falls back to anilistId as text when mediaId is null, so resolvedId is never
                // null by the time it is checked below.
                String resolvedId = selected.mediaId;
                if (resolvedId == null) resolvedId = String.valueOf(selected.anilistId);
                int anilistId = this.state.anilistId;
                Priority order = (Priority) this.sortOrder.getValue();
                StateSetter onOrderSelected = new StateSetter(this.sortOrder, (byte) 4);
                Integer storedPosition = detail.storedPosition;
                List storedPositions = detail.storedPositions;
                // Picks the first non-null image in the order thumbnail, banner, large cover,
                // extra-large cover; coverImage is dereferenced without a check, so it must be
                // non-null when both earlier images are missing, and the last step can still yield
                // null.
                String imageUrl = selected.thumbnailImage;
                if (imageUrl == null) imageUrl = selected.bannerImage;
                if (imageUrl == null) {
                    CoverImage coverImage = selected.coverImage;
                    String largeImage = coverImage.getLarge();
                    imageUrl = largeImage != null ? largeImage : coverImage.getExtraLarge();
                }
                String selectedOffset = (String) this.selectedEpisode.getValue();
                StateSetter onPrefetch = new StateSetter(this.selectedEpisode, (byte) 5);
                ObjectUtils2Holder triggers = new ObjectUtils2Holder(this.header, this.fallback, detail, this.items);
                float cornerRadius = this.cornerRadius;
                // A null sort order, selected label, onSelect, fallbackContent or errorAction
                // throws NullPointerException and stops the build partway, after the top bar,
                // header and tabs were already added.
                if (resolvedId == null) {
                    throw new NullPointerException();
                } else if (order == null) {
                    throw new NullPointerException();
                } else if (selectedOffset == null) {
                    throw new NullPointerException();
                } else {
                    Function2 onShowAllEpisodes = this.onSelect;
                    if (onShowAllEpisodes == null) {
                        throw new NullPointerException();
                    }
                    Function1 trackingCallbacks = this.fallbackContent;
                    if (trackingCallbacks != null) {
                        Function0 onRetry = this.errorAction;
                        if (onRetry == null) {
                            throw new NullPointerException();
                        } else if (playback instanceof PlaybackStateActive) {
                            // A null data list in the active state is treated the same as an empty
                            // one.
                            List episodes = (List) ((PlaybackStateActive) playback).data;
                            List itemBlock = episodes;
                            List visibleEpisodes = itemBlock == null ? CollectionsKt.emptyList() : itemBlock;
                            if (visibleEpisodes.isEmpty()) {
                                // The break here leaves the switch, so an empty list gets only
                                // this label and no chips, rows or footer.
                                LazyListItems.item(scope, "episodes-empty", (Function3) new ComposableLambdaImpl(-1142524038, true, new EmptyLabel(cornerRadius, (byte) 0)), 2);
                                break;
                            } else {
                                // Long lists are split into pages of 100 episodes; the chips select the page.
                                boolean useChunks = visibleEpisodes.size() > 100;
                                // Starts as the full list and is replaced by one page only when
                                // paging is on, so a list of 100 or fewer is shown whole.
                                List orderedEpisodes = visibleEpisodes;
                                // Pages are cut from a copy sorted by EpisodeOrder 26, independent
                                // of the chosen sort order, so page boundaries stay the same when
                                // the order toggles. For example, 250 episodes give three pages of
                                // 100, 100 and 50.
                                List chunks = CollectionsKt.chunked(CollectionsKt.sortedWith(visibleEpisodes, new EpisodeOrder((byte) 26)), 100);
                                Iterable chunkSource = chunks;
                                // One label per page, built by EpisodeUi.chunkLabel; labels are
                                // built even when paging is off, giving a single label for a list
                                // of up to 100.
                                ArrayList labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(chunks, 10));
                                for (Object chunkItem : chunkSource) {
                                    List chunk = (List) chunkItem;
                                    labels.add(EpisodeUi.chunkLabel(chunk));
                                }
                                List chunkLabels = (List) labels;
                                String activeLabel = selectedOffset;
                                // A stored label that matches no page is replaced by the first
                                // page label; with no pages at all the label becomes the empty
                                // string.
                                if (!chunkLabels.contains(activeLabel)) {
                                    activeLabel = (String) CollectionsKt.firstOrNull(chunkLabels);
                                    if (activeLabel == null) activeLabel = "";
                                }
                                // Finds the first page whose label equals the active label, or an
                                // empty list if none does. Example: with 250 episodes and no
                                // matching stored label, the first label is used, so the first 100
                                // episodes in the fixed order are shown.
                                if (useChunks) {
                                    String finalActiveLabel = activeLabel;
                                    Iterable chunkCandidates = chunks;
                                    Iterator chunkIterator = chunkCandidates.iterator();
                                    Object found;
                                    while (true) {
                                        if (!chunkIterator.hasNext()) {
                                            found = null;
                                            break;
                                        }
                                        found = chunkIterator.next();
                                        List candidate = (List) found;
                                        if (Intrinsics.areEqual(EpisodeUi.chunkLabel(candidate), finalActiveLabel)) {
                                            break;
                                        }
                                    }
                                    List activeChunk = (List) found;
                                    orderedEpisodes = activeChunk != null ? activeChunk : CollectionsKt.emptyList();
                                }
                                List sortInput = orderedEpisodes;
                                List sortTarget = sortInput;
                                // Sorts the shown list with EpisodeOrder 28 for Newest and
                                // EpisodeOrder 27 for any other priority; the result feeds both
                                // the item count and the row content.
                                orderedEpisodes = order == Priority.Newest ? CollectionsKt.sortedWith(sortTarget, new EpisodeOrder((byte) 28)) : CollectionsKt.sortedWith(sortTarget, new EpisodeOrder((byte) 27));
                                // The chips get the current order, the setter over sortOrder,
                                // whether paging is on, all page labels, the resolved active label
                                // and the setter over selectedEpisode.
                                LazyListItems.item(scope, "chips", (Function3) new ComposableLambdaImpl(-67579681, true, new ChipsContent(order, onOrderSelected, useChunks, chunkLabels, activeLabel, onPrefetch)), 2);
                                int trackingId = anilistId;
                                List itemList = orderedEpisodes;
                                int itemCount = itemList.size();
                                // Row keys come from ItemKeys over the same list, and row content
                                // from EpisodeRowContent with the sorted list, stored positions,
                                // cache, ids, image and callbacks; the count is that list's size,
                                // so every index is in range.
                                scope.items(itemCount, new ItemsFactory(new EpisodeKey((byte) 2), itemList, (byte) 9), new ItemKeys(itemList, (byte) 7), (Function4) new ComposableLambdaImpl(802480018, true, new EpisodeRowContent(orderedEpisodes, storedPositions, storedPosition, this.cache, resolvedId, trackingId, imageUrl, onShowAllEpisodes, trackingCallbacks, triggers)));
                                // The footer has a null key and is added only on the non-empty
                                // path.
                                LazyListItems.item(scope, null, DetailsUi.footerItem, 3);
                                break;
                            }
                        } else if (playback instanceof PlaybackStateError) {
                            // On error the retry action is errorAction; the break at the end of
                            // the case then ends the switch.
                            LazyListItems.item(scope, "episodes-error", (Function3) new ComposableLambdaImpl(81052552, true, new EpisodesError(playback, cornerRadius, onRetry, (byte) 6)), 2);
                        } else {
                            // Any playback state that is neither active nor an error shows the
                            // loader item.
                            LazyListItems.item(scope, "episodes-loader", (Function3) new ComposableLambdaImpl(-2131939544, true, new EmptyLabel(cornerRadius, (byte) 1)), 2);
                        }
                    } else {
                        throw new NullPointerException();
                    }
                }
                break;
            case 2:
                // The watch order section is keyed by text from MediaFilters.textOrDefault on
                // anilistId and mediaId, and shares recommendationContent with the grid below.
                DetailsUi.addWatchOrder(scope, "details-watch-order", this.state.watchOrder, MediaFilters.textOrDefault(this.state.anilistId, this.state.mediaId), 10.0f, this.cornerRadius, this.recommendationContent);
                break;
            case 3:
                // The grid gets the narrowed layoutMode, spacing and the showRecommendations flag
                // besides the shared corner radius and content callback.
                DetailsUi.addGrid(scope, "recommendations", this.state.recommendations, this.layoutMode, this.spacing, 10.0f, this.cornerRadius, this.showRecommendations, this.recommendationContent);
                break;
        }
        return Unit.INSTANCE;
    }
    /**
     * Parameters arrive in a different order from the field declarations; each field is assigned
     * once, with layoutMode the only one converted.
     */
    public DetailsScreen(DetailsUiState detail, AnimeInfo state, Map cache, Function2 onSelect, Function1 fallbackContent, float cornerRadius,
            Function0 errorAction, Function1 recommendationContent, int layoutMode, float spacing, boolean showRecommendations, Painter theme, Function0 onWatch,
            Function0 onRefresh, MutableIntState tabSelector, boolean compact, int sortMode, Function3 sortState, AnimeInfo fallback, Integer selectedId,
            Function1 header, List items, String title, Function1 footer, MutableIntState selectedTab,
            MutableState chipSelection, MutableState selectedEpisode, List tabs, MutableIntState tabsState,
            MutableIntState tabsSelector, MutableState sortOrder) {
        this.detail = detail; this.state = state; this.cache = cache; this.onSelect = onSelect;
        this.fallbackContent = fallbackContent; this.cornerRadius = cornerRadius; this.errorAction = errorAction;
        this.recommendationContent = recommendationContent; this.layoutMode = (byte) layoutMode; this.spacing = spacing;
        this.showRecommendations = showRecommendations; this.theme = theme; this.onWatch = onWatch;
        this.onRefresh = onRefresh; this.tabSelector = tabSelector; this.compact = compact;
        this.sortMode = sortMode; this.sortState = sortState; this.fallback = fallback;
        this.selectedId = selectedId; this.header = header; this.items = items;
        this.title = title; this.footer = footer; this.selectedTab = selectedTab;
        this.chipSelection = chipSelection; this.selectedEpisode = selectedEpisode; this.tabs = tabs;
        this.tabsState = tabsState; this.tabsSelector = tabsSelector; this.sortOrder = sortOrder;
    }
}
