/*
 * Streams the bytes of a chunked ByteString in order by walking its leaf chunks with an iterator.
 * The absolute position is always completedBytes + currentIndex, and advanceChunk is called before
 * every read so an exhausted chunk is swapped for the next one. readInto is the shared engine: it
 * copies bytes when given an array and only advances when given null, which is how skip and reset
 * move forward. Marking stores an absolute position, and reset restarts at the first chunk and
 * skips forward to it.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.io.InputStream;
import java.util.Objects;

public final class ByteStringInputStream extends InputStream {
    public final com.google.protobuf.u1 byteString;
    /**
     * Size of currentChunk, or 0 once the chunks run out.
     */
    public int currentSize;
    public int markPosition;
    /**
     * Total size of all chunks already consumed; adding currentIndex gives the absolute stream
     * position.
     */
    public int completedBytes;
    public ByteStringLeafIterator chunkIterator;
    public com.google.protobuf.l currentChunk;
    public int currentIndex;

    public ByteStringInputStream(com.google.protobuf.u1 byteString) {
        super();
        this.byteString = byteString;
        this.chunkIterator = new ByteStringLeafIterator(byteString);
        this.currentChunk = this.chunkIterator.next();
        this.currentSize = this.currentChunk.size();
        this.currentIndex = 0;
        this.completedBytes = 0;
    }

    @Override
    public final int available() {
        // Total size minus position; e.g. B = 10, completedBytes = 6 and currentIndex = 3 leave 1
        // byte available.
        return this.byteString.B - (this.completedBytes + this.currentIndex);
    }

    public final void advanceChunk() {
        // Moves on only when the current chunk is fully consumed, so it is cheap to call before
        // every read; the null check makes it a no-op after the last chunk.
        if (this.currentChunk != null && this.currentIndex == this.currentSize) {
            this.completedBytes += this.currentSize;
            this.currentIndex = 0;
            if (this.chunkIterator.hasNext()) {
                this.currentChunk = this.chunkIterator.next();
                this.currentSize = this.currentChunk.size();
            } else {
                this.currentChunk = null;
                this.currentSize = 0;
            }
        }
    }

    /**
     * Returns how many of the i2 requested bytes were moved; it stops early only when the chunks
     * run out, and a null bArr skips bytes without copying.
     */
    public final int readInto(byte[] bArr, int i, int i2) {
        int remaining;
        int count;
        for (remaining = i2; remaining > 0; remaining -= count) {
            this.advanceChunk();
            if (this.currentChunk == null) {
                break;
            }
            // Takes what is left in the current chunk, capped by what is still wanted; e.g. 5
            // bytes left and 8 wanted gives 5, and the next pass takes the other 3 from the
            // following chunk.
            count = Math.min(this.currentSize - this.currentIndex, remaining);
            if (bArr != null) {
                this.currentChunk.copyTo(bArr, this.currentIndex, i, count);
                i += count;
            }
            this.currentIndex += count;
        }
        return i2 - remaining;
    }

    @Override
    public final void mark(int i) {
        this.markPosition = this.completedBytes + this.currentIndex;
    }

    @Override
    public final boolean markSupported() {
        return true;
    }

    @Override
    public final int read() {
        this.advanceChunk();
        ByteString chunk = this.currentChunk;
        if (chunk == null) {
            return -1;
        }
        // Masking to 0..255 keeps a byte such as -1 from being returned as -1, which would read as
        // end of stream.
        return chunk.byteAt((this.currentIndex++)) & 255;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) {
        Objects.requireNonNull(bArr);
        if (i < 0 || i2 < 0 || i2 > bArr.length - i) {
            throw new IndexOutOfBoundsException();
        }
        int inRemaining = this.readInto(bArr, i, i2);
        if (inRemaining == 0) {
            // Zero bytes read means end of stream, except for a zero-length request while bytes
            // remain, which returns 0.
            if (i2 <= 0 && this.byteString.B - (this.completedBytes + this.currentIndex) != 0) {
                return inRemaining;
            }
            return -1;
        }
        return inRemaining;
    }

    @Override
    public final synchronized void reset() {
        // There is no backward move, so reset starts again from the first chunk and skips forward
        // markPosition bytes; markPosition is 0 if mark was never called.
        this.chunkIterator = new ByteStringLeafIterator(this.byteString);
        this.currentChunk = this.chunkIterator.next();
        this.currentSize = this.currentChunk.size();
        this.currentIndex = 0;
        this.completedBytes = 0;
        this.readInto(null, 0, this.markPosition);
    }

    @Override
    public final long skip(long j) {
        if (j < 0) {
            throw new IndexOutOfBoundsException();
        }
        // readInto takes an int count, so longer skips are clamped to Integer.MAX_VALUE and the
        // return value reports the bytes actually skipped.
        long l = j > 2147483647 ? 2147483647 : j;
        return this.readInto(null, 0, (int)l);
    }
}
