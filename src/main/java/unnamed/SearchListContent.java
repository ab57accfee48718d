/*
 * Adds the rows of a lazy search list when invoked with a LazyListScope. It first adds one row per
 * item, then a fixed trending title row when the title string is blank and trending items exist,
 * and finally one row per trending item. The fields captured at construction are handed to the row
 * content objects, so every row shares the same text field state, list state, callbacks, color
 * states and host.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

public final class SearchListContent implements Function1 {
    public final List items;
    public final String title;
    public final List trendingItems;
    public final TextFieldState textState;
    public final LazyListState headerState;
    public final Function1 leadingContent;
    public final Function1 trailingContent;
    public final State colorScheme;
    public final State secondaryColorScheme;
    public final SearchModel screenHost;
    public final Function1 trendingContent;

    public SearchListContent(List list, String str, List list2, TextFieldState textState, LazyListState headerState, Function1 leading, Function1 trailing, State colors, State secondaryColors, SearchModel host, Function1 trending) {
        this.items = list;
        this.title = str;
        this.trendingItems = list2;
        this.textState = textState;
        this.headerState = headerState;
        this.leadingContent = leading;
        this.trailingContent = trailing;
        this.colorScheme = colors;
        this.secondaryColorScheme = secondaryColors;
        this.screenHost = host;
        this.trendingContent = trending;
    }

    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        // getClass() on the cast scope throws a NullPointerException when invoked with null,
        // before any rows are added.
        lazyListScope.getClass();
        RowKey opcodeConverter = new RowKey((byte) 19);
        List list = this.items;
        int size = list.size();
        ItemsFactory itemContent = new ItemsFactory(opcodeConverter, list, (byte) 18);
        ItemKeys itemKeys = new ItemKeys(list, (byte) 15);
        TextFieldState textState = this.textState;
        LazyListState headerState = this.headerState;
        Function1 leading = this.leadingContent;
        Function1 trailing = this.trailingContent;
        State colors = this.colorScheme;
        State secondaryColors = this.secondaryColorScheme;
        SearchModel host = this.screenHost;
        ResultRowContent rowContent = new ResultRowContent(list, textState, headerState, leading, trailing, colors, secondaryColors, host);
        // Item rows are registered first, so they sit above the trending section in list order.
        lazyListScope.items(size, itemContent, itemKeys, (Function4) new ComposableLambdaImpl(802480018, true, rowContent));
        String str = this.title;
        boolean blank = StringsKt.isBlank(str);
        List list2 = this.trendingItems;
        // Example: a blank title with three trending items adds the title row; a non-blank title
        // or an empty trending list skips it, but trending rows are still added for any trending
        // items.
        if (blank && !list2.isEmpty()) {
            LazyListItems.item(lazyListScope, "trending-title", Duration3.TITLE_CONTENT, 2);
        }
        RowKey opcodeConverter2 = new RowKey((byte) 20);
        int size2 = list2.size();
        ItemsFactory itemContent2 = new ItemsFactory(opcodeConverter2, list2, (byte) 19);
        ItemKeys itemKeys2 = new ItemKeys(list2, (byte) 16);
        TrendingRowContent trendingRowContent = new TrendingRowContent(list2, str, textState, headerState, this.trendingContent, trailing, host);
        // Trending rows reuse the text and list state, trailing callback and host, but take
        // trendingContent instead of leadingContent, plus the title string.
        lazyListScope.items(size2, itemContent2, itemKeys2, (Function4) new ComposableLambdaImpl(802480018, true, trendingRowContent));
        return Unit.INSTANCE;
    }
}
