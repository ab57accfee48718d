/*
 * Parses page headers from an ExtractorInput by peeking, so the input is not consumed while the
 * header is read. readHeader resets its fields, then fills them from a 27-byte fixed header and
 * the segment table that follows it, using the one shared scratch buffer. skipToPageStart moves
 * the input forward one byte at a time until the signature is the next thing to read or a limit is
 * reached.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class OggPageHeader {
    /**
     * Sized 255 because the segment count comes from one unsigned byte, so it can never exceed
     * 255.
     */
    public final int[] laceValues = new int[255];
    public final ScratchBuffer scratchBuffer = new ScratchBuffer(255);
    public long granulePosition;
    public int headerSize;
    public short headerType;
    public int payloadSize;
    public short segmentCount;

    public final boolean readHeader(ExtractorInput extractorInput, boolean allowEndOfInput) throws IOException {
        this.headerType = 0;
        this.granulePosition = 0L;
        this.segmentCount = 0;
        this.headerSize = 0;
        this.payloadSize = 0;
        ScratchBuffer scratchBuffer = this.scratchBuffer;
        scratchBuffer.reset(27);
        boolean readOk = false;
        try {
            // When allowEndOfInput is true, running out of input yields false instead of an
            // exception; otherwise the EOFException propagates.
            readOk = extractorInput.peekFully(scratchBuffer.data, 0, 27, allowEndOfInput);
        } catch (EOFException e) {
            if (!allowEndOfInput) {
                throw e;
            }
        }
        // A short read, or a first little-endian word other than the expected signature constant,
        // means no page header starts here.
        if (!readOk || scratchBuffer.readLeUnsignedInt() != 1399285583) {
            return false;
        }
        // Only a version byte of 0 is accepted; any other value throws, unless end of input is
        // allowed, in which case the method just returns false.
        if (scratchBuffer.readUnsignedByte() != 0) {
            if (!allowEndOfInput) {
                throw ParserErrors.createParserException("unsupported bit stream revision");
            }
            return false;
        }
        this.headerType = (short) scratchBuffer.readUnsignedByte();
        this.granulePosition = scratchBuffer.readLeLong();
        // These three skip calls pass over header bytes that this class does not store, so that
        // the next read lands on the segment count byte.
        scratchBuffer.skip();
        scratchBuffer.skip();
        scratchBuffer.skip();
        short segments = (short) scratchBuffer.readUnsignedByte();
        this.segmentCount = segments;
        // The header spans the 27 fixed bytes plus one table byte per segment, so 3 segments give
        // 30.
        this.headerSize = segments + 27;
        scratchBuffer.reset(segments);
        try {
            readOk = extractorInput.peekFully(scratchBuffer.data, 0, this.segmentCount, allowEndOfInput);
        } catch (EOFException e2) {
            if (!allowEndOfInput) {
                throw e2;
            }
            readOk = false;
        }
        if (!readOk) {
            return false;
        }
        // payloadSize is the sum of the lace values; for example, laces 255, 255 and 10 give 520
        // payload bytes.
        for (int i = 0; i < this.segmentCount; i++) {
            int lace = scratchBuffer.readUnsignedByte();
            this.laceValues[i] = lace;
            this.payloadSize += lace;
        }
        return true;
    }

    /**
     * Requires the input's position field to agree with getPosition(). A limit of -1 means the
     * search is unbounded.
     */
    public final boolean skipToPageStart(ExtractorInput extractorInput, long limit) throws IOException {
        Mapper.checkState(extractorInput.position == extractorInput.getPosition());
        ScratchBuffer scratchBuffer = this.scratchBuffer;
        scratchBuffer.reset(4);
        // A 4-byte match is only attempted while it would end before the limit; with limit 100,
        // the last position checked is 95.
        while (limit == -1 || extractorInput.position + 4 < limit) {
            boolean found = false;
            try {
                found = extractorInput.peekFully(scratchBuffer.data, 0, 4, true);
            } catch (EOFException ignored) {
            }
            if (!found) {
                break;
            }
            scratchBuffer.setPosition(0);
            if (scratchBuffer.readLeUnsignedInt() == 1399285583) {
                // Clearing the peek offset leaves the next peek starting at the matched signature,
                // since skipFully has already consumed everything before it.
                extractorInput.peekPosition = 0;
                return true;
            }
            // No match here, so exactly one byte is consumed and the 4 bytes at the next offset
            // are tried.
            extractorInput.skipFully(1, false);
        }
        // skip byte by byte up to the limit or the end of input
        while ((limit == -1 || extractorInput.position < limit) && extractorInput.skip(1) != -1) {
        }
        // Reaching this point means no signature was found, and the input has been left at the
        // limit or at the end of input.
        return false;
    }
}
