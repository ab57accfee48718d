/*
 * Collects the fields for one media item under a fixed mediaId. The constructor sets every long
 * time field to Long.MIN_VALUE + 1 and starts extras, cues, tracks and segments as empty
 * collections, so callers set only the fields they know.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

public final class MediaMetadataBuilder {
    /**
     * A boxed Boolean stays null until it is set, unlike live, which defaults to false.
     */
    public Boolean seekable;
    public long windowStartUs;
    public long startTimeUs;
    public final HashMap extras;
    public long endTimeUs;
    public String author;
    public long lastTimeUs;
    public String description;
    public long ptsOffsetUs;
    public long segmentEndUs;
    public Uri artworkUri;
    public boolean live;
    public final String mediaId;
    public Uri iconUri;
    public long durationUs;
    public long segmentStartUs;
    public ArrayList tracks;
    public ArrayList cues;
    public String title;
    public ArrayList segments;

    public MediaMetadataBuilder(String mediaId) {
        
        this.mediaId = mediaId;
        this.extras = new HashMap();
        this.startTimeUs = -9223372036854775807L;
        this.endTimeUs = -9223372036854775807L;
        this.durationUs = -9223372036854775807L;
        this.windowStartUs = -9223372036854775807L;
        this.cues = new ArrayList();
        this.ptsOffsetUs = -9223372036854775807L;
        this.lastTimeUs = -9223372036854775807L;
        this.tracks = new ArrayList();
        this.segments = new ArrayList();
        this.segmentStartUs = -9223372036854775807L;
        this.segmentEndUs = -9223372036854775807L;
    }
}
