/*
 * Captures the arguments of one Duration3.filterChip call and replays them each time it is invoked
 * with a Composer and an Integer, which is checked but not read.
 */
package unnamed;

import java.util.Map;

public final class FilterChipContent implements Function2 {
    public final TextStyle textStyle;
    public final ImageSpec modifier;
    public final ChipStyle style;
    public final SuspendFunction1 onClick;
    public final byte kind;
    public final boolean selected;
    public final int maxLines;
    public final boolean softWrap;
    public final Map inlineContent;
    public final int changed;
    public final int defaults;

    public FilterChipContent(TextStyle textStyle, ImageSpec modifier, ChipStyle style, SuspendFunction1 onClick, int kind, boolean selected, int maxLines, int softWrap, Map inlineContent, int changed, int defaults) {
        this.textStyle = textStyle;
        this.modifier = modifier;
        this.style = style;
        this.onClick = onClick;
        // kind is narrowed to a byte that keeps only its low 8 bits, so 300 is stored as 44.
        this.kind = (byte) kind;
        this.selected = selected;
        this.maxLines = maxLines;
        // Any non-zero softWrap counts as true, and invoke passes it back as 1 or 0, so a softWrap
        // of 5 reaches filterChip as 1.
        this.softWrap = softWrap != 0;
        this.inlineContent = inlineContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of changed is always set before updateFlags, so a stored 6 is passed in as 7;
        // defaults goes through unchanged.
        int changedFlags = RuntimeHelper.updateFlags(this.changed | 1);
        int defaultFlags = RuntimeHelper.updateFlags(this.defaults);
        Duration3.filterChip(this.textStyle, this.modifier, this.style, this.onClick, this.kind, this.selected, this.maxLines, this.softWrap ? 1 : 0, this.inlineContent, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
