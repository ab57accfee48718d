package unnamed;

import java.util.List;

public final class SearchListContent implements Lambda {
    public final List items;
    public final String title;
    public final List trendingItems;
    public final TextFieldState textState;
    public final HeaderState headerState;
    public final Lambda leadingContent;
    public final Lambda trailingContent;
    public final MutableState2 colorScheme;
    public final MutableState2 secondaryColorScheme;
    public final ScreenHost screenHost;
    public final Lambda trendingContent;

    public SearchListContent(List list, String str, List list2, TextFieldState textState, HeaderState headerState, Lambda leading, Lambda trailing, MutableState2 colors, MutableState2 secondaryColors, ScreenHost host, Lambda trending) {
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
        lazyListScope.getClass();
        OpcodeConverter opcodeConverter = new OpcodeConverter((byte) 19);
        List list = this.items;
        int size = list.size();
        ItemContent itemContent = new ItemContent(opcodeConverter, list, (byte) 18);
        ItemKeys itemKeys = new ItemKeys(list, (byte) 15);
        TextFieldState textState = this.textState;
        HeaderState headerState = this.headerState;
        Lambda leading = this.leadingContent;
        Lambda trailing = this.trailingContent;
        MutableState2 colors = this.colorScheme;
        MutableState2 secondaryColors = this.secondaryColorScheme;
        ScreenHost host = this.screenHost;
        ResultRowContent rowContent = new ResultRowContent(list, textState, headerState, leading, trailing, colors, secondaryColors, host);
        lazyListScope.items(size, itemContent, itemKeys, new ComposableLambda2(802480018, true, rowContent));
        String str = this.title;
        boolean blank = StringUtils.isBlank(str);
        List list2 = this.trendingItems;
        if (blank && !list2.isEmpty()) {
            LazyListScope.item(lazyListScope, "trending-title", Duration3.TITLE_CONTENT, 2);
        }
        OpcodeConverter opcodeConverter2 = new OpcodeConverter((byte) 20);
        int size2 = list2.size();
        ItemContent itemContent2 = new ItemContent(opcodeConverter2, list2, (byte) 19);
        ItemKeys itemKeys2 = new ItemKeys(list2, (byte) 16);
        TrendingRowContent trendingRowContent = new TrendingRowContent(list2, str, textState, headerState, this.trendingContent, trailing, host);
        lazyListScope.items(size2, itemContent2, itemKeys2, new ComposableLambda2(802480018, true, trendingRowContent));
        return Unit.INSTANCE;
    }
}
