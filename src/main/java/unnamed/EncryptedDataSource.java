package unnamed;

import android.net.Uri;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EncryptedDataSource implements DataSource {
    public final DataSource.Factory upstreamFactory;
    public final ValidatedShiroPlaybackPlan config;
    /**
     * Supplied by the caller and keyed by the requested URI string, so that an open at a nonzero
     * position can reuse a wrapper layout parsed earlier instead of probing the resource's header
     * again.
     */
    public final ConcurrentHashMap<String, SegmentInfo> segmentInfoCache;
    public final ArrayList<TransferListener> transferListeners;
    public DataSource upstream;
    public Uri uri;
    public Map<String, List<String>> responseHeaders;

    /**
     * Non-null only while a playlist is open; read() serves the whole response from this array and
     * never touches upstream in that state.
     */
    public byte[] playlistBytes;
    public int playlistOffset;

    /**
     * Payload bytes that were read along with the wrapper header and already decrypted; read()
     * hands these out before it reads anything more from upstream.
     */
    public byte[] segmentBytes;
    public int segmentOffset;
    public SegmentInfo segmentInfo;
    /**
     * Phase within the repeating segment key for the next byte read from upstream, so XOR stays
     * aligned across read calls and across opens at nonzero positions.
     */
    public long keyOffset;
    /**
     * -1 means the remaining length is unknown; any other value caps reads and turns into
     * end-of-input once it reaches zero.
     */
    public long bytesRemaining;
    /**
     * Starts at the requested position, so it tracks the absolute payload offset that is checked
     * against maxSegmentBytes.
     */
    public long bytesReadTotal;
    public boolean opened;

    public EncryptedDataSource(
            DataSource.Factory upstreamFactory,
            ValidatedShiroPlaybackPlan config,
            ConcurrentHashMap<String, SegmentInfo> segmentInfoCache) {
        this.upstreamFactory = upstreamFactory;
        this.config = config;
        this.segmentInfoCache = segmentInfoCache;
        transferListeners = new ArrayList<>();
        responseHeaders = Collections.emptyMap();
        segmentBytes = new byte[0];
        // Begins in the same unknown-length state that close() restores.
        bytesRemaining = -1L;
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        // Listeners are kept here so that openUpstream can attach them to upstream sources created
        // later; the contains check avoids registering the same listener twice.
        if (!transferListeners.contains(transferListener)) {
            transferListeners.add(transferListener);
        }
        DataSource source = upstream;
        if (source != null) {
            source.addTransferListener(transferListener);
        }
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        long requestedPosition = dataSpec.position;
        // A second open without close would overwrite the buffers and the upstream of the first
        // one, so it throws IllegalStateException instead.
        if (opened) {
            Checks.failState("Shiro data source is already open");
            return 0L;
        }
        Uri originalUri = dataSpec.uri;
        String scheme = originalUri.getScheme();
        String host = originalUri.getHost();
        if (!config.isAllowedHost(scheme, host)) {
            Failures.fail("Blocked Shiro resource host");
            return 0L;
        }
        // Reject URIs carrying user info
        String encodedAuthority = originalUri.getEncodedAuthority();
        // An authority like "user@host" passes the host check on the host part alone, so any '@'
        // is rejected separately.
        if (encodedAuthority != null && StringsKt.contains(encodedAuthority, '@', false)) {
            Failures.fail("Blocked Shiro resource host");
            return 0L;
        }

        String path = originalUri.getPath();
        boolean isPlaylist = path != null && StringsKt.endsWith(path, ".m3u8", true);
        // Fails early, before any network access: with maxSegmentBytes 1000, a non-playlist open
        // at position 1001 throws here.
        if (!isPlaylist && requestedPosition > config.maxSegmentBytes) {
            throw new DataSourceException(2008);
        }
        uri = originalUri;
        bytesReadTotal = requestedPosition;

        try {
            long length;
            // Suffix matching ignores case, so ".M3U8" or ".PNG" pick the same paths as their
            // lowercase forms.
            if (isPlaylist) {
                length = openPlaylist(dataSpec);
            } else if (path != null
                    && (StringsKt.endsWith(path, ".png", true) || StringsKt.endsWith(path, ".webp", true))) {
                length = openEncryptedImage(dataSpec);
            } else {
                length = openPassthrough(dataSpec);
            }
            opened = true;
            return length;
        } catch (Exception error) {
            // Resets every field and closes any half-opened upstream, so the caller can open again
            // after this exception.
            close();
            throw error;
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        byte[] playlist = playlistBytes;
        if (playlist != null) {
            // On the playlist path bytesReadTotal is not updated and the segment limit does not
            // apply; openPlaylist has already enforced maxPlaylistBytes.
            if (playlistOffset >= playlist.length || bytesRemaining == 0L) {
                return -1;
            }
            // maxReadSize keeps a read from going past bytesRemaining when a length was requested.
            int readCount = Math.min(length, Math.min(playlist.length - playlistOffset, maxReadSize()));
            System.arraycopy(playlist, playlistOffset, buffer, offset, readCount);
            playlistOffset += readCount;
            if (bytesRemaining != -1L) {
                bytesRemaining -= readCount;
            }
            return readCount;
        }

        if (bytesRemaining == 0L) {
            return -1;
        }
        // Bytes buffered and decrypted during openEncryptedImage come first, so the output stays
        // in payload order before upstream reads resume.
        if (segmentOffset < segmentBytes.length) {
            int readCount = Math.min(length, Math.min(segmentBytes.length - segmentOffset, maxReadSize()));
            System.arraycopy(segmentBytes, segmentOffset, buffer, offset, readCount);
            segmentOffset += readCount;
            if (bytesRemaining != -1L) {
                bytesRemaining -= readCount;
            }
            bytesReadTotal += readCount;
            // The check runs after counting, so the read that pushes the total past the limit
            // throws IOException instead of returning data.
            if (bytesReadTotal > config.maxSegmentBytes) {
                Failures.fail("Shiro segment exceeds the configured limit");
                return 0;
            }
            return readCount;
        }

        DataSource source = upstream;
        if (source == null) {
            return -1;
        }
        int readCount = source.read(buffer, offset, Math.min(length, maxReadSize()));
        if (readCount == -1) {
            return readCount;
        }

        SegmentInfo info = segmentInfo;
        // Decrypts in place in the caller's buffer, only when the wrapper marker said the payload
        // is encrypted; plain segments go through unchanged.
        if (info != null && info.encrypted) {
            long currentKeyOffset = keyOffset;
            byte[] key = config.segmentKey;
            if (key.length == 0) {
                Checks.failArgument("Missing Shiro segment key");
                return 0;
            }
            if (currentKeyOffset < 0L) {
                Checks.failArgument("Invalid Shiro segment offset");
                return 0;
            }
            for (int i = 0; i < readCount; i++) {
                // With a 16-byte key and keyOffset 30, byte i = 0 uses key[14] and i = 2 uses
                // key[0], matching where this byte sits in the payload.
                int keyIndex = (int) ((i + currentKeyOffset) % key.length);
                buffer[offset + i] ^= key[keyIndex];
            }
            // Advances the phase by the bytes consumed, so the next call continues the same key
            // sequence.
            keyOffset += readCount;
        }
        if (bytesRemaining != -1L) {
            bytesRemaining -= readCount;
        }
        bytesReadTotal += readCount;
        if (bytesReadTotal > config.maxSegmentBytes) {
            Failures.fail("Shiro segment exceeds the configured limit");
            return 0;
        }
        return readCount;
    }

    @Override
    public final Uri getUri() {
        // Prefers the URI the upstream resolved, for example after a redirect, and falls back to
        // the requested URI saved in open.
        DataSource source = upstream;
        if (source != null) {
            Uri upstreamUri = source.getUri();
            if (upstreamUri != null) {
                return upstreamUri;
            }
        }
        return uri;
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        return responseHeaders;
    }

    @Override
    public final void close() {
        // Clears the field before closing and swallows close errors, so the reset below always
        // runs and a later close cannot close the same upstream twice.
        DataSource source = upstream;
        upstream = null;
        if (source != null) {
            try {
                source.close();
            } catch (Throwable ignored) {
            }
        }
        opened = false;
        uri = null;
        responseHeaders = Collections.emptyMap();
        playlistBytes = null;
        playlistOffset = 0;
        segmentBytes = new byte[0];
        segmentOffset = 0;
        segmentInfo = null;
        keyOffset = 0L;
        bytesRemaining = -1L;
        bytesReadTotal = 0L;
    }

    /**
     * Downloads the whole playlist body, decodes it in memory and returns the length left from the
     * requested position.
     */
    public final long openPlaylist(DataSpec dataSpec) throws IOException {
        int maxBytes = config.maxPlaylistBytes;
        DataSource source = openUpstream();
        upstream = source;

        DataSpec.Builder readSpecBuilder = dataSpec.buildUpon();
        // The requested position refers to the decoded text, not the encoded body, so the upstream
        // is always read in full from the start.
        readSpecBuilder.setPosition(0L);
        readSpecBuilder.setLength(-1L);
        DataSpec readSpec = readSpecBuilder.build();
        source.open(readSpec);
        Uri resolvedUri = source.getUri();
        uri = resolvedUri != null ? resolvedUri : dataSpec.uri;
        responseHeaders = source.getResponseHeaders();

        // Upper bound for the base64 form of a playlist of maxBytes
        long maxEncodedBytes = ((long) maxBytes << 2) / 3L + 32L;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[16 * 1024];
        long total = 0L;
        // Counts encoded bytes against maxEncodedBytes; with maxPlaylistBytes 3000 the bound is
        // 4000 + 32 = 4032 bytes, so a base64 body longer than that is rejected before it is
        // decoded.
        while (true) {
            int count = source.read(buffer, 0, buffer.length);
            if (count == -1) {
                break;
            }
            // A read that returns zero without reaching the end would spin this loop forever, so
            // it fails.
            if (count == 0) {
                Failures.fail("Shiro playlist read made no progress");
                return 0L;
            }
            total += count;
            if (total > maxEncodedBytes) {
                Failures.fail("Shiro playlist exceeds the configured limit");
                return 0L;
            }
            output.write(buffer, 0, count);
        }
        byte[] encodedPlaylist = output.toByteArray();
        // Upstream is closed and cleared once the body is buffered; read() then works only on
        // playlistBytes.
        source.close();
        upstream = null;

        byte[] key = config.playlistKey;
        if (key.length == 0) {
            Failures.fail("Missing Shiro playlist key");
            return 0L;
        }

        String playlistText = StringsKt.trim(new String(encodedPlaylist, Charsets.UTF_8)).toString();
        byte[] decoded;
        // A trimmed body that already starts with #EXTM3U is used as plain text; anything else
        // must be base64 of the XOR-encrypted playlist.
        if (StringsKt.startsWith(playlistText, "#EXTM3U", false)) {
            decoded = playlistText.getBytes(Charsets.UTF_8);
        } else {
            byte[] base64Decoded;
            try {
                base64Decoded = Base64.getDecoder().decode(playlistText);
            } catch (Throwable error) {
                throw new IOException("Invalid Shiro playlist encoding", error);
            }
            if (base64Decoded.length > maxBytes) {
                Failures.fail("Shiro playlist exceeds the configured limit");
                return 0L;
            }
            byte[] plaintext = new byte[base64Decoded.length];
            for (int index = 0; index < base64Decoded.length; index++) {
                // The key repeats over the decoded bytes: with a 4-byte key, index 5 uses key[1].
                plaintext[index] = (byte) (base64Decoded[index] ^ key[index % key.length]);
            }
            String decodedText = StringsKt.trim(new String(plaintext, Charsets.UTF_8)).toString();
            // A wrong key or a corrupt body yields text without the playlist header, which is
            // rejected here rather than handed to the parser.
            if (!StringsKt.startsWith(decodedText, "#EXTM3U", false)) {
                Failures.fail("Invalid Shiro playlist payload");
                return 0L;
            }
            decoded = decodedText.getBytes(Charsets.UTF_8);
        }
        // Applies to both branches; for plain text it is the first size check against
        // maxPlaylistBytes.
        if (decoded.length > maxBytes) {
            Failures.fail("Shiro playlist exceeds the configured limit");
            return 0L;
        }

        long start = dataSpec.position;
        // A position equal to the length is allowed and leaves zero bytes remaining, so the first
        // read returns end-of-input.
        if (start > decoded.length) {
            throw new DataSourceException(2008);
        }

        playlistBytes = decoded;
        // The cast cannot overflow, because start is at most decoded.length.
        playlistOffset = (int) start;
        bytesRemaining = decoded.length - playlistOffset;
        long requestedLength = dataSpec.length;
        if (requestedLength != -1L) {
            // A requested length shorter than the rest of the playlist truncates what read() will
            // return.
            bytesRemaining = Math.min(bytesRemaining, requestedLength);
        }
        return bytesRemaining;
    }

    /**
     * Handles segments wrapped in an image header; positions and lengths in the DataSpec refer to
     * the payload after the wrapper, not to the upstream file.
     */
    public final long openEncryptedImage(DataSpec dataSpec) throws IOException {
        long maxBytes = config.maxSegmentBytes;
        byte[] key = config.segmentKey;
        Uri requestedUri = dataSpec.uri;
        long originalLength = dataSpec.length;
        String cacheKey = requestedUri.toString();
        long requestedPosition = dataSpec.position;

        // Resuming mid-segment needs the wrapper size and encryption flag before seeking, so it
        // uses the cache or fetches only the header bytes.
        if (requestedPosition > 0L) {
            SegmentInfo info = segmentInfoCache.get(cacheKey);
            if (info == null) {
                // Probe the wrapper header to learn its size and whether the payload is encrypted
                DataSource probe = openUpstream();
                try {
                    DataSpec.Builder probeBuilder = dataSpec.buildUpon();
                    probeBuilder.setPosition(0L);
                    // One byte beyond the larger wrapper size, so the marker byte after either
                    // wrapper type is included.
                    probeBuilder.setLength(Math.max(config.pngHeaderBytes, config.webpHeaderBytes) + 1);
                    DataSpec probeSpec = probeBuilder.build();
                    probe.open(probeSpec);
                    info = parseSegmentInfo(readFully(probe, Math.max(config.pngHeaderBytes, config.webpHeaderBytes) + 1));
                } catch (Throwable error) {
                    probe.close();
                    throw error;
                }
                probe.close();
                segmentInfoCache.put(cacheKey, info);
            }
            segmentInfo = info;
            // Key phase in payload coordinates: with a 16-byte key, position 100 starts at key[4].
            keyOffset = key.length == 0 ? 0L : requestedPosition % key.length;

            DataSource source = openUpstream();
            upstream = source;
            DataSpec.Builder readSpecBuilder = dataSpec.buildUpon();
            long headerSize = info.headerSize;
            // Seeks the upstream past the wrapper to the payload offset, saturating at
            // Long.MAX_VALUE instead of overflowing.
            readSpecBuilder.setPosition(requestedPosition > Long.MAX_VALUE - headerSize
                    ? Long.MAX_VALUE
                    : headerSize + requestedPosition);
            DataSpec readSpec = readSpecBuilder.build();
            long upstreamLength = source.open(readSpec);
            Uri resolvedUri = source.getUri();
            uri = resolvedUri != null ? resolvedUri : requestedUri;
            responseHeaders = source.getResponseHeaders();
            bytesRemaining = originalLength;
            if (upstreamLength != -1L) {
                // The limit is measured against the payload end, that is position plus what
                // upstream reports as remaining.
                long totalSegmentLength = requestedPosition > Long.MAX_VALUE - upstreamLength
                        ? Long.MAX_VALUE
                        : requestedPosition + upstreamLength;
                if (totalSegmentLength > maxBytes) {
                    Failures.fail("Shiro segment exceeds the configured limit");
                    return 0L;
                }
                if (originalLength != -1L) {
                    // Returns the smaller of the requested and the available length, and read()
                    // counts down from the same value.
                    upstreamLength = Math.min(originalLength, upstreamLength);
                }
                bytesRemaining = upstreamLength;
                return upstreamLength;
            }
        } else {
            // At position 0 the header is parsed from the same upstream that then streams the
            // payload, so only one request is made.
            DataSource source = openUpstream();
            upstream = source;
            long readLength;
            if (originalLength != -1L) {
                long maxVisibleHeader = Math.max(config.pngHeaderBytes, config.webpHeaderBytes);
                // The wrapper size is not known yet, so the larger of the two is added to the
                // requested length: 500 payload bytes with a 64-byte maximum header asks for 564.
                readLength = originalLength <= Long.MAX_VALUE - maxVisibleHeader
                        ? maxVisibleHeader + originalLength
                        : Long.MAX_VALUE;
            } else {
                readLength = -1L;
            }
            DataSpec.Builder fullImageBuilder = dataSpec.buildUpon();
            fullImageBuilder.setLength(readLength);
            DataSpec fullImageSpec = fullImageBuilder.build();
            long upstreamLength = source.open(fullImageSpec);
            Uri resolvedUri = source.getUri();
            uri = resolvedUri != null ? resolvedUri : requestedUri;
            responseHeaders = source.getResponseHeaders();

            // Reads the wrapper plus a few payload bytes; a short resource returns fewer bytes,
            // and parseSegmentInfo decides whether that is truncation.
            byte[] header = readFully(source, Math.max(config.pngHeaderBytes, config.webpHeaderBytes) + 1);
            SegmentInfo info = parseSegmentInfo(header);
            boolean encrypted = info.encrypted;
            int headerSize = info.headerSize;
            segmentInfoCache.put(cacheKey, info);
            segmentInfo = info;
            byte[] payload;
            // With no wrapper, headerSize is 0 and all of these bytes become payload that is
            // served unchanged.
            if (header.length <= headerSize) {
                payload = new byte[0];
            } else {
                payload = Arrays.copyOfRange(header, headerSize, header.length);
                if (encrypted) {
                    if (key.length == 0) {
                        Checks.failArgument("Missing Shiro segment key");
                        return 0L;
                    }
                    // These are the first payload bytes, so the key phase starts at 0.
                    for (int i = 0; i < payload.length; i++) {
                        int keyIndex = (int) ((long) i % key.length);
                        payload[i] ^= key[keyIndex];
                    }
                }
            }

            segmentBytes = payload;
            // Continues the key phase after the buffered bytes: 5 buffered bytes with a 16-byte
            // key means the next upstream byte uses key[5].
            keyOffset = encrypted ? (long) payload.length % key.length : 0L;
            bytesRemaining = originalLength;
            if (upstreamLength != -1L) {
                // Upstream's length includes the wrapper, so it is subtracted to report the
                // payload length, clamped at zero.
                long payloadLength = upstreamLength - headerSize;
                if (payloadLength < 0L) {
                    payloadLength = 0L;
                }
                if (payloadLength > maxBytes) {
                    Failures.fail("Shiro segment exceeds the configured limit");
                    return 0L;
                }
                if (originalLength != -1L) {
                    payloadLength = Math.min(originalLength, payloadLength);
                }
                bytesRemaining = payloadLength;
                return payloadLength;
            }
        }
        // Reached only when upstream reports an unknown length; the requested length, possibly -1,
        // is returned unchanged.
        return originalLength;
    }

    /**
     * Streams the resource untouched; only the absolute end offset is checked against
     * maxSegmentBytes.
     */
    public final long openPassthrough(DataSpec dataSpec) throws IOException {
        DataSource source = openUpstream();
        upstream = source;
        long upstreamLength = source.open(dataSpec);
        Uri resolvedUri = source.getUri();
        uri = resolvedUri != null ? resolvedUri : dataSpec.uri;
        responseHeaders = source.getResponseHeaders();
        long requestedLength = dataSpec.length;
        // A caller-supplied length takes priority over upstream's, so read() stops at the
        // requested range.
        bytesRemaining = requestedLength != -1L ? requestedLength : upstreamLength;
        if (upstreamLength != -1L) {
            long position = dataSpec.position;
            long end = position <= Long.MAX_VALUE - upstreamLength ? position + upstreamLength : Long.MAX_VALUE;
            if (end > config.maxSegmentBytes) {
                Failures.fail("Shiro resource exceeds the configured limit");
                return 0L;
            }
        }
        return upstreamLength;
    }

    /**
     * Each upstream created gets every registered listener, including those added before it
     * existed.
     */
    public final DataSource openUpstream() {
        DataSource source = upstreamFactory.createDataSource();
        ArrayList<TransferListener> listeners = transferListeners;
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            source.addTransferListener(listeners.get(i));
        }
        return source;
    }

    /**
     * Narrows bytesRemaining to an int read cap; unknown or very large remainders allow the full
     * int range.
     */
    public final int maxReadSize() {
        long remaining = bytesRemaining;
        if (remaining == -1L) {
            return Integer.MAX_VALUE;
        }
        return (int) (remaining > Integer.MAX_VALUE ? Integer.MAX_VALUE : remaining);
    }

    /**
     * Chooses the wrapper size from the leading signature and reads the marker byte that follows
     * it; input without a wrapper yields headerSize 0 and no encryption.
     */
    public final SegmentInfo parseSegmentInfo(byte[] header) throws IOException {
        int headerSize = config.pngHeaderBytes;
        int webpHeaderBytes = config.webpHeaderBytes;
        int plainMarker = config.clearSyncByte;
        boolean encrypted = true;
        // "RIFF....WEBP" signature
        if (header.length >= 12 && header[0] == 82 && header[1] == 73 && header[2] == 70 && header[3] == 70
                && header[8] == 87 && header[9] == 69 && header[10] == 66 && header[11] == 80) {
            headerSize = webpHeaderBytes;
        } else {
            // pngHeaderBytes is kept only if all eight leading bytes equal pngSignature; a single
            // mismatch or a header shorter than eight bytes means there is no wrapper.
            byte[] pngSignature = {-119, 80, 78, 71, 13, 10, 26, 10};
            if (header.length >= 8) {
                for (int i = 0; i <= 7; i++) {
                    if (header[i] != pngSignature[i]) {
                        headerSize = 0;
                        break;
                    }
                }
            } else {
                headerSize = 0;
            }
        }
        if (headerSize > 0) {
            // The marker byte after the wrapper must be present; without it the encryption state
            // cannot be decided.
            if (header.length <= headerSize) {
                Failures.fail("Truncated Shiro segment wrapper");
                return null;
            }
            // The byte right after the wrapper marks a plain payload
            if ((header[headerSize] & 0xff) == plainMarker) {
                encrypted = false;
            }
        } else {
            // Unwrapped data is never treated as encrypted, so read() passes it through.
            encrypted = false;
        }
        return new SegmentInfo(headerSize, encrypted);
    }

    /**
     * Reads up to length bytes, stopping early at end-of-input; callers get a shorter array for
     * short resources instead of an error.
     */
    public static byte[] readFully(DataSource source, int length) throws IOException {
        byte[] buffer = new byte[length];
        int total;
        int read;
        for (total = 0; total < length; total += read) {
            read = source.read(buffer, total, length - total);
            if (read == -1) {
                break;
            }
            if (read == 0) {
                Failures.fail("Shiro segment read made no progress");
                return null;
            }
        }
        // Trims the buffer to the bytes actually read, so its length tells callers whether the
        // input ran out.
        return Arrays.copyOf(buffer, total);
    }

    // Throw helpers the calls above name: data-source failures are IOExceptions, checks throw.
    static final class Failures {
        static void fail(String message) throws IOException { throw new IOException(message); }
    }

    static final class Checks {
        static void failState(String message) { throw new IllegalStateException(message); }
        static void failArgument(String message) { throw new IllegalArgumentException(message); }
    }
}
