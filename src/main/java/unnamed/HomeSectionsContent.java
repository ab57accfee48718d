/*
 * Fills a lazy column for the home screen, alternating item blocks with sticky sections. A sticky
 * header always comes first. Then follow the first row of items, watch history, trending, the
 * second row, popular, all items past the first two rows, and the top list. A section is added
 * only when its list is non-empty, and an item block only when enough items exist, so the order
 * holds when parts are skipped.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class HomeSectionsContent implements Function1 {
    public final Function1 $contentA;
    public final Function1 $contentB;
    public final boolean $showFooter;
    public final List $trending;
    public final List $popular;
    public final int $headerStyle;
    public final Arrangement.Horizontal $headerAction;
    public final GenreUiState $headerGenre;
    public final Function2 $headerLinks;
    public final Function0 $headerMenu;
    public final List $topItems;
    public final Function0 $historyMenu;
    public final Function1 $historyContentA;
    public final Function1 $historyContentB;
    public final Function1 $historyContentC;
    public final List $items;
    /**
     * Narrowed to a byte, so perRow must stay between 1 and 127; larger values wrap, and chunked
     * rejects sizes of zero or less.
     */
    public final byte $perRow;
    public Function1 $rowContentA;
    public Function1 $rowContentB;
    public final WatchHistoryData $watchHistory;

    public HomeSectionsContent(List items, int perRow, WatchHistoryData watchHistory, List trending, List popular, List topItems, int headerStyle, Arrangement.Horizontal headerAction, GenreUiState headerGenre, Function2 headerLinks, Function0 headerMenu, Function1 contentA, Function1 contentB, Function0 historyMenu, Function1 historyContentA, Function1 historyContentB, Function1 historyContentC, boolean showFooter) {
        this.$items = items;
        this.$perRow = (byte) perRow;
        this.$watchHistory = watchHistory;
        this.$trending = trending;
        this.$popular = popular;
        this.$topItems = topItems;
        this.$headerStyle = headerStyle;
        this.$headerAction = headerAction;
        this.$headerGenre = headerGenre;
        this.$headerLinks = headerLinks;
        this.$headerMenu = headerMenu;
        this.$contentA = contentA;
        this.$contentB = contentB;
        this.$historyMenu = historyMenu;
        this.$historyContentA = historyContentA;
        this.$historyContentB = historyContentB;
        this.$historyContentC = historyContentC;
        this.$showFooter = showFooter;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyColumn = (LazyListScope) obj;
        ComposableLambdaImpl headerContent = new ComposableLambdaImpl(-1096942674, true, new HeaderContent(this.$headerStyle, this.$headerAction, this.$headerGenre, this.$headerLinks, this.$headerMenu));
        // Added before any check on the lists, so the header is always present.
        LazyListItems.stickyItem(lazyColumn, "home-header", new SectionContentType((byte) 5), headerContent, 4);
        if (!this.$items.isEmpty()) {
            // take and chunked at the same size give at most one row: 10 items with perRow 4 give
            // the single row of items 0 to 3.
            List rows = CollectionsKt.chunked(CollectionsKt.take(this.$items, this.$perRow), this.$perRow);
            lazyColumn.items(rows.size(), new ItemsFactory(new RowKey((byte) 11), rows, (byte) 12), new ItemKeys(rows, (byte) 10), (Function4) new ComposableLambdaImpl(-1942245546, true, new ItemContentRowA(rows, rows, this.$contentA, this.$contentB, this.$items)));
        }
        // Depends only on the titles list being non-empty.
        if (!this.$watchHistory.titles.isEmpty()) {
            LazyListItems.stickyItem(lazyColumn, "watch-history", new SectionContentType((byte) 2), new ComposableLambdaImpl(1407736832, true, new WatchHistoryRow(this.$watchHistory, this.$contentB, this.$historyMenu, this.$historyContentA, this.$historyContentB, this.$historyContentC, this.$showFooter)), 4);
        }
        if (!this.$trending.isEmpty()) {
            // TrendingRow serves the trending, popular and top lists, told apart by kinds 1, 2 and
            // 0.
            LazyListItems.stickyItem(lazyColumn, "home-trending", new SectionContentType((byte) 3), new ComposableLambdaImpl(966253953, true, new TrendingRow(this.$trending, this.$contentA, (byte) 1)), 4);
        }
        // The strict comparison means exactly perRow items give no second block. With 10 items and
        // perRow 4, this block gets row [4..7].
        if (this.$items.size() > this.$perRow) {
            // Dropping, taking and chunking give at most one row, made of the second perRow items.
            List secondBlockRows = CollectionsKt.chunked(CollectionsKt.take(CollectionsKt.drop(this.$items, this.$perRow), this.$perRow), this.$perRow);
            lazyColumn.items(secondBlockRows.size(), new ItemsFactory(new RowKey((byte) 12), secondBlockRows, (byte) 13), new ItemKeys(secondBlockRows, (byte) 11), (Function4) new ComposableLambdaImpl(-1942245546, true, new ItemContentRowB(secondBlockRows, secondBlockRows, this.$contentA, this.$contentB, this.$items, this.$perRow)));
        }
        if (!this.$popular.isEmpty()) {
            LazyListItems.stickyItem(lazyColumn, "home-popular", new SectionContentType((byte) 4), new ComposableLambdaImpl(83288195, true, new TrendingRow(this.$popular, this.$contentA, (byte) 2)), 4);
        }
        // Strict again: with 8 items and perRow 4 there is no final block, and with 10 items it
        // holds items 8 and 9.
        if (this.$items.size() > (this.$perRow * 2)) {
            // remaining is not chunked, so the list gets one entry per leftover item, and
            // RowGroupContent also receives the full items list and perRow.
            List remaining = CollectionsKt.drop(this.$items, this.$perRow * 2);
            lazyColumn.items(remaining.size(), new ItemsFactory(new RowKey((byte) 13), remaining, (byte) 14), new ItemKeys(remaining, (byte) 9), (Function4) new ComposableLambdaImpl(-1942245546, true, new RowGroupContent(remaining, this.$items, this.$perRow, this.$contentA, this.$contentB)));
        }
        if (!this.$topItems.isEmpty()) {
            // The top list is always the last section.
            LazyListItems.stickyItem(lazyColumn, "home-top", new SectionContentType((byte) 6), new ComposableLambdaImpl(-799677563, true, new TrendingRow(this.$topItems, this.$contentA, (byte) 0)), 4);
        }
        return Unit.INSTANCE;
    }
}
