/*
 * Describes a font by either a loaded Typeface or a resource id. The id constructor leaves the
 * typeface null, and the typeface constructor leaves the id at 0.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontResource {
    public final Typeface typeface;
    public final int resourceId;

    public FontResource(int resourceId) {
        this.typeface = null;
        this.resourceId = resourceId;
    }

    public FontResource(Typeface typeface) {
        this.typeface = typeface;
        this.resourceId = 0;
    }
}
