/*
 * Message type whose dynamicMethod hands out its schema, new instances, builders, the shared
 * default and a parser; the static initializer creates that default and registers it with Key at
 * class load.
 */
package unnamed;

import java.util.List;

public final class ListItemsMessage extends Key {
    private static final ListItemsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private FieldSet config_;
    private ProtoList items_ = EmptyList.INSTANCE;

    static {
        ListItemsMessage listItemsMessage = new ListItemsMessage();
        DEFAULT_INSTANCE = listItemsMessage;
        Key.registerDefault(ListItemsMessage.class, listItemsMessage);
    }

    @Override // unnamed.Key
    public final Object dynamicMethod(int ordinal) {
        // The ordinal is shifted down by one, so ordinal 4 selects 3 and returns a new empty
        // message, while unmatched values such as ordinal 1 return null.
        int method = ordinal - 1;
        if (method == 2) {
            return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", ListItemsMessage2.class, ""});
        } else if (method == 3) {
            return new ListItemsMessage();
        } else {
            if (method == 4) {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            if (method == 6) {
                return Key.parserFor(ListItemsMessage.class);
            }
            if (method != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    public final List getItems() {
        return this.items_;
    }

    public final FieldSet getConfig() {
        FieldSet fieldSet = this.config_;
        // An unset config reads as FieldSet.defaultInstance() rather than null.
        return fieldSet == null ? FieldSet.defaultInstance() : fieldSet;
    }
}
