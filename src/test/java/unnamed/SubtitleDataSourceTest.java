/*
 * Reads through SubtitleDataSource, which wraps another DataSource, in 7-byte chunks. A URL ending
 * in .ass comes out converted to WebVTT, and an upstream that fails to open yields a bare WebVTT
 * header instead of an exception. A .ts URL is passed through byte for byte.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;
import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The player's subtitle data source: ASS arrives as WebVTT; an unreachable file plays as an empty track. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubtitleDataSourceTest {
    /**
     * Opens, drains until read returns -1 at end of input, and closes, so the test sees the same
     * stream a player would.
     */
    private static String read(DataSource source, String url) throws IOException {
        source.open(new DataSpec(Uri.parse(url)));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 7-byte buffer splits the converted text across many reads.
        byte[] buf = new byte[7];
        int n;
        while ((n = source.read(buf, 0, buf.length)) != -1) out.write(buf, 0, n);
        source.close();
        return out.toString("UTF-8");
    }

    @Test
    public void assIsServedAsWebVttAndFailuresAsAnEmptyTrack() throws IOException {
        String ass = "[Events]\nFormat: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text\n"
                + "Dialogue: 0,0:00:01.00,0:00:02.50,Default,,0,0,0,,Hello\n";
        SubtitleDataSource subtitles = new SubtitleDataSource(new ByteArrayDataSource(ass.getBytes(StandardCharsets.UTF_8)), new LinkedHashSet<>());
        // Centiseconds become milliseconds: 0:00:02.50 turns into 00:00:02.500, and a cue ends
        // with a blank line.
        assertEquals("WEBVTT\n\n00:00:01.000 --> 00:00:02.500\nHello\n\n", read(subtitles, "https://cdn.example/a/en.ass"));

        // An upstream whose open always throws.
        DataSource unreachable = new BaseDataSource(true) {
            @Override public long open(DataSpec spec) throws IOException { throw new IOException("offline"); }
            @Override public int read(byte[] b, int o, int l) { return -1; }
            @Override public Uri getUri() { return null; }
            @Override public void close() { }
        };
        // Open succeeds and the output is only the header, so the player receives a valid but
        // empty text track instead of a load error.
        assertEquals("WEBVTT\n\n", read(new SubtitleDataSource(unreachable, new LinkedHashSet<>()), "https://cdn.example/a/en.ass"));

        // Video and other files pass straight through.
        SubtitleDataSource plain = new SubtitleDataSource(new ByteArrayDataSource("segment".getBytes(StandardCharsets.UTF_8)), new LinkedHashSet<>());
        assertEquals("segment", read(plain, "https://cdn.example/a/seg0.ts"));
    }
}
