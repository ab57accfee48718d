/*
 * Plays a one-segment HLS stream through ExoPlayer where every byte comes from Cdn, an in-memory
 * data source. Cdn serves an XOR-then-Base64 playlist for .m3u8 paths and an XOR-encrypted segment
 * behind an 8-byte wrapper for everything else. EncryptedDataSource sits between the player and
 * Cdn and must undo both encodings with the keys in the ValidatedShiroPlaybackPlan. The test runs
 * the main looper until tracks appear or an error or the timeout ends the wait. It then checks for
 * an MPEG audio track and that the segment was recorded as encrypted in the shared segment map.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.test.core.app.ApplicationProvider;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** ExoPlayer (HLS) loads a Shiro stream whose playlist and segments only EncryptedDataSource can read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShiroHlsPlaybackTest {
    /**
     * These keys are used both by the encoders below and by the plan the test builds; they must
     * match for the player to read the stream.
     */
    private static final byte[] PLAYLIST_KEY = {5, 9, 77};
    private static final byte[] SEGMENT_KEY = {7, 42, -3, 11};

    /** Serves the CDN's files by path. */
    static final class Cdn extends BaseDataSource {
        /**
         * The file opened by the last open call; read, getUri and close all delegate to it, so it
         * is null before open and after close.
         */
        private ByteArrayDataSource file;
        Cdn() { super(false); }
        @Override public long open(DataSpec spec) throws IOException {
            String path = spec.uri.getPath();
            // Any path not ending in .m3u8, which here is only seg0.png, gets the segment bytes;
            // each open builds a fresh byte array.
            file = new ByteArrayDataSource(path.endsWith(".m3u8") ? playlist() : segment());
            return file.open(spec);
        }
        @Override public int read(byte[] b, int o, int l) throws IOException { return file.read(b, o, l); }
        @Override public Uri getUri() { return file == null ? null : file.getUri(); }
        @Override public void close() throws IOException { if (file != null) file.close(); file = null; }
    }

    static byte[] playlist() {
        byte[] plain = ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n#EXT-X-MEDIA-SEQUENCE:0\n"
                + "#EXTINF:1.0,\nseg0.png\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8);
        // The key repeats cyclically: with this 3-byte key, byte 3 is XORed with key byte 0 again.
        for (int i = 0; i < plain.length; i++) plain[i] ^= PLAYLIST_KEY[i % PLAYLIST_KEY.length];
        // Base64 is applied after XOR, so a reader must decode Base64 first and XOR second.
        return Base64.getEncoder().encode(plain);
    }

    /** 40 silent MPEG-1 Layer III frames, XOR-encrypted behind an 8-byte PNG wrapper. */
    static byte[] segment() {
        int frame = 417;
        // The first 8 bytes are the wrapper, followed by 40 frames of 417 bytes each: 8 + 16680 =
        // 16688 bytes in all.
        byte[] out = new byte[8 + 40 * frame];
        System.arraycopy(new byte[]{-119, 80, 78, 71, 13, 10, 26, 10}, 0, out, 0, 8);
        for (int f = 0; f < 40; f++) {
            int at = 8 + f * frame;
            // Only the four header bytes of each frame are set; the rest of every frame stays
            // zero.
            out[at] = (byte) 0xFF; out[at + 1] = (byte) 0xFB; out[at + 2] = (byte) 0x90; out[at + 3] = (byte) 0xC0;
        }
        // The key index restarts at 0 right after the wrapper, so the wrapper stays clear and
        // out[8] is XORed with SEGMENT_KEY[0].
        for (int i = 8; i < out.length; i++) out[i] ^= SEGMENT_KEY[(i - 8) % SEGMENT_KEY.length];
        return out;
    }

    @Test
    public void playerReadsTheDecodedPlaylistAndSegment() throws Exception {
        // Arguments in order: playlist key, segment key, playlist and segment size limits (4096
        // bytes and 1 MiB), the two wrapper sizes, the clear sync byte and the allowed host
        // suffixes, the same order StubEpisodePlaybackTest fills from a reply.
        ValidatedShiroPlaybackPlan plan = new ValidatedShiroPlaybackPlan(PLAYLIST_KEY, SEGMENT_KEY, 4096, 1 << 20, 8, 12, 0x47,
                Collections.singleton("cdn.example"));
        // EncryptedDataSource records what it learns about each segment URL here. The map is
        // shared by every data source the factory creates, so the test can read it after playback.
        ConcurrentHashMap<String, SegmentInfo> segments = new ConcurrentHashMap<>();
        HlsMediaSource source = new HlsMediaSource.Factory(() -> new EncryptedDataSource(Cdn::new, plan, segments))
                .createMediaSource(MediaItem.fromUri("https://cdn.example/anime/1/index.m3u8"));
        ExoPlayer player = new ExoPlayer.Builder(ApplicationProvider.getApplicationContext()).setLooper(Looper.getMainLooper()).build();
        player.setMediaSource(source);
        player.prepare();
        long until = System.currentTimeMillis() + 10_000;
        // Waits up to ten seconds, running main-looper tasks each round, because the player was
        // built on the main looper.
        while (player.getPlayerError() == null && player.getCurrentTracks().isEmpty() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(null, player.getPlayerError());
        Tracks tracks = player.getCurrentTracks();
        assertTrue(tracks.containsType(C.TRACK_TYPE_AUDIO));
        assertEquals("audio/mpeg", tracks.getGroups().get(0).getTrackFormat(0).sampleMimeType);
        // The key is the segment URL resolved against the playlist URL.
        assertTrue(segments.get("https://cdn.example/anime/1/seg0.png").encrypted);
        player.release();
    }
}
