/*
 * Carries a data payload with its name, size, flags, timestamp and a list of allowed origins.
 * isAllowedUrl uses that list and PATH_PATTERN to check a URL string.
 */
package unnamed;

import java.net.URI;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class TrustedUrlInfo {
    /**
     * The whole path must match one of two shapes, with an optional lowercase extension. The first
     * is /p/ followed by an id of 1 to 10 digits with no leading zero, 10 to 12 digits, and an 8
     * to 128 character token. The second is /s/ followed by an id. Both end in a 1 to 100
     * character name. For example, "/s/42/clip.mp4" matches, while "/s/042/clip" fails on the
     * leading zero.
     */
    public static final Regex PATH_PATTERN = new Regex(
            "/(?:p/[1-9][0-9]{0,9}/[0-9]{10,12}/[A-Za-z0-9_-]{8,128}" +
                    "|s/[1-9][0-9]{0,9})/[A-Za-z0-9_-]{1,100}(?:\\.[a-z0-9]{1,10})?"
    );

    public final byte[] data;

    public final String name;

    public final int size;

    public final List allowedHosts;

    public final int flags;

    public final long timestamp;

    /** The largest playlist payload accepted (the plan's maxBytes; PunchCrypto.getJsonMediaRequest). */
    public int maxSize;

    public TrustedUrlInfo(byte[] data, String name,
                          int size,
                          List allowedHosts, int flags, long timestamp) {
        this.data = data;
        this.name = name;
        this.size = size;
        this.allowedHosts = allowedHosts;
        this.flags = flags;
        this.timestamp = timestamp;
    }

    // Accepts only plain https URLs on an allowed origin whose path fits PATH_PATTERN
    public final boolean isAllowedUrl(String urlString) {
        Object result;

        // Any failure, including a null string or a URISyntaxException, becomes a false result
        // rather than an exception.
        try {
            result = new URI(urlString);
        } catch (Throwable t) {
            result = null;
        }
        URI uri = (URI) result;

        if (uri == null) return false;

        // The scheme is compared exactly, so "HTTPS" is rejected. Any user info, query or fragment
        // also rejects the URL.
        if (!Intrinsics.areEqual(uri.getScheme(), "https")
                || uri.getUserInfo() != null
                || uri.getRawQuery() != null
                || uri.getRawFragment() != null) {
            return false;
        }

        String originStr = "https://" + uri.getRawAuthority();
        if (!allowedHosts.contains(originStr)) {
            return false;
        }

        String rawPath = uri.getRawPath();
        if (rawPath == null) {
            // An empty path never matches the pattern, so a missing path is rejected.
            rawPath = "";
        }

        return PATH_PATTERN.matches(rawPath);
    }
}
