/*
 * Describes one external subtitle track, stored as a serializable value. url, fileName, lang,
 * label and isDefault are required when decoding, and selectionKey and role are optional. The
 * decoding constructor checks a presence bitmask, while the direct constructor null-checks only
 * url and fileName. equals, hashCode and toString cover all seven properties.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ExternalSubtitleRequest {
        public final String fileName;
    public final boolean isDefault;
    public final String label;
    public final String lang;
    public final String role;
    public final String selectionKey;
    public final String url;

    /**
     * Bit n of i says whether the nth property was present in the input: bits 0 to 4 for the
     * required five, bit 5 (32) for selectionKey and bit 6 (64) for role.
     */
    public ExternalSubtitleRequest(int i, String str, String str2, String str3, String str4, boolean z, String str5, String str6) {
        // The first five properties are required.
        if (31 != (i & 31)) {
            PluginExceptionsKt.throwMissingFieldException(i, 31, ExternalSubtitleRequestSerializer.INSTANCE.getDescriptor());
            // Reached only in form; the helper throws first, and throw null just closes the branch
            // for the compiler.
            throw null;
        }
        this.url = str;
        this.fileName = str2;
        this.lang = str3;
        this.label = str4;
        this.isDefault = z;
        // An absent optional property becomes null, whatever was passed for it.
        if ((i & 32) == 0) {
            this.selectionKey = null;
        } else {
            this.selectionKey = str5;
        }
        if ((i & 64) == 0) {
            this.role = null;
        } else {
            this.role = str6;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExternalSubtitleRequest)) {
            return false;
        }
        ExternalSubtitleRequest other = (ExternalSubtitleRequest) obj;
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, other.fileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lang, other.lang)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, other.label)) {
            return false;
        }
        if (this.isDefault != other.isDefault) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectionKey, other.selectionKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.role, other.role)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds a 31-based hash over all seven properties. url.hashCode() is called directly, so
        // a null url would throw here, while a null lang, label, selectionKey or role contributes
        // 0.
        int iCombine = HashCombiner.combineString(this.fileName, this.url.hashCode() * 31, 31);
        String str = this.lang;
        int iHashCode = (iCombine + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.label;
        int iCombineBoolean = HashCombiner.combineBoolean((iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31, 31, this.isDefault);
        String str3 = this.selectionKey;
        int iHashCode2 = (iCombineBoolean + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.role;
        return iHashCode2 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ExternalSubtitleRequest(url=").append(this.url).append(", fileName=").append(this.fileName).append(", lang=");
        builder.append(this.lang).append(", label=").append(this.label).append(", default=");
        builder.append(this.isDefault);
        builder.append(", selectionKey=");
        builder.append(this.selectionKey);
        builder.append(", role=");
        return builder.append(this.role).append(")").toString();
    }

    public ExternalSubtitleRequest(String str, String str2, String str3, String str4, boolean z, String str5, String str6) {
        // getClass throws on a null url or fileName. The other strings may be null.
        str.getClass();
        str2.getClass();
        this.url = str;
        this.fileName = str2;
        this.lang = str3;
        this.label = str4;
        this.isDefault = z;
        this.selectionKey = str5;
        this.role = str6;
    }
}
