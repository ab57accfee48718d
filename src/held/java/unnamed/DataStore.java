/*
 * Contract for storage addressed by keys: storing, reading into a buffer, writing out, removing,
 * membership tests and sizes, plus a root key and key comparison. The read and write methods
 * declare checked exceptions.
 */
package unnamed;

import java.io.IOException;

public interface DataStore {
    Key getRoot();

    void put(Object nodeKey, Object data);

    int indexOf(Key nodeKey);

    void write(Object nodeKey, Writer writer, Options2 options) throws IOException;

    boolean contains(Object nameKey);

    boolean isSame(Key a, Key b);

    void remove(Object key);

    void read(Object nameKey, byte[] readBuffer, int bufferOffset, int length, Callback3 callback3) throws ReadException;

    void writeTo(Object nameKey, TypedHolder typedHolder) throws IOException;

    int sizeOf(Key nameKey);
}
