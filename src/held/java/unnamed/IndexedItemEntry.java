/*
 * ItemEntry that adds nothing, passing parent and index straight to its superclass.
 */
package unnamed;

public final class IndexedItemEntry extends ItemEntry {
    public IndexedItemEntry(ItemContainer parent, int index) { super(parent, index); }
}
