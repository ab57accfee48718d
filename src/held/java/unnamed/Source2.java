/*
 * Closeable source whose read takes a byte count and a Buffer2 and returns a long, plus an
 * IoTimeout accessor.
 */
package unnamed;

import java.io.Closeable;

public interface Source2 extends Closeable {
    long read(long byteCount, Buffer2 buffer);

    IoTimeout timeout();
}
