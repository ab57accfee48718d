/*
 * Immutable paragraph-level text style. The constructor validates lineHeight, and merge combines
 * this style with another through ParagraphStyles.fastMerge. equals, hashCode and toString each
 * cover all nine fields, and the packed lineHeight is compared and printed through TextUnits
 * helpers rather than as a raw long.
 */
package unnamed;

public final class ParagraphStyle
implements StyleAnnotation {
    public final int textAlign;
    public final int textDirection;
    /**
     * Packed text-unit value; TextUnits.UNSPECIFIED marks no explicit height and skips the sign
     * check.
     */
    public final long lineHeight;
    public final TextIndent textIndent;
    public final PlatformParagraphStyle platformStyle;
    public final LineHeightStyle lineHeightStyle;
    public final int lineBreak;
    public final int hyphens;
    public final TextMotion textMotion;

    public ParagraphStyle(int textAlign, int textDirection, long lineHeight, TextIndent textIndent, PlatformParagraphStyle platformStyle, LineHeightStyle lineHeightStyle, int lineBreak, int hyphens, TextMotion textMotion) {
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;
        TextUnitType[] unitTypes = TextUnits.TYPES;
        // Rejects negative heights. The test is written as not greater-or-equal to zero, so a NaN
        // value also fails. Example: a value of -2 fails with the message lineHeight can't be
        // negative (-2.0).
        if (!TextUnits.isEqual(lineHeight, TextUnits.UNSPECIFIED)) {
            if (!(TextUnits.getValue(lineHeight) >= 0.0f)) {
                String string2 = "lineHeight can't be negative (" + TextUnits.getValue(lineHeight) + ')';
                Requirements.fail(string2);
            }
        }
    }

    /**
     * A null argument returns this unchanged; otherwise every field of the other style is handed
     * to fastMerge, which builds the result from this style and those values.
     */
    public final ParagraphStyle merge(ParagraphStyle paragraphStyle) {
        if (paragraphStyle != null) return ParagraphStyles.fastMerge(this, paragraphStyle.textAlign, paragraphStyle.textDirection, paragraphStyle.lineHeight, paragraphStyle.textIndent, paragraphStyle.platformStyle, paragraphStyle.lineHeightStyle, paragraphStyle.lineBreak, paragraphStyle.hyphens, paragraphStyle.textMotion);
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ParagraphStyle)) {
            return false;
        }
        ParagraphStyle paragraphStyle = (ParagraphStyle) object;
        if (this.textAlign != paragraphStyle.textAlign) return false;
        if (this.textDirection != paragraphStyle.textDirection) return false;
        if (!TextUnits.isEqual(this.lineHeight, paragraphStyle.lineHeight)) {
            return false;
        }
        // Nullable object fields use Intrinsics.areEqual, so two nulls count as equal.
        if (!Intrinsics.areEqual(this.textIndent, paragraphStyle.textIndent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platformStyle, paragraphStyle.platformStyle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lineHeightStyle, paragraphStyle.lineHeightStyle)) {
            return false;
        }
        if (this.lineBreak != paragraphStyle.lineBreak) {
            return false;
        }
        if (this.hyphens != paragraphStyle.hyphens) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textMotion, paragraphStyle.textMotion)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiply-by-31 chain over the same nine fields as equals; null objects contribute 0, and
        // the last field is added without a final multiply. Keep it in step with equals: a field
        // hashed here but not compared there would give equal styles different hashes.
        int n2 = Integer.hashCode(this.textAlign) * 31;
        int n10 = HashUtils.mixInt(this.textDirection, n2, 31);
        TextUnitType[] unitTypes = TextUnits.TYPES;
        int n11 = HashUtils.mixLong(n10, this.lineHeight, 31);
        TextIndent indent = this.textIndent;
        int n12 = (n11 + (indent != null ? indent.hashCode() : 0)) * 31;
        PlatformParagraphStyle platform = this.platformStyle;
        int n13 = (n12 + (platform != null ? platform.hashCode() : 0)) * 31;
        LineHeightStyle heightStyle = this.lineHeightStyle;
        int n14 = (n13 + (heightStyle != null ? heightStyle.hashCode() : 0)) * 31;
        int n15 = HashUtils.mixInt(this.lineBreak, n14, 31);
        int n16 = HashUtils.mixInt(this.hyphens, n15, 31);
        TextMotion motion = this.textMotion;
        return n16 + (motion != null ? motion.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Integer codes and the packed lineHeight are turned into readable names by the describe
        // and asString helpers before the fields are appended in declaration order.
        String string2 = TextAligns.describe(this.textAlign);
        String string3 = TextDirections.describe(this.textDirection);
        String string4 = TextUnits.asString(this.lineHeight);
        String string5 = LineBreaks.describe(this.lineBreak);
        String string6 = HyphenModes.describe(this.hyphens);
        StringBuilder stringBuilder = BuilderUtils.start("ParagraphStyle(textAlign=", string2, ", textDirection=", string3, ", lineHeight=");
        stringBuilder.append(string4);
        stringBuilder.append(", textIndent=");
        stringBuilder.append(this.textIndent);
        stringBuilder.append(", platformStyle=");
        stringBuilder.append(this.platformStyle);
        stringBuilder.append(", lineHeightStyle=");
        stringBuilder.append(this.lineHeightStyle);
        stringBuilder.append(", lineBreak=");
        BuilderUtils.appendAll(stringBuilder, string5, ", hyphens=", string6, ", textMotion=");
        stringBuilder.append(this.textMotion);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
