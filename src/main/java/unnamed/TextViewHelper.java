/*
 * Static pass-throughs to TextView's auto-size and font-variation methods, each forwarding its
 * arguments unchanged.
 */
package unnamed;

import android.widget.TextView;

public abstract class TextViewHelper {
    public static int getAutoSizeStepGranularity(TextView textView) {
        return textView.getAutoSizeStepGranularity();
    }

    /**
     * Sizes are read in the given unit, so the min, max and granularity share one unit.
     */
    public static void setAutoSizeUniformConfig(TextView textView, int minTextSize, int maxTextSize, int granularity, int unit) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, granularity, unit);
    }

    /**
     * The unit applies to every entry of the sizes array.
     */
    public static void setAutoSizePresetSizes(TextView textView, int[] sizes, int unit) {
        textView.setAutoSizeTextTypeUniformWithPresetSizes(sizes, unit);
    }

    /**
     * Returns the platform's boolean telling whether the settings were applied.
     */
    public static boolean setFontVariation(TextView textView, String fontVariationSettings) {
        return textView.setFontVariationSettings(fontVariationSettings);
    }
}
