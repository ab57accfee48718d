/*
 * Exercises EncryptedDataSource directly, each time over a ByteArrayDataSource that serves the
 * file bytes, and reads the decoded output in small chunks. It checks that a playlist is
 * Base64-decoded and then XORed back to its text. It checks that a wrapped segment loses both its
 * 8-byte wrapper and its XOR layer. It checks that a clear segment can be opened at an offset when
 * the plan has an empty segment key. Finally, open must refuse URLs whose host or scheme the plan
 * does not allow.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.net.Uri;
import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.datasource.DataSpec;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Shiro streams: playlists and image-wrapped segments decoded by EncryptedDataSource. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShiroStreamTest {
    /**
     * The playlist key is the UTF-8 bytes of a four-character string, so the playlist XOR repeats
     * every 4 bytes.
     */
    private static final byte[] PLAYLIST_KEY = "pk-1".getBytes(StandardCharsets.UTF_8);
    private static final byte[] SEGMENT_KEY = {7, 42, -3};

    /**
     * A new plan for each call, with cdn.example as its only allowed host suffix.
     */
    private static ValidatedShiroPlaybackPlan plan() {
        return new ValidatedShiroPlaybackPlan(PLAYLIST_KEY, SEGMENT_KEY, 4096, 1 << 20, 8, 12, 0x47,
                Collections.singleton("cdn.example"));
    }

    private static byte[] readAll(EncryptedDataSource source, String url) throws IOException {
        source.open(new DataSpec(Uri.parse(url)));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 5-byte buffer forces many reads, so decoding must carry its position across read calls
        // instead of relying on one large read.
        byte[] buf = new byte[5];
        int n;
        while ((n = source.read(buf, 0, buf.length)) != -1) out.write(buf, 0, n);
        source.close();
        return out.toByteArray();
    }

    @Test
    public void decodesPlaylistAndEncryptedPngSegment() throws IOException {
        String playlist = "#EXTM3U\n#EXTINF:4,\nseg0.png\n#EXT-X-ENDLIST";
        byte[] plain = playlist.getBytes(StandardCharsets.UTF_8);
        byte[] xored = new byte[plain.length];
        for (int i = 0; i < plain.length; i++) xored[i] = (byte) (plain[i] ^ PLAYLIST_KEY[i % PLAYLIST_KEY.length]);
        byte[] served = Base64.getEncoder().encode(xored);
        EncryptedDataSource playlistSource = new EncryptedDataSource(() -> new ByteArrayDataSource(served), plan(), new ConcurrentHashMap<>());
        // The host a.cdn.example is accepted, so hosts are matched by suffix and not only as a
        // whole.
        assertEquals(playlist, new String(readAll(playlistSource, "https://a.cdn.example/x/index.m3u8"), StandardCharsets.UTF_8));

        // PNG signature as the 8-byte wrapper, then an XOR-encrypted TS payload (first byte is not the clear sync byte).
        byte[] payload = new byte[20];
        // Payload bytes run from 0x10 to 0x23; after XOR with SEGMENT_KEY[0] the first stored byte
        // is 0x10 ^ 7 = 0x17, not the clear sync byte 0x47.
        for (int i = 0; i < payload.length; i++) payload[i] = (byte) (0x10 + i);
        byte[] file = new byte[8 + payload.length];
        System.arraycopy(new byte[]{-119, 80, 78, 71, 13, 10, 26, 10}, 0, file, 0, 8);
        // The segment key repeats every 3 bytes, counted from the first payload byte; the wrapper
        // is left as it is.
        for (int i = 0; i < payload.length; i++) file[8 + i] = (byte) (payload[i] ^ SEGMENT_KEY[i % SEGMENT_KEY.length]);
        EncryptedDataSource segmentSource = new EncryptedDataSource(() -> new ByteArrayDataSource(file), plan(), new ConcurrentHashMap<>());
        // The expected output is the 20-byte payload alone, with the wrapper bytes removed.
        assertArrayEquals(payload, readAll(segmentSource, "https://cdn.example/x/seg0.png"));
    }

    @Test
    public void seeksIntoAClearSegmentWithoutASegmentKey() throws IOException {
        byte[] file = new byte[8 + 20];
        System.arraycopy(new byte[]{-119, 80, 78, 71, 13, 10, 26, 10}, 0, file, 0, 8);
        // Filler values; file[8] is then set to 0x47 (the loop put 0x4F there) so the payload
        // starts with the clear sync byte.
        for (int i = 8; i < file.length; i++) file[i] = (byte) (0x47 + i);
        file[8] = 0x47;
        // An empty segment key: a segment that starts with the clear sync byte needs none.
        ValidatedShiroPlaybackPlan clear = new ValidatedShiroPlaybackPlan(PLAYLIST_KEY, new byte[0], 4096, 1 << 20, 8, 12, 0x47,
                Collections.singleton("cdn.example"));
        EncryptedDataSource source = new EncryptedDataSource(() -> new ByteArrayDataSource(file), clear, new ConcurrentHashMap<>());
        // Position 4 is counted in decoded bytes after the 8-byte wrapper, so the first byte
        // returned is file index 12.
        source.open(new DataSpec.Builder().setUri("https://cdn.example/x/seg0.png").setPosition(4).build());
        byte[] buf = new byte[16];
        assertEquals(16, source.read(buf, 0, 16));
        source.close();
        // Indexes 12 to 27 are the file's last 16 bytes, returned unchanged: the wrapper is
        // skipped and no XOR is applied.
        assertArrayEquals(java.util.Arrays.copyOfRange(file, 12, 28), buf);
    }

    @Test
    public void refusesHostsOutsideThePlan() {
        EncryptedDataSource source = new EncryptedDataSource(() -> new ByteArrayDataSource(new byte[1]), plan(), new ConcurrentHashMap<>());
        // evilcdn.example ends with the characters cdn.example but not at a label boundary, so a
        // plain string-suffix test would accept it; open must throw.
        assertThrows(IOException.class, () -> source.open(new DataSpec(Uri.parse("https://evilcdn.example/a.m3u8"))));
        // The allowed host over plain http is refused as well, so open also checks the scheme.
        assertThrows(IOException.class, () -> source.open(new DataSpec(Uri.parse("http://cdn.example/a.m3u8"))));
    }
}
