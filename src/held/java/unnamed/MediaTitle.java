/*
 * Serializable value object for a title given in four forms, any of which may be null. The
 * four-string constructor builds it directly, and the int-first constructor is the deserialization
 * path, which rejects input missing any field. equals, hashCode and toString each cover all four
 * fields.
 */
package unnamed;

@SerializableModel
public final class MediaTitle {
    /**
     * Entry point the serialization support uses to obtain this class's serializer.
     */
    public static final SettingsSerializerProvider Companion = new SettingsSerializerProvider();
    public final String romaji;
    public final String english;
    public final String nativeTitle;
    public final String userPreferred;

    /**
     * seenFields holds one bit per field, in declaration order from romaji upward.
     */
    public MediaTitle(int seenFields, String romaji, String english, String nativeTitle, String userPreferred) {
        // All four fields are required when deserializing.
        if (15 != (seenFields & 15)) {
            // For example, seenFields 7 (binary 0111) masks to 7, not 15, so userPreferred is
            // reported missing against the serializer's descriptor.
            StringNormalizer.throwMissingFieldException(seenFields, 15, MediaTitleSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.romaji = romaji;
        this.english = english;
        this.nativeTitle = nativeTitle;
        this.userPreferred = userPreferred;
    }

    public MediaTitle(String romaji, String english, String nativeTitle, String userPreferred) {
        this.romaji = romaji;
        this.english = english;
        this.nativeTitle = nativeTitle;
        this.userPreferred = userPreferred;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof MediaTitle)) {
                return false;
            }
            MediaTitle mediaTitle = (MediaTitle) other;
            // Fields are compared in declaration order through areEqual, and the first mismatch
            // returns false.
            if (!ObjectUtils2.areEqual(this.romaji, mediaTitle.romaji) || !ObjectUtils2.areEqual(this.english, mediaTitle.english) || !ObjectUtils2.areEqual(this.nativeTitle, mediaTitle.nativeTitle) || !ObjectUtils2.areEqual(this.userPreferred, mediaTitle.userPreferred)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String romaji = this.romaji;
        // Null fields contribute 0, so a title whose four forms are all null hashes to 0.
        int romajiHash = romaji == null ? 0 : romaji.hashCode();
        String english = this.english;
        int englishHash = english == null ? 0 : english.hashCode();
        String nativeTitle = this.nativeTitle;
        int nativeHash = nativeTitle == null ? 0 : nativeTitle.hashCode();
        String userPreferred = this.userPreferred;
        int preferredHash = userPreferred != null ? userPreferred.hashCode() : 0;
        // Standard 31-multiplier fold: with romaji hash 1 and the others 0, the result is
        // 1*31*31*31 = 29791.
        return (((((romajiHash * 31) + englishHash) * 31) + nativeHash) * 31) + preferredHash;
    }

    @Override
    public final String toString() {
        String romaji = this.romaji;
        String english = this.english;
        String nativeTitle = this.nativeTitle;
        String userPreferred = this.userPreferred;
        // The output labels the class Title and the nativeTitle field native, not their Java
        // names.
        return "Title(romaji=" + romaji + ", english=" + english + ", native=" + nativeTitle + ", userPreferred=" + userPreferred + ")";
    }
}
