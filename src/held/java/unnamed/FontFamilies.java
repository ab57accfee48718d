/*
 * Exposes shared font family constants: one fallback and four named families, each built from a
 * generic family name and a label string. All of them are created once, when the class
 * initializes.
 */
package unnamed;

public abstract class FontFamilies {
    public static final FontFallback fallback = new FontFallback();
    public static final NamedFontFamily sansSerif;
    public static final NamedFontFamily serif;
    public static final NamedFontFamily monospace;
    public static final NamedFontFamily cursive;

    static {
        sansSerif = new NamedFontFamily("sans-serif", "FontFamily.SansSerif");
        serif = new NamedFontFamily("serif", "FontFamily.Serif");
        monospace = new NamedFontFamily("monospace", "FontFamily.Monospace");
        cursive = new NamedFontFamily("cursive", "FontFamily.Cursive");
    }
}
