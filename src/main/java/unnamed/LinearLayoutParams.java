/*
 * Subclasses LinearLayout.LayoutParams with constructors that only forward to the matching
 * superclass ones. Params can be built from a width and height, from XML attributes, or by copying
 * existing params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Layout parameters for linear layouts.
 */
public final class LinearLayoutParams extends LinearLayout.LayoutParams {
    /**
     * Width and height are passed straight through, so the ViewGroup size constants work as well
     * as pixel sizes.
     */
    public LinearLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public LinearLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public LinearLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public LinearLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
