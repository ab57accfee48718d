/*
 * Holds a list of context-menu components. EMPTY shares one instance built on an empty list, and
 * toString prints the components one per line, each preceded by a tab.
 */
package unnamed;

import java.util.List;

public final class TextContextMenuData {
    public static final TextContextMenuData EMPTY = new TextContextMenuData(EmptyList2.INSTANCE);
    public final List components;


    public TextContextMenuData(List components) {
        this.components = components;
    }

    @Override
    public final String toString() {
        String joined = CollectionText.joinToString(this.components, "\n\t", null, 56);
        return BuilderUtils.concat("TextContextMenuData(components=", joined, ")");
    }
}
