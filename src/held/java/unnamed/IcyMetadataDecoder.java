/*
 * Turns a raw metadata buffer into a MetadataResult holding one IcyMetadataProvider. The bytes are
 * decoded as UTF-8 first, then as ISO-8859-1 if that fails, and the text is scanned with
 * METADATA_PATTERN for key/value pairs. Keys are normalized, and the values for "streamtitle" and
 * "streamurl" are kept. The raw bytes are always attached, even when neither decoding works. Both
 * decoders are instance fields that are reset after every use, so one instance shares them across
 * calls.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyMetadataDecoder extends MathUtil {
    /**
     * Flag 32 is Pattern.DOTALL; the loop below reads group 1 as the key and group 2 as the value.
     */
    public static final Pattern METADATA_PATTERN = Pattern.compile("", 32);
    public final CharsetDecoder utf8Decoder = StandardCharsets.UTF_8.newDecoder();
    public final CharsetDecoder latin1Decoder = StandardCharsets.ISO_8859_1.newDecoder();

    @Override
    public final MetadataResult decodeMetadata(MetadataRequest request, ByteBuffer buffer) {
        CharsetDecoder latin1Decoder = this.latin1Decoder;
        CharsetDecoder utf8Decoder = this.utf8Decoder;
        String metaString;
        try {
            metaString = utf8Decoder.decode(buffer).toString();
        } catch (CharacterCodingException e) {
            // A failed decode has moved the buffer position, so the decoder is reset and the
            // buffer rewound before the Latin-1 retry; if that fails too, metaString stays null.
            utf8Decoder.reset();
            ((Buffer) buffer).rewind();
            try {
                metaString = latin1Decoder.decode(buffer).toString();
            } catch (CharacterCodingException e2) {
                metaString = null;
            } finally {
                latin1Decoder.reset();
                ((Buffer) buffer).rewind();
            }
        } finally {
            // Runs on every path, so the buffer position is back at 0 for the raw copy below.
            utf8Decoder.reset();
            ((Buffer) buffer).rewind();
        }
        // With position 0, this copies every byte up to limit(), whatever decoding did.
        byte[] rawMetadata = new byte[buffer.limit()];
        buffer.get(rawMetadata);
        if (metaString != null) {
            Matcher matcher = METADATA_PATTERN.matcher(metaString);
            String key = null;
            String value = null;
            // Each search starts where the previous match ended; a repeated key overwrites the
            // earlier value, so the last occurrence wins.
            for (int i = 0; matcher.find(i); i = matcher.end()) {
                String k = matcher.group(1);
                String v = matcher.group(2);
                if (k != null) {
                    String lowerKey = StringNormalizer.normalize(k);
                    lowerKey.getClass();
                    if (lowerKey.equals("streamurl")) {
                        value = v;
                    } else if (lowerKey.equals("streamtitle")) {
                        key = v;
                    }
                }
            }
            // key holds the stream title and value holds the stream URL, and either is null when
            // its pair is absent.
            return new MetadataResult(new MetadataEntry[]{new IcyMetadataProvider(key, value, rawMetadata)});
        }
        return new MetadataResult(new MetadataEntry[]{new IcyMetadataProvider(null, null, rawMetadata)});
    }
}
