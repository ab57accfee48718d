/*
 * Reassembles length-prefixed sections from a stream of payloads and hands each complete section
 * to a StateSink. consume copies bytes into its own buffer: first a three-byte header, whose
 * second byte's top bit marks a trailing checksum and whose low 12 bits across bytes two and three
 * give the body length, then the body. init and seek set needsResync, after which input is dropped
 * until a payload carrying the start flag arrives; a leading 0xFF byte or a failed checksum also
 * set it.
 */
package unnamed;

public final class SectionAssembler implements PayloadReader {
    public final StateSink consumer;
    public final ByteScanner buffer;
    public boolean needsResync;
    public int bytesRead;
    public int chunkLength;
    public boolean hasChecksum;

    @Override
    public void consume(int flags, ByteScanner input) {
        // Bit 0 of flags marks a payload where a new section begins; its first byte is an offset,
        // and end becomes the position where that section starts.
        boolean startFlag = (flags & 1) != 0;
        int end = -1;
        if (startFlag) {
            int offset = input.readUnsignedByte();
            end = input.position + offset;
        }
        // While resyncing, payloads without the start flag are discarded whole; with it, reading
        // jumps to the new section and any partial section is dropped by resetting bytesRead.
        if (this.needsResync) {
            if (!startFlag) {
                return;
            }
            this.needsResync = false;
            input.setPosition(end);
            this.bytesRead = 0;
        }

        while (input.bytesLeft() > 0) {
            if (this.bytesRead < 3) {
                if (this.bytesRead == 0) {
                    int nextByte = input.readUnsignedByte();
                    // Steps back so the peeked byte is still read as part of the header below.
                    input.setPosition(input.position - 1);
                    // a leading 0xFF stops reading until the next start flag
                    if (nextByte == 255) {
                        this.needsResync = true;
                        return;
                    }
                }

                // the three header bytes carry the checksum flag and the length
                int bytesAvailable = Math.min(input.bytesLeft(), 3 - this.bytesRead);
                input.readBytes(this.buffer.data, this.bytesRead, bytesAvailable);
                this.bytesRead += bytesAvailable;
                if (this.bytesRead == 3) {
                    this.buffer.setPosition(0);
                    this.buffer.setLimit(3);
                    this.buffer.skipBytes(1);
                    int firstByte = this.buffer.readUnsignedByte();
                    int secondByte = this.buffer.readUnsignedByte();
                    this.hasChecksum = (firstByte & 128) != 0;
                    this.chunkLength = (firstByte & 15) << 8 | secondByte;
                    // Example: header bytes x, 0x81, 0x2C give hasChecksum true and length (1 << 8
                    // | 44) + 3 = 303 bytes, header included.
                    this.chunkLength += 3;
                    if (this.buffer.data.length < this.chunkLength) {
                        // Grows at least to double the current size but caps at 4098, which equals
                        // the largest possible chunkLength of 4095 + 3.
                        this.buffer.ensureCapacity(Math.min(4098, Math.max(this.chunkLength, this.buffer.data.length * 2)));
                    }
                }
            } else {
                int remaining = this.chunkLength - this.bytesRead;
                int bytesToRead = Math.min(input.bytesLeft(), remaining);
                input.readBytes(this.buffer.data, this.bytesRead, bytesToRead);
                this.bytesRead += bytesToRead;

                if (this.bytesRead == this.chunkLength) {
                    if (this.hasChecksum) {
                        // The checksum runs over the whole section; any nonzero result drops it
                        // and waits for the next start flag, and on success the limit below cuts
                        // off the four trailing checksum bytes.
                        int checksum = ThreadNames.crc32(0, this.chunkLength, -1, this.buffer.data);
                        if (checksum != 0) {
                            needsResync = true;
                            return;
                        }
                        buffer.setLimit(this.chunkLength - 4);
                    } else {
                        buffer.setLimit(this.chunkLength);
                    }
                    buffer.setPosition(0);
                    consumer.onState(this.buffer);
                    // Resetting bytesRead makes the next byte start a new header.
                    this.bytesRead = 0;
                }
            }
        }


    }

    @Override
    public void init(TimestampAligner aligner, OutputSink output, TrackIdSource trackIds) {
        // Forwards setup to the consumer, then forces a resync so nothing is assembled from data
        // before the first start flag.
        this.consumer.onEvent(aligner, output, trackIds);
        this.needsResync = true;
    }

    @Override
    public void seek() {
        this.needsResync = true;
    }

    public SectionAssembler(StateSink stateSink) {
        consumer = stateSink;
        // Starts at 32 bytes and is grown on demand up to 4098.
        buffer = new ByteScanner(32);
    }
}
