/*
 * Captures every argument of a TextBox.render call and replays them when invoked with a Composer,
 * returning Unit. The second invoke argument is ignored.
 */
package unnamed;

public final class RenderCallback implements Function2 {
    public final String text;
    public final ImageSpec spec;
    public final long color;
    public final long fontSize;
    public final FontStyleSpec fontStyle;
    public final FontFamilies fontFamily;
    public final long letterSpacing;
    public final DecorationSpec decoration;
    public final long lineHeight;
    public final byte textAlign;
    public final boolean softWrap;
    public final int maxLines;
    public final byte overflow;
    public final TextStyleSpec style;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public RenderCallback(String text, ImageSpec spec, long color, long fontSize, FontStyleSpec fontStyle, FontFamilies fontFamily, long letterSpacing, DecorationSpec decoration, long lineHeight, int textAlign, boolean softWrap, int maxLines, int overflow, TextStyleSpec style, int changed, int changed1, int defaults) {
        this.text = text;
        this.spec = spec;
        this.color = color;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.decoration = decoration;
        this.lineHeight = lineHeight;
        // textAlign and overflow are narrowed to byte, so they must lie in -128..127; a value of
        // 200 would be stored as -56.
        this.textAlign = (byte) textAlign;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.overflow = (byte) overflow;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer arrives as the first argument; any other type throws ClassCastException.
        Composer composer = (Composer) obj;
        // Before the call, changed gets its lowest bit set and, like changed1, passes through
        // RuntimeHelper.updateChangedFlags. defaults goes in as stored.
        TextBox.render(text, spec, color, fontSize, fontStyle, fontFamily, letterSpacing, decoration, lineHeight, textAlign, softWrap, maxLines, overflow, style, composer, RuntimeHelper.updateChangedFlags(changed | 1), RuntimeHelper.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }
}
