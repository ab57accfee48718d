/*
 * Message type with one repeated items field, registered with Key under a shared default instance
 * when the class loads. parseFrom parses bytes against that default instance, and dispatch answers
 * the framework's numbered requests for message info, new instances, a builder wrapper, the
 * default instance and the parser.
 */
package unnamed;

import java.util.List;

public final class ItemListMessage extends Key {
    private static final ItemListMessage DEFAULT_INSTANCE;
    /**
     * Starts as the shared empty list, so a fresh instance returns an empty list rather than null.
     */
    private ChunkedList items = ChunkedArrayList.EMPTY;

    static {
        var instance = new ItemListMessage();
        DEFAULT_INSTANCE = instance;
        Key.registerDefaultInstance(ItemListMessage.class, instance);
    }

    public static ItemListMessage parseFrom(byte[] bArr, ExtensionLookup registry) throws ReadException {
        return (ItemListMessage) Key.parseMessage(DEFAULT_INSTANCE, bArr, registry);
    }

    // operation codes start at 1
    public final Object dispatch(int i) {
        // After the shift to zero-based, code 3 yields message info, 4 a new instance, 5 a wrapper
        // builder, 6 the default instance and 7 the parser; any other code, including 1 and 2,
        // returns null.
        int i2 = i - 1;
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        if (i2 != 6) {
                            return null;
                        }
                        return Key.parserFor(ItemListMessage.class);
                    }
                    return ItemListMessage.DEFAULT_INSTANCE;
                }
                return new WrappedResult(ItemListMessage.DEFAULT_INSTANCE);
            }
            return new ItemListMessage();
        }
        Object[] objArr = {""};
        ItemListMessage defaultInstance = ItemListMessage.DEFAULT_INSTANCE;
        return new MessageInfoFactory(defaultInstance, "", objArr);
    }

    public final List getItemsList() {
        return this.items;
    }
}
