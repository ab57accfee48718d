/*
 * Paint subclass whose byte mode, fixed at construction, picks between the custom and the stock
 * behaviour of setAlpha and setTextLocales. The no-argument and PorterDuff constructors always use
 * mode 0; only the (flags, mode) constructor can choose another.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

// In mode 0 this Paint folds alpha into the color below API 30 and ignores text locales.
public final class LocaleAwarePaint extends Paint {
    public final byte mode;

    public LocaleAwarePaint(int flags, byte mode) {
        super(flags);
        this.mode = mode;
    }

    private final void applyLocales(LocaleList locales) {
    }

    public LocaleAwarePaint(PorterDuff.Mode operation) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        super(1);
        this.mode = 0;

        setXfermode(new PorterDuffXfermode(operation));
    }

    @Override
    public final void setAlpha(int a) {
        switch (mode) {
            case 0: {
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt < 30) {

                    int color = getColor();
                    int alpha = AlphaMath.clampAlpha(a);
                    // Replaces the top byte of the colour with the clamped alpha and keeps RGB;
                    // colour 0xFF336699 with a clamped alpha of 0x80 becomes 0x80336699.
                    setColor(alpha << 24 | (color & 0xFFFFFF));
                    return;
                }

                int alpha = AlphaMath.clampAlpha(a);
                super.setAlpha(alpha);
                return;
            }
            default:
                super.setAlpha(a);
        }
    }

    public LocaleAwarePaint() {
        super();
        this.mode = 0;
    }

    @Override
    public final void setTextLocales(LocaleList locales) {
        switch (mode) {
            case 0:
                // Mode 0 drops the call, so the Paint keeps its current text locales.
                return;
            default:
                super.setTextLocales(locales);
        }
    }
}
