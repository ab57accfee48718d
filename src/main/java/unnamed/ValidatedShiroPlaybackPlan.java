/*
 * Immutable plan that holds two key arrays, size and header limits, a sync byte, and a host
 * allowlist. isAllowedHost accepts a host only when the scheme starts with https in any case and
 * the lowercased host equals an allowed suffix or ends with a dot followed by one. Equality and
 * hashing compare the key arrays by content, and the nested helpers fold a long into a hash and
 * join five strings.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

import kotlin.text.StringsKt;

public final class ValidatedShiroPlaybackPlan {
    public final byte[] playlistKey;
    public final byte[] segmentKey;
    public final int maxPlaylistBytes;
    public final long maxSegmentBytes;
    public final int pngHeaderBytes;
    public final int webpHeaderBytes;
    public final int clearSyncByte;
    public final Set<String> allowedHostSuffixes;

    public final boolean isAllowedHost(String scheme, String host) {
        // A missing host is rejected before any scheme check.
        if (host == null) {
            return false;
        }
        // Locale.ROOT keeps lowercasing independent of the device locale, for example avoiding the
        // Turkish dotless i.
        String loweredHost = host.toLowerCase(Locale.ROOT);
        loweredHost.getClass();
        // Prefix check ignoring case: "HTTPS" passes, while "http" fails and falls through to
        // false.
        if (StringsKt.startsWith(scheme, "https", true)) {
            // The host must equal an allowed suffix or be a subdomain of it.
            for (String suffix : allowedHostSuffixes) {
                // Suffixes are compared exactly as stored, so only lowercase entries can match.
                // With suffix "s.t", the hosts "s.t" and "x.s.t" pass, but "xs.t" fails because
                // the dot is required.
                if (loweredHost.equals(suffix) || StringsKt.endsWith(loweredHost, "." + suffix, false)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact class, so no subclass instance is ever equal.
        if (other == null || ValidatedShiroPlaybackPlan.class != other.getClass()) {
            return false;
        }
        ValidatedShiroPlaybackPlan validatedshiroplaybackplan = (ValidatedShiroPlaybackPlan) other;
        // Arrays.equals compares keys element by element, and two null arrays count as equal.
        if (maxPlaylistBytes != validatedshiroplaybackplan.maxPlaylistBytes ||
                maxSegmentBytes != validatedshiroplaybackplan.maxSegmentBytes ||
                pngHeaderBytes != validatedshiroplaybackplan.pngHeaderBytes ||
                webpHeaderBytes != validatedshiroplaybackplan.webpHeaderBytes ||
                clearSyncByte != validatedshiroplaybackplan.clearSyncByte ||
                !Arrays.equals(playlistKey, validatedshiroplaybackplan.playlistKey) ||
                !Arrays.equals(segmentKey, validatedshiroplaybackplan.segmentKey) ||
                !allowedHostSuffixes.equals(validatedshiroplaybackplan.allowedHostSuffixes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Begins with maxPlaylistBytes * 31, folds in the long hash, then for each remaining int
        // adds it and multiplies by 31. A null array contributes 0, which stays consistent with
        // Arrays.equals treating two nulls as equal.
        int result = (((HashCombiner.combineLong(maxPlaylistBytes * 31, maxSegmentBytes, 31) +
                pngHeaderBytes) * 31 +
                webpHeaderBytes) * 31 + clearSyncByte) * 31;
        byte[] playlist = playlistKey;
        int withPlaylist = (result + (playlist != null ? Arrays.hashCode(playlist) : 0)) * 31;
        byte[] segment = segmentKey;
        return (withPlaylist + (segment != null ? Arrays.hashCode(segment) : 0)) * 31 +
                allowedHostSuffixes.hashCode();
    }

    @Override
    public final String toString() {
        // Key bytes are printed in full, and a null array prints as "null".
        StringBuilder sb = BuilderUtils.newBuilder("ValidatedShiroPlaybackPlan(playlistKey=", Arrays.toString(this.playlistKey), ", segmentKey=", Arrays.toString(this.segmentKey), ", maxPlaylistBytes=");
        sb.append(this.maxPlaylistBytes);
        sb.append(", maxSegmentBytes=");
        sb.append(this.maxSegmentBytes);
        sb.append(", pngHeaderBytes=");
        sb.append(this.pngHeaderBytes);
        sb.append(", webpHeaderBytes=");
        sb.append(this.webpHeaderBytes);
        sb.append(", clearSyncByte=");
        sb.append(this.clearSyncByte);
        sb.append(", allowedHostSuffixes=");
        sb.append(this.allowedHostSuffixes);
        sb.append(")");
        return sb.toString();
    }

    public ValidatedShiroPlaybackPlan(byte[] playlistKey, byte[] segmentKey, int maxPlaylistBytes, long maxSegmentBytes, int pngHeaderBytes, int webpHeaderBytes, int clearSyncByte, Set<String> allowedHostSuffixes) {
        // Arrays are stored by reference, so a caller that later mutates one changes this plan's
        // equality and hash.
        this.playlistKey = playlistKey;
        this.segmentKey = segmentKey;
        this.maxPlaylistBytes = maxPlaylistBytes;
        this.maxSegmentBytes = maxSegmentBytes;
        this.pngHeaderBytes = pngHeaderBytes;
        this.webpHeaderBytes = webpHeaderBytes;
        this.clearSyncByte = clearSyncByte;
        this.allowedHostSuffixes = allowedHostSuffixes;
    }

    // R8-outlined helpers the members above call.
    static final class HashCombiner {
        /**
         * Adds the long's hash and then scales; for example, combineLong(31, 1L, 31) = (31 + 1) *
         * 31 = 992.
         */
        static int combineLong(int hash, long value, int factor) { return (hash + Long.hashCode(value)) * factor; }
    }

    static final class BuilderUtils {
        /**
         * Joins the five pieces in argument order and returns the builder so callers can keep
         * appending.
         */
        static StringBuilder newBuilder(String a, String b, String c, String d, String e) {
            return new StringBuilder(a).append(b).append(c).append(d).append(e);
        }
    }
}
