package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StreamingHash64 {
    /**
     * 23 bytes: one 16-byte stripe plus up to 7 leftover bytes. Little-endian, so each getLong
     * reads the lowest-addressed byte as least significant.
     */
    public final ByteBuffer buffer = ByteBuffer.allocate(23).order(ByteOrder.LITTLE_ENDIAN);
    public long acc1 = 0;
    public long acc2 = 0;
    public int length = 0;

    public final StreamingHash64 update(byte[] bytes) {
        // Create a ByteBuffer wrapper for the input byte array.
        ByteBuffer input = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        final ByteBuffer buffer = this.buffer;
        final int remain = input.remaining();
        // If the input fits into the remaining space of our buffer, put it all in our buffer.
        if (remain <= buffer.remaining()) {
            buffer.put(input);
            // Fewer than 8 free means at least 16 buffered. For example, position 20 flushes one
            // stripe and leaves 4 bytes.
            if (buffer.remaining() < 8) {
                flushBuffer();
            }
            return this;
        }

        // Put the first (16 - buffer.position()) input bytes into the buffer.
        for (int i = 0, input0 = 16 - buffer.position(); i < input0; ++i) {
            buffer.put(input.get());
        }
        flushBuffer();

        // Process all remaining full stripes.
        while (input.remaining() >= 16) {
            // Full stripes are read straight from input without copying; each call consumes 16
            // bytes.
            processStripe(input);
        }

        // Put leftover bytes of input into the buffer.
        buffer.put(input);

        return this;
    }

    public final void processStripe(ByteBuffer buffer) {
        long v0 = acc1;
        long v1 = acc2;
        long k1 = buffer.getLong();
        long k2 = buffer.getLong();

        acc1 = Long.rotateLeft(v0 ^ Long.rotateLeft(k1 * -8663945395140668459L, 31) * 5545529020109919103L, 27) + v1;
        acc1 = acc1 * 5L + 1390208809L;

        // This uses the acc1 just updated above, so the two updates must stay in this order.
        acc2 = Long.rotateLeft(v1 ^ Long.rotateLeft(k2 * 5545529020109919103L, 33) * -8663945395140668459L, 31) + acc1;
        this.acc2 = acc2 * 5L + 944331445L;
        // length counts only bytes hashed in full stripes; bytes still buffered are not included.
        length += 16;
    }

    public final void flushBuffer() {
        // Prepare the buffer for reading.
        final ByteBuffer buffer = this.buffer;
        buffer.flip();

        // Process all remaining full stripes.
        while (buffer.remaining() >= 16) {
            processStripe(buffer);
        }

        // Move remaining partial stripe to the start of the buffer.
        buffer.compact();
    }
}
