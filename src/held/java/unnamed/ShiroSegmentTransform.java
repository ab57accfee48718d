/*
 * Holds six settings for one transform as an immutable value that a serialization path builds: a
 * type, a key, two header byte counts, a sync byte and a byte limit. Equality, hashing and the
 * text form all use the same six fields, so two instances with equal fields act as one key in
 * hash-based collections.
 */
package unnamed;

@Serializable
public final class ShiroSegmentTransform {
    public static final SerializerHolder4 Companion = new SerializerHolder4();
    public final int clearSyncByte;
    public final String key;
    public final long maxBytes;
    public final int pngHeaderBytes;
    public final String type;
    public final int webpHeaderBytes;

    /**
     * The seen mask must have all six low bits set (63 is binary 111111). With seen = 31 the top
     * bit is absent, 31 & 63 gives 31, and the missing-field report runs before any field is
     * assigned.
     */
    public ShiroSegmentTransform(int seen, String type, String key, int pngHeaderBytes, int webpHeaderBytes, int clearSyncByte, long maxBytes) {
        if (63 != (seen & 63)) {
            StringNormalizer.throwMissingFields(seen, 63, ShiroSegmentTransformSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
        this.key = key;
        this.pngHeaderBytes = pngHeaderBytes;
        this.webpHeaderBytes = webpHeaderBytes;
        this.clearSyncByte = clearSyncByte;
        this.maxBytes = maxBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShiroSegmentTransform)) {
            return false;
        }
        ShiroSegmentTransform shiroSegmentTransform = (ShiroSegmentTransform) obj;
        // Strings go through ObjectUtils2.equal and the four numbers through ==. The result is
        // true only when every field matches.
        if (ObjectUtils2.equal(this.type, shiroSegmentTransform.type) && ObjectUtils2.equal(this.key, shiroSegmentTransform.key) && this.pngHeaderBytes == shiroSegmentTransform.pngHeaderBytes && this.webpHeaderBytes == shiroSegmentTransform.webpHeaderBytes && this.clearSyncByte == shiroSegmentTransform.clearSyncByte && this.maxBytes == shiroSegmentTransform.maxBytes) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order type, key, the three ints, then maxBytes, passing 31 at
        // each step. It covers the same fields as equals, so equal objects hash alike.
        return Long.hashCode(this.maxBytes) + HashCombiner.combineInt(this.clearSyncByte, HashCombiner.combineInt(this.webpHeaderBytes, HashCombiner.combineInt(this.pngHeaderBytes, HashCombiner.combine(this.key, this.type.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sBuild = BuilderUtils.build("ShiroSegmentTransform(type=", this.type, ", key=", this.key, ", pngHeaderBytes=");
        StringFormatter.appendFields(sBuild, this.pngHeaderBytes, ", webpHeaderBytes=", this.webpHeaderBytes, ", clearSyncByte=");
        sBuild.append(this.clearSyncByte);
        sBuild.append(", maxBytes=");
        sBuild.append(this.maxBytes);
        sBuild.append(")");
        return sBuild.toString();
    }
}
