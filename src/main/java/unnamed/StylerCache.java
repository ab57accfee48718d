/*
 * Holds one process-wide SystemBarsStyler in a static field.
 */
package unnamed;

/** The styler for this API level, made once and shared by every activity. */
public final class StylerCache {
    /**
     * This field is null until some code assigns it, and readers have to handle that.
     */
    public static SystemBarsStyler styler;
}
