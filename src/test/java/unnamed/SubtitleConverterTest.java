/*
 * Feeds small ASS and SubRip texts to SubtitleConverter.convert and compares the exact WebVTT
 * output. The cases cover override tags, line breaks, drawing commands, merging of matching cues
 * that nearly touch, and dropping of cues that cannot be shown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** ASS/SSA and SubRip subtitles become WebVTT (the form the Cast relay serves). */
public class SubtitleConverterTest {
    @Test
    public void assDialogueBecomesVttCues() {
        // The last two dialogue lines check that drawing between \p1 and \p0 is removed while the
        // text after it stays, and that a cue whose start equals its end produces no output.
        String ass = "[Script Info]\nWrapStyle: 2\n\n[Events]\n"
                + "Format: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text\n"
                + "Dialogue: 0,0:00:01.00,0:00:02.00,Default,,0,0,0,,{\\i1}Hi, you{\\i0}\\Nthere\n"
                + "Dialogue: 0,0:00:02.05,0:00:03.00,Default,,0,0,0,,Hi, you\\nthere\n"
                + "Dialogue: 0,0:00:05.00,0:00:06.00,Default,,0,0,0,,{\\p1}m 0 0 l 10 10{\\p0}Sign\n"
                + "Dialogue: 0,0:00:07.00,0:00:07.00,Default,,0,0,0,,zero length\n";
        // The two "Hi, you / there" cues (\N, and \n with wrap style 2) are 50 ms apart: one cue.
        assertEquals("WEBVTT\n\n00:00:01.000 --> 00:00:03.000\nHi, you\nthere\n\n"
                + "00:00:05.000 --> 00:00:06.000\nSign\n\n",
                SubtitleConverter.convert(ass, SubtitleConverter.SubtitleFormat.ASS));
    }

    @Test
    public void subRipTagsAndEntities() {
        // The leading byte-order mark is ignored, the text after the timing arrow's end time is
        // dropped, and the cue whose end comes before its start is left out. The b tag is removed,
        // br becomes a line break and entities are decoded, while the c tag is kept as written.
        String srt = "\uFEFF1\n00:00:01,500 --> 00:00:02,000 X1:10\n<b>Tom &amp; Jerry</b><br/>&#x263A; <c>x</c>\n\n"
                + "2\n00:00:04,000 --> 00:00:03,000\nbackwards\n";
        assertEquals("WEBVTT\n\n00:00:01.500 --> 00:00:02.000\nTom & Jerry\n\u263A <c>x</c>\n\n",
                SubtitleConverter.convert(srt, SubtitleConverter.SubtitleFormat.SRT));
    }
}
