/*
 * Holds fixed width, alignment and spacing values. It also builds, once when the class loads, a
 * whitespace pattern and shared keyword sets.
 */
package unnamed;

import java.util.regex.Pattern;

public final class StyleSpec {
    public static final Pattern WHITESPACE_PATTERN;
    public static final ValueSet AUTO_OR_NONE;
    public static final ValueSet SHAPE_TYPES;
    public static final ValueSet FILL_TYPES;
    public static final ValueSet POSITION_TYPES;

    public final int width;
    public final byte alignment;
    public final int spacing;

    public StyleSpec(int width, int alignment, int spacing) {
        super();
        this.width = width;
        // Alignment is narrowed to a byte, so only its low 8 bits are kept.
        this.alignment = ((byte)alignment);
        this.spacing = spacing;
    }

    static {
        // Matches runs of one or more whitespace characters, so splitting on it treats several
        // spaces as one separator.
        WHITESPACE_PATTERN = Pattern.compile("\\s+");
        AUTO_OR_NONE = ValueSet.of("auto", "none");
        // The count 3 passed with each array equals the number of keywords in it.
        SHAPE_TYPES = ValueSet.fromArray(new Object[]{"dot", "sesame", "circle"}, 3);
        FILL_TYPES = ValueSet.of("filled", "open");
        POSITION_TYPES = ValueSet.fromArray(new Object[]{"after", "before", "outside"}, 3);
    }
}
