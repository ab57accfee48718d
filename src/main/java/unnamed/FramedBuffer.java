/*
 * Pairs a one-byte type tag with a ByteBuffer payload.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FramedBuffer {
    public final byte type;

    public final ByteBuffer payload;

    public FramedBuffer(int type, ByteBuffer payload) {
        super();
        // The int is narrowed, so 300 becomes 44.
        this.type = (byte)type;
        this.payload = payload;
    }
}
