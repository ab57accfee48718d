/*
 * Holds shared option keys for bitmap decoding, each a ValueHolder8 created with its default
 * value, plus two readers that look a key up in an Options object and cast the value they get
 * back.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public abstract class BitmapOptionKeys {
    public static final ValueHolder8 bitmapConfigKey = new ValueHolder8(EmptyCollections.EMPTY_LIST);
    public static final ValueHolder8 defaultConfigKey = new ValueHolder8(BitmapDefaults.DEFAULT_CONFIG);
    public static final ValueHolder8 colorSpaceKey = new ValueHolder8(null);
    public static final ValueHolder8 allowHardwareKey = new ValueHolder8(Boolean.TRUE);
    public static final ValueHolder8 nullableFlagKey = new ValueHolder8(null);
    public static final ValueHolder8 allowRgb565Key = new ValueHolder8(Boolean.TRUE);
    public static final ValueHolder8 allowAnimatedKey = new ValueHolder8(Boolean.TRUE);
    public static final ValueHolder8 disallowHardwareKey = new ValueHolder8(Boolean.FALSE);

    public static final Bitmap.Config getBitmapConfig(Options options) {
        // Reads the key whose default is BitmapDefaults.DEFAULT_CONFIG; a stored value of any
        // other type would fail the cast.
        return (Bitmap.Config) Observers.getValue(options, defaultConfigKey);
    }

    public static final ColorSpace getColorSpace(Options options) {
        return (ColorSpace) Observers.getValue(options, colorSpaceKey);
    }
}
