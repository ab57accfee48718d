/*
 * Builds an item list on demand from the source and the builder's window info and lookup, then
 * splices the extra media sources in at a fixed index. It finishes the result as a simple list or
 * a paged one, depending on the source's paging flag. The fields never change, so each get()
 * rebuilds from the same inputs.
 */
package unnamed;

import com.soltetor.model.MediaSource;

import java.util.ArrayList;
import java.util.List;

public final class ItemListProvider implements Provider {
    public final int insertIndex;
    public final List extraItems;
    public final ListSource source;
    public final ItemListBuilder builder;

    public ItemListProvider(ItemListBuilder itemListBuilder, ListSource listSource, List list, int i) {
        this.builder = itemListBuilder;
        this.source = listSource;
        this.extraItems = list;
        this.insertIndex = i;
    }

    @Override
    public final Object get() {
        ItemListBuilder itemListBuilder = this.builder;
        WindowInfo windowInfo = itemListBuilder.windowInfo;
        ItemLookup lookup = itemListBuilder.lookup;
        ListSource listSource = this.source;

        ArrayList items = ItemListBuilder.createList(listSource, windowInfo, lookup);
        int offset = 0;
        while (true) {
            List list = this.extraItems;
            if (offset >= list.size()) {
                break;
            }
            // Extras keep their order from insertIndex on: with insertIndex 2 and three extras
            // they land at 2, 3 and 4, pushing later items back. insertIndex must lie between 0
            // and the built list's size, or ArrayList.add throws IndexOutOfBoundsException.
            items.add(this.insertIndex + offset, ItemListBuilder.toItem((MediaSource) list.get(offset)));
            offset++;
        }

        if (!listSource.paging.isEnabled()) {
            return ItemListBuilder.finishSimple(listSource, items, windowInfo, lookup);
        }
        return ItemListBuilder.finishPaged(listSource, items, listSource.pageSize, listSource.totalProvider.get(), lookup);
    }
}
