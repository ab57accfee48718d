/*
 * Decodes one metadata buffer into a MetadataGroup, with the parsing branch chosen by the kind
 * byte fixed at construction. Kind 0 walks a bit-level table of sections and tagged descriptors,
 * and adds an AppInfoEntry for each section that yields both an ASCII prefix and an ASCII suffix.
 * Any other kind reads the whole buffer as a single EventRecord through parseEvent.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public final class BufferDecoder extends MathUtil {
    public final byte kind;

    public BufferDecoder(byte kind) {
        super();
        this.kind = kind;
    }

    /**
     * Reads two null-terminated strings and then two unsigned int values, in that order, and
     * copies the bytes left between the reader's position and limit as the payload.
     */
    public static EventRecord parseEvent(ByteReader scope) {
        String type = scope.readNullTerminatedString();
        String trackType = scope.readNullTerminatedString();
        long presentationTimeUs = scope.readUnsignedInt();
        long durationUs = scope.readUnsignedInt();
        byte[] metadata = Arrays.copyOfRange(scope.data, scope.position, scope.limit);
        return new EventRecord(type, trackType, presentationTimeUs, durationUs, metadata);
    }

    @Override
    public final MetadataGroup decode(MetadataInput record, ByteBuffer offset) {
        switch (kind) {
            case 0:
                // Returns null when the leading byte is not 116, so such buffers produce no group;
                // get() also advances the buffer by one byte.
                if (offset.get() != 116) {
                    return null;
                }
                BitReader scope = new BitReader(offset.limit(), offset.array());
                scope.skipBits(12);
                // End of the section loop: the 12-bit length is counted from the current byte
                // position and 4 is subtracted, so the last 4 bytes are never read as sections.
                int offset2 = scope.readBits(12) + scope.getBytePosition() - 4;
                scope.skipBits(44);
                scope.skipBytes(scope.readBits(12));
                scope.skipBits(16);
                ArrayList<AppInfoEntry> offsets = new ArrayList<>();
                // Each pass reads one section: an 8-bit value that becomes the entry's id, and a
                // 12-bit length that gives b, the end of its descriptor loop.
                while (scope.getBytePosition() < offset2) {
                    scope.skipBits(48);
                    int limit = scope.readBits(8);
                    scope.skipBits(4);
                    int b = scope.readBits(12) + scope.getBytePosition();
                    String buffer = null;
                    String i = null;
                    // Each descriptor is a tag byte followed by a length byte, and offset3 marks
                    // its end so the reader can jump there whatever the tag.
                    while (scope.getBytePosition() < b) {
                        int delegate = scope.readBits(8);
                        int b2 = scope.readBits(8);
                        int offset3 = scope.getBytePosition() + b2;
                        if (delegate == 2) {
                            int shaderCount = scope.readBits(16);
                            scope.skipBits(8);
                            // Name records are read only when the 16-bit field equals 3. Each
                            // record is a length-prefixed ASCII string followed by a count of
                            // length-prefixed items that are skipped, so the last record read sets
                            // the prefix.
                            if (shaderCount == 3) {
                                while (scope.getBytePosition() < offset3) {
                                    int decode = scope.readBits(8);
                                    Charset charset = StandardCharsets.US_ASCII;
                                    byte[] data = new byte[decode];
                                    scope.readBytes(decode, data);
                                    buffer = new String(data, charset);
                                    int adapter = scope.readBits(8);
                                    for (int i2 = 0; i2 < adapter; i2++) {
                                        scope.skipBytes(scope.readBits(8));
                                    }
                                }
                            }
                        } else if (delegate == 21) {
                            Charset charset2 = StandardCharsets.US_ASCII;
                            byte[] target = new byte[b2];
                            scope.readBytes(b2, target);
                            i = new String(target, charset2);
                        }
                        // setPosition takes a bit position, hence the shift by 3 (byte 10 becomes
                        // bit 80); this realigns the reader even when the body was only partly
                        // read.
                        scope.setPosition(offset3 << 3);
                    }
                    scope.setPosition(b << 3);
                    // An entry is added only when both strings were found, and it stores them
                    // joined; a prefix "ab" and a suffix "c" give "abc".
                    if (buffer != null && i != null) {
                        offsets.add(new AppInfoEntry(limit, buffer + i));
                    }
                }
                // Returns null rather than an empty group when no section produced an entry.
                if (offsets.isEmpty()) {
                    return null;
                }
                return new MetadataGroup(offsets);
            default:
                Object shared = ByteReader.SHARED;
                return new MetadataGroup(new MetadataEntry[]{parseEvent(new ByteReader(offset.limit(), offset.array()))});
        }
    }
}
