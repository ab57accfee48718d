/*
 * Wraps the Uri taken from a TaggedHolder3 value, with equality and hash based only on that Uri.
 */
package unnamed;

import android.net.Uri;

public final class UriHolder {
    public static final String KEY_ZERO;
    public final Uri uri;

    static {
        String str = ServiceAction.ACTION;
        KEY_ZERO = "0";
    }

    public UriHolder(TaggedHolder3 taggedHolder3) {
        // The cast fails with a ClassCastException if the holder's value is not a Uri.
        this.uri = (Uri) taggedHolder3.value;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof UriHolder) && this.uri.equals(((UriHolder) obj).uri);
        }
        return true;
    }

    public final int hashCode() {
        // Gives uri.hashCode() * 31, so equal Uris give equal hashes, consistent with equals.
        return (this.uri.hashCode() + 0) * 31;
    }
}
