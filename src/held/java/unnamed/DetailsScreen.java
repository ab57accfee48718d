package unnamed;

import com.soltetor.model.CoverImage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Fills a lazy list scope for the details page. The top bar, header and tab row always come first,
 * then the content of the selected tab.
 */
public final class DetailsScreen implements vx2 {
    public final boolean compact;
    public final float cornerRadius;
    public final List items;
    public final DetailsUiState detail;
    public final d8 theme;
    public final ky2 sortState;
    public final int sortMode;
    public final IntValueState selectedTab;
    public final tx2 onWatch;
    public final tx2 onRefresh;
    public final boolean showRecommendations;
    public final Map cache;
    public final vx2 footer;
    public final vx2 header;
    public final AnimeInfo fallback;
    public final String title;
    public final Integer selectedId;
    public final jy2 onSelect;
    public final vx2 fallbackContent;
    public final IntValueState tabsSelector;
    public final float spacing;
    public final IntValueState tabSelector;
    public final MutableState2 chipSelection;
    public final AnimeInfo state;
    public final List tabs;
    public final MutableState2 selectedEpisode;
    public final tx2 errorAction;
    public final vx2 recommendationContent;
    public final IntValueState tabsState;
    public final byte layoutMode;
    public final MutableState2 sortOrder;
    @Override
    public final Object invoke(Object p1) {
        final g54 scope = (g54) p1;
        scope.getClass();
        g54.M(scope, "details-topbar", new ComposableLambda2(-1272397325, true, new SwitchingComposeLambda(this.theme, this.onWatch, this.onRefresh, this.tabSelector, (byte) 5)), 2);
        AnimeInfo selected = this.state;
        g54.M(scope, "details-header", new ComposableLambda2(-342378006, true, new HeaderContent(selected, this.detail, this.compact, this.sortMode, this.sortState, this.fallback, this.selectedId, this.header, this.items, this.theme, this.title, this.footer, this.selectedTab, this.chipSelection, this.selectedEpisode)), 2);
        g54.P(scope, "details-tabs", new ComposableLambda2(-1295651585, true, new TabsContent(this.tabs, this.tabsState, this.tabsSelector)), 2);
        // Tab index 0 is home, 1 is episodes, 2 is watch order and 3 is recommendations. Any other
        // index adds nothing after the tab row.
        switch (this.tabsState.getIntValue()) {
            case 0:
                g54.M(scope, "home-tab", new ComposableLambda2(651319275, true, new HomeTabContent((byte) 1, selected, this.compact)), 2);
                break;
            case 1:
                DetailsUiState detail = this.detail;
                PlaybackState playback = detail.episodes;
                String resolvedId = selected.mediaId;
                // Falls back to the numeric AniList id as text when no media id is present.
                if (resolvedId == null) resolvedId = String.valueOf(selected.anilistId);
                int anilistId = this.state.anilistId;
                Priority order = (Priority) this.sortOrder.getValue();
                StateSetter onOrderSelected = new StateSetter(this.sortOrder, (byte) 4);
                Integer storedPosition = detail.storedPosition;
                List storedPositions = detail.storedPositions;
                String imageUrl = selected.thumbnailImage;
                // Image priority is thumbnail, then banner, then the large cover, then the
                // alternate cover. Only coverImage is dereferenced without a check, so it must be
                // non-null when the first two are missing.
                if (imageUrl == null) imageUrl = selected.bannerImage;
                if (imageUrl == null) {
                    CoverImage coverImage = selected.coverImage;
                    String largeImage = coverImage.large;
                    imageUrl = largeImage != null ? largeImage : coverImage.alternate;
                }
                String selectedOffset = (String) this.selectedEpisode.getValue();
                StateSetter onPrefetch = new StateSetter(this.selectedEpisode, (byte) 5);
                ObjectUtils2Holder triggers = new ObjectUtils2Holder(this.header, this.fallback, detail, this.items);
                float cornerRadius = this.cornerRadius;
                // Each required value is checked in turn, and a missing one throws
                // NullPointerException instead of adding an episode section.
                if (resolvedId == null) {
                    throw new NullPointerException();
                } else if (order == null) {
                    throw new NullPointerException();
                } else if (selectedOffset == null) {
                    throw new NullPointerException();
                } else {
                    jy2 onShowAllEpisodes = this.onSelect;
                    if (onShowAllEpisodes == null) {
                        throw new NullPointerException();
                    }
                    vx2 trackingCallbacks = this.fallbackContent;
                    if (trackingCallbacks != null) {
                        tx2 onRetry = this.errorAction;
                        if (onRetry == null) {
                            throw new NullPointerException();
                        } else if (playback instanceof PlaybackStateActive) {
                            List episodes = (List) ((PlaybackStateActive) playback).data;
                            List itemBlock = episodes;
                            // A null episode list is treated as empty, so the empty label is shown
                            // instead of failing.
                            List visibleEpisodes = itemBlock == null ? EmptyList2.INSTANCE : itemBlock;
                            if (visibleEpisodes.isEmpty()) {
                                g54.M(scope, "episodes-empty", new ComposableLambda2(-1142524038, true, new EmptyLabel(new ColorScheme3(cornerRadius), (byte) 0)), 2);
                                break;
                            } else {
                                // Long lists are split into pages of 100 episodes; the chips select the page.
                                boolean useChunks = visibleEpisodes.size() > 100;
                                List orderedEpisodes = visibleEpisodes;
                                // Pages are cut from the list after sorting with comparator 26, so
                                // page contents do not depend on the chosen display order. For
                                // example, 250 episodes give pages of 100, 100 and 50.
                                List chunks = CollectionContains.chunked(100, CollectionContains.sortedWith(visibleEpisodes, new ComparatorLambda((byte) 26)));
                                Iterable chunkSource = chunks;
                                // Labels are built even when the list is not paged; the chips
                                // receive them either way.
                                ArrayList labels = new ArrayList(o21.S(chunks, 10));
                                for (Object chunkItem : chunkSource) {
                                    List chunk = (List) chunkItem;
                                    labels.add(EpisodeUi.chunkLabel(chunk));
                                }
                                List chunkLabels = (List) labels;
                                String activeLabel = selectedOffset;
                                // A stale or unknown selection falls back to the first page label.
                                // If there are no labels at all, it falls back to the empty
                                // string.
                                if (!chunkLabels.contains(activeLabel)) {
                                    activeLabel = (String) CollectionContains.firstOrNull(chunkLabels);
                                    if (activeLabel == null) activeLabel = "";
                                }
                                // With 100 episodes or fewer, the whole list is shown and the
                                // active label only affects the chips.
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
                                        if (ObjectUtils2.areEqual(EpisodeUi.chunkLabel(candidate), finalActiveLabel)) {
                                            break;
                                        }
                                    }
                                    List activeChunk = (List) found;
                                    // If no page carries the active label, the list shown is
                                    // empty.
                                    orderedEpisodes = activeChunk != null ? activeChunk : EmptyList2.INSTANCE;
                                }
                                List sortInput = orderedEpisodes;
                                List sortTarget = sortInput;
                                // The display order is applied after page selection, so Newest
                                // reverses the order within a page, not across pages.
                                orderedEpisodes = order == Priority.Newest ? CollectionContains.sortedWith(sortTarget, new ComparatorLambda((byte) 28)) : CollectionContains.sortedWith(sortTarget, new ComparatorLambda((byte) 27));
                                g54.M(scope, "chips", new ComposableLambda2(-67579681, true, new ChipsContent(order, onOrderSelected, useChunks, chunkLabels, activeLabel, onPrefetch)), 2);
                                int trackingId = anilistId;
                                List itemList = orderedEpisodes;
                                int itemCount = itemList.size();
                                // Item count, keys and content all read the same ordered list, so
                                // keys stay aligned with rows.
                                scope.N(itemCount, new ItemContent(new Event4((byte) 2), itemList, (byte) 9), new ItemKeys(itemList, (byte) 7), new ComposableLambda2(802480018, true, new EpisodeItemContent(orderedEpisodes, storedPositions, storedPosition, this.cache, resolvedId, trackingId, imageUrl, onShowAllEpisodes, trackingCallbacks, triggers)));
                                // The footer is always added as the last item of the episodes tab.
                                g54.M(scope, null, Collect.footerItem, 3);
                                break;
                            }
                        } else if (playback instanceof PlaybackStateError) {
                            g54.M(scope, "episodes-error", new ComposableLambda2(81052552, true, new ComposeSectionLambda(playback, new ColorScheme3(cornerRadius), onRetry, (byte) 6)), 2);
                        } else {
                            g54.M(scope, "episodes-loader", new ComposableLambda2(-2131939544, true, new EmptyLabel(new ColorScheme3(cornerRadius), (byte) 1)), 2);
                        }
                    } else {
                        throw new NullPointerException();
                    }
                }
                break;
            case 2:
                Converter.addWatchOrder(scope, "details-watch-order", this.state.watchOrder, MediaFilters.textOrDefault(this.state.anilistId, this.state.mediaId), 10.0f, new ColorScheme3(this.cornerRadius), this.recommendationContent);
                break;
            case 3:
                MediaSections.addGrid(scope, "recommendations", this.state.recommendations, this.layoutMode, this.spacing, 10.0f, new ColorScheme3(this.cornerRadius), this.showRecommendations, this.recommendationContent);
                break;
        }
        return cv7.a;
    }
    public DetailsScreen(DetailsUiState detail, AnimeInfo state, Map cache, jy2 onSelect, vx2 fallbackContent, float cornerRadius,
            tx2 errorAction, vx2 recommendationContent, int layoutMode, float spacing, boolean showRecommendations, d8 theme, tx2 onWatch,
            tx2 onRefresh, IntValueState tabSelector, boolean compact, int sortMode, ky2 sortState, AnimeInfo fallback, Integer selectedId,
            vx2 header, List items, String title, vx2 footer, IntValueState selectedTab,
            MutableState2 chipSelection, MutableState2 selectedEpisode, List tabs, IntValueState tabsState,
            IntValueState tabsSelector, MutableState2 sortOrder) {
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
