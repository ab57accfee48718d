/*
 * Compose PlatformResolveInterceptor carrying a single font weight adjustment. Two instances are
 * equal and hash alike exactly when their adjustments match.
 */
package unnamed;

import androidx.compose.ui.text.font.PlatformResolveInterceptor;

public final class AndroidFontResolveInterceptor implements PlatformResolveInterceptor {
    public final int fontWeightAdjustment;


    public AndroidFontResolveInterceptor(int i) {
        this.fontWeightAdjustment = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AndroidFontResolveInterceptor)) {
            return false;
        }
        if (this.fontWeightAdjustment != ((AndroidFontResolveInterceptor) other).fontWeightAdjustment) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so equal adjustments always give equal
        // hashes, as equals requires.
        return Integer.hashCode(this.fontWeightAdjustment);
    }

    @Override
    public final String toString() {
        return HashCombiner.wrapInt(this.fontWeightAdjustment, "AndroidFontResolveInterceptor(fontWeightAdjustment=", ")");
    }
}
