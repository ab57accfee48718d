/*
 * Pairs an ItemSource with its own list, which starts empty and is never replaced.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemBuffer {
    public final ArrayList items = new ArrayList();
    public final ItemSource source;

    public ItemBuffer(ItemSource source) {
        this.source = source;
    }
}
