/*
 * Holds the saved description of one offline subtitle track. The constructor that takes a seen
 * mask is used during deserialization: it rejects input that lacks any of the four required fields
 * and turns absent optional fields into null. The plain constructor assigns all six values
 * directly. equals, hashCode and toString all use the same six fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class OfflineSubtitleMetadata {

    public static final OfflineSubtitleMetadataCompanion Companion = new OfflineSubtitleMetadataCompanion();

    public final String fileName;
    public final String lang;
    public final String label;
    public final boolean isDefault;

    public final String selectionKey;

    public final String role;

    // Bits of seen mark which properties were present; the first four are required.
    public OfflineSubtitleMetadata(int seen, String fileName, String lang, String label, boolean isDefault, String selectionKey, String role) {
        if (15 != (seen & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, OfflineSubtitleMetadataSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.fileName = fileName;
        this.lang = lang;
        this.label = label;
        this.isDefault = isDefault;
        if ((seen & 0x10) == 0) {
            this.selectionKey = null;
        } else {
            this.selectionKey = selectionKey;
        }
        if ((seen & 0x20) == 0) {
            this.role = null;
        } else {
            this.role = role;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OfflineSubtitleMetadata)) return false;
        OfflineSubtitleMetadata other2 = (OfflineSubtitleMetadata) other;
        if (!Intrinsics.areEqual(this.fileName, other2.fileName)) return false;
        if (!Intrinsics.areEqual(this.lang, other2.lang)) return false;
        if (!Intrinsics.areEqual(this.label, other2.label)) return false;
        if (this.isDefault != other2.isDefault) return false;
        if (!Intrinsics.areEqual(this.selectionKey, other2.selectionKey)) return false;
        if (!Intrinsics.areEqual(this.role, other2.role)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.fileName.hashCode() * 31;
        String str = this.lang;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.label;
        int iE = ((iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31 + Boolean.hashCode(this.isDefault)) * 31;
        String str3 = this.selectionKey;
        int iHashCode3 = (iE + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.role;
        return iHashCode3 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sbS = new StringBuilder("OfflineSubtitleMetadata(fileName=").append(this.fileName).append(", lang=").append(this.lang).append(", label=");
        sbS.append(this.label);
        sbS.append(", default=");
        sbS.append(this.isDefault);
        sbS.append(", selectionKey=");
        return sbS.append(this.selectionKey).append(", role=").append(this.role).append(")").toString();
    }

    /**
     * Optional fields may be passed as null; no mask check applies here.
     */
    public OfflineSubtitleMetadata(String fileName, String lang, String label, boolean isDefault, String selectionKey, String role) {
        this.fileName = fileName;
        this.lang = lang;
        this.label = label;
        this.isDefault = isDefault;
        this.selectionKey = selectionKey;
        this.role = role;
    }
}
