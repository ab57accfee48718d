/*
 * Feeds a master playlist and a media playlist through rewritePlaylist, using a stub relay that
 * wraps each absolute URL in R[...] and appends ,seg when the callback's second argument is true.
 * The expected text therefore shows both how each URI was resolved and which kind of rewrite it
 * got.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The Cast relay's playlist rewrite: Cast-decodable variants only, the chosen audio as default, every URI through the relay. */
public class HlsPlaylistParserTest {
    @Test
    public void rewritesAMasterPlaylistForCast() {
        String master = "#EXTM3U\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",LANGUAGE=\"ja\",NAME=\"Japanese\",DEFAULT=YES,URI=\"ja/index.m3u8\"\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",LANGUAGE=\"en-US\",NAME=\"English\",URI=\"en/index.m3u8\"\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=5000000,RESOLUTION=1920x1080,CODECS=\"avc1.640028,mp4a.40.2\",AUDIO=\"aud\"\n"
                + "1080/index.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=2000000,RESOLUTION=1280x720,CODECS=\"avc1.4D401F,mp4a.40.2\",AUDIO=\"aud\"\n"
                + "720/index.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=9000000,RESOLUTION=3840x2160,CODECS=\"avc1.640033,mp4a.40.2\",AUDIO=\"aud\"\n"
                + "2160/index.m3u8";
        String rewritten = HlsPlaylistParser.rewritePlaylist(master, "https://cdn.example/a/master.m3u8", "en",
                (url, segment) -> "R[" + url + (((Boolean) segment) ? ",seg" : "") + "]");
        assertEquals("#EXTM3U\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",LANGUAGE=\"ja\",NAME=\"Japanese\",DEFAULT=NO,URI=\"R[https://cdn.example/a/ja/index.m3u8]\"\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",LANGUAGE=\"en-US\",NAME=\"English\",URI=\"R[https://cdn.example/a/en/index.m3u8]\",DEFAULT=YES\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=5000000,RESOLUTION=1920x1080,CODECS=\"avc1.640028,mp4a.40.2\",AUDIO=\"aud\"\n"
                + "R[https://cdn.example/a/1080/index.m3u8]\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=2000000,RESOLUTION=1280x720,CODECS=\"avc1.4D401F,mp4a.40.2\",AUDIO=\"aud\"\n"
                + "R[https://cdn.example/a/720/index.m3u8]", rewritten);

        String media = "#EXTM3U\n#EXT-X-MAP:URI=\"init.mp4\"\n#EXTINF:4,\nseg0.m4s";
        // In a media playlist the base is the variant's address, so URIs resolve under /a/1080/.
        // Both the EXT-X-MAP init segment and the media segment get the segment flag true, while
        // the EXTINF line passes through as it is.
        assertEquals("#EXTM3U\n#EXT-X-MAP:URI=\"R[https://cdn.example/a/1080/init.mp4,seg]\"\n#EXTINF:4,\nR[https://cdn.example/a/1080/seg0.m4s,seg]",
                HlsPlaylistParser.rewritePlaylist(media, "https://cdn.example/a/1080/index.m3u8", null,
                        (url, segment) -> "R[" + url + (((Boolean) segment) ? ",seg" : "") + "]"));
    }
}
