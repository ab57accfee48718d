/*
 * Serializable response holding stream sources, tracks, skips, downloads, headers and two playback
 * plans. The short constructor sets sources, tracks and downloads and leaves the other four fields
 * null. The deserialization constructor requires sources, tracks, skips and headers, and sets
 * absent optional fields to null. serializers holds a lazily built entry for positions 0, 1, 3 and
 * 4 (sources, tracks, downloads, headers) and null for the rest, in the same order as the mask
 * bits. equals, hashCode and toString cover all seven fields.
 */
package unnamed;

import com.soltetor.model.watch.Skips;
import com.soltetor.model.watch.shiro.ShiroPlaybackPlan;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SourcesResponse {

    public static final ValueSerializerHolder Companion = new ValueSerializerHolder();

    public static final Lazy[] serializers;

    public final ShiroPlaybackPlan playback;

    public final List tracks;

    public final List downloads;

    public final Skips skips;

    public final List sources;

    public final Map headers;

    public final PunchPlayback punchPlayback;

    static {
        ProviderKey key = new ProviderKey((byte) 10);
        LazyThreadSafetyMode lockMode = LazyThreadSafetyMode.PUBLICATION;
        // PUBLICATION mode lets concurrent first accesses each run an initializer, but only one
        // result is kept and returned from then on.
        serializers = new Lazy[]{LazyKt.lazy(lockMode, key), LazyKt.lazy(lockMode, new ProviderKey((byte) 11)), null, LazyKt.lazy(lockMode, new ProviderKey((byte) 12)), LazyKt.lazy(lockMode, new ProviderKey((byte) 13)), null, null};
    }

    /**
     * Sets only sources, tracks and downloads; the other four fields start as null.
     */
    public SourcesResponse(List sources, List tracks, List downloads) {
        this.sources = sources;
        this.tracks = tracks;
        this.skips = null;
        this.downloads = downloads;
        this.headers = null;
        this.playback = null;
        this.punchPlayback = null;
    }

    // Deserialization constructor: each bit of mask tells whether the matching field was present.
    public SourcesResponse(int mask, List sources, List tracks, Skips skips, List downloads, Map headers, ShiroPlaybackPlan playback, PunchPlayback punchPlayback) {
        // 23 is 1+2+4+16, the bits for sources, tracks, skips and headers, so all four must be
        // present. Mask 31 passes, while 15 fails because headers is absent.
        if (23 != (mask & 23)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 23, SourcesResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sources = sources;
        this.tracks = tracks;
        this.skips = skips;
        // The bits 8, 32 and 64 are optional; a clear bit stores null for downloads, playback or
        // punchPlayback respectively.
        if ((mask & 8) == 0) {
            this.downloads = null;
        } else {
            this.downloads = downloads;
        }
        this.headers = headers;
        if ((mask & 32) == 0) {
            this.playback = null;
        } else {
            this.playback = playback;
        }
        if ((mask & 64) == 0) {
            this.punchPlayback = null;
        } else {
            this.punchPlayback = punchPlayback;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SourcesResponse)) {
            return false;
        }
        SourcesResponse sourcesResponse = (SourcesResponse) other;
        // Fields are compared in constructor order with Intrinsics.areEqual, which treats two
        // nulls as equal; the first mismatch returns false.
        if (!Intrinsics.areEqual(this.sources, sourcesResponse.sources)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tracks, sourcesResponse.tracks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.skips, sourcesResponse.skips)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloads, sourcesResponse.downloads)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headers, sourcesResponse.headers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playback, sourcesResponse.playback)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.punchPlayback, sourcesResponse.punchPlayback)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List list = this.sources;
        int i = 0;
        // Each field is added to the running total, which is then multiplied by 31, counting 0 for
        // null. With only sources non-null and hashing to h, the result is h times 31 to the sixth
        // power, wrapping on int overflow.
        int h = (list == null ? 0 : list.hashCode()) * 31;
        List list2 = this.tracks;
        int h2 = (h + (list2 == null ? 0 : list2.hashCode())) * 31;
        Skips skipRange = this.skips;
        int h3 = (h2 + (skipRange == null ? 0 : skipRange.hashCode())) * 31;
        List list3 = this.downloads;
        int h4 = (h3 + (list3 == null ? 0 : list3.hashCode())) * 31;
        Map map = this.headers;
        int h5 = (h4 + (map == null ? 0 : map.hashCode())) * 31;
        ShiroPlaybackPlan playbackInfo = this.playback;
        int h6 = (h5 + (playbackInfo == null ? 0 : playbackInfo.hashCode())) * 31;
        PunchPlayback punchPlayback = this.punchPlayback;
        if (punchPlayback != null) {
            i = punchPlayback.hashCode();
        }
        return h6 + i;
    }

    @Override
    public final String toString() {
        List list = this.sources;
        List list2 = this.tracks;
        Skips skipRange = this.skips;
        List list3 = this.downloads;
        Map map = this.headers;
        ShiroPlaybackPlan playbackInfo = this.playback;
        PunchPlayback punchPlayback = this.punchPlayback;
        // Writes the seven fields as name=value pairs in constructor order; null fields print as
        // null.
        StringBuilder sb = new StringBuilder();
        sb.append("SourcesResponse(sources=");
        sb.append(list);
        sb.append(", tracks=");
        sb.append(list2);
        sb.append(", skips=");
        sb.append(skipRange);
        sb.append(", downloads=");
        sb.append(list3);
        sb.append(", headers=");
        sb.append(map);
        sb.append(", playback=");
        sb.append(playbackInfo);
        sb.append(", punchPlayback=");
        sb.append(punchPlayback);
        sb.append(")");
        return sb.toString();
    }
}
