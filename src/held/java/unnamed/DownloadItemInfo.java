/*
 * Immutable record of a downloadable media item: URI, title, MIME type, start and end positions,
 * language and label. An instance is built from a Builder, and toBuilder copies every field back
 * out so one field can be changed and a new instance built. equals and hashCode cover all seven
 * fields and read uri directly, so uri must be non-null while the other references may be null.
 * The seven public keys are plain strings "0" to "6", assigned only after ThreadNames.DEFAULT_NAME
 * is read.
 */
package unnamed;

import android.net.Uri;

import java.util.Objects;

public class DownloadItemInfo {
    public static final String KEY_0;
    public static final String KEY_1;
    public static final String KEY_2;
    public static final String KEY_3;
    public static final String KEY_4;
    public static final String KEY_5;
    public static final String KEY_6;
    public final Uri uri;
    public final String title;
    public final String mimeType;
    public final int startPosition;
    public final int endPosition;
    public final String language;
    public final String label;

    static {
        // Reads ThreadNames first so that it is initialized before these keys.
        String threadName = ThreadNames.DEFAULT_NAME;
        KEY_0 = "0";
        KEY_1 = "1";
        KEY_2 = "2";
        KEY_3 = "3";
        KEY_4 = "4";
        KEY_5 = "5";
        KEY_6 = "6";
    }

    /**
     * Copies each builder field into a final field and keeps no reference to the builder, so later
     * builder edits do not reach this instance.
     */
    public DownloadItemInfo(Builder builder) {
        uri = builder.uri;
        title = builder.title;
        mimeType = builder.mimeType;
        startPosition = builder.startPosition;
        endPosition = builder.endPosition;
        language = builder.language;
        label = builder.label;
    }

    /**
     * Returns a new Builder holding every current value; building it again unchanged gives an
     * instance equal to this one.
     */
    public final Builder toBuilder() {
        Builder builder = new Builder();
        builder.uri = this.uri;
        builder.title = this.title;
        builder.mimeType = this.mimeType;
        builder.startPosition = this.startPosition;
        builder.endPosition = this.endPosition;
        builder.language = this.language;
        builder.label = this.label;
        return builder;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DownloadItemInfo)) {
            return false;
        }
        DownloadItemInfo other = (DownloadItemInfo) o;
        // uri is compared with a direct equals call, so a null uri here throws; the other strings
        // go through Objects.equals and treat two nulls as equal.
        return this.uri.equals(other.uri) && Objects.equals(this.title, other.title) &&
                Objects.equals(this.mimeType, other.mimeType) && this.startPosition == other.startPosition &&
                this.endPosition == other.endPosition && Objects.equals(this.language, other.language) &&
                Objects.equals(this.label, other.label);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and null strings count as 0;
        // label's hash is added last without a further multiply. Example: uri hash h, null strings
        // and zero positions give h*31^5.
        int result = this.uri.hashCode();
        int i = 0;
        int hashCode = (result * 31) + (this.title == null ? 0 : this.title.hashCode());
        if (this.mimeType != null) {
            i = this.mimeType.hashCode();
        }
        int hashCode5 = (((((((hashCode * 31) + i) * 31) + this.startPosition) * 31) + this.endPosition) * 31) + (this.language == null ? 0 : this.language.hashCode());
        return hashCode5 + (this.label != null ? this.label.hashCode() : 0);
    }
}
