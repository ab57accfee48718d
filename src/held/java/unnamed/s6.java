/*
 * Extracts ADTS audio: sniff scans for a run of valid frame headers, init creates the output
 * track, and read feeds the input to the payload reader in 2048-byte chunks. When constant-bitrate
 * seeking is enabled, the first read pass peeks up to 1000 frame headers to average the frame
 * size. Output of the seek map is delayed until a frame duration is known or the input ends.
 * headerBuffer and bitReader share one byte array, so bits read by bitReader are whatever the last
 * peek wrote there. seek resets the reader and sets the timestamp applied to the next chunk.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class s6 implements MediaExtractor {
    public final BitReader bitReader;
    public final ByteReader buffer;
    /**
     * Mean frame length in bytes from the first pass, or -1 when no usable average exists.
     */
    public int averageFrameSize;
    /**
     * Time in microseconds that the next chunk's timestamp starts from, as set by seek.
     */
    public long basePosition;
    public final int flags;
    public final ByteReader headerBuffer;
    /**
     * Byte length of the leading ID3 tags. It stays -1 until skipId3Tag runs, then keeps its first
     * value.
     */
    public long id3Size;
    /**
     * True once the frame-averaging pass has run, including when it stopped on a malformed frame.
     */
    public boolean id3Parsed;
    public boolean outputStarted;
    public final AdtsPayloadReader reader;
    public boolean timestampSet;
    public TrackOutputSink output;

    @Override
    public final int read(MediaInput mediaInput, SeekPosition seekPosition) throws IOException {
        this.output.getClass();
        long length = ((BufferedMediaInput) mediaInput).length;
        int flags = this.flags;
        boolean hasSeekFlag = (flags & 2) != 0;
        // The averaging pass runs when flag 2 is set, or when flag 1 is set and the input length
        // is known.
        if (hasSeekFlag || (((flags & 1) != 0) && length != -1)) {
           BitReader bitReader = this.bitReader;
           ByteReader header = this.headerBuffer;
           if (!this.id3Parsed) {
              this.averageFrameSize = -1;
              BufferedMediaInput input = (BufferedMediaInput) mediaInput;
              input.peekPosition = 0;
              // ID3 tags are skipped only from position 0; a later start has no tags to step over.
              if (input.position == 0) {
                 skipId3Tag(input);
              }
              int frameCount = 0;
              long totalSize = 0;
              try {
                 while (true) {
                    byte[] bytes = header.bytes;
                    input = (BufferedMediaInput) mediaInput;
                    if (!input.peekFully(bytes, 0, 2, true)) {
                       break;
                    }
                    header.setPosition(0);
                    // The mask keeps the 12-bit ADTS sync word and the layer bits. Any other
                    // pattern resets frameCount to 0 so no average is taken.
                    if ((header.readUnsignedShort() & 0xfff6) != 65520) {
                       frameCount = 0;
                       break;
                    }
                    if (!input.peekFully(header.bytes, 0, 4, true)) {
                       break;
                    }
                    // The second peek reads the four bytes after the first two. Bits 14 to 26 of
                    // them hold the 13-bit frame length, which counts the whole frame including
                    // its header.
                    bitReader.setPosition(14);
                    int frameSize = bitReader.readBits(13);
                    if (frameSize <= 6) {
                       this.id3Parsed = true;
                       throw MediaParseException.malformed("Malformed ADTS stream", null);
                    }
                    totalSize += frameSize;
                    frameCount++;
                    // Six header bytes are already peeked, so the rest of the frame is skipped.
                    // The scan stops after 1000 frames or when the data runs out.
                    if (frameCount == 1000 || !input.advancePeek(frameSize - 6, true)) {
                       break;
                    }
                 }
              } catch (EOFException unused) {
              }
              input.peekPosition = 0;
              if (frameCount > 0) {
                 // For example, 1000 frames totalling 372000 bytes give an average of 372. An
                 // EOFException mid-scan keeps the frames counted so far.
                 this.averageFrameSize = (int) (totalSize / frameCount);
              } else {
                 this.averageFrameSize = -1;
              }
              this.id3Parsed = true;
           }
        }
        ByteReader data = this.buffer;
        byte[] dataBytes = data.bytes;
        BufferedMediaInput input2 = (BufferedMediaInput) mediaInput;
        int read = input2.read(dataBytes, 0, 2048);
        boolean endOfInput = read == -1;
        if (!this.outputStarted) {
            boolean constantBitrate = (flags & 1) != 0 && this.averageFrameSize > 0;
            AdtsPayloadReader payloadReader = this.reader;
            // The seek map is decided once. The code waits while constant bitrate is possible but
            // the frame duration still equals the sentinel, unless the input has already ended.
            if (!constantBitrate || payloadReader.sampleDurationUs != -9223372036854775807L || endOfInput) {
                if (constantBitrate && payloadReader.sampleDurationUs != -9223372036854775807L) {
                    // Bits per frame times one million, divided by frame duration in microseconds,
                    // gives bits per second. For example, 372 bytes every 23219 us is 2976 *
                    // 1000000 / 23219, about 128171.
                    int bitrate = (int) (((long) this.averageFrameSize << 3) * 1000000L / payloadReader.sampleDurationUs);
                    this.output.setSeekMap(new ConstantBitrateSeeker(length, this.id3Size, bitrate, this.averageFrameSize, hasSeekFlag, true));
                } else {
                    this.output.setSeekMap(new UnseekableMap(-9223372036854775807L));
                }
                this.outputStarted = true;
            }
        }
        if (endOfInput) {
           return -1;
        }
        data.setPosition(0);
        data.setLimit(read);
        // The first chunk after construction or seek sets the reader's clock to basePosition.
        if (!this.timestampSet) {
            this.reader.timeUs = this.basePosition;
            this.timestampSet = true;
        }
        this.reader.consume(data);
        // 0 asks the caller to keep reading; -1 above marks the end of input.
        return 0;
    }

    @Override
    public final boolean sniff(MediaInput mediaInput) throws IOException {
        BufferedMediaInput input = (BufferedMediaInput) mediaInput;
        int startPosition = skipId3Tag(input);
        int position = startPosition;
        int validFrames = 0;
        int totalSize = 0;
        do {
            ByteReader header = this.headerBuffer;
            input.peekFully(header.bytes, 0, 2, false);
            header.setPosition(0);
            if ((header.readUnsignedShort() & 0xfff6) == 65520) {
                validFrames++;
                // For example, three 100-byte frames followed by a fourth sync word give
                // validFrames 4 and totalSize 300, so the input matches.
                if (validFrames >= 4 && totalSize > 188) {
                    return true;
                }
                input.peekFully(header.bytes, 0, 4, false);
                this.bitReader.setPosition(14);
                int frameSize = this.bitReader.readBits(13);
                if (frameSize > 6) {
                    input.advancePeek(frameSize - 6, false);
                    totalSize += frameSize;
                    continue;
                }
                position++;
                input.peekPosition = 0;
                input.advancePeek(position, false);
            } else {
                position++;
                input.peekPosition = 0;
                input.advancePeek(position, false);
            }
            validFrames = 0;
            totalSize = 0;
        } while (position - startPosition < 8192);
        return false;
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.timestampSet = false;
        this.reader.reset();
        this.basePosition = timeUs;
    }

    @Override
    public final void init(TrackOutputSink output) {
        this.output = output;
        TrackIdAllocator idAllocator = new TrackIdAllocator(0, 1);
        this.reader.createTracks(output, idAllocator);
        output.endTracks();
    }

    /**
     * Steps over back-to-back ID3 tags. Each tag adds its synchsafe size plus 10 header bytes, and
     * the 3 skipped bytes are the version and flags. The peek cursor is then left at the first
     * byte after the tags; one tag of size 1000 returns 1010.
     */
    public final int skipId3Tag(BufferedMediaInput input) throws IOException {
        int i = 0;
        while (true) {
            ByteReader header = this.headerBuffer;
            input.peekFully(header.bytes, 0, 10, false);
            header.setPosition(0);
            // 4801587 is "ID3" as a 24-bit value
            if (header.readUnsignedInt24() != 4801587) {
                break;
            }
            header.skipBytes(3);
            int tagSize = header.readSynchsafeInt();
            i += tagSize + 10;
            input.advancePeek(tagSize, false);
        }
        input.peekPosition = 0;
        input.advancePeek(i, false);
        if (this.id3Size == -1) {
            this.id3Size = i;
        }
        return i;
    }

    @Override
    public final void release() {

    }

    /**
     * The header array is sized for the 10-byte ID3 header, which also covers the 2- and 4-byte
     * frame header peeks.
     */
    public s6(int flags) {
        this.flags = flags;
        this.reader = new AdtsPayloadReader(0, null, "audio/mp4a-latm", true);
        this.buffer = new ByteReader(2048);
        this.averageFrameSize = -1;
        this.id3Size = -1;
        ByteReader header = new ByteReader(10);
        this.headerBuffer = header;
        byte[] bArr = header.bytes;
        this.bitReader = new BitReader(bArr.length, bArr);
    }
}
