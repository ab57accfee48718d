/*
 * Scans top-level boxes of a HEIC-style file until the box whose type the comment names 'mpvd',
 * declares one image/heic track for it, and then hands the rest of the parsing to a sub-reader.
 * read is a loop over the state byte: state 0 reads a box header, 1 skips the body of an unwanted
 * box, 2 probes the embedded stream, 3 delegates every read to the sub-reader, and 4 is finished.
 * The sub-reader sees the input and the output through wrappers that start at firstSampleOffset.
 * If the input ends before that box is found, or the probe fails, tracks are ended with an
 * unseekable map.
 */
package unnamed;

import java.io.IOException;

public final class HeicExtractor implements MediaExtractor {
    public ExtractorSink output;
    /**
     * 16 bytes: room for an 8-byte box header plus an 8-byte extended size.
     */
    public final ParsableBuffer scratch = new ParsableBuffer(16);
    public StartOffsetWrapper atomReader;
    /**
     * Any value outside 0 to 4 reaches Checks.fail in read.
     */
    public byte state = 0;
    public int atomType;
    public long atomSize;
    public int atomHeaderSize;
    /**
     * Input position just past the header of the found box, and -1 until that box is found.
     */
    public long firstSampleOffset;
    public DefaultMediaInput input;
    public SubExtractor heifReader;

    public HeicExtractor() {
        
        firstSampleOffset = -1L;
    }

    @Override
    public final void init(ExtractorSink output) {
        this.output = output;
    }

    @Override
    public final int read(MediaInput mediaInput, SeekPosition seekPosition) throws IOException {
        while (true) {
            switch (state) {
                default: {
                    Checks.fail();
                    return 0;
                }
                case 4: {
                    return -1;
                }
                case 3: {
                    // The wrapper is rebuilt when the caller passes a different input object, so
                    // the offset always applies to the current input.
                    if (atomReader == null || mediaInput != input) {
                        input = (DefaultMediaInput) mediaInput;
                        atomReader = new StartOffsetWrapper(input, firstSampleOffset);
                    }
                    SubExtractor reader = heifReader;
                    reader.getClass();
                    int n = reader.read(atomReader, seekPosition);
                    if (n == 1) {
                        // The sub-reader sees input through a wrapper that starts at
                        // firstSampleOffset, so a position it returns with result 1 is shifted
                        // back into whole-file terms.
                        seekPosition.position += firstSampleOffset;
                    }
                    return n;
                }
                case 2: {
                    if (heifReader == null) {
                        DefaultProvider provider = SharedInstances.sharedProvider;
                        heifReader = new SubExtractor(8, provider);
                    }
                    // The sub-reader probes the input through a wrapper that starts at
                    // firstSampleOffset.
                    StartOffsetWrapper wrapped = new StartOffsetWrapper((DefaultMediaInput) mediaInput, firstSampleOffset);
                    atomReader = wrapped;
                    if (heifReader.sniff(wrapped)) {
                        SubExtractor reader = heifReader;
                        long sampleOffset = firstSampleOffset;
                        ExtractorSink sink = output;
                        sink.getClass();
                        // The sink is wrapped with the same offset, and state 3 then routes every
                        // later read to the sub-reader.
                        reader.init(new StartOffsetWrapper(sampleOffset, sink, (byte) 5));
                        state = 3;
                        continue;
                    }
                    ExtractorSink sink = output;
                    sink.getClass();
                    // Probe failed: tracks are ended and an unseekable map with duration
                    // Long.MIN_VALUE + 1 is published, and the next loop pass returns -1 from
                    // state 4.
                    sink.endTracks();
                    output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
                    state = 4;
                    continue;
                }
                case 1: {
                    ((DefaultMediaInput) mediaInput).skipFully((int) (atomSize - atomHeaderSize), false);
                    atomHeaderSize = 0;
                    state = 0;
                    continue;
                }
                case 0: {
                    // atomHeaderSize is 0 only when a new header is due; a false return from
                    // readFully is treated as the end of the input.
                    if (atomHeaderSize == 0) {
                        if (!((DefaultMediaInput) mediaInput).readFully(scratch.data, 0, 8, true)) {
                            ExtractorSink sink = output;
                            sink.getClass();
                            sink.endTracks();
                            output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
                            state = 4;
                            return -1;
                        }
                        atomHeaderSize = 8;
                        scratch.setPosition(0);
                        // Bytes 0 to 3 hold the box size and bytes 4 to 7 the box type; the
                        // scratch position is now 8.
                        atomSize = scratch.readUnsignedInt();
                        atomType = scratch.readInt();
                    }
                    long size = atomSize;
                    // A size field of 1 means a 64-bit size follows at bytes 8 to 15, making the
                    // header 16 bytes; e.g. 8 bytes holding 100000 there give atomSize 100000.
                    if (size == 1L) {
                        ((DefaultMediaInput) mediaInput).readFully(scratch.data, 8, 8, false);
                        atomHeaderSize += 8;
                        size = scratch.readUnsignedLongToLong();
                        atomSize = size;
                    }
                    // 'mpvd' box type
                    if (atomType == 1836086884) {
                        long position = ((DefaultMediaInput) mediaInput).position;
                        firstSampleOffset = position;
                        long headerSize = atomHeaderSize;
                        // Records the box start (position minus header), the payload start and the
                        // payload length (size minus header); e.g. an 8-byte header ending at
                        // position 100 in a 5000-byte box gives 92, 100 and 4992.
                        PhotoMetadata metadata = new PhotoMetadata(0L, position - headerSize, -9223372036854775807L, position, size - headerSize);
                        ExtractorSink sink = output;
                        sink.getClass();
                        // One track with id 1024 and type 4 is declared with MIME image/heic and
                        // the metadata entry before the embedded stream is probed.
                        TrackSink track = sink.track(1024, 4);
                        FormatBuilder format = new FormatBuilder();
                        format.sampleMimeType = MimeCodes.normalize("image/heic");
                        MetadataEntry[] entries = {metadata};
                        format.metadata = new MetadataList(entries);
                        StatusCodes.applyFormat(format, track);
                        state = 2;
                        continue;
                    }
                    state = 1;
                    continue;
                }
            }
        }
    }

    @Override
    public final boolean sniff(MediaInput mediaInput) throws IOException {
        return FileTypeSniffer.sniffHeader((DefaultMediaInput) mediaInput, true);
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Seeking to 0 restarts the box scan from scratch and drops the sub-reader so that state 2
        // creates a new one; other positions are forwarded only while in state 3.
        if (position == 0L) {
            state = 0;
            atomHeaderSize = 0;
            firstSampleOffset = -1L;
            if (heifReader != null) {
                heifReader = null;
                return;
            }
        } else if (state == 3) {
            SubExtractor reader = heifReader;
            reader.getClass();
            reader.seek(position, timeUs);
        }
    }

    @Override
    public final void release() {
        SubExtractor reader = heifReader;
        // Only the reference is dropped; the next pass through state 2 would create a new
        // sub-reader.
        if (reader != null) {
            reader.getClass();
            heifReader = null;
        }
    }
}
