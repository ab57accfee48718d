/*
 * Plays the encrypted HLS stream of ShiroHlsPlaybackTest with a side-loaded ASS subtitle and
 * checks that ExoPlayer exposes an English text track and selects it. Every file goes through
 * SubtitleDataSource over EncryptedDataSource over CdnWithSubtitles. The subtitle is converted to
 * WebVTT on the way in while the playlist and segment are decrypted. For that reason the subtitle
 * is declared as text/vtt even though the file on the server is ASS.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.test.core.app.ApplicationProvider;
import com.google.common.collect.ImmutableList;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** An English ASS subtitle rides along a Shiro stream: SubtitleDataSource over EncryptedDataSource, selected by language. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubtitleTrackPlaybackTest {
    /**
     * One cue from 0.1 to 0.9 seconds, inside the stream's single one-second segment.
     */
    static final String ASS = "[Events]\nFormat: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text\n"
            + "Dialogue: 0,0:00:00.10,0:00:00.90,Default,,0,0,0,,Hello\n";

    /** The CDN of ShiroHlsPlaybackTest plus the subtitle file. */
    static final class CdnWithSubtitles extends BaseDataSource {
        /**
         * Either the subtitle bytes or a fresh ShiroHlsPlaybackTest.Cdn, chosen again on every
         * open.
         */
        private BaseDataSource file;
        CdnWithSubtitles() { super(false); }
        @Override public long open(DataSpec spec) throws IOException {
            // Paths ending in .ass get the plain subtitle; everything else goes to Cdn, which in
            // turn picks the playlist or the segment by path.
            file = spec.uri.getPath().endsWith(".ass")
                    ? new ByteArrayDataSource(ASS.getBytes(StandardCharsets.UTF_8)) : new ShiroHlsPlaybackTest.Cdn();
            return file.open(spec);
        }
        @Override public int read(byte[] b, int o, int l) throws IOException { return file.read(b, o, l); }
        @Override public Uri getUri() { return file == null ? null : file.getUri(); }
        @Override public void close() throws IOException { if (file != null) file.close(); file = null; }
    }

    @Test
    public void theEnglishSubtitleIsLoadedAndSelected() throws Exception {
        // Same keys and limits as ShiroHlsPlaybackTest, because Cdn encodes its files with that
        // class's keys.
        ValidatedShiroPlaybackPlan plan = new ValidatedShiroPlaybackPlan(new byte[]{5, 9, 77}, new byte[]{7, 42, -3, 11}, 4096, 1 << 20, 8, 12, 0x47,
                Collections.singleton("cdn.example"));
        ConcurrentHashMap<String, SegmentInfo> segments = new ConcurrentHashMap<>();
        // Each data source the player asks for gets its own chain, while the segments map is
        // shared by all of them.
        DefaultMediaSourceFactory sources = new DefaultMediaSourceFactory(
                () -> new SubtitleDataSource(new EncryptedDataSource(CdnWithSubtitles::new, plan, segments), new LinkedHashSet<>()));
        // The explicit M3U8 mime type makes DefaultMediaSourceFactory build an HLS source, and the
        // subtitle configuration adds a side-loaded text track next to it.
        MediaItem item = new MediaItem.Builder().setUri("https://cdn.example/anime/1/index.m3u8").setMimeType(MimeTypes.APPLICATION_M3U8)
                .setSubtitleConfigurations(ImmutableList.of(new MediaItem.SubtitleConfiguration.Builder(Uri.parse("https://cdn.example/anime/1/en.ass"))
                        .setMimeType(MimeTypes.TEXT_VTT).setLanguage("en").setLabel("English").build()))
                .build();
        ExoPlayer player = new ExoPlayer.Builder(ApplicationProvider.getApplicationContext()).setMediaSourceFactory(sources)
                .setLooper(Looper.getMainLooper()).build();
        // The preferred text language is what leads the player to select the English track; a text
        // track with no default flag is otherwise not selected.
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon().setPreferredTextLanguage("en").build());
        player.setMediaItem(item);
        player.prepare();
        long until = System.currentTimeMillis() + 10_000;
        // Unlike the other playback tests, the wait ends only when a text track appears, not at
        // the first tracks of any type.
        while (player.getPlayerError() == null && !player.getCurrentTracks().containsType(C.TRACK_TYPE_TEXT) && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNull(player.getPlayerError());
        Tracks.Group text = null;
        // Keeps the last text group found; this stream has only one.
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            if (group.getType() == C.TRACK_TYPE_TEXT) text = group;
        }
        assertEquals("en", text.getTrackFormat(0).language);
        assertTrue(text.isSelected());
        player.release();
    }
}
