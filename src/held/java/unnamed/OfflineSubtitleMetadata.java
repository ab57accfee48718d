package unnamed;

@um6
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
            xc9.J(seen, 15, OfflineSubtitleMetadataSerializer.INSTANCE.getDescriptor());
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
        if (!us3.j(this.fileName, other2.fileName)) return false;
        if (!us3.j(this.lang, other2.lang)) return false;
        if (!us3.j(this.label, other2.label)) return false;
        if (this.isDefault != other2.isDefault) return false;
        if (!us3.j(this.selectionKey, other2.selectionKey)) return false;
        if (!us3.j(this.role, other2.role)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.fileName.hashCode() * 31;
        String str = this.lang;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.label;
        int iE = StringsKt2.e((iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31, 31, this.isDefault);
        String str3 = this.selectionKey;
        int iHashCode3 = (iE + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.role;
        return iHashCode3 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sbS = BuilderUtils.s("OfflineSubtitleMetadata(fileName=", this.fileName, ", lang=", this.lang, ", label=");
        sbS.append(this.label);
        sbS.append(", default=");
        sbS.append(this.isDefault);
        sbS.append(", selectionKey=");
        return BuilderUtils.p(sbS, this.selectionKey, ", role=", this.role, ")");
    }

    public OfflineSubtitleMetadata(String fileName, String lang, String label, boolean isDefault, String selectionKey, String role) {
        this.fileName = fileName;
        this.lang = lang;
        this.label = label;
        this.isDefault = isDefault;
        this.selectionKey = selectionKey;
        this.role = role;
    }
}
